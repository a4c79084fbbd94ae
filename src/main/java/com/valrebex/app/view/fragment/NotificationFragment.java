/*
 * Shows the notice list in a RecyclerView inside a pull-to-refresh layout. initInject builds the
 * adapter, configures the refresh layout with this fragment as its listener and fires the first
 * request. Each request posts to the notice-list URL with an empty parameter string and the
 * device's unique id. The success callback ends both refresh indicators, parses a
 * MessageCenterInfo and then replaces or appends the adapter rows according to isRefresh.
 * emptyImageview is shown when a replace brings no rows or when the response code is not 1.
 */
package com.valrebex.app.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.R;
import com.valrebex.app.adapter.msg.NotificationAdapter;
import com.valrebex.app.base.BaseFragment;
import com.valrebex.app.mode.MessageCenterInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Fragment showing the notice list. It registers itself with refreshLayout as both
 * OnLoadMoreListener and OnRefreshListener, and handles onRefresh and onLoadMore itself.
 */
public class NotificationFragment extends BaseFragment implements OnLoadMoreListener,OnRefreshListener {

    @BindView(R.id.rlv_notification)
    RecyclerView rlvNotification;
    @BindView(R.id.empty_imageview)
    ImageView emptyImageview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private NotificationAdapter notificationAdapter;
    /**
     * Page counter: set to 1 by onRefresh and raised by one on each onLoadMore.
     */
    private int page = 1;
    /**
     * Tells getInfo's callback whether to replace rows (true) or append them (false); it starts
     * true so the first load replaces the empty adapter.
     */
    private boolean isRefresh = true;
    /**
     * Holds the most recently parsed response and is overwritten on each success.
     */
    private MessageCenterInfo info;

    public NotificationFragment() {
        // Required empty public constructor
    }

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    protected void initInject(View rootView) {
        // initRecyclerView must run before getInfo, because the response callback writes into
        // notificationAdapter.
        initRecyclerView();
        initRefreshLayout();
        getInfo();
    }

    private void initRecyclerView() {
        // The adapter starts with no data, and rows only arrive through setDatas or addDatas in
        // getInfo.
        notificationAdapter = new NotificationAdapter(getActivity(),null,R.layout.item_sys_notification);
        notificationAdapter.initRecyclerView(rlvNotification);
        rlvNotification.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvNotification.setItemAnimator(new DefaultItemAnimator());
        rlvNotification.setAdapter(notificationAdapter);

    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        // Load more starts disabled here, and onRefresh disables it again before each reload.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void getInfo(){
        // Shown before every request and hidden first thing in both callbacks.
        showLoadingDialog();
        MyNetWork.requestPostNetWork(MyUrl.getnoticeList, "", Utils.getUniqueID(getActivity()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                try {
                    hideLoadingDialog();
                    // Both indicators are finished whichever gesture started the request, since
                    // one callback serves refresh and load more.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Any parse or view exception in this block is caught below and only printed;
                    // the dialog and indicators are already cleared by then.
                    info =  JSON.parseObject(result,MessageCenterInfo.class);
                    if (info != null && info.getResCode()==1){
                        // On refresh the rows are replaced and the empty image follows the new
                        // size, for example 0 rows shows it and 5 rows hides it. On load more the
                        // rows are appended and the image is left alone.
                        if (isRefresh){
                            notificationAdapter.setDatas(info.getResObj());
                            if (info.getResObj() == null || info.getResObj().size() == 0){
                                emptyImageview.setVisibility(View.VISIBLE);
                            }else {
                                emptyImageview.setVisibility(View.GONE);
                            }
                        }else {
                            notificationAdapter.addDatas(info.getResObj());
                        }
                    }else {
                        // Reached when parsing gave null or resCode is not 1. The image is shown,
                        // but the adapter keeps whatever rows it had.
                        emptyImageview.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String result) {
                // A failure only clears the dialog and indicators, and the rows and empty image
                // stay as they were.
                hideLoadingDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // For example, after a first load page goes from 1 to 2, and isRefresh is false so the
        // next success appends.
        page ++;
        isRefresh = false;
        getInfo();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Load more is switched off again before page 1 is reloaded.
        layout.setEnableLoadMore(false);
        page = 1;
        isRefresh = true;
        getInfo();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_notification;
    }
}
