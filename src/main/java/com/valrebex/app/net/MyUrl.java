/*
 * Holds the app's server configuration: a few host strings, two methods that resolve the current
 * API host and statistics host at call time, the string keys those lookups use, and a long list of
 * relative endpoint paths. baseUrl and statisUrl do no caching. They hand the application context
 * and a key constant to ListDataSaveUtils on every call and return whatever it yields. statisUrl
 * picks its key from the shared isUseSpare switch, so flipping that switch redirects later
 * statistics lookups without any other change. The endpoint paths carry no host and start with a
 * slash.
 */
package com.valrebex.app.net;

import com.valrebex.app.application.MyApplication;
import com.valrebex.app.utils.ListDataSaveUtils;

public class MyUrl {

    //    正式
    public static final String PRE_URL = "https://api.example";

    //    测试
    private static final String TEST_URL = "http://" + "203.0.113" + ".103:8889";


    /**
     * A static final boolean is a compile-time constant, so classes that read it get the value
     * inlined; changing it means recompiling those classes, not just this one.
     */
    public static final boolean isTest = false;

    /**
     * Reads through getLocalUrl with the API_HOST key on each call, so a value stored under that
     * key takes effect on the next call with no restart of this class.
     */
    public static String baseUrl() {
        return ListDataSaveUtils.getLocalUrl(MyApplication.getContext(), API_HOST);
    }

    /**
     * Mutable global shared by every caller of statisUrl; it starts false, so the regular report
     * host is used until something sets it.
     */
    public static boolean isUseSpare=false;
    /**
     * Only the key changes between the branches, and both go through getStatisUrl rather than
     * getLocalUrl. With isUseSpare true the lookup uses "SPARE_REPORT_HOST"; with false it uses
     * "REPORT_HOST".
     */
    public static String statisUrl() {
        if(isUseSpare){
            return ListDataSaveUtils.getStatisUrl(MyApplication.getContext(), SPARE_REPORT_HOST);
        }else {
            return ListDataSaveUtils.getStatisUrl(MyApplication.getContext(), REPORT_HOST);
        }
    }


    /**
     * These host constants are lookup keys handed to ListDataSaveUtils, not URLs; each holds its
     * own name as its value. baseUrl uses API_HOST, and AppNavigation reads INVITE_HOST the same
     * way.
     */
    public static final String API_HOST = "API_HOST";//地址

    public static final String REPORT_HOST = "REPORT_HOST";//统计地址

    public static final String SPARE_API_HOST = "SPARE_API_HOST";//备用地址

    public static final String SPARE_REPORT_HOST = "SPARE_REPORT_HOST";//备用统计地址

    public static final String VIDEO_HOST = "VIDEO_HOST";//视频生成地址
    public static final String IMG_HOST = "IMG_HOST";//图片生成地址

    public static final String DOWNLOAD_HOST = "DOWNLOAD_HOST";//下载地址
    public static final String INVITE_HOST = "INVITE_HOST";//推广地址


    /**
     * Endpoint paths from here down are public static but not final, so any class can reassign
     * them at runtime, unlike the final key constants above. Each path is relative and starts with
     * a slash.
     */
    public static String login = "/api/user/login";

    public static String settings = "/api/user/settings";

    public static String getUserHome = "/api/user/home";

    public static String getUserCenter = "/api/user/center";

    public static String regCustomer = "/api/user/regCustomer";

    public static String integralRecord = "/api/user/integralRecord";

    /**
     * GAIN_SMS_CODE further down holds this same path, so both names reach one endpoint.
     */
    public static String sendCode = "/api/sms/sendCode";

    public static String forgetPwd = "/api/user/forgetPwd";

    public static String getRecommendList = "/api/home/getRecommendList";

    /**
     * The field name and the path differ: this one points at getVideoListByTag, not at a recommend
     * endpoint.
     */
    public static String getRecommendNewList = "/api/home/getVideoListByTag";

    public static String getHotVideoList = "/api/home/getHotVideoList";

    public static String integralRecordTotal = "/api/user/integralRecordTotal";

    public static String getVideoTypes = "/api/home/getVideoTypes";

    public static String getVideoTypeList = "/api/video/getVideoTypeList";

    public static String getVideoTagList = "/api/video/getVideTagList";

    public static String followVideo = "/api/video/followVideo";

    public static String getVideoListByType = "/api/home/getVideoListByType";

    public static String videoInit = "/api/upload/init";

    public static String videoImage = "/api/upload/image";

    public static String videoVideo = "/api/upload/video";

    public static String videoDetail = "/api/video/detail";

    public static String newCommentList = "/api/video/newCommentList";

    public static String hotCommentList = "/api/video/hotCommentList";

    public static String comment = "/api/video/comment";

    public static String commentDetail = "/api/video/commentDetail";

    public static String collect = "/api/video/collect";

    public static String isCollect = "/api/video/isCollect";

    public static String commentFabulous = "/api/video/commentFabulous";

    public static String isFabulous = "/api/video/isFabulous";

    public static String watchBegin = "/api/video/watchBegin";

    public static String watchEnd = "/api/video/watchEnd";

    public static String getMoreVideoList = "/api/video/more";

    public static String clickAd = "/api/ad/click";

    public static String fabulous = "/api/video/fabulous";

    public static String getConfigList = "/api/app/getConfigList";

    public static String getVersion = "/api/app/getVersion";

    public static String record = "/api/playException/record";

    public static String downloadBegin = "/api/video/downloadBegin";

    public static String downloadEnd = "/api/video/downloadEnd";

    public static String helpFabulous = "/api/help/fabulous";

    public static String helpTrample = "/api/help/trample";

    public static String helpIsFabulous = "/api/help/isFabulous";

