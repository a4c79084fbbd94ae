/*
 * Holds string constants used as keys and names elsewhere in the app, covering config, channels,
 * search, night mode, sign-in, login and guide pages. Most are final, but CUSTOMERID, LOGINCODE,
 * PHONE, PASSWORD, GUIDESIGN and GUIDESIGNIDS are plain static fields, so any code can reassign
 * them at runtime.
 */
package com.valrebex.app.utils;

/**
 * 常量
 */

public class Constant {

    public static final String CONFIG = "moon_config";

    public static final String RECOMMEND = "new_recommend";    //推荐频道
    public static final String UPLOAD = "upload";              //上传作品
    public static final String LIMIT = "limit";                //推荐每页数据
    public static final String CHANNEL_STRING = "new_channelString";               //所有可用的频道
    public static final String CHANNEL = "new_channel";                            //默认频道
    public static final String SEARCH_STRING = "searchString";                     //搜索数据
    public static final String NIGHT_MODE = "night_mode";                          //夜间模式
    public static final String SIGNIN = "signIn";                                  //签到
    public static final String LOGIN = "loginMessage";                             //登录信息是否保存
    public static final String LOGIN_SINGLE = "login_single";
    public static final String TIME = "time";                                      //请求时间
    public static final String CACHEFILE = "cacheFile";                            //缓存文件夹名
    public static final String DOWNLOADURL = "downloadUrl";
    /**
     * Unlike the final keys around it, a reassignment here changes the value for every later
     * reader in the process.
     */
    public static String CUSTOMERID = "CUSTOMERID";                                //customerId
    public static final String INVITE_CODE = "INVITE_CODE";                                //邀请码
    public static String LOGINCODE = "loginCode";
    public static String PHONE = "phone";
    public static String PASSWORD = "password";
    public static String GUIDESIGN = "guidesign";
    public static String GUIDESIGNIDS = "guidesignids";                                //导航图赋值给ids,判断按钮是否显示使用
}
