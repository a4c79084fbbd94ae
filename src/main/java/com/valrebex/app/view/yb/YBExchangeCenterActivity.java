/*
 * Runs the Y-coin exchange screen. Setup fetches the customer id, the coin balance and the
 * exchange catalogue, and fills two RecyclerViews: one from inConvert and one from notConvert.
 * Only the notConvert list reacts to taps. A tap either calls the exchange endpoint at once or
 * first opens another screen to pick a comment or a video. The chosen video id comes back through
 * onActivityResult and goes out with the next exchange. Each successful exchange reloads the
 * catalogue and the balance. customId, adInfo and videoInfoId are set by asynchronous answers and
 * read later by click handlers.
 */
package com.valrebex.app.view.yb;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valrebex.app.R;
import com.valrebex.app.adapter.YB.YBExchangeAdapter;
import com.valrebex.app.base.BaseActivity;
import com.valrebex.app.bean.YB.MeYB;
import com.valrebex.app.bean.YB.YBExchangeItem;
import com.valrebex.app.bean.YB.YBExchangeResult;
import com.valrebex.app.customview.ObservableScrollView;
import com.valrebex.app.listener.MeYBCallback;
import com.valrebex.app.mode.BaseInfo;
import com.valrebex.app.mode.UserHomeInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;
import com.valrebex.app.utils.YBUtils;

import lib.com.okhttp.request.RequestParams;

