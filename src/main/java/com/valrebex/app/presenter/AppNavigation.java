/*
 * Static helpers that build explicit Intents with string or int extras and start the matching
 * activity. There are two shared routes. startActivityUseTransition forces FLAG_ACTIVITY_NEW_TASK
 * so any Context can launch. startActivityForResultUseTransition casts the context to Activity and
 * clears the flags so a result can come back. Other helpers call startActivity or
 * startActivityForResult on the given Activity directly. The browser and ad helpers fire
 * ACTION_VIEW intents and absorb exceptions. A static dialog field is held here, and destroyDialog
 * dismisses it.
 */
package com.valrebex.app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.valrebex.app.dialog.PlayMethodDialog;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.TaskUtils;
import com.valrebex.app.view.chatMsg.ChatSeePictureActivity;
import com.valrebex.app.view.chatMsg.MeServiceActivity;
import com.valrebex.app.view.homepage.VideoPlayerActivity;
import com.valrebex.app.view.mineview.BindMobileActivity;
import com.valrebex.app.view.mineview.ChatActivity;
import com.valrebex.app.view.mineview.FollowListActivity;
import com.valrebex.app.view.mineview.GuideSignActivity;
import com.valrebex.app.view.mineview.HelpCenterActivity;
import com.valrebex.app.view.mineview.IndexActivity;
import com.valrebex.app.view.mineview.IntegralDealActivity;
import com.valrebex.app.view.mineview.LoginActivity;
import com.valrebex.app.view.mineview.MergeOtherActivity;
import com.valrebex.app.view.mineview.PersonaPageActivity;
import com.valrebex.app.view.mineview.YBTaskActivity;
import com.valrebex.app.view.yb.SelectTopVideoActivity;
import com.valrebex.app.view.yb.UserFirstCommentActivity;
import com.valrebex.app.view.yb.YBExchangeCenterActivity;

/**
 * page跳转
 */

public class AppNavigation {

    /**
     * The holder view is ignored; the call just forwards to the two-argument version.
     */
    public static void navigateVideoPlayer(Context context, View holder, int infoId) {
        navigateVideoPlayer(context, infoId);
    }

    /**
     * The id goes in as an int under "videoInfoId", so the receiver must read it with that key and
     * as an int.
     */
    public static void navigateVideoPlayer(Context context, int infoId) {

        startActivityUseTransition(context,
                new Intent(context, VideoPlayerActivity.class)
                        .putExtra("videoInfoId", infoId), true);
    }

    /**
     * useTransition is ignored. setFlags replaces any flags already on the intent with NEW_TASK
     * alone, which lets a non-Activity context such as the application start it.
     */
    public static void startActivityUseTransition(Context context, Intent intent, boolean useTransition) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    /**
     * The context must be an Activity, otherwise the cast throws ClassCastException. setFlags(0)
     * clears the intent's flags, so the result reaches the caller.
     */
    public static void startActivityForResultUseTransition(Context context, Intent intent, int rq, boolean useTransition) {
        intent.setFlags(0);
        ((Activity) context).startActivityForResult(intent, rq);
    }

    /**
     * Sends the user id under "id" with no "isOneself" extra, unlike navigateMyPersonCenter.
     */
    public static void navigatePersonCenter(Context context, String userId) {
        context.startActivity(new Intent(context, PersonaPageActivity.class)
                .putExtra("id", userId));
    }

    /**
     * Same target and "id" extra, plus int 1 under "isOneself".
     */
    public static void navigateMyPersonCenter(Context context, String userId) {
        context.startActivity(new Intent(context, PersonaPageActivity.class)
                .putExtra("id", userId)
                .putExtra("isOneself",1));
    }

    /**
     * Uses request code 1, the same code as navigateFollowAndFans, so the caller's result handler
     * cannot tell the two apart by code alone.
     */
    public static void navigateMergeOther(Context context, int type) {
        startActivityForResultUseTransition(context, new Intent(context, MergeOtherActivity.class)
                .putExtra("type", type), 1, true);
    }

    /**
     * Static, so one dialog reference is shared across every caller and outlives any single
     * screen.
     */
    private static PlayMethodDialog playMethodDialog;


