/*
 * Drives the profile screen: on resume or when re-shown it loads user profile, message counts, a
 * watch-list preview and the YB integral over the network, writing results into views that are
 * bound by resource id. The fields info and personId hold the last profile response. They are read
 * later by click handling, the settings launch and the result callback that reloads the profile. A
 * switch stores a night-mode flag as a string, where empty means day, and themeChange repaints the
 * screen and the status bar from ColorUtils' palette. It then posts a ThemeInfo event for other
 * listeners. The network callbacks and themeChange dereference the bound view fields, so they rely
 * on binding having run first.
 */
package com.valrebex.app.view.mineview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jaeger.library.StatusBarUtil;
import com.kyleduo.switchbutton.SwitchButton;
import com.valrebex.app.R;
import com.valrebex.app.adapter.GridViewAdapter;
import com.valrebex.app.base.BaseFragment;
import com.valrebex.app.bean.YB.MeYB;
import com.valrebex.app.customview.MyLinearLayout;
import com.valrebex.app.customview.ObservableScrollView;
import com.valrebex.app.customview.TipView;
import com.valrebex.app.listener.MeYBCallback;
import com.valrebex.app.mode.BaseInfo;
import com.valrebex.app.mode.CustomerMessageInfo;
import com.valrebex.app.mode.ThemeInfo;
import com.valrebex.app.mode.UserHomeInfo;
import com.valrebex.app.mode.WatchListInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.service.StatisService;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.EventBusUtils;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.UserUtils;
import com.valrebex.app.utils.Utils;
import com.valrebex.app.utils.YBUtils;

import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * The fragment itself is the grid's item-click listener and the night-mode switch's checked-change
 * listener; both are registered in initInject.
 */
