/*
 * Shows a paged, pull-to-refresh list of users from the followList endpoint and reacts to
 * FollowEvent payloads sent through the event bus. Paging runs through the shared page and
 * isRefresh fields: onRefresh returns to page 1 in replace mode, onLoadMore steps forward in
 * append mode, and a failed load-more steps page back. A FollowEvent carries an id and a row
 * position to followUser. On success that calls getIsFollow, which removes the row and restarts
 * from page 1 once the list is empty. Tapping a row opens that user's person-center page.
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
import com.valrebex.app.adapter.FollowListAdapter;
import com.valrebex.app.base.BaseFragment;
import com.valrebex.app.bean.mevent.FollowEvent;
import com.valrebex.app.mode.FollowListInfo;
import com.valrebex.app.mode.UserFollowInfo;
import com.valrebex.app.mode.UserIsFollowInfo;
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

public class FollowListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Chooses between replacing and appending rows in the getFollowList callback; set by
     * onRefresh, onLoadMore and the empty-list reload in getIsFollow.
     */
    private boolean isRefresh = true;
    private FollowListAdapter followListAdapter;
    /**
     * The last successfully parsed response; each success overwrites it.
     */
    private FollowListInfo info;
    /**
     * 1-based page sent as current; changed by onLoadMore, onRefresh, the failure path of
     * getFollowList and getIsFollow.
     */
    private int page = 1;

    public static FollowListFragment newInstance() {
        return new FollowListFragment();
    }

    @Override
    protected void initInject(View view) {
        initRefresh();
        initRecycler();
        // Page 1 is requested directly, with no loading dialog and no refresh gesture.
        getFollowList();
        themeChange();
    }

    public void themeChange() {
        int[] colors = ColorUtils.getThemeColors(getContext());
        // Only the first color that ColorUtils returns is used, as the refresh layout background.
        refreshLayout.setBackgroundColor(colors[0]);
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void initRecycler() {
        followListAdapter = new FollowListAdapter(getActivity(), null, R.layout.item_my_follow);
        rlvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvList.setAdapter(followListAdapter);
        followListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                try {
                    // A null item, or an item that is not a FollowListInfo.ResObjBean, throws
                    // here; the catch prints the exception and the tap does nothing.
                    AppNavigation.navigatePersonCenter(getActivity(), ((FollowListInfo.ResObjBean) item).getCustomerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
    }

    private void getFollowList() {
        MyNetWork.requestPostNetWork(MyUrl.followList, "current=" + page + "&size=" + "10", Utils.getUniqueID(getActivity()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    info = JSON.parseObject(result, FollowListInfo.class);
                    // Only resCode 1 updates the list; a null parse or any other code leaves the
                    // rows unchanged after the spinners stop.
                    if (info != null && info.getResCode() == 1) {
                        if (isRefresh) {
                            followListAdapter.setDatas(info.getResObj());
                            // The adapter receives the list even when it is null or empty; in that
                            // case the no-data view is shown.
                            if (info.getResObj() == null || info.getResObj().size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                            }
                        } else {
                            followListAdapter.addDatas(info.getResObj());
                            // An appended page always hides the no-data view, even when it brought
                            // no rows.
                            llNoData.setVisibility(View.GONE);
                        }
                        // With a totalPage of 1, load-more is turned off right after the first
                        // page arrives; onRefresh turns it back on.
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
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the increment from onLoadMore: if page 4 fails, page drops back to 3, so
                // the next pull requests 4 again. A failed refresh keeps page at 1.
                if (!isRefresh) {
                    page--;
                }
            }
        });
    }

    /**
     * Runs after a successful follow request and removes the row at position. If that leaves the
     * adapter empty, the list is reloaded from page 1 as a refresh.
     */
    private void getIsFollow(String id, int position) {
        MyNetWork.requestPostNetWork(MyUrl.isFollow, "followedId=" + id, Utils.getUniqueID(getActivity()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                try {
                    UserIsFollowInfo userIsFollowInfo = JSON.parseObject(result, UserIsFollowInfo.class);
                    if (userIsFollowInfo != null && userIsFollowInfo.getResCode() == 1) {
                        followListAdapter.removeData(position);
                        // When the removed row was the last one, paging restarts at page 1 in
                        // replace mode. That shows any rows the server still has, or the no-data
                        // view if there are none.
                        if (followListAdapter.getDatas().size() == 0) {
                            page = 1;
                            isRefresh = true;
                            getFollowList();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String result) {

            }
        });
    }

    /**
     * Posts followedId to the follow endpoint. Only a response with resCode 1 goes on to
     * getIsFollow, with the same id and position; a failure or any other code leaves the screen
     * unchanged.
     */
    private void followUser(String id, int position) {
        MyNetWork.requestPostNetWork(MyUrl.follow, "followedId=" + id, Utils.getUniqueID(getActivity()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                try {
                    UserFollowInfo userFollowInfo = JSON.parseObject(result, UserFollowInfo.class);
                    if (userFollowInfo != null && userFollowInfo.getResCode() == 1) {
                        getIsFollow(id, position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String result) {
            }
        });
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request so getFollowList sends the next page number.
        page++;
        isRefresh = false;
        getFollowList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Turns load-more back on after reaching the last page switched it off.
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        isRefresh = true;
        getFollowList();
    }

    @Override
    public void onMessageEvent(EventBusUtils.MessageEvent event) {
        super.onMessageEvent(event);
        try {
            // Only FollowEvent payloads are acted on, and the id and position are both taken from
            // that one event object.
            if (event.getObj() instanceof FollowEvent) {   //关注 取消关注
                followUser(((FollowEvent) event.getObj()).getId(), ((FollowEvent) event.getObj()).getPosition());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_follow_list;
    }

}