public class YBExchangeCenterActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tv_hint_can_use_integral)
    TextView tvHintCanUseIntegral;
    @BindView(R.id.tv_all_yb)
    TextView tvAllYb;
    @BindView(R.id.tv_today_surplus_yb)
    TextView tvTodaySurplusYb;
    @BindView(R.id.tv_go_task)
    TextView tvGoTask;
    @BindView(R.id.ll_top_integral)
    RelativeLayout llTopIntegral;
    @BindView(R.id.iv_ad)
    RoundedImageView ivAd;
    @BindView(R.id.rlv_me_have_list)
    RecyclerView rlvMeHaveList;
    @BindView(R.id.rlv_exchange_list)
    RecyclerView rlvExchangeList;
    @BindView(R.id.nscroll_box)
    ObservableScrollView nscrollBox;
    @BindView(R.id.ll_top_bg)
    LinearLayout llTopBg;
    @BindView(R.id.relative)
    LinearLayout relative;
    @BindView(R.id.ll_list_item)
    LinearLayout llListItem;
    @BindView(R.id.ll_finish_exchange_item)
    LinearLayout llFinishExchangeItem;
    @BindView(R.id.tv_end_exchange)
    TextView tvEndExchange;
    @BindView(R.id.tv_able_exchange)
    TextView tvAbleExchange;
    /**
     * Stays null until the user-home answer arrives with resCode 1. The feedback, task and
     * video-picker navigations pass whatever it holds at the moment of the tap.
     */
    private String customId;
    /**
     * Replaced by each successful list load, even when the image URL is empty and the ad stays
     * hidden. The ad click reads its jump URL and id.
     */
    private BaseInfo.AdInfoDataBean adInfo;
    private YBExchangeAdapter ybExchangeAdapter;
    /**
     * Fed from inConvert and shown in rlvMeHaveList; it gets no exchange listener, unlike
     * ybExchangeAdapter.
     */
    private YBExchangeAdapter ybFinishExchangeAdapter;
    /**
     * Filled from the video picker result (request 11) and read by the next ybExchange. onComplete
     * clears it, so it goes with at most one request.
     */
    private String videoInfoId;

    @Override
    protected void initInject() {
        // Both adapters are created before getExchangeList starts, so its answer finds them ready
        // to fill. One try covers every step, so an exception in an earlier step skips all later
        // ones.
        try {
            this.getInfo();
            this.getYB();
            this.initFinishExchangeList();
            this.initExchangeList();
            this.getExchangeList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initFinishExchangeList() {
        ybFinishExchangeAdapter = new YBExchangeAdapter(this, null, R.layout.item_exchange_center);
        rlvMeHaveList.setLayoutManager(new LinearLayoutManager(this));
        rlvMeHaveList.setAdapter(ybFinishExchangeAdapter);
    }

    private void initExchangeList() {
        ybExchangeAdapter = new YBExchangeAdapter(this, null, R.layout.item_exchange_center);
        rlvExchangeList.setLayoutManager(new LinearLayoutManager(this));
        rlvExchangeList.setAdapter(ybExchangeAdapter);
        ybExchangeAdapter.setExchangeListener(new YBExchangeAdapter.ExchangeListener() {
            @Override
            public void exchange(YBExchangeItem item) {
                try {
                    // Items whose status is false are ignored: no navigation and no request.
                    if (item.getStatus()) {
                        // ONE_COMMENT_STICK and ONE_HOT_SHOW need a choice from another screen
                        // first. Any other type is exchanged at once with its type as the
                        // parameter.
                        if ("ONE_COMMENT_STICK".equals(item.getIntegralConvertType())) {
                            AppNavigation.navigateSelectUserFirstComment(YBExchangeCenterActivity.this);
                        } else if ("ONE_HOT_SHOW".equals(item.getIntegralConvertType())) {
                            AppNavigation.navigateSelectShowVideoOfMain(YBExchangeCenterActivity.this, customId);
                        } else {
                            ybExchange(item.getIntegralConvertType());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getInfo() {
        // Posts with the device's unique id. A failure, or a resCode other than 1, leaves customId
        // as it was.
        MyNetWork.requestPostNetWork(MyUrl.getUserHome, "", Utils.getUniqueID(this), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    UserHomeInfo userHomeInfo = JSON.parseObject(response, UserHomeInfo.class);
                    if (null != userHomeInfo) {
                        if (userHomeInfo.getResCode() == 1) {
                            UserHomeInfo.ResObjBean resObj = userHomeInfo.getResObj();
                            customId = resObj.getCustomerId();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String response) {

            }
        });
    }

    private void getYB() {
        // The callback writes the total into tvAllYb and the amount still claimable today into
        // tvTodaySurplusYb. It runs again after each successful exchange.
        YBUtils.meYB(new MeYBCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void meYB(MeYB meYB) {
                tvAllYb.setText(meYB.getIntegral());
                tvTodaySurplusYb.setText("今日还有" + meYB.getNotReceivedIntegral() + "Y币可领取");
            }
        });
    }

    /**
     * 兑换
     */
    private void ybExchange(String integralConvertType) {
        // The dialog is closed only in onComplete.
        showLoadingDialog();
        RequestParams params = new RequestParams();
        params.put("integralConvertType", integralConvertType);
        // Without a pending video id only the type is sent. After picking video "v1", the params
        // are integralConvertType=ONE_HOT_SHOW and videoInfoId=v1.
        if (!TextUtils.isEmpty(videoInfoId)) {
            params.put("videoInfoId", videoInfoId);
        }

        MyNetWork.postOkhttp(MyUrl.YB_EXCHANGE, params, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onComplete() {
                hideLoadingDialog();
                // Clearing here keeps a used video id from going out with a later exchange of
                // another type.
                videoInfoId = "";
            }

            @Override
            public void onSuccess(String response) {
                showToast("兑换成功");
                // Reloading both keeps the list and the balance in step with the exchange;
                // getExchangeList opens its own loading dialog.
                getExchangeList();
                getYB();
            }

            @Override
            public void onFail(String response) {

            }
        });
    }

    /**
     * 获取兑换列表
     */
    private void getExchangeList() {
        showLoadingDialog();
        MyNetWork.postOkhttp(MyUrl.YB_EXCHANGE_LIST, null, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onComplete() {
                hideLoadingDialog();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String response) {
                try {
                    BaseInfo baseInfo = JSON.parseObject(response, BaseInfo.class);
                    if (null != baseInfo) {
                        if (baseInfo.getResCode() == 1) {
                            // resObj is parsed a second time, into YBExchangeResult; a null result
                            // hides both sections.
                            YBExchangeResult ybExchangeResult = JSON.parseObject(baseInfo.getResObj(), YBExchangeResult.class);
                            if (null == ybExchangeResult) {
                                llFinishExchangeItem.setVisibility(View.GONE);
                                llListItem.setVisibility(View.GONE);
                            } else {
                                // A section shows only with at least one row. If inConvert is
                                // empty and notConvert has 3 items, llFinishExchangeItem is hidden
                                // and llListItem shows 3 rows. A hidden section's adapter keeps
                                // its earlier data.
                                if (null != ybExchangeResult.getInConvert() && ybExchangeResult.getInConvert().size() > 0) {
                                    llFinishExchangeItem.setVisibility(View.VISIBLE);
                                    ybFinishExchangeAdapter.setDatas(ybExchangeResult.getInConvert());
                                } else {
                                    llFinishExchangeItem.setVisibility(View.GONE);
                                }

                                if (null != ybExchangeResult.getNotConvert() && ybExchangeResult.getNotConvert().size() > 0) {
                                    llListItem.setVisibility(View.VISIBLE);
                                    ybExchangeAdapter.setDatas(ybExchangeResult.getNotConvert());
                                } else {
                                    llListItem.setVisibility(View.GONE);
                                }
                            }

                            // The ad is updated only on resCode 1. It shows when an image URL is
                            // present and loads at ivAd's current width and height.
                            adInfo = baseInfo.getAdInfoData();
                            if (null != adInfo && !TextUtils.isEmpty(adInfo.getImgUrl())) {
                                Utils.customImg(YBExchangeCenterActivity.this, ivAd.getWidth(), ivAd.getHeight(), adInfo.getImgUrl(), ivAd);
                                ivAd.setVisibility(View.VISIBLE);
                            } else {
                                ivAd.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String response) {

            }
        });
    }

    private void changeNightMode() {
        // Day mode clears the selected state and uses the day background and title colour; night
        // mode sets selected and uses the night variants.
        if (ColorUtils.isDayMode(this)) {
            tvGoTask.setSelected(false);
            relative.setSelected(false);
            llListItem.setSelected(false);
            llTopBg.setBackground(ContextCompat.getDrawable(this, R.mipmap.bg_exchange_center_top));
            tvEndExchange.setTextColor(ContextCompat.getColor(this, R.color.yb_exchange_item_title));
            tvAbleExchange.setTextColor(ContextCompat.getColor(this, R.color.yb_exchange_item_title));
        } else {
            tvGoTask.setSelected(true);
            relative.setSelected(true);
            llListItem.setSelected(true);
            llTopBg.setBackground(ContextCompat.getDrawable(this, R.mipmap.bg_exchange_center_top_night));
            tvEndExchange.setTextColor(ContextCompat.getColor(this, R.color.yb_exchange_item_title_night));
            tvAbleExchange.setTextColor(ContextCompat.getColor(this, R.color.yb_exchange_item_title_night));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on each resume, so a mode change made while this screen was hidden shows when
        // it returns.
        this.changeNightMode();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.iv_service, R.id.tv_go_task, R.id.iv_ad})
    public void onViewClicked(View view) {
        // Branches on the id of the view that the binder's listeners pass on; the same four ids
        // appear in @OnClick.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_service:
                AppNavigation.navigateWantFeedback(this, customId);
                break;
            case R.id.tv_go_task:
                // This screen finishes after opening the task screen, so going back from there
                // does not return here.
                AppNavigation.navigateYBTask(this, customId);
                finish();
                break;
            case R.id.iv_ad:
                // The ad tap does nothing until a list answer has set adInfo.
                if (null != adInfo) {
                    AppNavigation.navigateAd(this, adInfo.getJumpUrl(), "INTEGRAL_CONVERT_PAGE", adInfo.getAdInfoId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 reloads the list whatever the resultCode. Request 11 exchanges only when
        // resultCode is also 11, taking the id from the "videoId" extra.
        if (requestCode == 10) {
            getExchangeList();
        } else if (requestCode == 11 && resultCode == 11) {
            videoInfoId = data.getStringExtra("videoId");
            ybExchange("ONE_HOT_SHOW");
        }
    }

    @Override
    public int getContentView() {
        // This layout must hold every id the binder looks up with findRequiredView.
        return R.layout.activity_ybexchange_center;
    }
}
