/*
 * Shows a two-column, pageable grid of one customer's online videos, lets the user tick one, and
 * returns its id to the calling screen. initInject reads the customId extra, styles and wires the
 * views, then starts an automatic refresh. The refresh and load-more callbacks set page and
 * isRefresh, and getVideoList posts the page request and either replaces or appends the adapter
 * data. A tap on an item updates the adapter's checked position and videoId together, and submit
 * finishes with result code 11 carrying videoId, refusing while none is chosen.
 */
package com.valrebex.app.view.yb;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.common.lib_adapter.supportadapter.OnItemClickListener;
import com.valrebex.app.R;
import com.valrebex.app.adapter.YB.SelectTopVideoAdapter;
import com.valrebex.app.base.BaseActivity;
import com.valrebex.app.mode.UserVideoListInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.utils.ColorUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import lib.com.okhttp.request.RequestParams;

public class SelectTopVideoActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.rlv_videos)
    RecyclerView rlvVideos;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_last_item)
    TextView tvLastItem;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_no_data_hint)
    TextView tvNoDataHint;
    @BindView(R.id.tv_me_upload_hint)
    TextView tvMeUploadHint;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.ll_list_box)
    LinearLayout llListBox;
    private SelectTopVideoAdapter topVideoAdapter;
    /**
     * 1-based page number sent as current; raised before a load-more request and lowered again if
     * that request fails, so the next load-more asks for the same page.
     */
    private int page = 1;
    private String size = "10";
    /**
     * Chooses between replacing (true) and appending (false) the adapter data, and decides whether
     * a failure rolls page back.
     */
    private boolean isRefresh = true;
    /**
     * Empty or null while nothing is ticked; TextUtils.isEmpty in the submit handler treats both
     * as no choice.
     */
    private  String videoId;
    private int lastPosition = -1;
    private String customId = "";

    @Override
    public int getContentView() {
        return R.layout.activity_select_top_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initInject() {
        // Read before autoRefresh, because getVideoList sends nothing and shows a toast when this
        // is empty or null, as it is when the extra is absent.
        customId = getIntent().getStringExtra("customId");
        initTopBar();//初始化标题栏
        themeChange();//主题修改
        initSmartRefresh();//初始化刷新控件
        initRecycler();//初始化作品展示列表
        // Runs last so the listeners set in initSmartRefresh and the adapter from initRecycler
        // already exist when the first page is requested.
        smartRefreshLayout.autoRefresh();
    }


    /**
     * 主题修改
     */
    private void themeChange() {
        // The returned array must hold at least eight colors, since index 7 is read.
        int[] themeColors = ColorUtils.getThemeColors(this);
        llRoot.setBackgroundColor(themeColors[0]);
        relative.setBackgroundColor(themeColors[1]);
        tvDefaultTitle.setTextColor(themeColors[4]);
        tvMeUploadHint.setTextColor(themeColors[7]);
        if (ColorUtils.isDayMode(this)) llListBox.setBackground(ContextCompat.getDrawable(this , R.drawable.bg_yb_task_sign));
        else llListBox.setBackground(ContextCompat.getDrawable(this , R.drawable.bg_yb_exchange_list_night));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // Example: with page 2 loaded, this requests page 3 and appends it; if that request fails,
        // onFail sets page back to 2.
        page ++;
        getVideoList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Undoes the setEnableLoadMore(false) made when the last page arrived, then restarts from
        // page 1 and replaces the list.
        smartRefreshLayout.setEnableLoadMore(true);
        isRefresh = true;
        page = 1;
        getVideoList();
    }

    //初始化标题栏
    private void initTopBar() {
        tvDefaultTitle.setText("首页展现");
    }

    //初始化刷新控件
    private void initSmartRefresh() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    //初始化作品展示列表
    private void initRecycler() {
        // The adapter starts with no data; the first successful refresh fills it through setDatas.
        topVideoAdapter = new SelectTopVideoAdapter(this , null , R.layout.item_select_video_to_show);
        rlvVideos.setLayoutManager(new GridLayoutManager(this , 2));
        rlvVideos.setAdapter(topVideoAdapter);
        topVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                // Any exception in this handler is printed and otherwise ignored.
                try {
                    LinearLayout linearLayout = view.findViewById(R.id.ll_checkbox);
                    // A visible checkbox layout marks the tapped item as the ticked one. Example:
                    // with nothing ticked, tapping position 3 calls setCheckPosition(3) and sets
                    // videoId to that item's id; tapping it again resets the position to -1 and
                    // videoId to empty.
                    if (linearLayout.getVisibility() == View.VISIBLE){
                        videoId = "";
                        topVideoAdapter.setCheckPosition(-1);
                        topVideoAdapter.notifyDataSetChanged();
                    }else{
                        topVideoAdapter.setCheckPosition(position);
                        videoId = String.valueOf(((UserVideoListInfo.ResObjBean)item).getVideoInfoId());
                        topVideoAdapter.notifyDataSetChanged();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                if (TextUtils.isEmpty(videoId)){
                    showToast("请选择要首页展现的视频");
                    return;
                }else{
                    // The caller receives result code 11 and reads the chosen id from the videoId
                    // extra.
                    setResult(11 , new Intent(this , YBExchangeCenterActivity.class).putExtra("videoId" , videoId));
                    finish();
                }
                break;
        }
    }

    private void getVideoList() {
        // Without a customer id no request is sent, so onComplete does not run to finish the
        // refresh or load-more indicator.
        if (TextUtils.isEmpty(customId)){
            showToast("用户ID丢失");
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put("current" , String.valueOf(page));
        requestParams.put("size", size);
        requestParams.put("customerId" , customId);
        requestParams.put("userVideoType" , "online");
        // Posts current as the page, size fixed at "10", the customer id, and userVideoType always
        // set to online.
        MyNetWork.postOkhttp(MyUrl.getUserVideoList, requestParams, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onComplete() {
                // Both indicators are finished after every request, because the same callback
                // serves refresh and load-more.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFail(String response) {
                // A refresh always starts at page 1, so only a failed load-more needs its page
                // increment undone.
                if (!isRefresh) page --;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String response) {
                try {
                    UserVideoListInfo userVideoListInfo = JSON.parseObject(response, UserVideoListInfo.class);
                    // Only resCode 1 counts as success; anything else, or an unparsable body on
                    // a refresh, shows the no-data hint.
                    if (userVideoListInfo != null && userVideoListInfo.getResCode() == 1) {
                        List<UserVideoListInfo.ResObjBean> videoInfo = userVideoListInfo.getResObj();
                        if (videoInfo !=null && videoInfo.size() > 0){
                            if (isRefresh){
                                topVideoAdapter.setDatas(videoInfo);
                            }else{
                                topVideoAdapter.addDatas(videoInfo);
                            }
                            tvNoDataHint.setVisibility(View.GONE);
                        }else {
                            tvNoDataHint.setVisibility(View.VISIBLE);
                        }
                        // Example: with totalPage 3, loading page 3 shows the last-item label and
                        // calls setEnableLoadMore(false).
                        if (userVideoListInfo.getTotalPage() == page) {
                            smartRefreshLayout.setEnableLoadMore(false);
                            tvLastItem.setVisibility(View.VISIBLE);
                        } else {
                            tvLastItem.setVisibility(View.GONE);
                        }
                    } else {
                        tvNoDataHint.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse or handling error on a refresh shows the no-data hint; on a
                    // load-more it undoes the page increment instead.
                    if (isRefresh) tvNoDataHint.setVisibility(View.VISIBLE);
                    else page --;
                }
            }
        });
    }


}
