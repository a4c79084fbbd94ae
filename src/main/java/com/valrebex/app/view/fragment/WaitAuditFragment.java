/*
 * Shows a paged list of videos awaiting audit for the customer id passed to newInstance, with
 * pull-to-refresh and load-more. initInject wires the refresh layout and adapter, then calls
 * onRefresh to fetch page 1. onRefresh and onLoadMore set page and isRefresh before calling
 * getAuditVideo. Its callback either clears and refills or appends to the datas list the adapter
 * reads. When the reported total page count equals the current page, load-more is turned off and
 * the adapter's bottom marker shown. Tapping a row reports an ad click and opens that row's ad
 * link.
 */
package com.valrebex.app.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.R;
import com.valrebex.app.adapter.RecyclerViewAdapter;
import com.valrebex.app.adapter.video.WaitAuditVideoAdapter;
import com.valrebex.app.base.BaseFragment;
import com.valrebex.app.bean.video.WaitAuditVideoBean;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WaitAuditFragment extends BaseFragment implements RecyclerViewAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Tells the response callback whether to clear datas first (refresh) or only append
     * (load-more).
     */
    private boolean isRefresh = true;
    /**
     * Page number sent as current; reset to 1 on refresh and raised before each load-more.
     */
    private int page = 1;

    private static final String ARG_PARAM1 = "param1";
    /**
     * Read from the arguments in onCreate; if none were set it stays null and the query carries
     * customerId=null.
     */
    private String id;

    private WaitAuditVideoAdapter waitAuditVideoAdapter;

    public static WaitAuditFragment newInstance(String param1) {
        WaitAuditFragment fragment = new WaitAuditFragment();
        Bundle args = new Bundle();
        // Stored in the argument bundle so onCreate can read it back when the fragment is
        // re-created.
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initInject(View pV) {
        // initRecycler must run before onRefresh, because onRefresh calls setShowBottom on the
        // adapter it creates.
        initRefresh();
        initRecycler();
        //获取审核视频列表
        onRefresh(refreshLayout);
    }

    private void initRefresh() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        //设置刷新与加载更多监听
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * The same list instance is handed to the adapter, so it must be changed in place and followed
     * by notifyDataSetChanged, never replaced.
     */
    private ArrayList<WaitAuditVideoBean.ResObjBean> datas = new ArrayList<>();

    /**
     * 初始化列表数据adapter
     */
    private void initRecycler() {
        waitAuditVideoAdapter = new WaitAuditVideoAdapter(getActivity(), datas);
        //使用线性布局管理器
        rlvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        //Adapter绑定setAdapter
        rlvList.setAdapter(waitAuditVideoAdapter);
        //设置item点击监听
        waitAuditVideoAdapter.setItemClickListener(this);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_wait_audit;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request, e.g. from 2 to 3 asks the server for current=3.
        page++;
        isRefresh = false;
        getAuditVideo();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Turns load-more back on after a last page or a failure switched it off.
        refreshLayout.setEnableLoadMore(true);
        //重置尾部样式
        waitAuditVideoAdapter.setShowBottom(false);
        page = 1;
        isRefresh = true;
        getAuditVideo();
    }

    /**
     * 获取审核视频列表
     */
    private void getAuditVideo() {
        // Form-style body with a fixed page size of 10, e.g. page 2 and id "7" give
        // current=2&size=10&customerId=7&userVideoType=audit.
        String json = "current=" + page
                + "&size=" + 10
                + "&customerId=" + id
                + "&userVideoType=audit";
        MyNetWork.requestPostNetWork(MyUrl.getUserVideoList, json, Utils.getUniqueID(getActivity()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                // Both indicators are finished whichever gesture started the request.
                refreshLayout.finishLoadMore(); //关闭刷新
                refreshLayout.finishRefresh(); //关闭加载

                WaitAuditVideoBean bean = com.alibaba.fastjson.JSON.parseObject(result, WaitAuditVideoBean.class);
                // resCode 1 is the only success case; any other code, or a null parse, shows the
                // empty view and the bottom marker.
                if (bean != null && bean.getResCode() == 1) {
                    List<WaitAuditVideoBean.ResObjBean> resObj = bean.getResObj();
                    // On refresh, old rows are dropped and the empty view depends only on whether
                    // this page returned rows.
                    if (isRefresh) {
                        datas.clear();
                        if (resObj != null && resObj.size() > 0){
                            Gone(llNoData);
                        }else {
                            VISIBLE(llNoData);
                        }
                    }
                    if (resObj!= null&&resObj.size()>0){
                        // Only the first row of each page receives the response's ad data.
                        resObj.get(0).setAdInfo(bean.getAdInfoData());
                    }
                    if (resObj != null) {
                        datas.addAll(resObj);
                    }
                    waitAuditVideoAdapter.notifyDataSetChanged();
                    // Exact match: totalPage 3 stops paging on the page 3 response, while
                    // totalPage 0 never matches page 1 and leaves load-more on.
                    if (bean.getTotalPage() == page) {
                        refreshLayout.setEnableLoadMore(false);// 没有更多数据了
                        waitAuditVideoAdapter.setShowBottom(true);
                    }
                } else {
                    refreshLayout.finishRefresh(); //关闭加载
                    refreshLayout.finishLoadMore(); //关闭刷新
                    VISIBLE(llNoData);
                    waitAuditVideoAdapter.setShowBottom(true);
                }
            }

            @Override
            public void onFail(String err) {
                refreshLayout.finishRefresh(); //关闭加载
                refreshLayout.finishLoadMore(); //关闭刷新
                // Load-more stays off until the next onRefresh turns it back on.
                refreshLayout.setEnableLoadMore(false);
            }
        });
    }

    /**
     * 点击item事件
     * @param position 索引
     */
    @Override
    public void onClick(int position,View view) {
        // Ignores taps while the list is empty.
        if (datas ==null || datas.size() <=0){
            return;
        }
        //点击广告统计
        clickAd(datas.get(position).getAdInfo().getAdInfoId());
        AppNavigation.navigateBrower(getActivity(),datas.get(position).getAdInfo().getJumpUrl());
    }

    /**
     * 点击广告统计
     * @param adInfoId 广告id
     */
    private void clickAd(int adInfoId ){
        // The position value is fixed to USER_CENTER for every click sent from this list.
        String json = "adInfoId=" + adInfoId
                + "&position=USER_CENTER";
        MyNetWork.requestPostNetWork(MyUrl.clickAd, json, Utils.getUniqueID(getContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
            }

            // Both outcomes are ignored, so a failed report changes nothing on screen.
            @Override
            public void onFail(String err) {
            }
        });
    }


}
