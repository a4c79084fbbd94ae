/*
 * Shows a paged list of videos with pull-to-refresh and load-more, from the watch list or, when
 * the intent's type is 1, the collection list. onRefresh resets page to 1 and empties datas, while
 * onLoadMore advances page. Both call getInfo, which appends the returned page to datas and
 * notifies the adapter. page, datas and the layout's load-more flag are shared by these calls, and
 * onResume starts a full refresh. Tapping an item opens the video player or the item's ad.
 */
package com.valrebex.app.view.mineview;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.R;
import com.valrebex.app.adapter.MycacheAdapter;
import com.valrebex.app.base.BaseActivity;
import com.valrebex.app.customview.MyListView;
import com.valrebex.app.mode.AdInfoDataBean;
import com.valrebex.app.mode.WatchListInfo;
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

public class WatchListActivity extends BaseActivity implements MycacheAdapter.OnItemClickListener,OnLoadMoreListener,OnRefreshListener {
    @BindView(R.id.list_view)
    MyListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.base_line)
    LinearLayout baseLine;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.empty_imageview)
    ImageView emptyImageview;
    /**
     * 1 selects the collection list and its title; any other value, including the default 0 when
     * the extra is absent, uses the watch list.
     */
    private int type;
    private MycacheAdapter<WatchListInfo.ResObjBean> adapter;
    /**
     * 1-based number of the page last requested; getInfo moves it back by one when a later page
     * fails.
     */
    private int page=1;
    private List<WatchListInfo.ResObjBean> datas = new ArrayList<>();

    @Override
    protected void initInject() {
        type = getIntent().getIntExtra("type",0);
        if (type==1){
            titleName.setText("我的收藏");
        }
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        listView.setFocusable(false);
        adapter = new MycacheAdapter<>(getApplicationContext(),datas, R.layout.item_search_detail);
        listView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        listView.setFocusable(false);
        listView.setEmptyView(emptyImageview);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from page 1 and discards earlier pages, so returning to this screen
        // shows fresh data.
        onRefresh(refreshLayout);
    }

    private void getInfo(){
        String uirl = MyUrl.watchList;
        if (type == 1){
            uirl = MyUrl.collectList;
        }
        // Posts current and size=10 as the body, together with Utils.getUniqueID; type picks the
        // URL.
        MyNetWork.requestPostNetWork(uirl, "current=" +
                page + "&size=10", Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String json) {
                refreshLayout.finishRefresh();
                // finishLoadMore runs only for pages after the first, because page 1 comes from a
                // refresh that finishRefresh already ends.
                if (page>1){
                    refreshLayout.finishLoadMore();}
                try {
                    WatchListInfo watchListInfo = JSON.parseObject(json,WatchListInfo.class);
                    if (watchListInfo!=null&&watchListInfo.getResCode()==1){
                        List<WatchListInfo.ResObjBean> list = watchListInfo.getResObj();
                        if (list.size()>0){
                            // Attaches the response's ad data to the first item of each loaded
                            // page, where the ad click handler reads it.
                            list.get(0).setAdInfoData(watchListInfo.getAdInfoData());
                        }
                        datas.addAll(list);
                        adapter.notifyDataSetChanged();
                        // On the last page, for example page 3 with totalPage 3, the end line
                        // appears and load-more stays off until the next refresh turns it back on.
                        if (watchListInfo.getTotalPage()==page){
                            baseLine.setVisibility(View.VISIBLE);
                            refreshLayout.finishLoadMore();
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // A bad response moves page back so the next load-more asks for the same page
                    // again; page 1 is never decremented.
                    if (page>1){
                        page--;
                    }
                }

            }

            @Override
            public void onFail(String message) {
                refreshLayout.finishRefresh();
                if (page>1){
                    refreshLayout.finishLoadMore();
                    page--;
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        refreshlayout.setEnableLoadMore(true);
        baseLine.setVisibility(View.GONE);
        datas.clear();
        adapter.notifyDataSetChanged();
        page=1;
        getInfo();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        page++;
        getInfo();

    }

    @Override
    public void onClick(int position, View v) {
        // Ignores taps that arrive while datas is empty, such as right after a refresh has cleared
        // it.
        if (datas==null||datas.size()<=0){
            return;
        }
        switch (v.getId()){
            case R.id.go_video:
                // The clicked go_video view is cast to RelativeLayout, and its first child is
                // passed to the player navigation.
                AppNavigation.navigateVideoPlayer(this, ((RelativeLayout)v).getChildAt(0),datas.get(position).getVideoInfoId());
                break;
            case R.id.ad:
                try{
                    AdInfoDataBean adInfoDataBean = datas.get(position).getAdInfoData();
                    if(adInfoDataBean!=null&&!TextUtils.isEmpty(adInfoDataBean.getJumpUrl())){
                        // Only items with ad data and a non-empty jump URL open an ad, tagged with
                        // the page name that matches type.
                        AppNavigation.navigateAd(this,adInfoDataBean.getJumpUrl(),type == 1?"COLLECT_LIST_PAGE":"WATCH_LIST_PAGE",adInfoDataBean.getAdInfoId());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_watch_list;
    }
}
