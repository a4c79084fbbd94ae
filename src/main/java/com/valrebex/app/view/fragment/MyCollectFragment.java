/*
 * Lists the user's collected videos with pull-to-refresh, paged load-more, multi-select and batch
 * removal. onRefresh resets to page 1 and sets isRefresh so the response replaces the adapter
 * data. onLoadMore advances page and clears isRefresh so the response is appended.
 * setCheckboxFlag, allSelectListener and deleteData switch the adapter into selection mode, select
 * everything and submit the checked items to cancelCollect. Every outcome of cancelCollect ends in
 * onRefresh reloading page 1.
 */
package com.valrebex.app.view.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.R;
import com.valrebex.app.adapter.mine.WatchRecordAdapter;
import com.valrebex.app.base.BaseFragment;
import com.valrebex.app.mode.UserFollowInfo;
import com.valrebex.app.mode.WatchListInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.EventBusUtils;
import com.valrebex.app.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Objects;

public class MyCollectFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    private static final String TAG = "MyCollectFragment";


    /**
     * Page number sent as current. It starts at 1, is raised by onLoadMore, reset by onRefresh and
     * lowered again when a load-more response has a resCode other than 1.
     */
    private int page = 1;
    /**
     * Chooses whether the next response replaces the list (true, set by onRefresh) or is appended
     * to it (false, set by onLoadMore).
     */
    private boolean isRefresh = true;
    private WatchListInfo info;
    private WatchRecordAdapter watchRecordAdapter;
    private List<WatchListInfo.ResObjBean> chooseDeleteList;


    @BindView(R.id.rlv_watch_record)
    RecyclerView rlvWatchRecord;
    @BindView(R.id.base_line)
    LinearLayout baseLine;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view2)
    View view2;

    /**
     * Used after a batch removal succeeds or its request fails. It closes the loading dialog and
     * reloads from page 1, the same steps the error-code branch takes directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoadingDialog();
            onRefresh(refreshLayout);
        }
    };

    public static MyCollectFragment newInstance() {
        return new MyCollectFragment();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_my_collect;
    }

    @Override
    protected void initInject(View view) {
        initRecycler();
        initRefresh();
        // Runs after initRecycler and initRefresh because onRefresh uses the adapter and the
        // refresh layout those calls set up.
        onRefresh(refreshLayout);
        themeChange();

    }

    public void themeChange() {
        int[] colors = ColorUtils.getThemeColors(getContext());
        // Index 3 of the theme color array tints both divider views, so the array must hold at
        // least four colors.
        view.setBackgroundColor(colors[3]);
        view2.setBackgroundColor(colors[3]);
    }

    private void initRefresh() {
        refreshLayout.setEnableRefresh(true);//设置是否可以下拉刷新
        refreshLayout.setEnableLoadMore(true);//设置是否可以加载更多
        refreshLayout.setOnRefreshListener(this);//刷新监听
        refreshLayout.setOnLoadMoreListener(this);//加载监听
    }

    private void initRecycler() {
        watchRecordAdapter = new WatchRecordAdapter(getActivity(), null, R.layout.item_video_record);
        watchRecordAdapter.setType(1);
        rlvWatchRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getActivity(), R.drawable.bg_custom_divider_transparency)));//画横分割线
        rlvWatchRecord.addItemDecoration(dividerItemDecoration);
        rlvWatchRecord.setItemAnimator(new DefaultItemAnimator());//设置动画
        rlvWatchRecord.setNestedScrollingEnabled(false);//禁用嵌套滑动
        rlvWatchRecord.setHasFixedSize(true);
        rlvWatchRecord.setFocusable(false);
        rlvWatchRecord.setAdapter(watchRecordAdapter);
    }

    //是否有数据
    public boolean haveItem() {
        // Returns true only when the adapter holds a non-empty list. A null list or any exception,
        // such as an adapter not yet created, gives false.
        try {
            if (watchRecordAdapter.getDatas() != null) {
                if (watchRecordAdapter.getDatas().size() > 0) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    //显示或隐藏 checkbox
    public void setCheckboxFlag(boolean isShow) {
        if (watchRecordAdapter != null) {
            watchRecordAdapter.setShowCheckbox(isShow);
            watchRecordAdapter.notifyDataSetChanged();
        }
    }

    //全选事件
    public void allSelectListener(boolean isSelectAll, boolean isClick) {
        if (watchRecordAdapter != null) {
            watchRecordAdapter.setFlagSelect(isSelectAll, isClick);
            watchRecordAdapter.notifyDataSetChanged();
        }
    }

    //删除数据  提交删除数组
    public void deleteData() {
        if (watchRecordAdapter != null) {
            // An empty or null set of checked items shows a prompt instead of sending a request.
            chooseDeleteList = watchRecordAdapter.checkedDatas();
            if (chooseDeleteList != null && chooseDeleteList.size() != 0) {
                if (chooseDeleteList != null && chooseDeleteList.size() > 0) {
                    cancelCollect(chooseDeleteList);
                }
            } else {
                showToast("请先选中要删除内容");
            }
        }
    }

    private void getInfo() {
        // Requests page number page with ten items per page; for example, current=2&size=10 after
        // one load-more.
        String body = "current=" + page +
                "&size=" + 10;
        MyNetWork.requestPostNetWork(MyUrl.collectList, body, Utils.getUniqueID(getActivity()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                try {
                    refreshLayout.finishRefresh();//结束下拉刷新动作
                    refreshLayout.finishLoadMore();//结束加载更多动作
                    info = JSON.parseObject(result, WatchListInfo.class);
                    if (isRefresh) {
                        if (info != null && info.getResCode() == 1) {
                            List<WatchListInfo.ResObjBean> datas = info.getResObj();
                            if (datas.size() > 0) {
                                // Attaches the response's ad data to the first item of the page.
                                datas.get(0).setAdInfoData(info.getAdInfoData());
                                Gone(llNoData);
                            } else {
                                VISIBLE(llNoData);
                                // An empty first page shows the no-data layout and turns off
                                // load-more, since there is nothing to page through.
                                refreshLayout.setEnableLoadMore(false);//设置是否可以加载更多
                            }
                            watchRecordAdapter.setDatas(datas);
                            // On the last page, for example page 3 of totalPage 3, the footer line
                            // appears and load-more stays disabled until the next refresh turns it
                            // back on.
                            if (info.getTotalPage() == page) {
                                baseLine.setVisibility(View.VISIBLE);
                                refreshLayout.finishLoadMore();//结束加载更多动作
                                refreshLayout.setEnableLoadMore(false);//设置是否可以加载更多
                            }
                        } else {
                            // A refresh with a resCode other than 1, or a null parse result, is
                            // treated as no data.
                            VISIBLE(llNoData);
                            refreshLayout.setEnableLoadMore(false);//设置是否可以加载更多
                        }
                    } else {
                        if (info != null && info.getResCode() == 1) {
                            List<WatchListInfo.ResObjBean> datas = info.getResObj();
                            if (datas.size() > 0) {
                                datas.get(0).setAdInfoData(info.getAdInfoData());
                            }
                            watchRecordAdapter.addDatas(datas);
                            if (info.getTotalPage() == page) {
                                baseLine.setVisibility(View.VISIBLE);
                                refreshLayout.finishLoadMore();//结束加载更多动作
                                refreshLayout.setEnableLoadMore(false);//设置是否可以加载更多
                            }
                        } else {
                            // Undoes the increment from onLoadMore, so the next load-more asks for
                            // the same page again.
                            --page;
                        }
                        // After a load-more the no-data layout is hidden whatever the result,
                        // because the earlier pages are still shown.
                        Gone(llNoData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String result) {
                refreshLayout.finishRefresh();//结束下拉刷新动作
                refreshLayout.finishLoadMore();//结束加载更多动作
                // A failed request disables load-more; only onRefresh enables it again.
                refreshLayout.setEnableLoadMore(false);//设置是否可以加载更多
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request is sent, so only getInfo's resCode branch steps it
        // back; onFail leaves it raised.
        ++page;
        isRefresh = false;
        getInfo();
    }

    public void cancelCollect(List<WatchListInfo.ResObjBean> list) {
        showLoadingDialog();
        StringBuilder sb = new StringBuilder();
        // Joins the video ids with commas and then drops the trailing one. For example, ids 5 and
        // 9 give "5,9," then "5,9", and the body becomes videoInfoIds=5,9.
        for (WatchListInfo.ResObjBean bean : list) {
            sb.append(bean.getVideoInfoId());
            sb.append(",");
        }
        // The list must not be empty, or the builder is empty and deleteCharAt(-1) throws.
        // deleteData calls this only with at least one item.
        sb.deleteCharAt(sb.length() - 1);
        String body = "videoInfoIds=" + sb.toString();
        MyNetWork.requestPostNetWork(MyUrl.BATCH_CANCEL_COLLECT, body, Utils.getUniqueID(getActivity()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                try {
                    UserFollowInfo info = JSON.parseObject(result, UserFollowInfo.class);
                    if (info != null && info.getResCode() == 1) {
                        // Success goes through handler, whose handleMessage hides the loading
                        // dialog and reloads page 1.
                        handler.sendEmptyMessage(0);
                        showToast("删除完成");
                    } else {
                        // An error code takes the same two steps directly, after showing a
                        // different message.
                        showToast("收藏删除错误");
                        hideLoadingDialog();
                        onRefresh(refreshLayout);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String result) {
                // A failed request also closes the dialog and reloads through the handler, but
                // shows no message.
                handler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Re-enables the load-more that the last page or an error turned off, hides the footer
        // line and leaves selection mode before page 1 is fetched.
        refreshLayout.setEnableLoadMore(true);//是否启用下拉刷新功能
        baseLine.setVisibility(View.GONE);
        watchRecordAdapter.setShowCheckbox(false);
        // Posts the integer 1 on the event bus each time the list reloads.
        EventBusUtils.postEvent(1);
        page = 1;
        isRefresh = true;
        getInfo();
    }
}
