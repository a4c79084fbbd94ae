/*
 * Shows a vertical list of hot videos. initInject sets up the RecyclerView and the pull-to-refresh
 * layout around the shared datas list and then fetches the list; each pull-down repeats the same
 * POST. A parse with result code 1 replaces datas in place and notifies the adapter, while the
 * network-check failure message swaps the list for an error image. Item clicks log an event and
 * open the video player or an ad page, and theme messages repaint the refresh layout background.
 */
package com.valrebex.app.view.homepage;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.R;
import com.valrebex.app.adapter.home.HotAdapter;
import com.valrebex.app.base.BaseFragment;
import com.valrebex.app.mode.HotInfo;
import com.valrebex.app.mode.ThemeInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.service.StatisService;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.EventBusUtils;
import com.valrebex.app.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 获取热门视频列表
 */
public class HotFragment extends BaseFragment implements HotAdapter.OnItemClickListener, OnRefreshListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.net_error)
    ImageView net_error;

    private HotAdapter adapter;

    /**
     * The adapter is built on this same list, so it is only cleared and refilled here, never
     * reassigned.
     */
    private ArrayList<HotInfo.ResObjBean> datas = new ArrayList<>();


    @Override
    protected void initInject(View view) {
        // Runs first so the background matches the current theme before any data arrives.
        themeChange();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
        adapter = new HotAdapter(getContext(), datas);
        listView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        // Only pull-down refresh is on; there is no paging, so every refresh reloads the whole
        // list.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        getInfo();
    }

    private void getInfo() {
        // The request body is an empty string and the device's unique ID goes as the third
        // argument.
        MyNetWork.requestPostNetWork(MyUrl.getHotVideoList, "", Utils.getUniqueID(getContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                // The spinner is stopped on every success, even when the body turns out to be
                // unusable.
                refreshLayout.finishRefresh();
                listView.setVisibility(View.VISIBLE);
                net_error.setVisibility(View.GONE);

                try {
                    HotInfo hotInfo = JSON.parseObject(result, HotInfo.class);
                    // A null parse or any other result code keeps the previous items; for example
                    // a response with resCode 0 leaves the last loaded list on screen.
                    if (hotInfo != null && hotInfo.getResCode() == 1) {
                        datas.clear();
                        datas.addAll(hotInfo.getResObj());
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // malformed responses are ignored, but the adapter must match the list
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String errorMsg) {
                refreshLayout.finishRefresh();
                // Only this exact message, compared literally, shows the error image; any other
                // failure keeps the current list visible.
                if (errorMsg.equals("请检查网络链接!")) {
                    listView.setVisibility(View.GONE);
                    net_error.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onMessageEvent(EventBusUtils.MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        // The adapter is null until initInject runs, hence the check before redrawing rows in the
        // new colors.
        if (messageEvent.getObj() instanceof ThemeInfo) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            themeChange();
        }
    }

    public void themeChange() {
        // Only the first entry of the theme color array is used, as the background.
        int[] the = ColorUtils.getThemeColors(getContext());
        refreshLayout.setBackgroundColor(the[0]);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_hot;
    }

    @Override
    public void onClick(int position, View view) {
        // Clicks are ignored while the list is empty, for example after a first load that failed.
        if (datas == null || datas.size() <= 0)
            return;
        switch (view.getId()) {
            // All four content areas of a row lead to the player for that item's video id, after
            // logging event 2001 under the hot tab label.
            case R.id.preview_img1:
            case R.id.relative_fabulous:
            case R.id.relative_comment:
            case R.id.liner_online:
                StatisService.saveHomeEvent("2001", "热门", null, String.valueOf(String.valueOf(datas.get(position).getVideoInfoId())));
                AppNavigation.navigateVideoPlayer(getActivity(), view, datas.get(position).getVideoInfoId());
                break;
            case R.id.ad:
                // Ad rows open the item's videoUrl with the HOME_PAGE source and the item id, then
                // log event 2003 with that id.
                AppNavigation.navigateAd(getActivity(), datas.get(position).getVideoUrl(), "HOME_PAGE", datas.get(position).getVideoInfoId());
                StatisService.saveHomeEvent("2003", String.valueOf(datas.get(position).getVideoInfoId()), null, null);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The parameter shadows the field; getInfo works on the field, and both of its callbacks
        // end the refresh.
        getInfo();
    }
}