public class MineFragment extends BaseFragment implements AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.ad)
    ImageView ad;
    @BindView(R.id.ll_ad)
    LinearLayout llAd;
    @BindView(R.id.text_integral_record)
    TextView textRecord;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.text_setup)
    TextView textSetup;
    @BindView(R.id.liner_watch)
    MyLinearLayout linerWatch;
    @BindView(R.id.watch_list)
    MyLinearLayout watchList;
    @BindView(R.id.rl_liner_cache)
    MyLinearLayout rlLinerCache;
    @BindView(R.id.rl_help)
    MyLinearLayout rlHelp;
    @BindView(R.id.rl_setup)
    MyLinearLayout rlSetup;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.rl_my_upload)
    MyLinearLayout rlMyUpload;
    @BindView(R.id.my_collect)
    RelativeLayout myCollect;
    @BindView(R.id.id)
    TextView id;
    @BindView(R.id.text_popularize)
    TextView textPopularize;
    @BindView(R.id.rl_mode)
    MyLinearLayout rlMode;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.text_integral)
    TextView textIntegral;
    @BindView(R.id.text_watch)
    TextView textWatch;
    @BindView(R.id.text_cache)
    TextView textCache;
    @BindView(R.id.text_comment)
    TextView textComment;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.text_help)
    TextView textHelp;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.night_text)
    TextView nightText;
    @BindView(R.id.sb_default)
    SwitchButton sb_default;
    @BindView(R.id.tip_service_img)
    TipView tipServiceImg;
    @BindView(R.id.tipview)
    TipView tipview;
    @BindView(R.id.fl_service_msg)
    FrameLayout flServiceMsg;
    @BindView(R.id.fl_msg)
    FrameLayout flMsg;
    @BindView(R.id.relative_setting)
    RelativeLayout relativeSetting;
    @BindView(R.id.nscroll_box)//滚动部分所有的子view的父容器
            ObservableScrollView nscrollBox;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.text_collect)
    TextView textcollect;
    @BindView(R.id.ll_target)
    MyLinearLayout llTarget;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_send_bottom)
    TextView tvSendBottom;
    @BindView(R.id.tv_fans_bottom)
    TextView tvFansBottom;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_follow_user)
    TextView tvFollowUser;
    @BindView(R.id.follow_bottom)
    TextView tvFollowUserBottom;
    @BindView(R.id.text_upload)
    TextView textUpload;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_detail_bottom)
    TextView tvDetailBottom;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_go_me_index)
    TextView tvGoMeIndex;
    @BindView(R.id.view6)
    View lineView6;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.rl_feedback)
    MyLinearLayout rlFeedback;
    /**
     * The request code for the settings screen; onActivityResult compares against it to decide
     * whether to reload the profile.
     */
    private static int REQUEDT_SETTING = 1;
    @BindView(R.id.ll_exchange)
    LinearLayout llExchange;

    /**
     * Null until the first profile response is parsed. goSetting and the ad click check for null
     * before reading it.
     */
    private UserHomeInfo info;
    /**
     * Built over the datas list itself, so refreshing the grid means mutating datas in place and
     * calling notifyDataSetChanged.
     */
    private GridViewAdapter<WatchListInfo.ResObjBean> gridViewAdapter;
    /**
     * Shared with the adapter and indexed directly by onItemClick, so it must stay the same list
     * instance.
     */
    private List<WatchListInfo.ResObjBean> datas = new ArrayList<>();
    /**
     * The customer id from the last profile response; it is null before that and is passed as-is
     * to the navigation calls.
     */
    private String personId;

    /**
     * Applies the theme before the grid and switch are configured, so colours are set even if the
     * stored mode does not change the switch state.
     */
    @Override
    @RequiresApi(api = 23)
    protected void initInject(View view) {
        themeChange();
        initScrollView();
        gridViewAdapter = new GridViewAdapter<>(getContext(), datas, R.layout.item_mine_watch);
        gridView.setAdapter(gridViewAdapter);
        // Keeps the grid from taking focus inside the scroll container.
        gridView.setFocusable(false);
        gridView.setOnItemClickListener(this);
        // The listener is attached before the initial setChecked. If that call changes the switch
        // state, onCheckedChanged runs: it logs its event, rewrites the same mode and calls
        // themeChange again.
        sb_default.setOnCheckedChangeListener(this);
        // The stored mode is a string: empty means day and any other value means night, matching
        // what onCheckedChanged saves.
        if (TextUtils.isEmpty(ListDataSaveUtils.getNightMode(getContext()))) {
            sb_default.setChecked(false);
        } else {
            sb_default.setChecked(true);
        }

    }

    @Override
    public int getContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onResume() {
        // Each resume refreshes profile, private-message badge, login buttons and integral. The
        // watch list and customer-message badge are refreshed only in onHiddenChanged.
        super.onResume();
        getInfo();
        getMessageCountHint();
        initLoginStatus();
        YBUtils.meYB(new MeYBCallback() {
            @Override
            public void meYB(MeYB yb) {
                // The integral value is passed straight to setText from the callback.
                tvDetail.setText(yb.getIntegral());
            }
        });

    }

    /**
     * Exactly one of the two header buttons is visible at a time: the go-to-personal-page button
     * when logged in, the login button otherwise.
     */
    private void initLoginStatus() {
        if (UserUtils.isLogin()) {
            tvGoMeIndex.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
        } else {
            tvGoMeIndex.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests page 1 with size 3, then caps the local list at three items whatever the server
     * returns.
     */
    private void getWatchList() {
        MyNetWork.requestPostNetWork(MyUrl.watchList, "current=1&size=" + 3, Utils.getUniqueID(getContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String responseString) {
                try {
                    WatchListInfo watchListInfo = JSON.parseObject(responseString, WatchListInfo.class);
                    if (watchListInfo != null && watchListInfo.getResCode() == 1) {
                        gridView.setVisibility(View.VISIBLE);
                        datas.clear();
                        List<WatchListInfo.ResObjBean> resObj = watchListInfo.getResObj();
                        // For example, 5 returned items keep indices 0, 1 and 2, while 2 returned
                        // items are all kept by addAll.
                        if (resObj.size() > 3) {
                            datas.add(resObj.get(0));
                            datas.add(resObj.get(1));
                            datas.add(resObj.get(2));
                        }else {
                            datas.addAll(resObj);
                        }
                        gridViewAdapter.notifyDataSetChanged();
                        // The watch section is shown once a response has at least one item; this
                        // method does not hide it again.
                        if (watchListInfo.getResObj().size() > 0) {
                            linerWatch.setVisibility(View.VISIBLE);
                        }

                    }
                } catch (Exception e) {
                    // On a parse or access error the grid is still refreshed, so it reflects
                    // whatever datas holds after the clear and any partial adds.
                    gridViewAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFail(String responseString) {

            }
        });

    }

    private void getInfo() {
        // Loads the profile; a successful response fills the header, the counters, the advert, and
        // the info and personId fields used elsewhere.
        MyNetWork.postOkhttp(MyUrl.getUserHome, null, new MyNetWork.NetWorkCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String responseString) {
                try {
                    // info is assigned straight from parsing, before the resCode check.
                    info = JSON.parseObject(responseString, UserHomeInfo.class);
                    if (info != null && info.getResCode() == 1) {

                        UserHomeInfo.ResObjBean resObjBean = info.getResObj();
                        // The avatar address is the icon base from Utils.getIconUrl with the
                        // returned relative headUrl appended.
                        Utils.setHeadGlideImage(getContext(),Utils.getIconUrl(getContext()) + resObjBean.getHeadUrl(), head);
                        nickName.setText(resObjBean.getNickName());
                        id.setText("ID: " + resObjBean.getUserName());
                        personId = resObjBean.getCustomerId();
                        tvFollowUser.setText(resObjBean.getInvitedNum() + "");
                        tvFans.setText(String.valueOf(resObjBean.getFunsCount()));
                        tvSend.setText(String.valueOf(resObjBean.getVideoCount()));
                        // The advert container is hidden when the image address is empty;
                        // otherwise the image is loaded at the ad view's current measured width
                        // and height.
                        if (TextUtils.isEmpty(info.getAdInfoData().getImgUrl())) {
                            llAd.setVisibility(View.GONE);
                        } else {
                            llAd.setVisibility(View.VISIBLE);
                            Utils.customImg(getActivity(),ad.getWidth(),ad.getHeight(),info.getAdInfoData().getImgUrl(),ad);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String responseString) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void getMessageCountHint() {
        MyNetWork.postOkhttp(MyUrl.MINE_MESSAGE_COUNT, null, new MyNetWork.NetWorkCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String responseString) {
                try {
                    BaseInfo baseInfo = JSON.parseObject(responseString, BaseInfo.class);
                    if (baseInfo != null && baseInfo.getResCode() == 1) {
                        // The result object is parsed as a JSON string, and optInt yields 0 when
                        // privateMessageIsReadCount is missing or not numeric.
                        JSONObject jo = new JSONObject(baseInfo.getResObj());
                        int count = jo.optInt("privateMessageIsReadCount");
                        tipServiceImg.setText(count);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String responseString) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getActivity() != null) {
            getInfo();
            getMessageCountHint();
            getWatchList();
            getCustomerMessage();
        }

    }


    private void getCustomerMessage() {
        // Posts an empty body; the response gives the customer-message count shown on the message
        // badge.
        MyNetWork.requestPostNetWork(MyUrl.customerMessage, "", Utils.getUniqueID(getContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String responseString) {
                try {
                    CustomerMessageInfo customerMessageInfo = JSON.parseObject(responseString, CustomerMessageInfo.class);
                    if (customerMessageInfo != null && customerMessageInfo.getResCode() == 1) {
                        int count = customerMessageInfo.getResObj().getCustomerMessagesCount();
                        // A count of 0 is sent to the badge as -1. The same -1 is written when the
                        // message center is opened, so both cases give the badge the same value.
                        if (count == 0) {
                            tipview.setText(-1);
                        } else {
                            tipview.setText(customerMessageInfo.getResObj().getCustomerMessagesCount());
                        }

                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(String responseString) {

            }
        });
    }

    @OnClick({R.id.ad, R.id.head, R.id.ll_send, R.id.ll_fans, R.id.watch_list, R.id.rl_liner_cache, R.id.my_collect, R.id.rl_comment, R.id
            .rl_my_upload, R.id.rl_help, R.id.rl_setup, R.id.relative_setting, R.id.text_integral_record, R.id.ll_detail, R.id.text_integral, R
            .id.text_popularize, R.id.tv_login, R.id.tv_go_me_index, R.id.ll_exchange, R.id.rl_feedback, R.id.fl_msg, R.id.ll_follow, R.id.rl_mode})
    public void onClick(View view) {
        // A second gate on top of the binder's debounce: the click is dropped whenever
        // Utils.isFastClick returns false.
        if (!Utils.isFastClick()) {
            return;
        }
        // Several ids share a destination. head, ll_send and tv_go_me_index all open the personal
        // center. rl_setup and relative_setting both call goSetting, but only relative_setting
        // logs an event. ll_exchange and text_integral log the same event code.
        switch (view.getId()) {
            case R.id.head:
                AppNavigation.navigateMyPersonCenter(getActivity(), personId);
                break;
            case R.id.rl_my_upload:
                StatisService.saveMineEvent("2013","");
                startActivity(new Intent(getContext(), MyPersonaPageActivity.class).putExtra("id", personId));
                break;
            case R.id.my_collect:
                AppNavigation.navigateMergeOther(getActivity(), 2);
                break;
            case R.id.text_integral_record:
                StatisService.saveMineEvent("2007","");
                AppNavigation.navigateYBTask(getActivity(), personId);
                break;
            case R.id.ll_detail:
                startActivity(new Intent(getContext(), IntegralRecordActivity.class));
                break;
            case R.id.ad:
                // Without a loaded profile or a jump address the click ends here, before any event
                // is logged.
                if (info == null || TextUtils.isEmpty(info.getAdInfoData().getJumpUrl())) {
                    return;
                }
                StatisService.saveMineEvent("2006",String.valueOf(info.getAdInfoData().getAdInfoId()));
                AppNavigation.navigateAd(getActivity(), info.getAdInfoData().getJumpUrl(), "USER_HOME", info.getAdInfoData().getAdInfoId());
                break;

            case R.id.fl_msg:
                StatisService.saveMineEvent("2017","");
                AppNavigation.startActivityUseTransition(getActivity(), new Intent(getActivity(), MessageCenterActivity.class), true);
                // The badge is reset as soon as the message center is launched, without waiting
                // for the server count.
                tipview.setText(-1);
                break;
            case R.id.ll_send:
                AppNavigation.navigateMyPersonCenter(getActivity(), personId);
                break;
            case R.id.ll_fans:
                AppNavigation.navigateFollowAndFans(getActivity(), 2);
                break;

            case R.id.ll_exchange:
                StatisService.saveMineEvent("2008","");
                AppNavigation.navigateYBExchange(getActivity());
                break;

            case R.id.watch_list:
                StatisService.saveMineEvent("2010","");
                AppNavigation.navigateMergeOther(getActivity(), 1);
                break;
            case R.id.rl_liner_cache:
                StatisService.saveMineEvent("2011","");
                AppNavigation.startActivityUseTransition(getActivity(), new Intent(getActivity(), MyCacheActivity.class), true);
                break;
            case R.id.rl_comment:
                StatisService.saveMineEvent("2012","");
                AppNavigation.navigateMergeOther(getActivity(), 3);
                break;
            case R.id.tv_go_me_index:
                AppNavigation.navigateMyPersonCenter(getActivity(), personId);
                break;
            case R.id.tv_login:
                AppNavigation.navigateRegistOrLogin(getActivity());
                break;
            case R.id.rl_help:
                AppNavigation.navigateHelpCenter(getActivity());
                break;
            case R.id.rl_feedback:
                StatisService.saveMineEvent("2015","");
                AppNavigation.navigateWantFeedback(getActivity(),personId);
                break;
            case R.id.rl_setup:
                goSetting();
                break;
            case R.id.text_popularize:
                StatisService.saveMineEvent("2009","");
                AppNavigation.startActivityUseTransition(getActivity(), new Intent(getActivity(), InviteHomeActivity.class), true);
                break;
            case R.id.text_integral:
                StatisService.saveMineEvent("2008","");
                // This entry logs its event and shows a toast instead of navigating.
                showToast("该功能正在开发中，敬请期待！");
                break;
            case R.id.relative_setting:
                StatisService.saveMineEvent("2016","");
                goSetting();
                break;

        }
    }

    /**
     * Does nothing until a profile has been loaded. Otherwise it passes email, phone, nickname and
     * avatar path as extras and waits for a result, so a return triggers a reload.
     */
    private void goSetting() {
        if (info == null) return;
        Intent intent = new Intent(getContext(), SettingActivity.class);
        intent.putExtra("email", info.getResObj().getEmail());
        intent.putExtra("mobile", info.getResObj().getPhone());
        intent.putExtra("name", info.getResObj().getNickName());
        intent.putExtra("avatar", info.getResObj().getHeadUrl());
        startActivityForResult(intent, REQUEDT_SETTING);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so the profile reloads whenever the settings screen
        // returns, whether the user saved or cancelled.
        if (requestCode == REQUEDT_SETTING) {
            getInfo();
        }
    }

    /**
     * 从网络获取时间，失败时返回本地时间
     *
     * @return
     */
    public static Date getNetTime() {
        // Blocks for up to 10 seconds on connect and 10 seconds on read and takes the time from
        // the response's Date header. Android throws when network access happens on the main
        // thread. Here any exception is caught and the device clock is returned, so a main-thread
        // call always gets local time.
        try {
            URL url = new URL("http://www.ntsc.ac.cn");//取得资源对象
            URLConnection uc = url.openConnection();//生成连接对象
            uc.setReadTimeout(10000);//设置读取超时时间
            uc.setConnectTimeout(10000);//设置链接超时时间
            uc.connect(); //发出连接
            // URLConnection.getDate returns 0 when the response has no Date header, which yields
            // the epoch rather than the local time.
            long ld = uc.getDate(); //取得网站日期时间
            return new Date(ld); //转换为标准时间对象
        } catch (Exception e) {

        }

        return new Date();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes datas directly, because the adapter was built over that list. The
        // empty check avoids indexing a cleared list.
        if (datas.size() == 0) return;
        AppNavigation.navigateVideoPlayer(getActivity(), view, datas.get(position).getVideoInfoId());
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    private void initScrollView() {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The event is logged for every state change, including ones caused by setChecked in
        // initInject.
        StatisService.saveMineEvent("2014","");
        if (isChecked) {
            // "night" and the empty string are the two values initInject and themeChange test for
            // with TextUtils.isEmpty.
            ListDataSaveUtils.saveNightMode(getContext(), "night");
        } else {
            ListDataSaveUtils.saveNightMode(getContext(), "");
        }
        themeChange();
    }

    public void themeChange() {
        // Palette indices used here: 0 main background, 1 panels and rows, 3 divider lines, 4 main
        // text. The array must have at least five entries.
        int[] colors = ColorUtils.getThemeColors(getContext());
        //主背景
        nscrollBox.setBackgroundColor(colors[0]);
        //tab背景
        llTarget.setSolidColor(colors[1]);
        linerWatch.setSolidColor(colors[1]);
        linerWatch.setSolidColor(colors[1]);
        rlLinerCache.setSolidColor(colors[1]);
        myCollect.setBackgroundColor(colors[1]);
        rlComment.setBackgroundColor(colors[1]);
        rlMyUpload.setSolidColor(colors[1]);
        rlMode.setSolidColor(colors[1]);
        rlHelp.setSolidColor(colors[1]);
        rlSetup.setSolidColor(colors[1]);
        //主要字体
        nickName.setTextColor(colors[4]);
        tvSend.setTextColor(colors[4]);
        tvSendBottom.setTextColor(colors[4]);
        tvFans.setTextColor(colors[4]);
        tvFansBottom.setTextColor(colors[4]);
        tvFollowUser.setTextColor(colors[4]);
        tvFollowUserBottom.setTextColor(colors[4]);
        textRecord.setTextColor(colors[4]);
        textIntegral.setTextColor(colors[4]);
        textPopularize.setTextColor(colors[4]);
        tvExchange.setTextColor(colors[4]);
        textWatch.setTextColor(colors[4]);
        textCache.setTextColor(colors[4]);
        textcollect.setTextColor(colors[4]);
        textComment.setTextColor(colors[4]);
        textUpload.setTextColor(colors[4]);
        textHelp.setTextColor(colors[4]);
        rlFeedback.setSolidColor(colors[1]);
        tvFeedback.setTextColor(colors[4]);
        tvGoMeIndex.setTextColor(colors[4]);
        textSetup.setTextColor(colors[4]);
        nightText.setTextColor(colors[4]);
        tvDetail.setTextColor(colors[4]);
        tvDetailBottom.setTextColor(colors[4]);

        //隔断
        view1.setBackgroundColor(colors[3]);
        view2.setBackgroundColor(colors[3]);
        view3.setBackgroundColor(colors[3]);
        view4.setBackgroundColor(colors[3]);
        view5.setBackgroundColor(colors[3]);
        lineView6.setBackgroundColor(colors[3]);

        // The light-status-bar flag exists from API 23. Day mode sets it for dark status icons;
        // night mode clears it, and passing 0 also clears any other system-UI flags on the decor
        // view. Before API 23 a fixed status colour is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (TextUtils.isEmpty(ListDataSaveUtils.getNightMode(getContext()))) {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(0);
            }
            // The palette is fetched again here rather than reusing colors, so the status bar
            // takes index 1, the same value used for the panels.
            StatusBarUtil.setColor(getActivity(), ColorUtils.getThemeColors(getContext())[1], 0);

        } else {
            StatusBarUtil.setColor(getActivity(), ContextCompat.getColor(getContext(), R.color.status_color), 0);

        }

        // Posted after the local repaint so that other subscribers can apply the newly selected
        // theme.
        EventBusUtils.postEvent(new ThemeInfo());
    }
}
