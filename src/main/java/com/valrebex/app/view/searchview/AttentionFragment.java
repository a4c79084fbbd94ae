/*
 * Shows a horizontal strip of recommended users above a list of followed-user videos, fetched ten
 * per request, with each page optionally led by one ad entry. Refresh and load-more pick page
 * numbers at random from datas_index, a pool of pages 1..totalPage that excludes the page just
 * loaded; a first load or a refresh rebuilds it from the server's page count. status_load tells
 * bindViewBody and its success callback which mode is running, so callers set it before each
 * request. Theme colours are reapplied on resume and on theme events, and tapping a strip user
 * opens their profile or follows them.
 */
package com.valrebex.app.view.searchview;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.valrebex.app.R;
import com.valrebex.app.adapter.search.AttentionAdapter;
import com.valrebex.app.adapter.search.AttentionHeadAdapter;
import com.valrebex.app.base.BaseFragment;
import com.valrebex.app.bean.search.AttentionContentBean;
import com.valrebex.app.bean.search.AttentionPersonBean;
import com.valrebex.app.mode.NoLogin;
import com.valrebex.app.mode.ThemeInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.service.StatisService;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.EventBusUtils;
import com.valrebex.app.view.mineview.PersonaPageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import lib.com.okhttp.request.RequestParams;

import org.json.JSONException;

/**
 * 关注
 */