    /**
     * All three extras are strings: "nickName", "customerId" and "friendId".
     */
    public static void navigateChat(Context context, String nickname, String customerId, String friendId) {
        startActivityUseTransition(context,
                new Intent(context, ChatActivity.class)
                        .putExtra("nickName", nickname)
                        .putExtra("customerId", customerId)
                        .putExtra("friendId", friendId), true);
    }


    public static void navigateFollowAndFans(Context context, int type) {
        startActivityForResultUseTransition(context, new Intent(context, FollowListActivity.class)
                .putExtra("type", type), 1, true);
    }





    public static void navigateIntegralDeal(Context context) {
        startActivityUseTransition(context, new Intent(context, IntegralDealActivity.class)
                , true);
    }



    public static void navigateBindMobile(Context context) {
        startActivityUseTransition(context, new Intent(context, BindMobileActivity.class)
                , true);
    }

    /**
     * 跳转到外部浏览器
     */
    public static void navigateBrower(Context context, String url) {
        // The try also covers a null url (trim throws) and a URL no app can handle. Both are
        // swallowed, so the caller gets no signal. A url of "   " trims to empty and starts
        // nothing.
        try {
            if (!TextUtils.isEmpty(url.trim())) {


                // Parses the url as given; the trim above only serves the emptiness check, unlike
                // navigateAd, which parses the trimmed string.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (Exception e) {

        }

    }


    public static void navigateAd(Context context, String url, String adId, int localGain) {
        try {
            if (!TextUtils.isEmpty(url.trim())) {
                // If startActivity throws, the hint on the next line is skipped and the trace is
                // printed instead.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                TaskUtils.showAdTaskEndHint(adId, localGain);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void navigateDownload(Context context) {
        // Takes the link stored under INVITE_HOST; an empty stored value makes navigateBrower do
        // nothing.
        navigateBrower(context, ListDataSaveUtils.getLocalUrl(context, MyUrl.INVITE_HOST));
    }


    public static void navigateIndex(Context context) {

        // CLEAR_TOP with NEW_TASK: if an IndexActivity already exists in the task, the activities
        // above it are finished and it is brought forward.
        context.startActivity(new Intent(context, IndexActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        );


    }


    public static void destroyDialog() {
        // Both checks are needed: the field may be null, and dismiss is only called on a dialog
        // that is showing.
        if(playMethodDialog!=null){
            if(playMethodDialog.isShowing()){
                playMethodDialog.dismiss();
            }
        }
    }




    /**
     * Helpers from here take an Activity and call startActivity on it directly, so no NEW_TASK
     * flag is added and the screen opens in the caller's task.
     */
    public static void navigateHelpCenter(Activity context) {
        context.startActivity(new Intent(context, HelpCenterActivity.class));
    }



    public static void navigateWantFeedback(Activity context,String customerId) {
        context.startActivity(new Intent(context,MeServiceActivity.class).putExtra("customerId",customerId));
    }


    public static void navigateYBExchange(Activity context) {
        context.startActivity(new Intent(context,YBExchangeCenterActivity.class));
    }
    /**
     * Uses the same "customerId" key as navigateWantFeedback.
     */
    public static void navigateYBTask(Activity context,String cutomer) {
        context.startActivity(new Intent(context,YBTaskActivity.class).putExtra("customerId",cutomer));
    }

    public static void navigateRegistOrLogin(Activity context) {
        context.startActivity(new Intent(context,LoginActivity.class));
    }

    public static void navigateSeeBigPicture(Activity context,String imgUrl) {
        context.startActivity(new Intent(context,ChatSeePictureActivity.class).putExtra("imgUrl",imgUrl));
    }

    public static void navigateSelectUserFirstComment(Activity context) {
        // Request codes 10 here and 11 below let the caller's onActivityResult route the two
        // results.
        context.startActivityForResult(new Intent(context,UserFirstCommentActivity.class),10);
    }

    public static void navigateSelectShowVideoOfMain(Activity context,String userNo) {
        // The key here is "customId", not "customerId".
        context.startActivityForResult(new Intent(context,SelectTopVideoActivity.class).putExtra("customId",userNo),11);
    }

    public static void navigateChooseLikeTag(Activity context) {
        // Passes boolean true under "hideJump".
        context.startActivity(new Intent(context,GuideSignActivity.class).putExtra("hideJump",true));
    }



}
