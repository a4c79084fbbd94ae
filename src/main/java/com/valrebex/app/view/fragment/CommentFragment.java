/*
 * Shows a paged, pull-to-refresh list of comments from the GET_COMMENT_LIST endpoint, with a
 * no-data view for an empty first page. initInject builds the adapter and list, registers this
 * fragment as the refresh and load-more listener, then calls onRefresh itself to load page 1.
 * onRefresh and onLoadMore set the shared page and isRefresh fields before calling getInfo. Its
 * callback reads isRefresh to decide whether to replace or append rows, and it switches load-more
 * off once the server's total page count equals page.
 */
package com.valrebex.app.view.fragment;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.R;
import com.valrebex.app.adapter.mine.CommentAdapter;
import com.valrebex.app.base.BaseFragment;
import com.valrebex.app.bean.mine.ItemCommentBean;
import com.valrebex.app.mode.BaseInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lib.com.okhttp.request.RequestParams;

/**
 * 评论
 * */
public class CommentFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rlv_watch_record)
    RecyclerView rlvWatchRecord;
    @BindView(R.id.base_line)
    LinearLayout baseLine;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Built in initRecycler with no rows and null before that, which is why setCheckboxFlag checks
     * it.
     */
    private CommentAdapter commentAdapter;
    /**
     * 1-based number of the page last requested; onRefresh resets it to 1 and onLoadMore raises it
     * by one.
     */
    private int page = 1;
    /**
     * True when the pending request should replace the rows (refresh), false when it should append
     * them (load-more); the getInfo callback reads it.
     */
    private boolean isRefresh = true;

    public static CommentFragment newInstance() {
        return new CommentFragment();
    }


    @Override
    protected void initInject(View view) {
        // The order is needed: the adapter and listeners must exist before onRefresh sends the
        // first request, because its callback writes to both.
        this.initRecycler();
        this.initRefresh();
        // Passes the bound layout straight to the listener, so page 1 loads without a pull
        // gesture.
        this.onRefresh(refreshLayout);
    }

    private void initRefresh() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void initRecycler() {
        commentAdapter = new CommentAdapter(getActivity(), null, R.layout.item_merge_comment);
        rlvWatchRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // requireNonNull makes a missing divider drawable fail here with a NullPointerException
        // instead of later inside the decoration.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getActivity(), R.drawable.bg_custom_divider_transparency)));
        rlvWatchRecord.addItemDecoration(dividerItemDecoration);
        rlvWatchRecord.setNestedScrollingEnabled(false);
        rlvWatchRecord.setHasFixedSize(true);
        rlvWatchRecord.setFocusable(false);
        rlvWatchRecord.setAdapter(commentAdapter);

    }

    /**
     * Turns checkbox display on or off for every row and redraws them all; before initInject has
     * built the adapter it does nothing.
     */
    public void setCheckboxFlag(boolean flag) {
        if (commentAdapter != null) {
            commentAdapter.setShowCheckbox(flag);
            commentAdapter.notifyDataSetChanged();
        }
    }

    public void allSelectListener(boolean selectAll, boolean flag) {
    }

    public void deleteData() {
    }


    /**
     * Sends only the current page number as a form field; what the callback does with the result
     * depends on isRefresh.
     */
    private void getInfo() {
        showLoadingDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("page", String.valueOf(page));
        MyNetWork.postOkhttp(MyUrl.GET_COMMENT_LIST, requestParams, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    hideLoadingDialog();
                    // Both finish calls run on every success, so the spinner stops whichever
                    // gesture, refresh or load-more, started the request.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    BaseInfo baseInfo = JSON.parseObject(response, BaseInfo.class);
                    // resObj is parsed as a JSON array of ItemCommentBean; a parse exception jumps
                    // to the catch after the spinners have already stopped.
                    List<ItemCommentBean> beans = JSON.parseArray(baseInfo.getResObj(), ItemCommentBean.class);
                    if (isRefresh) {
                        if (beans != null && beans.size() > 0) {
                            commentAdapter.setDatas(beans);
                            llNoData.setVisibility(View.GONE);
                        } else {
                            commentAdapter.setDatas(new ArrayList<ItemCommentBean>());
                            llNoData.setVisibility(View.VISIBLE);
                            refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        // A load-more adds the returned rows after the ones already shown.
                        commentAdapter.addDatas(beans);
                    }
                    // With a totalPage of 3, the load that brings page 3 turns load-more off, so
                    // page 4 is never requested.
                    if (baseInfo.getTotalPage() == page) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.setEnableLoadMore(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String msg) {
                // Undoes the increment from onLoadMore: if page 3 fails, page returns to 2 and the
                // next pull asks for 3 again. A refresh leaves page at 1.
                if (!isRefresh) {
                    page--;
                }
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                // This path also turns load-more off; only onRefresh turns it back on.
                hideLoadingDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(false);
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request so that getInfo sends the next page number.
        page++;
        isRefresh = false;
        getInfo();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Turns load-more back on after an empty result, the last page or onComplete switched it
        // off.
        refreshLayout.setEnableLoadMore(true);
        // baseLine is hidden on every refresh, and nothing in this class shows it again.
        baseLine.setVisibility(View.GONE);
        page = 1;
        isRefresh = true;
        getInfo();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_comment;
    }

}
