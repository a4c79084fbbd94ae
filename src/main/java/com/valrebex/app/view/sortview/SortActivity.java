/*
 * Shows a filterable, paged video list. initInject wires the horizontal type and tag rows, the
 * vertical result list and pull-to-refresh, then fetches the types. The types response picks the
 * type named by the "tab" extra, fetches that type's tags and loads page one, and every successful
 * tag response resets the tag filter and refreshes again. Type, tag and sort choices rewrite query
 * fragments that getInfo joins into each list request, and load-more appends further pages.
 * listRequestId lets only the newest list request update the screen, and theme events recolor the
 * views.
 */
package com.valrebex.app.view.sortview;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.R;
import com.valrebex.app.adapter.SelfieRecyclerAdapter;
import com.valrebex.app.adapter.sort.RecyclerViewTagAdapter;
import com.valrebex.app.adapter.sort.RecyclerViewTypeAdapter;
import com.valrebex.app.base.BaseActivity;
import com.valrebex.app.customview.MyLinearLayout;
import com.valrebex.app.mode.MoreVideoList;
import com.valrebex.app.mode.MoreVideoTagInfo;
import com.valrebex.app.mode.ThemeInfo;
import com.valrebex.app.mode.VideoTypeInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.service.StatisService;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.EventBusUtils;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.Utils;
import com.valrebex.app.view.searchview.SearchDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SortActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, SelfieRecyclerAdapter.OnItemClickListener, RecyclerViewTypeAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.type_recycler)
    RecyclerView typeRecycler;
    @BindView(R.id.tag_recycler)
    RecyclerView tagRecycler;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.liner_search)
    MyLinearLayout linerSearch;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.liner)
    LinearLayout liner;
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.liner_type)
    LinearLayout linerType;
    @BindView(R.id.liner_tag)
    LinearLayout linerTag;
    @BindView(R.id.liner_sort)
    LinearLayout linerSort;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * typeList and tagList are the same list objects the two adapters were built with, so they are
     * changed in place and followed by notifyDataSetChanged rather than replaced.
     */
    private List<VideoTypeInfo.ResObjBean> typeList = new ArrayList<>();
    private List<MoreVideoTagInfo.ResObjBean> tagList = new ArrayList<>();
    /**
     * page is the 1-based value sent as "current". isRefresh decides whether the next successful
     * response replaces datas or is appended to it.
     */
    private int page = 1;
    private boolean isRefresh = true;
    /**
     * Id of the latest list request; responses to earlier requests are ignored.
     */
    private int listRequestId;
    /**
     * Holds one MoreVideoList per loaded page, not one entry per video. The item click handler
     * picks a page by datasPosition and then a video inside that page's getResObj by
     * childPosition.
     */
    private List<MoreVideoList> datas = new ArrayList<>();
    /**
     * Indexes 0, 1 and 2 are chosen by radio0, radio1 and radio2 in onCheckedChanged.
     */
    private String[] orderByField = {"createTime", "playCount", "commentCount"};
    /**
     * These filter fields are ready-to-append query pieces. Nothing after "=" is what the code
     * sends when no type or tag is chosen.
     */
    private String videoTypeId = "&videoTypeId=";
    private String videoTagIdList = "&videoTagIdList=";
    private String fieldType = "&fieldType=" + orderByField[0];
    private boolean isCanRefresh = true;//有对应的标签才能刷新,如果没有标签则进行排序刷新就不会请求数据
