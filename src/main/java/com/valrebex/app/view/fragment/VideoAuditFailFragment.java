/*
 * Lists one customer's failed-review videos ten at a time, with pull-to-refresh, load more, a
 * manage mode with checkboxes, single-video delete and ad rows. The customer id comes from the
 * arguments. page and isRefresh decide which page is requested and whether datas is cleared first.
 * datas is the same list the adapter renders, so responses mutate it in place and then call
 * notifyDataSetChanged. checkPosition mirrors the adapter's selected row and is the index that
 * deleteVideo sends. After a successful delete, selection is reset and onRefresh reloads page 1.
 */
package com.valrebex.app.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.R;
import com.valrebex.app.adapter.RecyclerViewAdapter;
import com.valrebex.app.adapter.video.VideoAuditFailAdapter;
import com.valrebex.app.base.BaseFragment;
import com.valrebex.app.bean.video.VideoAuditFailBean;
import com.valrebex.app.mode.IndexInfo;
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

/**
 * Use the {@link VideoAuditFailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class VideoAuditFailFragment extends BaseFragment implements RecyclerViewAdapter.OnItemClickListener, OnLoadMoreListener,OnRefreshListener {

    /**
     * Argument key under which newInstance stores the customer id and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private VideoAuditFailAdapter videoAuditFailAdapter;
    /**
     * Index into datas of the chosen video, where -1 means none. onClick sets it, and onRefresh
     * and a successful delete clear it.
     */
    private int checkPosition = -1;
    /**
     * Customer id of this instance, read from the arguments in onCreate.
     */
    private String id;

    private boolean isRefresh = true;
    private int page = 1;
    /**
     * Passed to the adapter at creation and never reassigned, so clear and addAll here are what
     * the adapter shows.
     */
    private ArrayList<VideoAuditFailBean.ResObjBean> datas = new ArrayList<VideoAuditFailBean.ResObjBean>();

    public VideoAuditFailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment VideoAuditFailFragment.
     */
    public static VideoAuditFailFragment newInstance(String param1) {
        // param1 goes into the arguments Bundle so it is available again in onCreate.
        VideoAuditFailFragment fragment = new VideoAuditFailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments id stays null, and string concatenation then sends "customerId=null"
        // in each request.
        if (getArguments() != null) {
            id = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initInject(View rootView) {
        // Both set-up steps run before getAuditVideo, since its callback uses refreshLayout and
        // videoAuditFailAdapter.
        initRefresh();
        initRecycler();
        getAuditVideo();
    }

    private void initRefresh() {
        refreshLayout.setEnableRefresh(true);
        // Unlike the other lists, load more starts enabled here. It is turned off once the last
        // page arrives or a request fails.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void initRecycler() {
        videoAuditFailAdapter = new VideoAuditFailAdapter(getActivity(),datas);
        rlvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvList.setAdapter(videoAuditFailAdapter);
        videoAuditFailAdapter.setItemClickListener(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // For example, with page 1 loaded, this requests page 2 and its rows are appended to
        // datas.
        page ++;
        isRefresh = false;
        getAuditVideo();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Load more is re-enabled because reaching the last page or a failure turned it off. The
        // bottom view and any selection are also reset before page 1 reloads.
        layout.setEnableLoadMore(true);
        videoAuditFailAdapter.setShowBottom(false);
        videoAuditFailAdapter.setSelectedPosition(-1);
        checkPosition = -1;
        page = 1;
        isRefresh = true;
        getAuditVideo();
    }

    private void getAuditVideo(){
        // For page 2 the body is "current=2&size=10&customerId=" followed by id and
        // "&userVideoType=nopass". No loading dialog is shown here, but both callbacks hide one.
        MyNetWork.requestPostNetWork(MyUrl.getUserVideoList, "current=" + page + "&size=10&customerId="+id+"&userVideoType=nopass",
                Utils.getUniqueID(getActivity()), new MyNetWork.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(String result) {
                        hideLoadingDialog();
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        VideoAuditFailBean bean = JSON.parseObject(result,VideoAuditFailBean.class);
                        if (bean != null && bean.getResCode()==1){
                            List<VideoAuditFailBean.ResObjBean> list = bean.getResObj();
                            if (isRefresh){
                                // On refresh the old rows are cleared first, and llNoData follows
                                // only this page's size.
                                datas.clear();
                                if(list != null && list.size()>0){
                                    Gone(llNoData);
                                }else {
                                    VISIBLE(llNoData);
                                }
                            }
                            if(list != null && list.size()>0){
                                // Each page's ad data is attached to that page's first item. For
                                // example, with 10 rows per page, page 2's ad lands on datas index
                                // 10.
                                list.get(0).setAdInfo(bean.getAdInfoData());
                            }
                            // A null list adds nothing, but the adapter is still notified.
                            if (list != null) {
                                datas.addAll(list);
                            }
                            videoAuditFailAdapter.notifyDataSetChanged();
                            // This runs only when page equals totalPage exactly. It then calls
                            // setEnableLoadMore(false) and shows the adapter's bottom view.
                            if (bean.getTotalPage() == page){
                                refreshLayout.setEnableLoadMore(false);
                                videoAuditFailAdapter.setShowBottom(true);
                            }
                        }else {
                            // For a null parse or a resCode other than 1, the placeholder and
                            // bottom view are shown and datas is left as it was.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            VISIBLE(llNoData);
                            videoAuditFailAdapter.setShowBottom(true);
                        }
                    }

                    @Override
                    public void onFail(String result) {
                        hideLoadingDialog();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Unlike onSuccess, a failure also calls setEnableLoadMore(false).
                        refreshLayout.setEnableLoadMore(false);
                    }
                });
    }

    // 显示视频删除框
    public void showVideo(){
        // Flips the adapter's flage and redraws every row so each one picks up the new value.
        videoAuditFailAdapter.flage = !videoAuditFailAdapter.flage;
        videoAuditFailAdapter.notifyDataSetChanged();
    }

    // 删除审核未通过视频
    public void deleteVideo(final TextView textView){
        // A negative checkPosition means nothing is selected, so only a toast is shown and no
        // request is sent.
        if (checkPosition < 0){
            showToast("请选择视频");
        }else {
            // checkPosition indexes datas, so the selected row's videoInfoId is the one deleted.
            MyNetWork.requestPostNetWork(MyUrl.deleteVideo, "videoInfoId="+datas.get(checkPosition).getVideoInfoId(),
                    Utils.getUniqueID(getActivity()), new MyNetWork.OnNetWorkResponse() {
                        @Override
                        public void onSuccess(String result) {
                            IndexInfo info = JSON.parseObject(result,IndexInfo.class);
                            if (info != null && info.getResCode()==1){
                                showToast("删除成功");
                                // The caller's TextView gets its label reset once the delete
                                // succeeds.
                                textView.setText("管理");
                                // The same toggle as showVideo, applied again after the delete.
                                videoAuditFailAdapter.flage = !videoAuditFailAdapter.flage;
                                videoAuditFailAdapter.setSelectedPosition(-1);
                                checkPosition = -1;
                                // The dialog shown here is hidden by getAuditVideo's callbacks
                                // during the reload.
                                showLoadingDialog();
                                // Calls onRefresh directly, so page 1 reloads with load more
                                // re-enabled and the selection cleared.
                                onRefresh(refreshLayout);
                            }else {
                                showToast("删除失败");
                            }
                        }

                        @Override
                        public void onFail(String result) {
                        }
                    });
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_video_audit_fail;
    }

    @Override
    public void onClick(int position, View view) {
        // Clicks are ignored while there are no rows.
        if (datas == null || datas.size()<=0){
            return;
        }
        switch (view.getId()){
            case R.id.liner:
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                // Selection changes only when the row's checkbox is visible. The checkbox's
                // current state decides the result: tapping an unchecked row 3 sets checkPosition
                // to 3, and tapping it again sets it back to -1, so at most one row is held.
                if (checkBox.getVisibility() == View.VISIBLE){
                    if (checkBox.isChecked()){
                        videoAuditFailAdapter.setSelectedPosition(-1);
                        checkPosition = -1;
                    }else {
                        videoAuditFailAdapter.setSelectedPosition(position);
                        checkPosition = position;
                    }
                }
                break;
            case R.id.ad:
                // The ad click is reported first and the browser opens at once. Nothing waits for
                // the report's response.
                clickAd(datas.get(position).getAdInfo().getAdInfoId());
                AppNavigation.navigateBrower(getActivity(),datas.get(position).getAdInfo().getJumpUrl());
                break;
        }
    }

    private void clickAd(int adInfoId){
        // The position is always USER_CENTER, and both callbacks ignore the outcome.
        MyNetWork.requestPostNetWork(MyUrl.clickAd,"adInfoId="+adInfoId+"&position=USER_CENTER",
                Utils.getUniqueID(getContext()), new MyNetWork.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(String result) {

                    }

                    @Override
                    public void onFail(String result) {
                    }
                });
    }
}
