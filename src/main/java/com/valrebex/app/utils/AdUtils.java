/*
 * Reports ad clicks and claims the reward for a finished ad task, both by posting to server
 * endpoints through MyNetWork with the device ID from Utils.getUniqueID. The click report ignores
 * success and failure alike; the reward claim parses the reply as BaseInfo and shows a short toast
 * only when the result code is 1.
 */
package com.valrebex.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.mode.BaseInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;

public class AdUtils {

    public static void clickAd(final Context context, String position, final int adInfoId) {
        // The body is built as form pairs, e.g. adInfoId 7 and position HOME give
        // "adInfoId=7&position=HOME".
        MyNetWork.requestPostNetWork(MyUrl.clickAd, "adInfoId=" + adInfoId + "&position=" + position, Utils.getUniqueID(context),
                new MyNetWork.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onFail(String result) {

                    }
                });
    }

    //广告完成后的奖励
    public static void receiveAdTaskReward(final Context context) {
        MyNetWork.requestPostNetWork(MyUrl.GET_AD_INTEGRAL, "", Utils.getUniqueID(context), new MyNetWork.NetWorkCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String result) {
                BaseInfo baseInfo = JSON.parseObject(result, BaseInfo.class);
                // A null parse result or any code other than 1 gives the user no feedback, as does
                // a failed request.
                if (baseInfo != null && baseInfo.getResCode() == 1) {
                    Toast.makeText(context, "广告点击+30Y币，已领取成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String result) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
