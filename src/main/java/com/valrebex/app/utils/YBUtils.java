/*
 * Fetches the user's Y-coin data by posting to TASK_INTEGRAL, then parses the reply in two steps:
 * first the outer BaseInfo envelope, then its resObj into MeYB. The result reaches the caller only
 * through MeYBCallback, and only on success.
 */
package com.valrebex.app.utils;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.bean.YB.MeYB;
import com.valrebex.app.listener.MeYBCallback;
import com.valrebex.app.mode.BaseInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;

/**
 * Y币辅助类
 */
public class YBUtils {

    /**
     * 获取我的Y币: the balance and what can still be claimed today. The callback runs only on
     * resCode 1 with a readable resObj.
     */
    public static void meYB(final MeYBCallback callback) {
        // No parameters are sent with this request.
        MyNetWork.postOkhttp(MyUrl.TASK_INTEGRAL, null, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null parse result or a resCode other than 1 ends here without a callback.
                    BaseInfo baseInfo = JSON.parseObject(result, BaseInfo.class);
                    if (baseInfo != null && baseInfo.getResCode() == 1) {
                        // resObj is parsed a second time, now into MeYB.
                        MeYB meYB = JSON.parseObject(baseInfo.getResObj(), MeYB.class);
                        if (meYB != null && callback != null) {
                            callback.meYB(meYB);
                        }
                    }
                } catch (Exception e) {
                    // Any parse error is only printed, so a malformed reply also ends without a
                    // callback.
                    e.printStackTrace();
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
