/*
 * Shows a paged, filterable video list inside a drawer layout. initInject sets up the refresh
 * layout and list adapter, then fills three filter rows: sort order from a fixed array, and video
 * types and tags fetched from the server. It then requests page one. Filter clicks only update
 * shared query state (videoField, videoTypeId, videoTagIdList); the confirm button closes the
 * drawer and calls onRefresh, which clears datas and reloads from page 1. The getInfo callbacks
 * append one MoreVideoList per page, roll page back when nothing is added, and drop responses
 * superseded by a newer request.
 */
package com.valrebex.app.view.homepage;

import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.R;
import com.valrebex.app.adapter.MoreVideoAdapter;
import com.valrebex.app.adapter.TagAdapter;
import com.valrebex.app.base.BaseActivity;
import com.valrebex.app.customview.CustomerFlowLayout;
import com.valrebex.app.customview.MultipleFlowlayout;
import com.valrebex.app.customview.MyListView;
import com.valrebex.app.mode.MoreVideoList;
import com.valrebex.app.mode.MoreVideoTagInfo;
import com.valrebex.app.mode.MoreVideoTypeInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.List;

public class MoreVideoActivity extends BaseActivity implements MoreVideoAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.relative)
    RelativeLayout relativeLayout;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.hotflow)
    CustomerFlowLayout hotFlow;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.type_flow)
    CustomerFlowLayout typeFlow;
    @BindView(R.id.tag_flow)
    MultipleFlowlayout tagFlow;
    @BindView(R.id.list_view)
    MyListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.base_line)
    LinearLayout baseLine;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    /**
     * Each element is one fetched page. The adapter treats it as a group whose children come from
     * getResObj, and onClick indexes it by group and child position.
     */
    private List<MoreVideoList> datas = new ArrayList<>();
    /**
     * Parallel to orderByField: the hot-row position picked is stored in videoField and used as an
     * index into orderByField, so both arrays must keep the same length and order.
     */
    private String[] flowString = {"最热", "最新", "好评"};
    private String[] orderByField = {"playCount", "createTime", "fabulousCount"};
    /**
     * Adapter for the type row only; the tag row builds its own local adapter in setTagList.
     */
    private TagAdapter<MoreVideoTypeInfo.ResObjBean> tagAdapter;
    private MoreVideoAdapter<MoreVideoList> videoAdapter;
    /**
     * 1-based page number sent as current. onLoadMore increments it before requesting, and the
     * callbacks decrement it when that page yields nothing.
     */
    private int page = 1;
    private int videoField = 0;
    /**
     * Id of the latest list request; responses to earlier requests are ignored.
     */
    private int listRequestId;
    /**
     * Query fragments appended as-is after size=10. An empty string means no filter; otherwise the
     * fragment starts with & and its parameter name.
     */
    private String videoTypeId = "";
    private String videoTagIdList = "";

    @Override
    protected void initInject() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        listView.setFocusable(false);
        videoAdapter = new MoreVideoAdapter<>(this, datas, R.layout.item_morevideo);
        listView.setAdapter(videoAdapter);
        videoAdapter.setItemClickListener(this);
        // initTypeList also starts the tag request once types arrive, so both drawer rows load
        // from this one call.
        initHot();
        initTypeList();
        // An incoming videoTagId extra becomes the tag filter for the first request, while the tag
        // row still opens with its all entry selected.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("videoTagId"))) {
            videoTagIdList = "&videoTagIdList=" + getIntent().getStringExtra("videoTagId");
        }
        getInfo(videoField, videoTypeId, videoTagIdList);
        themeChange();
    }

    public void themeChange() {
        // Colors are taken by index from ColorUtils.getThemeColors. Index 1 tints both the status
        // bar over the drawer and relativeLayout's background.
        int[] colors = ColorUtils.getThemeColors(getApplicationContext());
        com.jaeger.library.StatusBarUtil.setColorForDrawerLayout(this, mDrawerLayout, colors[1], 0);
        titleName.setTextColor(colors[4]);
        mDrawerLayout.setBackgroundColor(colors[0]);
        view.setBackgroundColor(colors[3]);
        relativeLayout.setBackgroundColor(colors[1]);
        scrollView.setBackgroundColor(colors[0]);
        textView1.setTextColor(colors[4]);
        textView2.setTextColor(colors[4]);
        textView3.setTextColor(colors[4]);
    }

    /**
     * Builds the query from the page field, the two fragments and the chosen order. For example,
     * page 2, tags 3 and 7, type 5 and 最热 give
     * "current=2&size=10&videoTagIdList=3,7&videoTypeId=5&fieldType=playCount".
     */
    private void getInfo(int videoField, String videoTypeId, String videoTagIdList) {
        // The dialog is hidden only in callbacks that pass the request-id check, so a superseded
        // request leaves hiding it to the newer one.
        showLoadingDialog();
        String data = "current=" + page + "&size=10" + videoTagIdList + videoTypeId + "&fieldType=" + orderByField[videoField];
        // Each call takes a fresh id, and each callback compares its captured id with the field.
        // After a refresh, an older refresh or load-more response is dropped, so it can neither
        // add a stale page nor change page.
        final int requestId = ++listRequestId;
        MyNetWork.requestPostNetWork(MyUrl.getMoreVideoList, data, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String response) {
                if (requestId != listRequestId) return;
                hideLoadingDialog();
                refreshLayout.finishRefresh();
                // finishLoadMore is only needed when this response answers a load-more, which is
                // when page is above 1.
                if (page > 1) {
                    refreshLayout.finishLoadMore();
                }
                boolean added = false;
                try {
                    MoreVideoList info = JSON.parseObject(response, MoreVideoList.class);
                    if (info != null && info.getResCode() == 1) {
                        // The whole response is added as one group, not merged into an earlier
                        // page.
                        datas.add(info);
                        added = true;
                        videoAdapter.notifyDataSetChanged();
                        // Reaching the last page shows the end marker and stops load-more until
                        // onRefresh re-enables it.
                        if (info.getTotalPage() == page) {
                            baseLine.setVisibility(View.VISIBLE);
                            refreshLayout.finishLoadMore();
                            refreshLayout.setEnableLoadMore(false);
                        }
                        // An empty page also stops load-more, but without showing baseLine.
                        if (info.getResObj().size() == 0){
                            refreshLayout.setEnableLoadMore(false);
                        }
                    } else if (info != null) {
                        videoAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
                // When parsing fails or resCode is not 1, page is rolled back. For example, a
                // failed request for page 3 leaves page at 2, so the next load-more asks for 3
                // again. Page 1 is never lowered.
                if (!added && page > 1) {
                    page--;
                }
            }

            @Override
            public void onFail(String response) {
                if (requestId != listRequestId) return;
                hideLoadingDialog();
                refreshLayout.finishRefresh();
                if (page > 1) {
                    refreshLayout.finishLoadMore();
                    // Same rollback as in onSuccess, applied to a failed load-more.
                    page--;
                }
            }
        });
    }

    /**
     * Runs only after the type list loaded successfully; a failed or rejected response leaves the
     * tag row empty.
     */
    private void initTagList() {
        MyNetWork.requestPostNetWork(MyUrl.getVideoTagList, "", Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    MoreVideoTagInfo info = JSON.parseObject(response, MoreVideoTagInfo.class);
                    if (info != null && info.getResCode() == 1) {
                        List<MoreVideoTagInfo.ResObjBean> resObj = info.getResObj();
                        MoreVideoTagInfo.ResObjBean bean = new MoreVideoTagInfo.ResObjBean();
                        bean.setVideoTagName("全部");
                        // A blank bean is inserted at index 0 as the all entry, so flow positions
                        // index resObj directly and position 0 carries no id.
                        resObj.add(0, bean);
                        setTagList(resObj);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(String response) {

            }
        });
    }

    private void setTagList(final List<MoreVideoTagInfo.ResObjBean> resObj) {
        try {
            // Allowing as many selections as there are entries makes this row multi-select, unlike
            // the single-select hot and type rows.
            tagFlow.setMaxSelectCount(resObj.size());
            final TagAdapter<MoreVideoTagInfo.ResObjBean> tagAdapter = new TagAdapter<MoreVideoTagInfo.ResObjBean>(resObj) {
                @Override
                public View getView(FlowLayout parent, int position, MoreVideoTagInfo.ResObjBean bean) {
                    TextView view = (TextView) LayoutInflater.from(MoreVideoActivity.this.getApplicationContext()).inflate(R.layout.item_more_video, tagFlow, false);
                    view.setText(bean.getVideoTagName());
                    return view;
                }
            };
            tagAdapter.setSelectedList(0);
            tagFlow.setAdapter(tagAdapter);
            tagFlow.setOnTagClickListener(new CustomerFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The checked state is read after the click, so true means this tag was just
                    // selected.
                    boolean isChecked = ((TagView) view).isChecked();
                    if (isChecked) {
                        // Choosing all resets the selection to position 0 alone and drops the tag
                        // filter.
                        if (position == 0) {
                            tagAdapter.setSelectedList(0);
                            videoTagIdList = "";
                        } else {
                            // picking a specific tag deselects the "all" tag at position 0
                            TagView view0 = (TagView) parent.getChildAt(0);
                            if (view0.isChecked()) {
                                view0.setChecked(false);
                                tagFlow.mSelectedView.remove(0);
                            }
                            videoTagIdList = "&videoTagIdList=";
                            // Rebuilt from every selected position, not just the clicked one. For
                            // example, positions 2 and 4 whose beans have ids 3 and 7 give
                            // &videoTagIdList=3,7, with commas only between entries.
                            List<Integer> del = new ArrayList<>(tagFlow.getSelectedList());
                            for (int i = 0; i < del.size(); i++) {
                                if (i < del.size() - 1) {
                                    videoTagIdList += resObj.get(del.get(i)).getVideoTagId() + ",";
                                } else {
                                    videoTagIdList += resObj.get(del.get(i)).getVideoTagId();
                                }
                            }
                        }
                    } else {
                       // Unselecting the last tag falls back to all, so the row never ends up with
                       // nothing selected.
                       if (tagFlow.getSelectedList().size() == 0){
                            tagAdapter.setSelectedList(0);
                            videoTagIdList = "";
                        }else {
                        videoTagIdList = "&videoTagIdList=";
                        List<Integer> del = new ArrayList<>(tagFlow.getSelectedList());
                        for (int i = 0; i < del.size(); i++) {
                            if (i < del.size() - 1) {
                                videoTagIdList += resObj.get(del.get(i)).getVideoTagId() + ",";
                            } else {
                                videoTagIdList += resObj.get(del.get(i)).getVideoTagId();
                            }
                        }}
                    }
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }


    private void initTypeList() {
        // Single-select, so videoTypeId names at most one type.
        typeFlow.setMaxSelectCount(1);
        MyNetWork.requestPostNetWork(MyUrl.getVideoTypeList, "", Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    MoreVideoTypeInfo info = JSON.parseObject(response, MoreVideoTypeInfo.class);
                    if (info != null && info.getResCode() == 1) {
                        List<MoreVideoTypeInfo.ResObjBean> resObj = info.getResObj();
                        MoreVideoTypeInfo.ResObjBean bean = new MoreVideoTypeInfo.ResObjBean();
                        bean.setVideoTypeName("全部");
                        resObj.add(0, bean);
                        setTypeList(resObj);
                        // Tags are requested only after the types have arrived, which chains the
                        // two drawer rows.
                        initTagList();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(String response) {

            }
        });
    }

    private void setTypeList(final List<MoreVideoTypeInfo.ResObjBean> resObj) {
        try {
            tagAdapter = new TagAdapter<MoreVideoTypeInfo.ResObjBean>(resObj) {
                @Override
                public View getView(FlowLayout parent, int position, MoreVideoTypeInfo.ResObjBean bean) {
                    TextView view = (TextView) LayoutInflater.from(MoreVideoActivity.this.getApplicationContext()).inflate(R.layout.item_more_video, typeFlow, false);
                    view.setText(bean.getVideoTypeName());
                    return view;
                }
            };
            tagAdapter.setSelectedList(0);
            typeFlow.setAdapter(tagAdapter);
            typeFlow.setOnTagClickListener(new CustomerFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Position 0 is the all entry added in initTypeList and clears the type
                    // filter. Other positions read their id from the same list; for example, id 5
                    // gives &videoTypeId=5.
                    if (position == 0) {
                        videoTypeId = "";
                    } else {
                        videoTypeId = "&videoTypeId=" + resObj.get(position).getVideoTypeId();
                    }
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }

    private void initHot() {
        try {
            hotFlow.setMaxSelectCount(1);
            final TagAdapter<String> hotAdapter = new TagAdapter<String>(flowString) {
                @Override
                public View getView(FlowLayout parent, int position, String bean) {
                    TextView view = (TextView) LayoutInflater.from(MoreVideoActivity.this.getApplicationContext()).inflate(R.layout.item_more_video, hotFlow, false);
                    view.setText(bean);
                    return view;
                }
            };
            hotAdapter.setSelectedList(0);
            hotFlow.setAdapter(hotAdapter);
            hotFlow.setOnTagClickListener(new CustomerFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Only the index is stored here; the new sort takes effect on the next getInfo
                    // through orderByField.
                    videoField = position;
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_more_video;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Re-enabled because reaching the last page or receiving an empty page disabled it.
        refreshLayout.setEnableLoadMore(true);
        listView.smoothScrollToPosition(0);
        baseLine.setVisibility(View.GONE);
        // The list is cleared before page is reset and the request sent, so it shows empty until
        // the new first page arrives.
        datas.clear();
        videoAdapter.notifyDataSetChanged();
        page = 1;
        getInfo(videoField, videoTypeId, videoTagIdList);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented first so getInfo asks for the next page; a failed or empty response undoes
        // this.
        page++;
        getInfo(videoField, videoTypeId, videoTagIdList);
    }

    @OnClick({R.id.title_left, R.id.title_right, R.id.text_sure})
    public void clickButton(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout.closeDrawer(Gravity.END);
                } else {
                    mDrawerLayout.openDrawer(Gravity.END);
                }
                break;
            case R.id.text_sure:
                // Acts only when Utils.isFastClick returns true.
                if (Utils.isFastClick()) {
                    // Compares the printed form of the selected positions with [0], which is what
                    // a collection holding only the all position prints. In that case any tag
                    // filter left from before, such as one taken from the intent, is cleared.
                    String s = tagFlow.getSelectedList() + "";
                    if (s.equals("[0]")) {
                        videoTagIdList = "";
                    }
                    mDrawerLayout.closeDrawer(Gravity.END);
                    // onRefresh applies all pending filter values by reloading from page 1.
                    onRefresh(refreshLayout);
                }
                break;
        }
    }


    @Override
    public void onClick(int groupPosition, int childPosition, View v) {
        // Ignores clicks while no page is loaded.
        if (datas == null || datas.size() <= 0) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_more:
                // groupPosition picks the page in datas, and childPosition picks the video within
                // that page's getResObj list.
                AppNavigation.navigateVideoPlayer(this, v, datas.get(groupPosition).getResObj().get(childPosition).getVideoInfoId());
                break;
            case R.id.ad:
                MoreVideoList item = datas.get(groupPosition);
                // The ad click is reported before the browser opens, and the report's outcome does
                // not block navigation.
                clickAd(item.getAdInfoData().getAdInfoId());
                AppNavigation.navigateBrower(this, item.getAdInfoData().getJumpUrl());
                break;
        }
    }

    /**
     * Both callbacks are empty, so a failed report is neither retried nor shown.
     */
    private void clickAd(int adInfoId) {
        String data = "adInfoId=" + adInfoId + "&position=MORE_VIDEO";
        MyNetWork.requestPostNetWork(MyUrl.clickAd, data, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onFail(String response) {

            }
        });
    }
}
