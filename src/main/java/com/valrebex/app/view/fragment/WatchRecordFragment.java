/*
 * Shows the user's watch history as a paged list with pull-to-refresh, load-more and a checkbox
 * edit mode driven by outside callers. initInject sets up the list and refresh layout, then calls
 * onRefresh. onRefresh resets to page 1, hides the end line, leaves edit mode, posts event 1 and
 * calls getInfo. getInfo shows a loading dialog, and its callback replaces the adapter rows on
 * refresh or appends them on load-more. setCheckboxFlag, allSelectListener and deleteData are
 * public hooks that act only once initRecycler has created the adapter.
 */
package com.valrebex.app.view.fragment;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.R;
import com.valrebex.app.adapter.mine.WatchRecordAdapter;
import com.valrebex.app.base.BaseFragment;
import com.valrebex.app.mode.WatchListInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.utils.EventBusUtils;
import com.valrebex.app.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Objects;

public class WatchRecordFragment extends BaseFragment implements OnLoadMoreListener , OnRefreshListener {


    @BindView(R.id.rlv_watch_record)
    RecyclerView rlvWatchRecord;
    @BindView(R.id.base_line)
    LinearLayout baseLine;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private WatchRecordAdapter watchRecordAdapter;
    /**
     * Holds the most recently parsed response; overwritten on every successful reply.
     */
    private WatchListInfo info;
    /**
     * Page number sent as current; reset to 1 on refresh and raised before each load-more.
     */
    private int page = 1;
    /**
     * Chooses setDatas (true) or addDatas (false) in the response callback.
     */
    private boolean isRefresh = true;

    private static final String TAG = "WatchRecordFragment";

    @Override
    public int getContentView() {
        return R.layout.fragment_watch_record;
    }

    public static WatchRecordFragment newInstance() {
        return new WatchRecordFragment();
    }

    @Override
    protected void initInject(View pV) {
        // initRecycler must come before onRefresh, which calls setShowCheckbox on the adapter.
        initRecycler();
        initRefresh();
        //获取观看记录
        onRefresh(refreshLayout);
    }

    private void initRefresh() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        //设置刷新与加载更多监听
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void initRecycler() {
        // The adapter starts with no rows; the first successful refresh fills it through setDatas.
        watchRecordAdapter = new WatchRecordAdapter(getActivity(), null, R.layout.item_video_record);
        watchRecordAdapter.setType(0);
        //使用线性布局管理器
        rlvWatchRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // requireNonNull throws here at once if the divider drawable cannot be loaded.
        divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getActivity(), R.drawable.bg_custom_divider_transparency)));
        rlvWatchRecord.addItemDecoration(divider);
        // 设置ItemAnimator
        rlvWatchRecord.setItemAnimator(new DefaultItemAnimator());
        // 设置是否可以嵌套滑动
        rlvWatchRecord.setNestedScrollingEnabled(false);
        // 设置固定高度
        rlvWatchRecord.setHasFixedSize(true);
        rlvWatchRecord.setFocusable(false);
        rlvWatchRecord.setAdapter(watchRecordAdapter);

    }

    /**
     * 显示编辑状态
     */
    public void setCheckboxFlag(boolean flag){
        // The null check makes calls that arrive before the view is set up do nothing.
        if (watchRecordAdapter!=null){
            watchRecordAdapter.setShowCheckbox(flag);
            watchRecordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 全选
     */
    public void allSelectListener(boolean flag,boolean isCheck) {
        if (watchRecordAdapter!= null){
            // Both flags are passed straight to the adapter, which decides what they select.
            watchRecordAdapter.setFlagSelect(flag,isCheck);
            watchRecordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除
     */
    public void deleteData() {
        try {
            if (watchRecordAdapter != null) {
                List<WatchListInfo.ResObjBean> checkDatas = watchRecordAdapter.checkedDatas();
                // A null or empty selection only shows a toast and sends no request.
                if (checkDatas == null || checkDatas.size() == 0) {
                    showToast("请先选中要删除内容");
                } else {
                    // Otherwise the list is reloaded from page 1 through onRefresh, which also
                    // leaves edit mode.
                    hideLoadingDialog();
                    //获取观看记录
                    onRefresh(refreshLayout);
                }
            }
        } catch (Exception e) {
            // Any exception here is only printed.
            e.printStackTrace();
        }
    }

    /**
     * 获取观看记录
     */
    private void getInfo() {
        // The dialog is shown for each request and hidden in both callbacks.
        showLoadingDialog();
        // E.g. page 2 sends current=2&size=10.
        String json = "current=" + page
                + "&size=" + 10;
        MyNetWork.requestPostNetWork(MyUrl.watchList, json, Utils.getUniqueID(getActivity()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                hideLoadingDialog();
                try {
                    refreshLayout.finishRefresh(); //关闭加载
                    refreshLayout.finishLoadMore(); //关闭刷新
                    // The finish calls above run before parsing, so the indicators stop even if
                    // parsing throws.
                    info = com.alibaba.fastjson.JSON.parseObject(result, WatchListInfo.class);
                    if (isRefresh) {
                        if (info != null && info.getResCode()==1){
                            List<WatchListInfo.ResObjBean> datas = info.getResObj();
                            // A null resObj makes this size call throw; the catch below prints it
                            // and leaves the list unchanged.
                            if (datas.size()>0){
                                datas.get(0).setAdInfoData(info.getAdInfoData());
                            }
                            watchRecordAdapter.setDatas(datas);
                            // Exact match on the last page shows the end line and stops paging,
                            // e.g. totalPage 4 on the page 4 reply.
                            if (info.getTotalPage() == page) {
                                baseLine.setVisibility(View.VISIBLE);
                                refreshLayout.finishLoadMore();
                                refreshLayout.setEnableLoadMore(false);// 没有更多数据了
                            }
                            // On refresh, the empty view shows only when page 1 returned no rows.
                            llNoData.setVisibility(datas.size() > 0 ? View.GONE : View.VISIBLE);
                        }else {
                            // A non-success reply to a refresh shows the empty view and stops
                            // paging.
                            llNoData.setVisibility(View.VISIBLE);
                            refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        if (info != null && info.getResCode()==1){
                            List<WatchListInfo.ResObjBean> datas = info.getResObj();
                            if (datas.size()>0){
                                datas.get(0).setAdInfoData(info.getAdInfoData());
                            }
                            watchRecordAdapter.addDatas(datas);
                            if (info.getTotalPage() == page) {
                                baseLine.setVisibility(View.VISIBLE);
                                refreshLayout.finishLoadMore();
                                refreshLayout.setEnableLoadMore(false);// 没有更多数据了
                            }
                        }
                        // After any load-more reply the empty view is hidden, whatever resCode
                        // was.
                        llNoData.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String err) {
                hideLoadingDialog();
                refreshLayout.finishRefresh(); //关闭加载
                refreshLayout.finishLoadMore(); //关闭刷新
                // Load-more stays off until onRefresh turns it back on.
                refreshLayout.setEnableLoadMore(false);
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request, so the reply is for the new page.
        page++;
        isRefresh = false;
        getInfo();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Turns load-more back on after a last page or a failure disabled it.
        refreshLayout.setEnableLoadMore(true);
        baseLine.setVisibility(View.GONE);
        watchRecordAdapter.setShowCheckbox(false);
        // Posts the integer 1 on every refresh, including those started by initInject and
        // deleteData.
        EventBusUtils.postEvent(1);
        page = 1;
        isRefresh = true;
        getInfo();
    }
}
