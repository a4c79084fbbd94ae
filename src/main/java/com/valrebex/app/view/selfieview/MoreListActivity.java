/*
 * Shows a paged list of users from MyUrl.getMoreUser, ten per request, with pull-to-refresh and
 * load-more on a SmartRefreshLayout. initInject wires the layout, adapter and listeners, then
 * fetches page 1. onRefresh clears datas and resets page to 1, and onLoadMore increments page.
 * Both then call getInfo, whose callback appends the results and stops the spinners. page and
 * datas are shared by these paths, and the callback reads page as it stands when the response
 * arrives. Tapping a row opens PersonaPageActivity with that user's customer id.
 */
package com.valrebex.app.view.selfieview;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.R;
import com.valrebex.app.adapter.RecommendAdapter;
import com.valrebex.app.base.BaseActivity;
import com.valrebex.app.mode.FollowListInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.utils.Utils;
import com.valrebex.app.view.mineview.PersonaPageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class MoreListActivity extends BaseActivity implements AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_imageview)
    ImageView emptyImage;

    /**
     * This list is handed to the adapter and only changed in place, by addAll and clear, with each
     * change followed by notifyDataSetChanged.
     */
    private ArrayList<FollowListInfo.ResObjBean> datas = new ArrayList<>();

    /**
     * This is the 1-based page sent as current. It is rolled back by one when a load-more request
     * fails.
     */
    private int page = 1;
    private RecommendAdapter<FollowListInfo.ResObjBean> adapter;

    @Override
    protected void initInject() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        adapter = new RecommendAdapter<>(getApplicationContext(), datas, R.layout.item_more_list);
        listView.setAdapter(adapter);
        // The list shows emptyImage whenever the adapter has no rows, such as after a refresh
        // clears datas or when page 1 comes back empty.
        listView.setEmptyView(emptyImage);
        listView.setOnItemClickListener(this);

        getInfo();
    }

    private void getInfo() {
        MyNetWork.requestPostNetWork(MyUrl.getMoreUser, "current=" + page + "&size=10", Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String info) {
                refreshLayout.finishRefresh();
                // Load-more requests are the ones with page above 1, so only they need
                // finishLoadMore.
                if (page > 1) {
                    refreshLayout.finishLoadMore();
                }
                try {
                    final FollowListInfo bean = JSON.parseObject(info, FollowListInfo.class);

                    // A null parse or a resCode other than 1 leaves datas untouched, and the
                    // spinners are already stopped.
                    if (bean == null || bean.getResCode() != 1) return;
                    datas.addAll(bean.getResObj());
                    adapter.notifyDataSetChanged();

                    // Paging ends once the page reaches the server's total; with a total of
                    // 3 it stops after the third request.
                    if (bean.getTotalPage() <= page) {
                        adapter.setShowBottom(true);
                        refreshLayout.finishLoadMore();
                        refreshLayout.setEnableLoadMore(false);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(String error) {
                refreshLayout.finishRefresh();
                if (page > 1) {
                    refreshLayout.finishLoadMore();
                    // This undoes onLoadMore's increment so the next pull asks for the same page
                    // again; a failed request for page 3 leaves page at 2.
                    page--;
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout j) {
        j.setEnableLoadMore(true);
        adapter.setShowBottom(false);
        datas.clear();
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
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // This guards taps on an empty list; otherwise i is used directly as the index into datas.
        if (datas.size() == 0) return;

        Intent intent = new Intent(getApplicationContext(), PersonaPageActivity.class);
        intent.putExtra("id", datas.get(i).getCustomerId());
        startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_more_list;
    }
}
