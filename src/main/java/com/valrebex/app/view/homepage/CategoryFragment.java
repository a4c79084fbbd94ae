/*
 * Shows one video category as a paged, pull-to-refresh list whose pages are fetched in random
 * order. initInject sets up the refresh layout and adapter, then getInfo posts a request for the
 * current page of the category chosen by the "position" argument. Its callback replaces or appends
 * to datas and updates the empty, error and end-of-list states. onRefresh and onLoadMore take the
 * next page number from pageList, a shuffled queue that keeps the last page at its end, and both
 * then call getInfo. Item taps open ads, the video player or a user page, and theme events recolor
 * the background.
 */
package com.valrebex.app.view.homepage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.R;
import com.valrebex.app.adapter.home.CateGoryAdapter;
import com.valrebex.app.adapter.home.RecyclerRecommedAdapter;
import com.valrebex.app.base.BaseFragment;
import com.valrebex.app.mode.CategoryInfo;
import com.valrebex.app.mode.ThemeInfo;
import com.valrebex.app.mode.VideoTypeInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.service.StatisService;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.EventBusUtils;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description : 分类列表
 */
public class CategoryFragment extends BaseFragment implements RecyclerRecommedAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.net_error)
    ImageView net_error;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    /**
     * True while the pending request is a refresh, so its result replaces datas instead of being
     * appended; it starts true so the first load behaves as a refresh.
     */
    private boolean isRefresh = true;
    private CateGoryAdapter<CategoryInfo.ResObjBean> adapter;
    private int page = 1;
    private ArrayList<CategoryInfo.ResObjBean> datas = new ArrayList<>();
    /**
     * Queue of page numbers still to load; each load-more consumes the front, and the last page is
     * always placed at the end.
     */
    private ArrayList<Integer> pageList = new ArrayList<>();
    private int totalPage;
    private boolean isWhite;
    private VideoTypeInfo.ResObjBean position;
    /**
     * Stays set until the first successful response, the first point where totalPage is known and
     * pageList can be built.
     */
    private boolean first = true;

    @Override
    public int getContentView() {
        return R.layout.fragment_category;
    }

    /**
     * The int stored under "position" is an index into the saved channel list, and getInfo reads
     * it on every request.
     */
    public static CategoryFragment getInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject(View contentView) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableOverScrollBounce(false);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        adapter = new CateGoryAdapter<>(getContext(), datas, R.layout.item_category);
        listView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        getInfo();
        themeChange();
    }

    private void getInfo() {
        // The channel is looked up again on each request, so the saved channel list must still
        // hold an entry at this index.
        position = ListDataSaveUtils.getChannelList(getContext()).get(getArguments().getInt("position"));
        String params = "current=" + page + "&size=" + "10" + "&videoTypeId=" + position.getVideoTypeId();
        MyNetWork.requestPostNetWork(MyUrl.getVideoListByType, params, Utils.getUniqueID(getContext()), new MyNetWork.OnNetWorkResponse() {

            @Override
            public void onSuccess(String result) {
                listView.setVisibility(View.VISIBLE);
                net_error.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                try {
                    CategoryInfo info = JSON.parseObject(result, CategoryInfo.class);
                    if (info != null && info.getResCode() == 1) {
                        totalPage = info.getTotalPage();
                        // Page 1 is already on screen, so the first queue holds pages 2 to
                        // totalPage-1 shuffled, followed by the last page. For totalPage 4 it may
                        // become [3, 2, 4]; for totalPage 1 it stays empty.
                        if (first) {
                            pageList.clear();
                            for (int i = 2; i < info.getTotalPage(); i++) {
                                pageList.add(i);
                            }
                            Collections.shuffle(pageList);
                            if (totalPage != 1) {
                                pageList.add(totalPage);
                            }
                            first = false;
                        }

                        List<CategoryInfo.ResObjBean> resObj = info.getResObj();
                        // A refresh drops the old items first; an empty result shows the no-data
                        // image and turns off load-more.
                        if (isRefresh) {
                            datas.clear();
                            if (resObj != null && resObj.size() > 0) {
                                ivNoData.setVisibility(View.GONE);
                            } else {
                                ivNoData.setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }
                        // The ad info for the whole response goes on the first item of the page
                        // only, and onClick reads the ad from that item when the ad view is
                        // tapped.
                        if (resObj != null && resObj.size() > 0)
                            resObj.get(0).setAdInfo(info.getAdInfoData());
                        if (resObj != null)
                            datas.addAll(resObj);
                        // An empty queue means no page is left, so the bottom marker shows and
                        // load-more is turned off.
                        if (pageList.size() == 0) {
                            adapter.setShowBottom(true);
                            refreshLayout.finishLoadMore();
                            refreshLayout.setEnableLoadMore(false);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ivNoData.setVisibility(View.VISIBLE);
                        refreshLayout.setEnableLoadMore(false);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(String error) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed load-more puts its page back at the front of the queue so the next
                // load-more retries the same page; a failed refresh is not requeued.
                if (!isRefresh) {
                    pageList.add(0, page);
                }
                // Only this exact error message swaps the list for the network-error image; other
                // failures leave the list visible.
                if (error.equals("请检查网络链接!")) {
                    listView.setVisibility(View.GONE);
                    net_error.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onMessageEvent(EventBusUtils.MessageEvent event) {
        super.onMessageEvent(event);
        if (event.getObj() instanceof ThemeInfo) {
            if (adapter != null)
                adapter.notifyDataSetChanged();
            themeChange();
        }
    }

    public void themeChange() {
        int[] colors = ColorUtils.getThemeColors(getContext());
        refreshLayout.setBackgroundColor(colors[0]);
    }

    @Override
    public void onClick(int position, View view) {
        // The position parameter is the row index into datas, while this.position, used below, is
        // the channel bean.
        if (datas == null || datas.size() <= 0) {
            return;
        }
        switch (view.getId()) {
            case R.id.ad:
                StatisService.saveHomeEvent("2003", String.valueOf(datas.get(position).getAdInfo().getAdInfoId()), null, null);
                AppNavigation.navigateAd(getActivity(), datas.get(position).getAdInfo().getJumpUrl(), "HOME_PAGE", datas.get(position).getAdInfo().getAdInfoId());
                break;
            case R.id.my_liner1:
            case R.id.preview_img1:
            case R.id.relative_fabulous:
            case R.id.relative_comment:
                // These four views all open the player, and the event is labelled with the channel
                // name instead of the row.
                StatisService.saveHomeEvent("2001", this.position.getVideoTypeName(), null, String.valueOf(datas.get(position).getVideoInfoId()));
                AppNavigation.navigateVideoPlayer(getActivity(), view, datas.get(position).getVideoInfoId());
                break;
            case R.id.head:
                AppNavigation.navigatePersonCenter(getActivity(), datas.get(position).getCustomerInfoId());
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        try {
            refreshlayout.setEnableLoadMore(true);
            isRefresh = true;
            adapter.setShowBottom(false);
            // Unlike the first load, a refresh can land on any page, including 1. For totalPage 4
            // the queue becomes a shuffle of [1, 2, 3] followed by 4, e.g. [2, 1, 3, 4], so page 2
            // is fetched and [1, 3, 4] remain.
            pageList.clear();
            for (int i = 1; i < totalPage; i++) {
                pageList.add(i);
            }
            Collections.shuffle(pageList);
            pageList.add(totalPage);
            page = pageList.get(0);
            pageList.remove(0);
            getInfo();
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        try {
            isRefresh = false;
            // With an empty queue no request is made.
            if (pageList.size() > 0) {
                page = pageList.get(0);
                pageList.remove(0);
                getInfo();
            }
        } catch (Exception e) {
        }
    }
}
