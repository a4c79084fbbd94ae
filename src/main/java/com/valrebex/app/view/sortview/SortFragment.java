/*
 * Shows a paged list of videos filtered by a video type, a tag within that type and one of three
 * sort fields, and reloads page one whenever any of these changes. Setup binds three lists and
 * fetches the types; on success that fetches the tags for an empty type id, and on success that
 * refreshes the list. Each filter change is logged through setClick and then goes to onRefresh or
 * a tag reload. videoTypeId, videoTagIdList, fieldType, page and isRefresh are shared by getInfo's
 * callers, and listRequestId makes only the newest list request's result count.
 */
package com.valrebex.app.view.sortview;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.valrebex.app.base.BaseFragment;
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
import com.valrebex.app.view.searchview.SearchDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import lib.com.okhttp.request.RequestParams;

/**
 * 功能描述:分类
 */
public class SortFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, SelfieRecyclerAdapter.OnItemClickListener, RecyclerViewTypeAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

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
     * Once types load, index 0 is a placeholder labelled 全部 with no id, so selectPosition 0 means
     * no type filter.
     */
    private List<VideoTypeInfo.ResObjBean> typeList = new ArrayList<>();
    /**
     * Cleared and refilled on each tag load with the same 全部 placeholder at index 0, meaning no
     * tag filter.
     */
    private List<MoreVideoTagInfo.ResObjBean> tagList = new ArrayList<>();
    /**
     * One-based page number sent as current; onLoadMore raises it before the request and a failed
     * load-more lowers it back.
     */
    private int page = 1;
    /**
     * True while the pending request replaces the list from page one, false while it appends a
     * further page.
     */
    private boolean isRefresh = true;
    /**
     * Id of the latest list request; responses to earlier requests are ignored.
     */
    private int listRequestId;
    /**
     * Each entry is one whole page response, not one video; item clicks index a child video inside
     * an entry.
     */
    private List<MoreVideoList> datas = new ArrayList<>();
    private SelfieRecyclerAdapter adapter;
    private RecyclerViewTypeAdapter typeAdapter;
    private RecyclerViewTagAdapter tagAdapter;
    /**
     * Last clicked type position, used to ignore a second click on the same type; it starts at 0,
     * the placeholder.
     */
    private int typePosition;
    /**
     * Server sort field names in the order radio0, radio1, radio2; onCheckedChanged relies on this
     * order.
     */
    private String[] orderByField = new String[]{"createTime", "playCount", "commentCount"};
    /**
     * An empty string means no filter and is sent to the server as is.
     */
    private String videoTypeId = "";
    private String videoTagIdList = "";
    private String fieldType = orderByField[0];//排序类型： 【最热=playCount】 【最新=createTime】 【评论最多=commentCount】
    /**
     * 用于统计点击事件
     */
    private String videoTypeName = "全部";
    private String videoTagName = "全部";
    private String fieldTypeName = "最新";

    @Override
    protected void initInject(View view) {
        //列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        typeRecycler.setLayoutManager(layoutManager);
        typeAdapter = new RecyclerViewTypeAdapter(getContext(), typeList);
        typeRecycler.setAdapter(typeAdapter);
        typeAdapter.setItemClickListener(this);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(OrientationHelper.HORIZONTAL);
        tagRecycler.setLayoutManager(layoutManager2);
        tagAdapter = new RecyclerViewTagAdapter(getContext(), tagList);
        tagRecycler.setAdapter(tagAdapter);
        tagAdapter.setItemClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        // Starts the type, then tag, then list chain; its tag step calls onRefresh, whose request
        // takes a newer id and so supersedes the one sent below.
        initTypeList();

        refreshLayout.setEnableRefresh(true);//支持下拉列表刷新
        refreshLayout.setEnableLoadMore(true);//支持上拉列表获取更多数据
        refreshLayout.setOnRefreshListener(this);//加载更多事件
        refreshLayout.setOnLoadMoreListener(this);//刷新列表事件
        refreshLayout.setEnableOverScrollBounce(false);//越界回弹，false 不回弹


        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity());
        layoutManager3.setOrientation(OrientationHelper.VERTICAL);
        listView.setLayoutManager(layoutManager3);
        // The adapter is handed the datas list itself, so the list changes by editing datas and
        // notifying the adapter.
        adapter = new SelfieRecyclerAdapter<MoreVideoList>(getActivity(), datas, R.layout.item_morevideo);
        listView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        // This first unfiltered request shows the loading dialog itself, since onRefresh, which
        // normally does so, is not involved here.
        showLoadingDialog();
        getInfo(videoTypeId, videoTagIdList, fieldType);
        // Called after all three adapters exist, because themeChange notifies each of them.
        themeChange();
    }

    /**
     * Records the combined filter string as a sort event with a fixed event code and an empty
     * third argument.
     */
    private void eventStatis(String action) {
        //点击事件有三个条件
        //1.视频类型，没有选择就显示全部
        //2.视频tag，没有就全部
        //3.视频排序，有最新，最热，评论最多
        StatisService.saveSortEvent("2024", action, "");
    }

    private void setClick(String videoTypeName, String videoTagName, String fieldType) {
        // Empty names are logged as 全部; the type and tag clicks set empty names when the
        // placeholder is chosen.
        if (TextUtils.isEmpty(videoTypeName)) this.videoTypeName = "全部";
        else this.videoTypeName = videoTypeName;
        if (TextUtils.isEmpty(videoTagName)) this.videoTagName = "全部";
        else this.videoTagName = videoTagName;
        // An unrecognised fieldType leaves fieldTypeName at its previous value.
        if (fieldType.equals("createTime")) fieldTypeName = "最新";
        else if (fieldType.equals("playCount")) fieldTypeName = "最热";
        else if (fieldType.equals("commentCount"))
            fieldTypeName = "评论最多";
        // For example, no type, a tag named X and fieldType playCount give 全部&X&最热.
        String s = this.videoTypeName + "&" + this.videoTagName + "&" + fieldTypeName;
        eventStatis(s);
    }

    /**
     * The loading dialog is hidden on success, failure and completion alike; a parse error is
     * swallowed and leaves typeList unchanged.
     */
    private void initTypeList() {
        MyNetWork.postOkhttp(MyUrl.getVideoTypes, null, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onSuccess(String response) {
                hideLoadingDialog();
                try {
                    VideoTypeInfo info = JSON.parseObject(response, VideoTypeInfo.class);
                    if (info != null && info.getResCode() == 1) {
                        List<VideoTypeInfo.ResObjBean> resObj = info.getResObj();
                        VideoTypeInfo.ResObjBean map = new VideoTypeInfo.ResObjBean();
                        map.setVideoTypeName("全部");
                        // The placeholder has no id, so server type i ends up at position i+1 of
                        // typeList.
                        resObj.add(0, map);
                        typeList.addAll(resObj);
                        typeAdapter.notifyDataSetChanged();
                        videoTypeId = "";
                        videoTypeName = "全部";
                        // Loads the tags for all types; that request's success resets the tag
                        // filter and refreshes the list.
                        initTageList(videoTypeId);
                    }
                } catch (Exception ignore) {
                }
            }

            @Override
            public void onFail(String error) {
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });
    }

    private void initTageList(String videoTypeId) {
        RequestParams params = new RequestParams();
        params.put("videoTypeId", videoTypeId);//视频一级分类id
        MyNetWork.postOkhttpShowServerErrorToast(MyUrl.getVideTypeTagList, params, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    MoreVideoTagInfo info = JSON.parseObject(response, MoreVideoTagInfo.class);
                    // Cleared before the result code is checked, so a rejected response leaves the
                    // tag row empty.
                    tagList.clear();
                    if (info != null && info.getResCode() == 1) {
                        List<MoreVideoTagInfo.ResObjBean> resObj = info.getResObj();
                        MoreVideoTagInfo.ResObjBean map = new MoreVideoTagInfo.ResObjBean();
                        map.setVideoTagName("全部");
                        resObj.add(0, map);
                        tagList.addAll(resObj);
                        tagAdapter.notifyDataSetChanged();
                        // Scroll and selection return to the placeholder because the tag filter is
                        // reset to none just below.
                        tagRecycler.scrollToPosition(0);
                        tagAdapter.setSelectedPosition(0);
                        videoTagIdList = "";
                        videoTagName = "全部";
                        // The list reloads only once the new tags are in, so a type change
                        // refreshes from here rather than from onClick.
                        onRefresh(refreshLayout);
                    } else {
                        tagAdapter.notifyDataSetChanged();
                    }
                    // The three filter rows are shown even when the result code is not 1, as long
                    // as parsing did not throw.
                    linerType.setVisibility(View.VISIBLE);
                    linerTag.setVisibility(View.VISIBLE);
                    linerSort.setVisibility(View.VISIBLE);
                } catch (Exception ignore) {
                }
            }

            @Override
            public void onFail(String error) {
                // Pull-to-refresh stays off until another type is clicked, which turns it back on.
                refreshLayout.setEnableRefresh(false);
                noTagData();
                tagList.clear();
                tagAdapter.notifyDataSetChanged();
            }

            @Override
            public void onComplete() {

            }
        }, false);
    }

    /**
     * Empties the video list and turns off load-more, so an empty list cannot page further until
     * onRefresh enables it again.
     */
    private void noTagData() {
        datas.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Colors come from ColorUtils by fixed index; the radio texts take color state lists from
     * resources, chosen by the stored night-mode value.
     */
    public void themeChange() {
        int[] colors = ColorUtils.getThemeColors(getContext());
        lineView.setBackgroundColor(colors[3]);
        DrawableCompat.setTint(ivBack.getDrawable(), colors[7]);
        relative.setBackgroundColor(colors[1]);
        lineView.setBackgroundColor(colors[3]);
        linerSearch.setSolidColor(colors[0]);
        refreshLayout.setBackgroundColor(colors[0]);
        titleName.setTextColor(colors[4]);
        liner.setBackgroundColor(colors[1]);
        //改变单选文字颜色
        String nightMode = ListDataSaveUtils.getNightMode(getContext());
        // An empty stored night-mode value is treated as day mode.
        if (TextUtils.isEmpty(nightMode)) {
            //白天
            radio0.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.sort_white_text));
            radio1.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.sort_white_text));
            radio2.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.sort_white_text));
        } else {
            //夜间
            radio0.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.sort_black_text));
            radio1.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.sort_black_text));
            radio2.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.sort_black_text));
        }
        // Asks all three adapters to rebind their rows after the header has been recolored.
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
    public int getContentView() {
        return R.layout.fragment_sort;
    }

    @Override
    public void onMessageEvent(EventBusUtils.MessageEvent data) {
        super.onMessageEvent(data);
        // Only ThemeInfo payloads are handled here; other events get just the base class handling
        // above.
        if (data.getObj() instanceof ThemeInfo) {
            themeChange();
            typeAdapter.notifyDataSetChanged();
            tagAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(int selectPosition, int listType) {
        // listType 1 comes from the type row and 2 from the tag row; any other value does nothing.
        switch (listType) {
            case 1:
                //视频类型
                if (typePosition == selectPosition) break;
                typePosition = selectPosition;
                typeRecycler.scrollToPosition(selectPosition);
                typeAdapter.setSelectedPosition(selectPosition);
                // Turns pull-to-refresh back on, which a failed tag load switches off.
                refreshLayout.setEnableRefresh(true);
                if (selectPosition == 0) {
                    videoTypeId = "";
                    videoTypeName = "";
                    initTageList(videoTypeId);
                } else {
                    // Position indexes typeList including the placeholder, so position 1 is the
                    // first server type.
                    videoTypeId = String.valueOf(typeList.get(selectPosition).getVideoTypeId());
                    videoTypeName = typeList.get(selectPosition).getVideoTypeName();
                    initTageList(videoTypeId);
                }
                // The logged tag name is still the one previously selected, since the tag reset
                // happens only when the new tag list arrives.
                setClick(videoTypeName, videoTagName, fieldType);
                break;
            case 2:
                //标签
                tagRecycler.scrollToPosition(selectPosition);
                tagAdapter.setSelectedPosition(selectPosition);
                if (selectPosition == 0) {
                    videoTagIdList = "";
                    videoTagName = "";
                } else {
                    videoTagIdList = String.valueOf(tagList.get(selectPosition).getVideoTagId());
                    videoTagName = tagList.get(selectPosition).getVideoTagName();
                }
                setClick(videoTypeName, videoTagName, fieldType);
                onRefresh(refreshLayout);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id other than the three buttons keeps the current fieldType and logs nothing, but the
        // list still reloads below.
        switch (checkedId) {
            case R.id.radio0:
                fieldType = orderByField[0];
                setClick(videoTypeName, videoTagName, fieldType);
                break;
            case R.id.radio1:
                fieldType = orderByField[1];
                setClick(videoTypeName, videoTagName, fieldType);
                break;
            case R.id.radio2:
                fieldType = orderByField[2];
                setClick(videoTypeName, videoTagName, fieldType);
                break;
        }
        onRefresh(refreshLayout);
    }

    /**
     * 视频更多列表，按类型、标签和排序类型分页获取
     */

    private void getInfo(String videoTypeId, String videoTagIdList, String fieldType) {
        // Sends the current filters with a fixed page size of 20 and the current page number.
        RequestParams params = new RequestParams();
        params.put("current", String.valueOf(page));
        params.put("size", "20");
        params.put("videoTypeId", videoTypeId);
        params.put("videoTagIdList", videoTagIdList);
        params.put("fieldType", fieldType);
        // Each call claims a new id, and the callbacks compare it with the field; a slower earlier
        // response, such as page one of a tag the user has since left, is dropped.
        final int requestId = ++listRequestId;
        MyNetWork.postOkhttpShowServerErrorToast(MyUrl.getMoreVideoList, params, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onSuccess(String response) {
                if (requestId != listRequestId) return;
                hideLoadingDialog();
                refreshLayout.finishRefresh();//刷新完成
                // finishLoadMore runs only past page one, which is the load-more case.
                if (page > 1) refreshLayout.finishLoadMore();//加载更多完成
                try {
                    MoreVideoList info = JSON.parseObject(response, MoreVideoList.class);
                    if (info != null && info.getResCode() == 1) {
                        // A refresh replaces the whole list; a load-more appends the page response
                        // as one more entry.
                        if (isRefresh) {
                            datas.clear();
                        }
                        datas.add(info);
                        adapter.notifyDataSetChanged();
                        // Reaching the last page shows the adapter's bottom footer and stops
                        // load-more; with totalPage 3 this happens when page 3 arrives.
                        if (info.getTotalPage() == page) {
                            adapter.setShowBottom(true);
                            refreshLayout.finishLoadMore();
                            refreshLayout.setEnableLoadMore(false);
                        }
                        // An empty page also stops load-more, which covers a totalPage of 0 that
                        // never equals page.
                        if (info.getResObj().size() == 0) {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        // A rejected load-more lowers page again so the next pull asks for the
                        // same page; failing on page 3 leaves page at 2.
                        if (!isRefresh) page -= 1;
                        if (info != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception ignore) {
                }
            }

            @Override
            public void onFail(String error) {
                if (requestId != listRequestId) return;
                hideLoadingDialog();
                refreshLayout.finishRefresh();//刷新完成
                if (page > 1) refreshLayout.finishLoadMore();//加载更多完成
                // A failed refresh empties the list, while a failed load-more only lowers the page
                // number.
                if (isRefresh) noTagData();
                else page -= 1;
            }

            @Override
            public void onComplete() {
                // Runs without the id check, so it also hides the dialog for superseded requests.
                hideLoadingDialog();
            }
        }, true);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        showLoadingDialog();
        isRefresh = true;
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        adapter.setShowBottom(false);
        page = 1;
        getInfo(videoTypeId, videoTagIdList, fieldType);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        page += 1;//加载下一页
        getInfo(videoTypeId, videoTagIdList, fieldType);
    }

    @OnClick(R.id.liner_search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.liner_search:
                //跳转搜索页界面
                StatisService.saveSearchEvent("1001", "2002", "", "");
                startActivity(new Intent(getContext(), SearchDetailActivity.class).putExtra("key", ""));
                break;
        }
    }

    @Override
    public void onClick(int datasPosition, int childPosition, View v) {
        if (datas == null || datas.size() <= 0) return;
        switch (v.getId()) {
            case R.id.lin_more://点击播放视频
                StatisService.saveSortEvent("2025", "", String.valueOf(datas.get(datasPosition).getResObj().get(childPosition).getVideoInfoId()));
                AppNavigation.navigateVideoPlayer(getContext(), v, datas.get(datasPosition).getResObj().get(childPosition).getVideoInfoId());
                break;
            case R.id.ad://广告
                MoreVideoList list = datas.get(datasPosition);
                // Ad clicks use the page entry's ad data, passing its jump URL, its ad id and the
                // fixed CLASS_PAGE label.
                AppNavigation.navigateAd(getContext(), list.getAdInfoData().getJumpUrl(), "CLASS_PAGE", list.getAdInfoData().getAdInfoId());
                break;
        }
    }
}
