/*
 * Reports an ad click with the position fixed to USER_HOME, sending the same kind of request as
 * AdUtils.clickAd with the device ID and ignoring the reply either way.
 */
package com.valrebex.app.utils;

import android.content.Context;

import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;

public class CommonUtils {

    public static void clickAd(final Context context, final int adInfoId) {
        MyNetWork.requestPostNetWork(MyUrl.clickAd, "adInfoId=" + adInfoId + "&position=USER_HOME", Utils.getUniqueID(context),
                new MyNetWork.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(String result) {

                    }

                    @Override
                    public void onFail(String result) {

                    }
                });
    }
}