    public static String collectList = "/api/user/collectList";

    public static String watchList = "/api/user/watchList";


    public static String followList="/api/user/followList";


    public static String isFollow="/api/user/isFollow";


    public static String follow="/api/user/follow";


    public static String getHelpType="/api/help/getHelpType";

    public static String getHelpCenterByType="/api/help/getHelpCenterByType";


    public static String getSelfieList="/api/selfie/getSelfieTypeList";

    public static String getSelfieVideoList="/api/selfie/getSelfieVideoListByType";


    public static String searchInfo="/api/search/home";


    public static String getUserVideoList="/api/user/center/getUserVideoList";

    public static String getUserList="/api/selfie/getUserList";


    public static String searchDetail="/api/search/go";

    public static String signIn="/api/user/signIn";


    public static String canReceive="/api/user/canReceive";

    public static String receive="/api/user/receive";


    public static String recommendFollow="/api/user/recommendFollow";

    public static String reward="/api/video/reward";


    public static String getMoreUser="/api/selfie/getMoreUser";

    public static String getMoreByTag="/api/video/getMoreByTag";

    public static String inviteHome="/api/user/inviteHome";

    public static String getnoticeList="/api/user/noticeList";

    public static String deleteVideo="/api/video/deleteVideo";


    public static String customerMessage="/api/customerMessage/CustomerMessageIsReadCount";

    /**
     * Not the same endpoint as GET_COMMENT_LIST below. This path is under /api/video/, and that
     * one is under /api/user/.
     */
    public static String getCommentList="/api/video/commentList";

    public static String addOrEdit="/api/videoTagRelation/addOrEdit";

    public static String getVideTypeTagList="/api/video/getVideTypeTagList";


    /**
     * This and SEND_BEHAVIOR_STATIS_DATA are the only two paths under /report/ instead of /api/.
     */
    public static String SEND_CLASSIFY_DATA = "/report/behavior/sendClassifyData";


    //动作报送统计接口
    public static String SEND_BEHAVIOR_STATIS_DATA = "/report/behavior/sendData";


    //银币任务列表
    public static String INTEGRAL_TASK_LIST = "/api/integralTask/home";

    //银币余额
    public static String GET_USER_INTEGRAL = "/api/user/getIntegral";

    //领取观看时长的积分奖励
    public static String GET_WATHC_VIDEO_TIME = "/api/integralTask/durationReward";

    //获取银币交易记录的列表接口
    public static String TASK_INTEGRAL = "/api/integralTask/integralDetail";

    //点击广告后领取银币奖励
    public static String GET_AD_INTEGRAL = "/api/integralTask/adClick";

    //领取邀请下载的银币
    public static String GET_INVITE_DOWNLOAG = "/api/integralTask/inviteDownload";

    //领取上传视频的银币奖励
    public static String GET_VIDEO_UPLOAD_INTEGRAL = "/api/integralTask/videoUpload";

    //领取评论视频的银币奖励
    public static String GET_VIDEO_COMMENT_INTEGRAL = "/api/integralTask/videoComment";

    /**
     * Sits under the same /api/integralTask/ prefix as the reward paths above it.
     */
    public static String GET_BONUS_POINT = "/api/integralTask/bonusPoint";

    //粉丝列表接口
    public static String GET_FUNS_LIST = "/api/user/funsList";

    //提现所需的数据等内容
    public static String WITHDRAW_INTEGRAL = "/api/user/integralWithdraw";


    public static String MINE_MESSAGE_COUNT="/api/user/messageHome";

    public static String GET_COMMENT_LIST="/api/user/commentList";

    public static String SUBMIT_FEEDBACK="/api/feedback/commitFeedback";

    public static String FEEDBACK_TYPE="/api/feedback/getFeedbackTypeList";

    public static String USER_FIRST_COMMENT="/api/user/firstCommentList";

    public static String BATCH_CANCEL_COLLECT="/api/video/batchCancelCollect";

    /**
     * Both exchange paths share the /api/integralConvert/ prefix and differ only in the last
     * segment.
     */
    public static String YB_EXCHANGE="/api/integralConvert/convert";
    public static String YB_EXCHANGE_LIST="/api/integralConvert/home";



    public static String CUSTOME_MESSAGE_LIST="/api/customerMessage/getCustomerMessage";

    /**
     * The private-message image path below ends in the same segment, but under
     * /api/privateMessage/ instead of /api/customerMessage/.
     */
    public static String SEND_PRIVATE_IMG_MESSAGE="/api/customerMessage/imgPrivateMessage";

    public static String SEND_CUSTOMER_MESSAGE="/api/customerMessage/sendCustomerMessage";

    /**
     * GET_PRIVATE_MSG below holds this exact path, so the two names are interchangeable.
     */
    public static String SERVICE_MESSAGE_LIST="/api/privateMessage/getPrivateMessage";

    public static String GET_CUSTOMER_YB_NUM="/api/user/centerIntegral";
    /**
     * Same path as sendCode above.
     */
    public static String GAIN_SMS_CODE="/api/sms/sendCode";
    public static String BIND_USER_PHONE="/api/user/bindPhone";
    public static String GET_CHAT_WINDOW_LIST="/api/customerMessage/getWindowList";

    public static String SEND_SERVICE_IMG_MESSAGE="/api/privateMessage/imgPrivateMessage";

    public static String GET_PRIVATE_MSG="/api/privateMessage/getPrivateMessage";

    public static String SEND_PRIVATE_MSG="/api/privateMessage/sendPrivateMessage";


    /**
     * Ends the set of /api/user/ paths used for profile changes such as bindPhone.
     */
    public static String CHANGE_USER_AVATAR="/api/user/updateHeadImg";
}
