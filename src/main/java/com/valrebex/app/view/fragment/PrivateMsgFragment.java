/*
 * Shows the chat window list and opens a chat when a row is tapped. initInject only sets up the
 * list and refresh layout. Rows are loaded by getChatList whenever setUserVisibleHint reports the
 * fragment visible with an attached activity, and also on pull-to-refresh or load more.
 * getChatList posts to the chat-window URL and parses the response twice: first as BaseInfo, then
 * its resObj as a PrivateMsgBean array. The rows are then replaced or appended according to
 * isRefresh, and the parsed page is posted on the event bus.
 */
package com.valrebex.app.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.common.lib_adapter.supportadapter.OnItemClickListener;
import com.valrebex.app.R;
import com.valrebex.app.adapter.msg.PrivateMsgAdapter;
import com.valrebex.app.base.BaseFragment;
import com.valrebex.app.bean.msg.PrivateMsgBean;
import com.valrebex.app.mode.BaseInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.utils.EventBusUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PrivateMsgFragment extends BaseFragment implements OnLoadMoreListener,OnRefreshListener {

    @BindView(R.id.rlv_private_msg)
    RecyclerView rlvPrivateMsg;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PrivateMsgAdapter privateMsgAdapter;
    /**
     * Selects replace (true) or append (false) in getChatList's success callback, and the
     * listeners set it before each request.
     */
    private boolean isRefresh = true;
    /**
     * Set to 1 on refresh and raised by one on each load more.
     */
    private int page = 1;

    public PrivateMsgFragment() {
        // Required empty public constructor
    }

    public static PrivateMsgFragment newInstance() {
        return new PrivateMsgFragment();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_privater_msg;
    }

    @Override
    protected void initInject(View rootView) {
        // No request is made here; the first load comes from setUserVisibleHint.
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRecyclerView() {
        // Starts with no data, and setDatas or addDatas fill it from getChatList.
        privateMsgAdapter = new PrivateMsgAdapter(getActivity(),null,R.layout.item_sys_private_msg);
        privateMsgAdapter.initRecyclerView(rlvPrivateMsg);
        rlvPrivateMsg.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvPrivateMsg.setAdapter(privateMsgAdapter);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        // Load more is disabled at start, and nothing in this class turns it back on.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // This needs privateMsgAdapter, so it relies on initInject calling initRecyclerView first.
        privateMsgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                try {
                    // The row object is cast to PrivateMsgBean, and its user name, customer id and
                    // friend id go to the chat screen. A failed cast or navigation error is only
                    // printed.
                    AppNavigation.navigateChat(getActivity(), ((PrivateMsgBean)o).getUserName(), ((PrivateMsgBean)o).getCustomerId(),((PrivateMsgBean)o).getFriendId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    public void getChatList(){
        // Hidden again in onComplete, together with both refresh indicators.
        showLoadingDialog();
        // Cleanup lives in onComplete, separate from the onSuccess and onFail branches.
        MyNetWork.postOkhttp(MyUrl.GET_CHAT_WINDOW_LIST, null, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onComplete() {
                hideLoadingDialog();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(String result) {
                try {
                    BaseInfo baseInfo = JSON.parseObject(result,BaseInfo.class);
                    if (baseInfo != null && baseInfo.getResCode()==1){
                        // resObj is parsed a second time, this time as a JSON array of
                        // PrivateMsgBean.
                        List<PrivateMsgBean> list = JSON.parseArray(baseInfo.getResObj(),PrivateMsgBean.class);
                        if (isRefresh){
                            // On refresh, an empty or null list clears the rows and shows
                            // ivNoData.
                            if(list != null && list.size() > 0){
                                privateMsgAdapter.setDatas(list);
                                ivNoData.setVisibility(View.GONE);
                            }else {
                                privateMsgAdapter.setDatas(new ArrayList<PrivateMsgBean>());
                                ivNoData.setVisibility(View.VISIBLE);
                            }
                        }else {
                            // The list is appended as parsed, and ivNoData is left unchanged when
                            // more rows arrive.
                            privateMsgAdapter.addDatas(list);
                        }
                        // Posts only the page just parsed, not the adapter's full contents, and
                        // does so for both refresh and append.
                        EventBusUtils.postEvent(list);
                    }else {
                        // Reached for a null parse or a resCode other than 1. The placeholder is
                        // shown while the existing rows stay.
                        ivNoData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Exceptions from parsing or view updates are printed and swallowed, which can
                    // leave the list partly updated.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String result) {
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The activity check matters because setUserVisibleHint can be called before the fragment
        // is attached. Each time the fragment becomes visible, a new request starts.
        if (isVisibleToUser && getActivity() != null){
            getChatList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        page ++;
        // The next success appends instead of replacing.
        isRefresh = false;
        getChatList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Unlike onLoadMore, this leaves the load-more setting untouched and only resets page and
        // the replace flag.
        page = 1;
        isRefresh = true;
        getChatList();
    }
}
