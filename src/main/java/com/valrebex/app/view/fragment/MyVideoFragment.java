/*
 * Shows one customer's online videos in a paged list with pull-to-refresh and load-more, and opens
 * the player when an item is tapped. The customer id comes from the arguments set by newInstance
 * and is read in onCreate. onRefresh resets to page 1 and marks the response as a replacement,
 * while onLoadMore advances the page and marks it as an append. getInfo posts the request, and its
 * callbacks update the adapter, the empty-state layout and the load-more switch.
 */
package com.valrebex.app.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import com.valrebex.app.adapter.mine.MyVideoAdapter;
import com.valrebex.app.base.BaseFragment;
import com.valrebex.app.mode.UserVideoListInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyVideoFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MyVideoAdapter videoAdapter;

    private static final String ARG_PARAM1 = "param1";

    private String id;
    private boolean isRefresh = true;
    private int page = 1;

    /**
     * Stores param1 under ARG_PARAM1 so onCreate can restore it as id, also after the system
     * recreates the fragment.
     */
    public static MyVideoFragment newInstance(String param1) {
        MyVideoFragment fragment = new MyVideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments id stays null, and the request body then carries customerId=null.
            id = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_my_video;
    }

    @Override
    protected void initInject(View view) {
        initRefresh();
        initRecycler();
        // onRefresh needs the listeners and the adapter set up by the two calls before it.
        onRefresh(refreshLayout);
    }

    private void initRefresh() {
        refreshLayout.setEnableRefresh(true);//设置是否可以下拉刷新
        refreshLayout.setEnableLoadMore(true);//设置是否可以加载更多
        refreshLayout.setOnRefreshListener(this);//刷新监听
        refreshLayout.setOnLoadMoreListener(this);//加载监听
    }

    private void initRecycler() {
        videoAdapter = new MyVideoAdapter(getActivity(), null, R.layout.item_hot_play);
        rlvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // The clicked item is cast to this response type, and the player is opened with
                // its video id.
                UserVideoListInfo.ResObjBean info = (UserVideoListInfo.ResObjBean) o;
                AppNavigation.navigateVideoPlayer(getActivity(), view, info.getVideoInfoId());//视频播放
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ++page;
        isRefresh = false;
        getInfo();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadMore(true);//是否启用下拉刷新功能
        page = 1;
        isRefresh = true;
        getInfo();
    }

    //userVideoType=online
    private void getInfo() {
        // For page 2 the body reads current=2&size=10, followed by customerId with the stored id
        // and userVideoType=online.
        MyNetWork.requestPostNetWork(MyUrl.getUserVideoList, "current=" + page + "&size=10&customerId=" + id + "&userVideoType=online", Utils.getUniqueID(getActivity()), new MyNetWork.OnNetWorkResponse() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String result) {
                // Both spinners are stopped before parsing, so they end even when parsing throws.
                refreshLayout.finishRefresh();//结束刷新
                refreshLayout.finishLoadMore();//结束加载更多
                try {
                    UserVideoListInfo info = JSON.parseObject(result, UserVideoListInfo.class);
                    if (info != null && info.getResCode() == 1) {
                        List<UserVideoListInfo.ResObjBean> datas = info.getResObj();
                        if (isRefresh) {
                            if (datas != null && datas.size() > 0) {
                                // The response's ad data is attached to the first item of each
                                // non-empty page.
                                datas.get(0).setAdInfo(info.getAdInfoData());
                                videoAdapter.setDatas(datas);
                                Gone(llNoData);
                            } else {
                                // An empty first page shows the no-data layout but leaves the
                                // previous adapter data in place.
                                VISIBLE(llNoData);
                            }
                        } else if (datas != null && datas.size() > 0) {
                            datas.get(0).setAdInfo(info.getAdInfoData());
                            videoAdapter.addDatas(datas);
                        }
                        // When page equals totalPage, for example page 2 of 2, the adapter shows
                        // its bottom marker and load-more stays off until onRefresh.
                        if (info.getTotalPage() == page) {
                            refreshLayout.finishLoadMore();//结束加载更多
                            videoAdapter.setShowBottom(true);
                            refreshLayout.setEnableLoadMore(false);//设置是否可以加载更多
                        }
                    } else {
                        // A resCode other than 1, a null result or a parse error shows the bottom
                        // marker and the no-data layout without changing page.
                        videoAdapter.setShowBottom(true);
                        VISIBLE(llNoData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    videoAdapter.setShowBottom(true);
                    VISIBLE(llNoData);
                }
            }

            @Override
            public void onFail(String result) {
                refreshLayout.finishRefresh();//停止刷新
                refreshLayout.finishLoadMore();//停止加载更多
                // Only a failed load-more steps the page back, so a retry asks for the same page;
                // a failed refresh is already on page 1.
                if (!isRefresh) {
                    page--;
                }
            }
        });

    }
}