public class AttentionFragment extends BaseFragment implements AttentionHeadAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.container)
    View container;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.recyclerView_h)
    RecyclerView recyclerView_h;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.empty_imageview)
    ImageView empty_imageview;

    @BindView(R.id.refreshIcon)
    ImageView refreshIcon;
    private AttentionAdapter adapter_content;
    private AttentionHeadAdapter<AttentionPersonBean.ResObjBean> adapter_person;
    private int status_load;//0 首次加载，1 刷新，2 加载更多


    @Override
    public int getContentView() {
        return R.layout.fragment_attention;
    }

    @Override
    protected void initInject(View view) {
        // The adapters are given datas_person and datas_content, the lists that the network
        // callbacks later clear and fill before calling notifyDataSetChanged.
        recyclerView_h.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter_person = new AttentionHeadAdapter<>(getActivity(), datas_person,R.layout.item_fragment_attention0);
        adapter_content = new AttentionAdapter(datas_content, getActivity());
        // The empty image replaces the list whenever the content adapter reports no rows, such as
        // before the first page arrives.
        listView.setEmptyView(empty_imageview);
        recyclerView_h.setAdapter(adapter_person);
        listView.setAdapter(adapter_content);
        adapter_person.setOnItemclickListener(this);
        refreshLayout.setNestedScrollingEnabled(false);
        // Pull-down and pull-up gestures come back to this fragment through onRefresh and
        // onLoadMore.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Colours are applied on every resume so that a theme changed elsewhere shows when the
        // screen returns.
        themeChange();
    }

    /**
     * Page number sent as current in the next video request; it starts at 1, which the first load
     * requests.
     */
    private int pageIndex = 1;
    private int totalPage;
    /**
     * Page count stored at the last first load or refresh; a refresh picks a random page only
     * while this is above zero.
     */
    private int totalPage0;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both parts reload each time the fragment becomes visible while attached to an activity,
        // using whatever status_load was last set.
        if (hidden) return;
        if (getActivity() == null) return;
        bindViewHead();
        bindViewBody();
    }

    //主题风格切换
    @Override
    public void onMessageEvent(EventBusUtils.MessageEvent event) {
        super.onMessageEvent(event);
        if (event.getObj() instanceof ThemeInfo) {
            themeChange();
            // Both adapters are notified so their rows are rebuilt after the theme change.
            adapter_person.notifyDataSetChanged();
            adapter_content.notifyDataSetChanged();
        }
    }

    public void themeChange() {
        int[] colors = ColorUtils.getThemeColors(getActivity());
        container.setBackgroundColor(colors[0]);
        title_name.setTextColor(colors[4]);
    }

    private ArrayList<Integer> datas_index = new ArrayList<>();//存放随机的index

    /**
     * Fills the pool with 1..size and drops pageIndex so the page on screen is not picked again;
     * for size 4 and pageIndex 2 the pool becomes [1, 3, 4]. indexOf gives a position, and
     * remove(int) removes by that position rather than by value. A size of 0 leaves the pool
     * empty.
     */
    private void initIndexs(int size) {
        datas_index.clear();
        for (int i = 1; i < size + 1; i++) {
            datas_index.add(i);
        }
        if (datas_index.size() > 0) {
            int current = datas_index.indexOf(pageIndex);
            if (current >= 0) {
                datas_index.remove(current);
            }
        }
    }

    private ArrayList<AttentionPersonBean.ResObjBean> datas_person = new ArrayList<>();

    private void bindViewHead() {
        showLoadingDialog();
        MyNetWork.postOkhttp(MyUrl.recommendFollow, new RequestParams(), new MyNetWork.NetWorkCallBack() {
            @Override
            public void onComplete() {
                hideLoadingDialog();
                // The strip request also ends the pull-refresh spinner, since onRefresh starts
                // this request alongside the video request.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(String json) {
                try {
                    if (TextUtils.isEmpty(json)) return;
                    AttentionPersonBean beans = JSONObject.parseObject(json, AttentionPersonBean.class);
                    // resCode 1 marks a good reply. Any other code hides the strip but keeps the
                    // old users in the list.
                    if (beans.getResCode() == 1) {
                        recyclerView_h.setVisibility(View.VISIBLE);
                        datas_person.clear();
                        datas_person.addAll(beans.getResObj());
                        adapter_person.notifyDataSetChanged();
                    } else {
                        recyclerView_h.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    recyclerView_h.setVisibility(View.GONE);
                    datas_person.clear();
                    adapter_person.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String erroMsg) {
                recyclerView_h.setVisibility(View.GONE);
                datas_person.clear();
                adapter_person.notifyDataSetChanged();
            }
        });
    }


    private ArrayList<AttentionContentBean.ResObjBean> datas_content = new ArrayList<>();

    private void bindViewBody() {
        // Refresh picks a random page from the pool without removing it; the success callback then
        // rebuilds the pool around that page. For example, pool [2, 3, 4, 5] with Math.random()
        // 0.6 gives index 2 and page 4.
        if (status_load == 1) {
            // The refresh icon stays hidden until the list reaches 20 entries again.
            refreshIcon.setVisibility(View.GONE);
            if (totalPage0 > 0 && datas_index.size() > 0) {
                int index = (int) (Math.random() * (datas_index.size()));
                pageIndex = datas_index.get(index);
            } else {
                // With no known page count or an empty pool, a refresh falls back to page 1.
                pageIndex = 1;
            }
        }

        if (status_load == 2) {
            // An empty pool leaves no page to pick, so the load-more spinner is stopped and no
            // request is sent.
            if (datas_index.size() <= 0) {
                refreshLayout.finishLoadMore();
                return;
            }
            int rn = (int) (Math.random() * (datas_index.size()));
            pageIndex = datas_index.get(rn);
            // Removed so the same page is not picked again; a failed request puts it back.
            datas_index.remove(rn);
        }

        //关注页视频
        RequestParams params_content = new RequestParams();
        // Each request asks for ten videos from the chosen page.
        params_content.put("current", pageIndex + "");
        params_content.put("size", "10");
        showLoadingDialog();
        MyNetWork.postOkhttp(MyUrl.followVideo, params_content, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onComplete() {
                hideLoadingDialog();
                // This callback serves first load, refresh and load-more alike, so both spinners
                // are stopped whichever one was running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String json) {
                try {
                    if (TextUtils.isEmpty(json)) return;
                    AttentionContentBean beans = JSONObject.parseObject(json, AttentionContentBean.class);
                    // One ad entry is built per page; a missing ad block or a non-numeric ad id
                    // leaves the page without an ad.
                    AttentionContentBean.AdInfoDataBean ad_bean = beans.getAdInfoData();
                    AttentionContentBean.ResObjBean resObjBean = null;
                    if (ad_bean != null) {
                        try {
                            AttentionContentBean.ResObjBean ad = new AttentionContentBean.ResObjBean();
                            ad.setPreviewImgUrl(ad_bean.getImgUrl());
                            ad.setVideoInfoId(Integer.valueOf(ad_bean.getAdInfoId()));
                            ad.setVideoUrl(ad_bean.getJumpUrl());
                            ad.setNickName(ad_bean.getAdName());
                            ad.setAd(true);
                            resObjBean = ad;
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    // A first load builds the pool but keeps datas_content, while a refresh also
                    // empties the list so the new page replaces it.
                    totalPage = beans.getTotalPage();
                    if (status_load == 0) {
                        initIndexs(totalPage);
                        totalPage0 = beans.getTotalPage();
                    }

                    if (status_load == 1) {
                        totalPage0 = beans.getTotalPage();
                        datas_content.clear();
                        initIndexs(totalPage);
                    }
                    // The ad is added only when the page brings videos, and always ahead of them.
                    if (beans.getResObj() != null && beans.getResObj().size() > 0) {
                        if (resObjBean != null) {
                            datas_content.add(resObjBean);
                        }
                        datas_content.addAll(beans.getResObj());
                        // A full page adds 11 entries with its ad, so this shows from the second
                        // page loaded on.
                        if (datas_content.size() >= 20) {
                            refreshIcon.setVisibility(View.VISIBLE);
                        }
                    }

                    adapter_content.notifyDataSetChanged();
                    if (status_load == 1) {//刷新时置顶
                        listView.smoothScrollToPositionFromTop(0, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String erroMsg) {
                if (status_load == 2) {
                    datas_index.add(pageIndex);
                }
                // A Re-login reply posts NoLogin after 100 ms, whatever the mode.
                if (erroMsg.equals("Re-login")) {
                    //重新登录
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBusUtils.postEvent(new NoLogin());
                        }
                    }, 100);
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        status_load = 2;
        // Load-more appends a random unused page; the strip is not reloaded.
        bindViewBody();
    }

    public void onRefresh() {
        status_load = 1;
        // The strip and the list are requested together, each with its own callback.
        bindViewHead();
        bindViewBody();
    }

    @OnClick(R.id.refreshIcon)
    public void onClick(View view) {
        status_load = 1;
        // Tapping the icon performs the same refresh as pulling the list down.
        onRefresh();
    }

    @Override
    public void onClickListener(View v, int type, int position) {
        // position indexes datas_person. Type 1 opens that user's profile page with their id, type
        // 2 follows them, and other types do nothing.
        if (position < 0) return;
        String customerId = datas_person.get(position).getCustomerId();
        switch (type) {
            case 1:
                Intent intent1 = new Intent(getActivity(), PersonaPageActivity.class);
                intent1.putExtra("id", customerId);
                startActivity(intent1);
                break;

            case 2://关注
                onClickFollow(customerId);
                break;
        }
    }

    /*关注用户*/
    private void onClickFollow(String customerId) {
        showLoadingDialog();
        RequestParams params = new RequestParams();
        params.put("followedId", customerId);
        // The statistics event is recorded before the follow request is sent, so it is saved
        // whatever the outcome.
        StatisService.saveFollowEvent("2026", customerId, "");//统计接口
        MyNetWork.postOkhttp(MyUrl.follow, params, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onComplete() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                try {
                    org.json.JSONObject jo = new org.json.JSONObject(json);
                    // On success both the strip and the list are reloaded in refresh mode;
                    // otherwise the server's msg is shown.
                    if (jo.getInt("resCode")==1) {
                        showToast("关注成功！");
                        onRefresh();
                    } else {
                        showToast(jo.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String erroMsg) {

            }
        });
    }
}
