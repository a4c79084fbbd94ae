/*
 * Shows a paged, pull-to-refresh list of users from the GET_FUNS_LIST endpoint; tapping a row
 * opens that user's person-center page. initInject registers the refresh listeners, builds the
 * adapter, shows a loading dialog, requests page 1 and sets the theme background. onRefresh and
 * onLoadMore update the shared page and isRefresh fields and then call getFollowList. Its success
 * callback replaces or appends rows according to isRefresh, and it disables load-more when the
 * response's total page count equals page.
 */
package com.valrebex.app.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.common.lib_adapter.supportadapter.OnItemClickListener;
import com.valrebex.app.R;
import com.valrebex.app.adapter.FansListAdapter;
import com.valrebex.app.base.BaseFragment;
import com.valrebex.app.mode.FollowListInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.EventBusUtils;
import com.valrebex.app.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FansListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * True when the next response should replace the rows, false when it should be appended; set
     * by onRefresh and onLoadMore.
     */
    private boolean isRefresh = true;
    private FansListAdapter fansListAdapter;
    /**
     * The last parsed response; each successful request overwrites it.
     */
    private FollowListInfo info;
    /**
     * 1-based page number sent as current; onRefresh resets it to 1 and onLoadMore raises it by
     * one.
     */
    private int page = 1;

    public static FansListFragment newInstance() {
        return new FansListFragment();
    }

    @Override
    protected void initInject(View view) {
        initRefresh();
        initRecycler();
        // The loading dialog appears only for this first request. Later pulls show only the
        // refresh spinner, and both success and failure hide the dialog.
        showLoadingDialog();
        getFollowList();
        themeChange();
    }

    /**
     * Uses only the first color that ColorUtils returns, as the background of the refresh layout.
     */
    public void themeChange() {
        int[] colors = ColorUtils.getThemeColors(getContext());
        refreshLayout.setBackgroundColor(colors[0]);
    }

    private void initRefresh() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void initRecycler() {
        fansListAdapter = new FansListAdapter(getActivity(), null, R.layout.item_my_fans);
        rlvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvList.setAdapter(fansListAdapter);
        fansListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                // A null item is ignored. Any other item is cast to FollowListInfo.ResObjBean, and
                // if the cast or navigation throws, the exception is printed and the tap does
                // nothing.
                if (item != null) {
                    try {
                        AppNavigation.navigatePersonCenter(getActivity(), ((FollowListInfo.ResObjBean) item).getCustomerId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });
    }

    private void getFollowList() {
        // Pages are requested as current=page with a fixed size of 10, as in the follow list.
        MyNetWork.requestPostNetWork(MyUrl.GET_FUNS_LIST, "current=" + page + "&size=" + "10", Utils.getUniqueID(getActivity()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                hideLoadingDialog();
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    info = JSON.parseObject(result, FollowListInfo.class);
                    // Only resCode 1 changes the list; a null parse or any other code leaves the
                    // rows as they were after the spinners stop.
                    if (info != null && info.getResCode() == 1) {
                        if (isRefresh) {
                            fansListAdapter.setDatas(info.getResObj());
                            // The adapter receives the list even when it is null or empty, and in
                            // that case the no-data view is shown.
                            if (info.getResObj() == null || info.getResObj().size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                            }
                        } else {
                            fansListAdapter.addDatas(info.getResObj());
                            // An appended page always hides the no-data view, even when it brought
                            // no rows.
                            llNoData.setVisibility(View.GONE);
                        }
                        // With a totalPage of 2, the load-more that fetches page 2 turns load-more
                        // off until the next refresh turns it on again.
                        if (info.getTotalPage() == page) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String result) {
                // Failure only hides the dialog and stops the spinners; page keeps whatever value
                // it had.
                hideLoadingDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }



    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request so getFollowList sends the next page.
        page++;
        isRefresh = false;
        getFollowList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Turns load-more back on after the last page switched it off.
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        isRefresh = true;
        getFollowList();
    }

    @Override
    public void onMessageEvent(EventBusUtils.MessageEvent event) {
        super.onMessageEvent(event);
        if (event.getObj() instanceof Integer) {
            if (1 == (Integer) event.getObj()) {

            } else if (2 == (Integer) event.getObj()) {

            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_fans_list;
    }

}
