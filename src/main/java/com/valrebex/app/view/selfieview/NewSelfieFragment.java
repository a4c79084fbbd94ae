/*
 * Shows the video list of type 17 in a RecyclerView, twenty per request from
 * MyUrl.getVideoListByType, in shuffled page order rather than 1, 2, 3. The first load fetches
 * page 1. From its totalPage it builds pageList from the remaining pages in random order, keeping
 * the last page at the end. Each load-more takes the head of pageList into page and calls getInfo.
 * A refresh rebuilds pageList from totalPage, including page 1, then fetches its head with
 * isRefresh set so the callback replaces the list. Theme events recolor the views and redraw the
 * adapter.
 */
package com.valrebex.app.view.selfieview;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.R;
import com.valrebex.app.adapter.MoreVideoAdapter;
import com.valrebex.app.adapter.SelfieRecyclerAdapter;
import com.valrebex.app.base.BaseFragment;
import com.valrebex.app.mode.MoreVideoList;
import com.valrebex.app.mode.ThemeInfo;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewSelfieFragment extends BaseFragment implements MoreVideoAdapter.OnItemClickListener, SelfieRecyclerAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.title_name)
    TextView titleName;


    private int page = 1;

    private SelfieRecyclerAdapter adapter;

    private List<MoreVideoList> selfieMoreDatas = new ArrayList<>();
    private int totalPage;
    /**
     * When true, the next successful response replaces selfieMoreDatas. onLoadMore clears this
     * flag so that later responses append.
     */
    private boolean isRefresh = true;
    /**
     * This is the queue of pages still to fetch. Its head is removed before each request, and
     * paging stops when it runs empty.
     */
    private ArrayList<Integer> pageList = new ArrayList<Integer>();
    /**
     * Only the first successful response builds pageList; after that, only onRefresh rebuilds it.
     */
    private boolean first = true;
    private String title;

    @Override
    protected void initInject(View view) {
        themeChange();

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableOverScrollBounce(false);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        adapter = new SelfieRecyclerAdapter<MoreVideoList>(getActivity(), selfieMoreDatas, R.layout.item_morevideo);
        listView.setAdapter(adapter);
        adapter.setItemClickListener(this);

        // Both getInfo callbacks hide the dialog.
        showLoadingDialog();
        getInfo();
    }

    private void getInfo() {
        MyNetWork.requestPostNetWork(MyUrl.getVideoListByType, "current=" + page + "&size=20&videoTypeId=17", Utils.getUniqueID(getContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String s) {
                hideLoadingDialog();
                refreshLayout.finishRefresh();
                // Both spinners are stopped whichever kind of request this was, so no page check
                // is needed.
                refreshLayout.finishLoadMore();

                try {
                    final MoreVideoList bean = JSON.parseObject(s, MoreVideoList.class);

                    if (bean != null && bean.getResCode() == 1) {

                        // This is kept for onRefresh, which rebuilds pageList from it.
                        totalPage = bean.getTotalPage();

                        // With a total of 5: pages 2..4 shuffled, say [4,2,3], then 5 appended
                        // gives [4,2,3,5]. With a total of 0 or 1 the list stays empty.
                        if (first) {

                            pageList.clear();

                            for (int i = 2; i < bean.getTotalPage(); i++) {
                                pageList.add(i);
                            }
                            Collections.shuffle(pageList);

                            if (bean.getTotalPage() > 1) {
                                pageList.add(bean.getTotalPage());
                            }

                            first = false;
                        }

                        if (isRefresh) {
                            selfieMoreDatas.clear();
                        }

                        // Each response is kept whole as one entry, so a click position picks a
                        // page and type picks a video inside it.
                        selfieMoreDatas.add(bean);

                        // An empty queue means a total of 1, or that the last queued page has just
                        // returned; the bottom marker is shown and load-more is turned off.
                        if (pageList.size() == 0) {
                            refreshLayout.finishLoadMore();
                            adapter.setShowBottom(true);
                            refreshLayout.setEnableLoadMore(false);
                        }
                        adapter.notifyDataSetChanged();

                        // An empty page ends paging even if pages remain queued.
                        if (bean.getResObj().size() == 0) {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    } else if (bean != null) {
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Log.e("NewSelfieFragment", "Failed to handle video list response", e);
                }
            }

            @Override
            public void onFail(String s) {
                hideLoadingDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onMessageEvent(EventBusUtils.MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);

        if (messageEvent.getObj() instanceof ThemeInfo) {
            // adapter is still null if the event arrives before initInject.
            if (adapter != null)
                adapter.notifyDataSetChanged();
            themeChange();
        }

    }

    public void themeChange() {
        // Indexes 0, 1, 3 and 4 are read, so getThemeColors must return at least five colors.
        int[] color = ColorUtils.getThemeColors(getContext());
        refreshLayout.setBackgroundColor(color[0]);
        view.setBackgroundColor(color[3]);
        titleName.setBackgroundColor(color[1]);
        titleName.setTextColor(color[4]);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout j) {
        isRefresh = true;
        j.setEnableLoadMore(true);
        adapter.setShowBottom(false);
        pageList.clear();

        // For example, with totalPage 4, [1,2,3] is shuffled to, say, [3,1,2], then 4 is appended
        // to give [3,1,2,4]. page becomes 3 and [1,2,4] remain queued.
        for (int i = 1; i < totalPage; i++) {
            pageList.add(i);
        }

        Collections.shuffle(pageList);
        pageList.add(totalPage);

        page = pageList.get(0);
        pageList.remove(0);
        getInfo();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout j) {
        isRefresh = false;
        // When the queue is empty, no request is sent.
        if (pageList.size() > 0) {
            page = pageList.get(0);
            pageList.remove(0);
            getInfo();
        }
    }

    @Override
    public void onClick(int position, int type, View view) {
        // position picks a fetched page in selfieMoreDatas, and type picks a video in that page's
        // getResObj list.
        if (selfieMoreDatas == null || selfieMoreDatas.size() <= 0) return;

        switch (view.getId()) {
            case R.id.lin_more:
                AppNavigation.navigateVideoPlayer(getContext(), view, selfieMoreDatas.get(position).getResObj().get(type).getVideoInfoId());
                break;
            case R.id.ad:
                MoreVideoList data = selfieMoreDatas.get(position);
                clickAd(data.getAdInfoData().getAdInfoId());
                AppNavigation.navigateBrower(getContext(), data.getAdInfoData().getJumpUrl());
                break;
        }
    }


    private void clickAd(int id) {
        // Reports the ad click tagged SELFIE_TYPE_PAGE; both callbacks ignore the result.
        MyNetWork.requestPostNetWork(MyUrl.clickAd, "adInfoId=" + id + "&position=SELFIE_TYPE_PAGE", Utils.getUniqueID(getContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String info) {

            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_new_selfie;
    }
}
