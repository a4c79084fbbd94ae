/*
 * Lists the videos of one video type, taken from the videoTypeId and titleName intent extras. It
 * fetches ten per request from MyUrl.getSelfieVideoList, with refresh and load-more on a
 * SmartRefreshLayout. Each successful response is stored whole as one MoreVideoList entry, so a
 * click carries both a page index and the index of a video inside that page. onRefresh clears the
 * list and restarts at page 1, and onLoadMore advances page. getInfo's callback stops the spinners
 * and turns load-more off once the last page or an empty page arrives. Tapping an ad reports the
 * click to the server and opens the ad's jump URL.
 */
package com.valrebex.app.view.selfieview;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.R;
import com.valrebex.app.adapter.MoreVideoAdapter;
import com.valrebex.app.base.BaseActivity;
import com.valrebex.app.customview.MyListView;
import com.valrebex.app.mode.MoreVideoList;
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

public class MoreSelfieActivity extends BaseActivity implements MoreVideoAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.list_view)
    MyListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.base_line)
    LinearLayout baseLine;
    @BindView(R.id.title_name)
    TextView titleName;

    private int page = 1;
    private int videoTypeId;
    private String title;

    private MoreVideoAdapter adapter;

    private List<MoreVideoList> selfieMoreDatas = new ArrayList<>();

    @Override
    protected void initInject() {
        // A missing extra gives 0, and that 0 is still sent as videoTypeId.
        videoTypeId = getIntent().getIntExtra("videoTypeId", 0);
        title = getIntent().getStringExtra("titleName");

        titleName.setText(title);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        listView.setFocusable(false);
        adapter = new MoreVideoAdapter<MoreVideoList>(this, selfieMoreDatas, R.layout.item_morevideo);
        listView.setAdapter(adapter);
        adapter.setItemClickListener(this);

        getInfo();
    }

    private void getInfo() {
        MyNetWork.requestPostNetWork(MyUrl.getSelfieVideoList, "current=" + page + "&size=10&videoTypeId=" + videoTypeId, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String s) {
                refreshLayout.finishRefresh();
                // Only load-more requests, the ones with page above 1, need finishLoadMore here.
                if (page > 1) {
                    refreshLayout.finishLoadMore();
                }
                try {
                    final MoreVideoList bean = JSON.parseObject(s, MoreVideoList.class);

                    if (bean != null && bean.getResCode() == 1) {
                        // The whole response is appended, not its resObj items, so there is one
                        // list entry per fetched page.
                        selfieMoreDatas.add(bean);
                        adapter.notifyDataSetChanged();

                        // This compares for an exact match with the server's total: with a total
                        // of 3, the third page shows baseLine and turns load-more off.
                        if (bean.getTotalPage() == page) {
                            baseLine.setVisibility(View.VISIBLE);
                            refreshLayout.finishLoadMore();
                            refreshLayout.setEnableLoadMore(false);
                        }

                        // An empty page also ends paging. This covers a total of 0, which the
                        // equality above never meets because page starts at 1.
                        if (bean.getResObj().size() == 0) {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    } else if (bean != null) {
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(String s) {
                refreshLayout.finishRefresh();
                if (page > 1) {
                    refreshLayout.finishLoadMore();
                    // This undoes onLoadMore's increment: a failed page 3 leaves page at 2, so the
                    // next pull retries page 3.
                    page--;
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout j) {
        j.setEnableLoadMore(true);
        // The end-of-list marker is hidden again because paging restarts from page 1.
        baseLine.setVisibility(View.GONE);
        selfieMoreDatas.clear();
        adapter.notifyDataSetChanged();

        page = 1;
        getInfo();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout j) {
        page++;
        getInfo();
    }

    @Override
    public void onClick(int position, int type, View view) {
        // position indexes selfieMoreDatas, which is a fetched page, and type indexes that page's
        // getResObj list.
        if (selfieMoreDatas == null || selfieMoreDatas.size() <= 0) return;

        switch (view.getId()) {
            case R.id.lin_more:
                AppNavigation.navigateVideoPlayer(this, view, selfieMoreDatas.get(position).getResObj().get(type).getVideoInfoId());
                break;
            case R.id.ad:
                // The click report sent by clickAd runs alongside the browser navigation; nothing
                // waits for its response.
                MoreVideoList data = selfieMoreDatas.get(position);
                clickAd(data.getAdInfoData().getAdInfoId());
                AppNavigation.navigateBrower(this, data.getAdInfoData().getJumpUrl());
                break;
        }
    }


    private void clickAd(int id) {
        // Posts adInfoId with the fixed position tag SELFIE_TYPE_PAGE. Both callbacks are empty,
        // so the outcome of the report is not used.
        MyNetWork.requestPostNetWork(MyUrl.clickAd, "adInfoId=" + id + "&position=SELFIE_TYPE_PAGE", Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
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
        return R.layout.activity_more_selfie;
    }
}