private String videoTypeName = "全部";
private String videoTagName = "全部";
private String fieldTypeName = "最新";
    private SelfieRecyclerAdapter adapter;
    private RecyclerViewTagAdapter tagAdapter;
    private RecyclerViewTypeAdapter typeAdapter;
    /**
     * Starts at 0, the prepended placeholder entry, so tapping the first type before choosing any
     * other is ignored by onClick.
     */
    private int typePosition;
    private String tab;

    @Override
    protected void initInject() {
        // initTypeList matches this value by name against the fetched types. A null or unknown
        // name leaves the type filter unset.
        tab = getIntent().getStringExtra("tab");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        typeRecycler.setLayoutManager(linearLayoutManager);
        typeAdapter = new RecyclerViewTypeAdapter(getApplicationContext(), typeList);
        typeRecycler.setAdapter(typeAdapter);
        typeAdapter.setItemClickListener(this);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagRecycler.setLayoutManager(linearLayoutManager1);
        tagAdapter = new RecyclerViewTagAdapter(getApplicationContext(), tagList);
        tagRecycler.setAdapter(tagAdapter);
        tagAdapter.setItemClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        initTypeList();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableOverScrollBounce(false);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager2);
        // The adapter is given datas itself, so clearing or appending to datas and then notifying
        // is how the result list changes.
        adapter = new SelfieRecyclerAdapter(getApplicationContext(), datas, R.layout.item_morevideo);
        listView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        // themeChange notifies all three adapters, so all of them must already exist when it runs.
        themeChange();
    }

    /**
     * Fills in the placeholder name for empty inputs before building the statistics string. For
     * example, type "" with tag "X" under the "最热" sort gives "全部&X&最热".
     */
    private void setClick(String type, String tag) {
        if (TextUtils.isEmpty(type)) {
            videoTypeName = "全部";
        } else {
            videoTypeName = type;
        }
        if (TextUtils.isEmpty(tag)) {
            videoTagName = "全部";
        } else {
            videoTagName = tag;
        }
        eventStatis(videoTypeName + "&" + videoTagName + "" + "&" + fieldTypeName);
    }

    private void initTypeList() {
        //请求接口拿到类型列表
        showLoadingDialog();
        // Only a parsed VideoTypeInfo with resCode 1 is used. Any exception while handling it is
        // caught and dropped, leaving both lists as they were.
        MyNetWork.requestPostNetWork(MyUrl.getVideoTypes, "", Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                hideLoadingDialog();
                try {
                    VideoTypeInfo typeInfo = JSON.parseObject(result, VideoTypeInfo.class);
                    if (typeInfo != null && typeInfo.getResCode() == 1) {
                        List<VideoTypeInfo.ResObjBean> list = typeInfo.getResObj();
                        //在数据的第一项添加一个全部
                        VideoTypeInfo.ResObjBean bean = new VideoTypeInfo.ResObjBean();
                        bean.setVideoTypeName("全部");
                        list.add(0, bean);
                        // typeList is empty before this and is filled only here, so index i below
                        // points to the same entry in list and typeList.
                        typeList.addAll(list);
                        typeAdapter.notifyDataSetChanged();
                        boolean isClick = false;//是否选中当前类型
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getVideoTypeName().equals(tab)) {
                                initTageList(list.get(i).getVideoTypeId() + "");
                                videoTypeId = "&videoTypeId=" + typeList.get(i).getVideoTypeId();
                                videoTypeName = typeList.get(i).getVideoTypeName();
                                typePosition = i;
                                typeRecycler.scrollToPosition(i);
                                typeAdapter.setSelectedPosition(i);
                                isClick = true;
                            }
                        }
                        // With no match, tags are fetched without a type id and the type row stays
                        // on the placeholder.
                        if (!isClick) {
                            initTageList("");
                        }
                        // This list load starts at once. The tag response later calls onRefresh,
                        // which starts a newer request, and because of listRequestId only that
                        // later response updates the list.
                        getInfo(videoTypeId, videoTagIdList, fieldType);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * An empty id asks for tags without a type restriction. The response, not the caller, reloads
     * the list.
     */
    private void initTageList(String id) {
        //请求接口拿到tag列表
        MyNetWork.requestPostNetWork(MyUrl.getVideTypeTagList, "videoTypeId=" + id, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                try {

                    MoreVideoTagInfo tagInfo = JSON.parseObject(result, MoreVideoTagInfo.class);
                    // tagList is cleared before the resCode check, so a failed lookup leaves the
                    // tag row empty.
                    tagList.clear();
                    if (tagInfo != null && tagInfo.getResCode() == 1) {
                        List<MoreVideoTagInfo.ResObjBean> list = tagInfo.getResObj();
                        // As with types, the prepended tag has no id and stands for no tag filter.
                        // The selection and videoTagIdList are reset to it because tags picked
                        // under the previous type no longer apply.
                        MoreVideoTagInfo.ResObjBean bean = new MoreVideoTagInfo.ResObjBean();
                        bean.setVideoTagName("全部");
                        list.add(0, bean);
                        tagList.addAll(list);
                        tagAdapter.notifyDataSetChanged();
                        tagRecycler.scrollToPosition(0);
                        tagAdapter.setSelectedPosition(0);
                        videoTagIdList = "&videoTagIdList=";
                        // This is what reloads the list after a type change; onClick's type branch
                        // does not call onRefresh itself.
                        onRefresh(refreshLayout);
                    } else {
                        // With no tags, isCanRefresh false makes onRefresh return early, so pulls
                        // and sort changes load nothing until another type is picked, which sets
                        // it back to true.
                        isCanRefresh = false;
                        refreshLayout.setEnableRefresh(false);
                        noTagData();
                        tagAdapter.notifyDataSetChanged();
                    }
                    // The three filter rows become visible after either branch. A request that
                    // reaches onFail leaves them as they are.
                    linerType.setVisibility(View.VISIBLE);
                    linerTag.setVisibility(View.VISIBLE);
                    linerSort.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * Empties the shown pages and stops load-more. It is used when the chosen type has no tag
     * list.
     */
    private void noTagData() {
        datas.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public int getContentView() {

        return R.layout.activity_sort;
    }

    public void themeChange() {
        // Which color index paints which view is fixed here. The two writes to lineView use the
        // same index.
        int[] color = ColorUtils.getThemeColors(getApplicationContext());
        lineView.setBackgroundColor(color[3]);
        DrawableCompat.setTint(ivBack.getDrawable(), color[7]);
        relative.setBackgroundColor(color[1]);
        lineView.setBackgroundColor(color[3]);
        linerSearch.setSolidColor(color[0]);
        refreshLayout.setBackgroundColor(color[0]);
        titleName.setTextColor(color[4]);
        liner.setBackgroundColor(color[1]);
        // An empty stored night-mode value means day mode and selects the sort_white_text state
        // list. Any non-empty value selects sort_black_text.
        if (TextUtils.isEmpty(ListDataSaveUtils.getNightMode(getApplicationContext()))) {
            //当前是白天模式
            radio0.setTextColor(ContextCompat.getColorStateList(getApplicationContext(), R.color.sort_white_text));
            radio1.setTextColor(ContextCompat.getColorStateList(getApplicationContext(), R.color.sort_white_text));
            radio2.setTextColor(ContextCompat.getColorStateList(getApplicationContext(), R.color.sort_white_text));
        } else {
            //当前是夜间模式
            radio0.setTextColor(ContextCompat.getColorStateList(getApplicationContext(), R.color.sort_black_text));
            radio1.setTextColor(ContextCompat.getColorStateList(getApplicationContext(), R.color.sort_black_text));
            radio2.setTextColor(ContextCompat.getColorStateList(getApplicationContext(), R.color.sort_black_text));
        }
        // The adapters are notified so their rows rebind and pick up the new colors.
        typeAdapter.notifyDataSetChanged();
        tagAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onMessageEvent(EventBusUtils.MessageEvent event) {
        super.onMessageEvent(event);
        // Only ThemeInfo payloads recolor this screen. Other events are handled only by the
        // superclass.
        if (event.getObj() instanceof ThemeInfo) {
            themeChange();
            typeAdapter.notifyDataSetChanged();
            tagAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(int position, int type) {
        switch (type) {
            case 1://点击视频类型
                // Tapping the current type again returns early, so no repeat tag request or reload
                // happens.
                if (typePosition == position) {
                    return;
                }
                typePosition = position;
                typeRecycler.scrollToPosition(position);
                typeAdapter.setSelectedPosition(position);
                // Picking a type turns back on the refresh that the no-tag path switched off.
                refreshLayout.setEnableRefresh(true);
                isCanRefresh = true;
                // Position 0 clears the type id and name. setClick then records the empty name as
                // the placeholder.
                if (position == 0) {
                    videoTypeId = "&videoTypeId=";
                    videoTypeName = "";
                    initTageList("");
                } else {
                    videoTypeId = "&videoTypeId=" + typeList.get(position).getVideoTypeId();
                    videoTypeName = typeList.get(position).getVideoTypeName();
                    initTageList(typeList.get(position).getVideoTypeId() + "");
                }
                setClick(videoTypeName, videoTagName);
                break;
            case 2://点击视频标签
                tagRecycler.scrollToPosition(position);
                tagAdapter.setSelectedPosition(position);
                // Position 0 removes the tag filter. For example, a tag with id 7 at position 2
                // gives "&videoTagIdList=7".
                if (position == 0) {
                    videoTagIdList = "&videoTagIdList=";
                    videoTagName = "";
                } else {
                    videoTagIdList = "&videoTagIdList=" + tagList.get(position).getVideoTagId();
                    videoTagName = tagList.get(position).getVideoTagName();
                }
                setClick(videoTypeName, videoTagName);
                // A tag change reloads the list directly, because the tag row itself does not
                // change.
                onRefresh(refreshLayout);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radio0:
                fieldTypeName = "最新";
                fieldType = "&fieldType=" + orderByField[0];
                setClick(videoTypeName, videoTagName);
                break;
            case R.id.radio1:
                fieldTypeName = "最热";
                fieldType = "&fieldType=" + orderByField[1];
                setClick(videoTypeName, videoTagName);
                break;
            case R.id.radio2:
                fieldTypeName = "评论最多";
                fieldType = "&fieldType=" + orderByField[2];
                setClick(videoTypeName, videoTagName);
                break;
        }
        // Runs for every checked id, including ids not listed above. When isCanRefresh is false,
        // onRefresh returns without loading.
        onRefresh(refreshLayout);
    }


    @OnClick({R.id.liner_search, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.liner_search:
                StatisService.saveSearchEvent("1001", "2002", "", "");
                startActivity(new Intent(this, SearchDetailActivity.class).putExtra("key", ""));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void getInfo(String typeId, String tagId, String filedtype) {
        // For example, page 2 with tag 7, type 3 and the second sort field gives
        // "current=2&size=20&videoTagIdList=7&videoTypeId=3&fieldType=playCount". Tag comes before
        // type in the string.
        String pams = "current=" + page + "&size=20" + tagId + typeId + filedtype;
        // Each call takes a new id. If request 1 answers after request 2 has started, both
        // callbacks return at their first line and leave the screen alone.
        final int requestId = ++listRequestId;
        MyNetWork.requestPostNetWork(MyUrl.getMoreVideoList, pams, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                if (requestId != listRequestId) return;
                hideLoadingDialog();
                refreshLayout.finishRefresh();
                // Only onLoadMore raises page above 1, so a page above 1 means a load-more
                // indicator is showing.
                if (page > 1) {
                    refreshLayout.finishLoadMore();
                }
                try {
                    MoreVideoList info = JSON.parseObject(result, MoreVideoList.class);
                    if (info != null && info.getResCode() == 1) {
                        // A refresh replaces the loaded pages, while a load-more adds the new page
                        // after them.
                        if (isRefresh) {
                            datas.clear();
                        }
                        datas.add(info);
                        adapter.notifyDataSetChanged();
                        // Example: with totalPage 3, the load-more that fetches page 3 shows the
                        // footer and turns load-more off. An empty page also turns load-more off.
                        if (info.getTotalPage() == page) {
                            adapter.setShowBottom(true);
                            refreshLayout.finishLoadMore();
                            refreshLayout.setEnableLoadMore(false);
                        }
                        if (info.getResObj().size() == 0) {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        if (info != null) adapter.notifyDataSetChanged();
                        // onLoadMore raised page before sending, so a failed load-more steps it
                        // back. For example, a failed page 3 returns page to 2, and the next
                        // load-more asks for 3 again.
                        if (!isRefresh && page > 1) page--;
                    }

                } catch (Exception e) {
                    if (!isRefresh && page > 1) page--;
                }
            }

            @Override
            public void onFail(String msg) {
                if (requestId != listRequestId) return;
                hideLoadingDialog();
                refreshLayout.finishRefresh();
                if (page > 1) {
                    refreshLayout.finishLoadMore();
                }
                if (!isRefresh && page > 1) page--;
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // After a type with no tags, refresh stays off and the request is skipped entirely.
        if (!isCanRefresh) {
            refreshLayout.setEnableRefresh(false);
            return;
        }
        showLoadingDialog();
        // A new filter may have more pages, so refresh resets page to 1, turns load-more back on
        // and hides the end footer.
        isRefresh = true;
        refreshLayout.setEnableLoadMore(true);
        adapter.setShowBottom(false);
        page = 1;
        getInfo(videoTypeId, videoTagIdList, fieldType);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request is sent, and getInfo steps it back if that page fails.
        isRefresh = false;
        page++;
        getInfo(videoTypeId, videoTagIdList, fieldType);
    }

    @Override
    public void onClick(int datasPosition, int childPosition, View view) {

        // Guards taps that arrive while no pages are loaded, such as right after noTagData.
        if (datas==null || datas.size()<=0){
            return;
        }
        switch (view.getId()) {
            case R.id.ad:
                // Ad data belongs to the page object at datasPosition; childPosition is not used
                // for ads.
                MoreVideoList item = datas.get(datasPosition);
                AppNavigation.navigateAd(getApplicationContext(), item.getAdInfoData().getJumpUrl(), "CLASS_PAGE", item.getAdInfoData().getAdInfoId());
                break;
            case R.id.lin_more:
                // The video id at childPosition inside the page's list is logged first and then
                // opened in the player.
                StatisService.saveSortEvent("2025", "", String.valueOf(datas.get(datasPosition).getResObj().get(childPosition).getVideoInfoId()));
                AppNavigation.navigateVideoPlayer(getApplicationContext(), view, datas.get(datasPosition).getResObj().get(childPosition).getVideoInfoId());
                break;

        }
    }

    private void clickAd(int adInfoId) {
        String params="adInfoId="+adInfoId+"&position=SELFIE_TYPE_PAGE";
        MyNetWork.requestPostNetWork(MyUrl.clickAd, params, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onSuccess(String result) {

            }
        });
    }

    private void eventStatis(String content) {

    }
}
