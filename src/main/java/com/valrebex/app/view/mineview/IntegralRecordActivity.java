/*
 * Shows a paged list of the user's points records, with income and expense totals and a type
 * filter. initInject sets up the pull-to-refresh layout, the list and the filter popup, then loads
 * page 1. getInfo posts the page number and recordType; on success it first requests the totals
 * through getIntegralRecordTotal, then either replaces the list (isRefresh true) or appends to it.
 * onRefresh resets page to 1, onLoadMore increments it, and a failed load-more steps it back.
 * Picking a filter updates recordType and the labels, then runs onRefresh, so page, isRefresh and
 * recordType are shared state read by every request.
 */
package com.valrebex.app.view.mineview;

import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.R;
import com.valrebex.app.adapter.YB.IntegralDetailNestAdapter;
import com.valrebex.app.base.BaseActivity;
import com.valrebex.app.bean.YB.IntegralDetailBean;
import com.valrebex.app.customview.MyWidget;
import com.valrebex.app.mode.InteralRecordInfo;
import com.valrebex.app.mode.RecordTotalInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 积分记录Activity
 */

public class IntegralRecordActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,OnLoadMoreListener,OnRefreshListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.base_line)
    LinearLayout baseLine;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rlv_integral_detail)
    RecyclerView rlvIntegralDetail;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.liner)
    LinearLayout liner;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.income_pay)
    TextView incomePay;
    @BindView(R.id.text_type)
    TextView textType;

    private IntegralDetailNestAdapter integralDetailAdapter;
    private PopupWindow pop;
    /**
     * One-based page sent as current. onLoadMore raises it before the request, and onFail lowers
     * it again when it is above 1.
     */
    private int page = 1;
    private List<IntegralDetailBean> loadDatas;
    /**
     * Decides in onSuccess whether the response replaces the list (refresh) or is appended to it
     * (load more).
     */
    private boolean isRefresh = true;
    /**
     * Sent as integralType. The empty string goes with the 全部 choice; onCheckedChanged otherwise
     * sets task, kickback or pay.
     */
    private String recordType ="";

    @Override
    public int getContentView() {
        return R.layout.activity_integral_record;
    }

    @Override
    protected void initInject() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        integralDetailAdapter = new IntegralDetailNestAdapter(this,null,R.layout.item_interal_record);

        rlvIntegralDetail.setLayoutManager(new LinearLayoutManager(this));
        rlvIntegralDetail.setNestedScrollingEnabled(false);
        rlvIntegralDetail.setHasFixedSize(true);
        rlvIntegralDetail.setFocusable(false);
        rlvIntegralDetail.setAdapter(integralDetailAdapter);

        // The popup is created once and anchored to tvScreen; setPop shows it and onDestroy
        // dismisses it.
        pop = MyWidget.getPopupWindow(this,tvScreen,R.layout.item_choose_record,true);
        // First load: page is 1 and isRefresh is true, so the response replaces the adapter's
        // initially empty data.
        getInfo(recordType);
        themeChange();
    }

    public void themeChange(){
        int[] themeColors = ColorUtils.getThemeColors(getApplicationContext());
        liner.setBackgroundColor(themeColors[0]);
        view.setBackgroundColor(themeColors[3]);
        titleName.setTextColor(themeColors[4]);
        tvScreen.setTextColor(themeColors[4]);
        relative.setBackgroundColor(themeColors[1]);
        DrawableCompat.setTint(ivBack.getDrawable(),themeColors[7]);
    }

    private void getInfo(String type){
        // Example body for the second page under the task filter:
        // current=2&size=15&integralType=task. The page size is fixed at 15.
        MyNetWork.requestPostNetWork(MyUrl.integralRecord, "current=" + page + "&size=15&integralType="+type,Utils.getUniqueID(getApplicationContext()),new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    //获取积分记录总量
                    getIntegralRecordTotal();
                    //获取积分记录信息
                    refreshLayout.finishRefresh();
                    // Both the refresh and load-more indicators are stopped, whichever of the two
                    // started the request.
                    refreshLayout.finishLoadMore();
                    if(isRefresh) {
                        InteralRecordInfo interalRecordInfo = JSON.parseObject(response, InteralRecordInfo.class);
                        IntegralDetailBean bean = new IntegralDetailBean();
                        // The title is set only on the bean; the adapter receives just
                        // bean.getRecords().
                        bean.setTitle("本月" + page);
                        if (interalRecordInfo != null) {
                            bean.setRecords(interalRecordInfo.getResObj());
                            // The end of the list is detected when totalPage equals page
                            // or falls below it; baseLine stays visible until onRefresh hides it.
                            if (interalRecordInfo.getTotalPage() <= page) {
                                baseLine.setVisibility(View.VISIBLE);
                                refreshLayout.finishLoadMore();
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }
                        integralDetailAdapter.setDatas(bean.getRecords());
                    }else{
                        InteralRecordInfo interalRecordInfo = JSON.parseObject(response, InteralRecordInfo.class);
                        IntegralDetailBean bean = new IntegralDetailBean();
                        bean.setTitle("本月" + page);
                        if (interalRecordInfo != null) {
                            bean.setRecords(interalRecordInfo.getResObj());

                            // On the load-more path, loading is switched off only when totalPage
                            // equals page exactly, for example totalPage 4 with page 4.
                            if (interalRecordInfo.getTotalPage() == page) {
                                baseLine.setVisibility(View.VISIBLE);
                                refreshLayout.finishLoadMore();
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }
                        // Appends this page's records after those already shown.
                        integralDetailAdapter.addDatas(bean.getRecords());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String response) {
                refreshLayout.finishRefresh();
                // Undoes onLoadMore's increment so the next load-more asks for the same page
                // again. For example, a failed page 3 leaves page at 2, and the retry requests 3.
                // Page 1 is never decremented.
                if(page > 1){
                    refreshLayout.finishLoadMore();
                    page--;
                }
            }
        });
    }

    //获取积分总量
    private void getIntegralRecordTotal(){
        // Reads the recordType field rather than a parameter, so the totals follow the current
        // filter.
        MyNetWork.requestPostNetWork(MyUrl.integralRecordTotal, "integralType="+recordType,Utils.getUniqueID(getApplicationContext()),new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    RecordTotalInfo mRecordTotalInfo = JSON.parseObject(response, RecordTotalInfo.class);
                    if(mRecordTotalInfo != null){
                        // Only resCode 1 updates the totals text; any other code leaves the
                        // previous text in place.
                        switch (mRecordTotalInfo.getResCode()) {
                            case 1:
                                // Math.abs shows both values without a sign: income 120 and pay
                                // -30 display as 收入:120   支出:30.
                                incomePay.setText("收入:"+ Math.abs(mRecordTotalInfo.getResObj().getIncome())+"   支出:"+Math.abs(mRecordTotalInfo.getResObj().getPay()) );
                                break;
                                default:
                                    break;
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

    //刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Re-enables loading that the last-page check may have turned off, and hides the end
        // marker again.
        refreshLayout.setEnableLoadMore(true);
        baseLine.setVisibility(View.GONE);
        page = 1;
        isRefresh = true;
        getInfo(recordType);
    }

    //加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        page ++ ;
        getInfo(recordType);
    }

    @OnClick({R.id.iv_back, R.id.tv_screen})
    public void onViewClicked(View view) {
        // Both the back icon and the filter label are bound to this handler.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_screen:
                setPop();
                break;
        }
    }

    private void setPop(){
        pop.showAsDropDown(tvScreen);
        // The radio group lives in the popup's own content view, not in the activity layout.
        RadioGroup radioGroup = (RadioGroup)pop.getContentView().findViewById(R.id.radioGroup);
        radioGroup.setBackgroundColor(ColorUtils.getThemeColors(getApplicationContext())[1]);
        // The listener is set each time the popup opens. RadioGroup reports only changes, so
        // picking the option that is already checked does not trigger a reload.
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a popup that is still showing when the activity is destroyed avoids a
        // leaked-window error.
        if(pop != null){
            pop.dismiss();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        pop.dismiss();
        switch (checkedId) {
            case R.id.radio0:
                recordType = "";
                tvScreen.setText("全部");
                textType.setText("全部");
                break;
            case R.id.radio1:
                recordType = "task";
                tvScreen.setText("Y币任务");
                textType.setText("Y币任务");
                break;
            case R.id.radio2:
                recordType = "kickback";
                tvScreen.setText("视频回扣");
                textType.setText("视频回扣");
                break;
            case R.id.radio3:
                recordType = "pay";
                tvScreen.setText("视频支出");
                textType.setText("视频支出");
                break;
        }
        // Resets to page 1 with the new recordType and reloads both the list and the totals.
        onRefresh(refreshLayout);
    }
}
