/*
 * Shows paged search results for a keyword passed in the starting intent, and lets the user search
 * again with another keyword, sort order or time range. Every change of query goes through
 * onRefresh, which resets the list and page counter and calls getInfo. Pull-up loading raises page
 * and calls getInfo again, so page, datas, orderPosition and timePosition are the state all
 * handlers share. getInfo posts the query, appends returned items to datas for the list adapter,
 * and shows either the no-data panel or the end-of-list line. Typed searches are also stored in a
 * short recent-search history, newest first.
 */
package com.valrebex.app.view.searchview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.valrebex.app.R;
import com.valrebex.app.adapter.HomeFragmentAdapter;
import com.valrebex.app.adapter.VideoPlayerAdapter;
import com.valrebex.app.base.BaseActivity;
import com.valrebex.app.customview.MyLinearLayout;
import com.valrebex.app.customview.MyListView;
import com.valrebex.app.customview.MyWidget;
import com.valrebex.app.customview.NoAnimationViewPager;
import com.valrebex.app.mode.AdInfoDataBean;
import com.valrebex.app.mode.SearchDetailInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.service.StatisService;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own listener for clicks, popup dismissal, radio choices, tab taps, list item
 * clicks and refresh or load-more, and each of these is wired up in initInject or setPop.
 */
public class SearchDetailActivity extends BaseActivity implements View.OnClickListener, PopupWindow.OnDismissListener,
        RadioGroup.OnCheckedChangeListener, DynamicPagerIndicator.OnItemTabClickListener, VideoPlayerAdapter.OnItemClickListener,
        OnLoadMoreListener, OnRefreshListener {
    /**
     * Package-private so the binder class in this package can assign them; they are null again
     * after unbinding.
     */
    @BindView(R.id.tabs) DynamicPagerIndicator mTabLayout;
    @BindView(R.id.chose_time) TextView choseTime;
    @BindView(R.id.viewpager) NoAnimationViewPager viewpager;
    @BindView(R.id.rela_tab) RelativeLayout relaTab;
    @BindView(R.id.list_view) MyListView listView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.base_line) LinearLayout baseLine;
    @BindView(R.id.count) TextView count;
    @BindView(R.id.back) ImageView back;
    @BindView(R.id.edit_text) EditText editText;
    @BindView(R.id.search) ImageView search;
    @BindView(R.id.tv_no_data) TextView tvNoData;
    @BindView(R.id.ll_no_data) LinearLayout llNoData;
    @BindView(R.id.my_liner) MyLinearLayout myLiner;
    @BindView(R.id.liner) LinearLayout liner;
    @BindView(R.id.liner1) LinearLayout liner1;
    @BindView(R.id.text_view) TextView textView;
    @BindView(R.id.view) View view;

    /**
     * Four identical pages, one per sort tab; the results themselves appear in listView, not
     * inside these pages.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private HomeFragmentAdapter mAdapter;
    private PopupWindow pop;
    private List<String> strList = new ArrayList<>();
    /**
     * 1-based page number sent as current; it is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int page = 1;
    /**
     * Holds the results of every page loaded since the last refresh; the list adapter is built
     * over this same list.
     */
    private List<SearchDetailInfo.ResObjBean> datas = new ArrayList<>();
    private VideoPlayerAdapter adapter;
    private String key;

    //搜索排序 1播放量，2评论，3时长，4收藏
    private String[] orderByField = {"playCount", "commentCount", "videoDuration", "collectCount"};
    //时间间隔：YEAR 一年，MONTH 本月，WEEK 一周，DAY 一天
    private String[] timeInterval = {"","YEAR", "MONTH", "WEEK", "DAY"};

    private String[] timeString = {"所有", "一年", "本月", "一周", "一天"};
    private int orderPosition = 0;
    private int timePosition = 0;

    @Override
    protected void initInject() {
        // The intent must carry a key string, because its length is used below to place the cursor
        // after the prefilled text.
        key = getIntent().getStringExtra("key");
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        listView.setFocusable(false);

        mFragments.add(new SearchDetailFragment());
        mFragments.add(new SearchDetailFragment());
        mFragments.add(new SearchDetailFragment());
        mFragments.add(new SearchDetailFragment());

        strList.add("按热度");
        strList.add("按评论");
        strList.add("按时长");
        strList.add("按收藏");

        // Tab titles and pages are passed in matching order, four of each.
        mAdapter = new HomeFragmentAdapter(getSupportFragmentManager(), strList, mFragments);
        viewpager.setAdapter(mAdapter);
        mTabLayout.setViewPager(viewpager);
        mTabLayout.setOnItemTabClickListener(this);

        back.setOnClickListener(this);
        search.setOnClickListener(this);
        relaTab.setOnClickListener(this);

        // The time-range popup is built once here and reused; it is anchored on relaTab, the same
        // view whose click opens it.
        pop = MyWidget.getPopupWindow(this, relaTab, R.layout.item_choose_time, true);
        pop.setOnDismissListener(this);

        editText.setText(key);
        editText.setSelection(key.length());

        adapter = new VideoPlayerAdapter<SearchDetailInfo.ResObjBean>(getApplicationContext(), datas, R.layout.item_search_detail);
        listView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        // Loads the first page for the incoming keyword with the default sort and time range.
        getInfo(key);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // A hardware key sends both a down and an up event. Only the down event, or an
                // editor action with no event, starts a search, and the other event is consumed so
                // it does not trigger a second search.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN){
                    return true;
                }
                searchVideo();
                return true;
            }
        });
        themeChange();
    }

    /**
     * Reads the theme palette, which must hold at least eight colours since indexes 0, 1, 3, 4 and
     * 7 are used; the tint is applied to the drawables shown by search and back.
     */
    public void themeChange(){
        int[] themeColors = ColorUtils.getThemeColors(getApplicationContext());
        myLiner.setSolidColor(themeColors[0]);
        liner.setBackgroundColor(themeColors[1]);
        liner1.setBackgroundColor(themeColors[0]);
        textView.setTextColor(themeColors[4]);
        view.setBackgroundColor(themeColors[3]);

        DrawableCompat.setTint(search.getDrawable(), themeColors[7]);
        DrawableCompat.setTint(back.getDrawable(), themeColors[7]);
    }

    /**
     * Example body: key "cat" on page 2 with the second tab (orderPosition 1) and the month range
     * (timePosition 2) gives
     * current=2&orderByField=commentCount&searchKey=cat&size=8&timeInterval=MONTH. Uri.encode
     * keeps a key that contains & or = from splitting into extra parameters.
     */
    private void getInfo(String key) {
        showLoadingDialog();
        String params = "current="+page+"&orderByField=" + orderByField[orderPosition] + "&searchKey=" + Uri.encode(key) + "&size=8&timeInterval=" + timeInterval[timePosition];
        MyNetWork.requestPostNetWork(MyUrl.searchDetail, params, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String t) {
                hideLoadingDialog();
                refreshLayout.finishRefresh();
                // Page 1 comes from a refresh or the first load, so only later pages have a
                // load-more in progress to finish.
                if (page > 1){
                    refreshLayout.finishLoadMore();
                }
                try {
                    SearchDetailInfo info = JSON.parseObject(t, SearchDetailInfo.class);
                    if (info != null && info.getResCode() == 1){
                        count.setText("共"+info.getCount()+"个相关视频");
                        List<SearchDetailInfo.ResObjBean> resObj = info.getResObj();
                        if (resObj != null && resObj.size() > 0){
                            // The response's ad data is attached to the first item of each page,
                            // and the item click handler reads it from there when the ad view is
                            // tapped.
                            resObj.get(0).setAdInfo(info.getAdInfoData());
                            datas.addAll(resObj);
                            adapter.notifyDataSetChanged();
                            llNoData.setVisibility(View.GONE);
                        }else {
                            // An empty later page simply adds nothing; the no-data panel is shown
                            // only when the first page is empty.
                            if (page == 1){
                                adapter.notifyDataSetChanged();
                                llNoData.setVisibility(View.VISIBLE);
                                tvNoData.setText("月球表面还没有人发现此类稀有矿石，再等一阵子看看");
                            }
                        }

                        // Reaching the last page shows the end line and turns load-more off until
                        // the next onRefresh turns it back on; with totalPage 3, the third
                        // successful load ends paging.
                        if (info.getTotalPage() == page){
                            baseLine.setVisibility(View.VISIBLE);
                            refreshLayout.finishLoadMore();
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }else if (info != null){
                        adapter.notifyDataSetChanged();
                        count.setText("共0个相关视频");
                        if (page == 1){
                            llNoData.setVisibility(View.VISIBLE);
                            tvNoData.setText("月球表面还没有人发现此类稀有矿石，再等一阵子看看");
                        }
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFail(String t) {
                hideLoadingDialog();
                refreshLayout.finishRefresh();
                // Undoing the increment from onLoadMore lets the next pull ask for the same page
                // again.
                if (page > 1){
                    refreshLayout.finishLoadMore();
                    page--;
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadMore(true);
        baseLine.setVisibility(View.GONE);
        datas.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getInfo(key);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so getInfo sends the next page number; onFail lowers it again.
        page ++;
        getInfo(key);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_search_detail;
    }

    /**
     * setCompoundDrawables uses the drawable's own bounds, so they are set first. The arrow points
     * up while the popup is open, onDismiss turns it down again, and the radio group's background
     * and listener are set each time the popup opens.
     */
    private void setPop(){
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.ic_arrow_up);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        choseTime.setCompoundDrawables(null, null, drawable, null);

        pop.showAsDropDown(relaTab);

        RadioGroup radioGroup = (RadioGroup) pop.getContentView().findViewById(R.id.radioGroup);
        radioGroup.setBackgroundColor(ColorUtils.getThemeColors(getApplicationContext())[0]);
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onDismiss() {
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.ic_arrow_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        choseTime.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rela_tab:
                setPop();
                break;

            case R.id.back:
                finish();
                break;

            case R.id.search:
                searchVideo();
                break;
        }
    }

    private void searchVideo() {
        // The trimmed text replaces key even when it is empty, and the refresh at the end runs in
        // either case, so an empty box sends an empty search key.
        key = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(key)){
            StatisService.saveSearchEvent("1003", "2006", key, "");
            // Recent searches are kept newest first: a repeated key moves to the front, otherwise
            // the oldest entry is dropped when four are stored and the new key is added at the
            // front. For example, [a, b, c, d] plus e gives [e, a, b, c], and [a, b, c] plus b
            // gives [b, a, c].
            List<String> searchString = ListDataSaveUtils.getSearchString(getApplicationContext());
            boolean hasOld = false;
            for (int i = 0; i < searchString.size(); i++) {
                if (searchString.get(i).equals(key)){
                    searchString.remove(i);
                    searchString.add(0, key);
                    ListDataSaveUtils.saveSearchString(getApplicationContext(), searchString);
                    hasOld = true;
                }
            }
            if (hasOld == false){
                if (searchString.size() == 4){
                    searchString.remove(searchString.size() - 1);
                }
                searchString.add(0, editText.getText().toString().trim());
                ListDataSaveUtils.saveSearchString(getApplicationContext(), searchString);
            }
        }
        onRefresh(refreshLayout);
    }

    @Override
    public void onItemTabClick(int position) {
        // The tab position doubles as the index into orderByField.
        orderPosition = position;
        onRefresh(refreshLayout);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, a focused text field loses its soft keyboard when the touch lands
        // outside it; the event is passed on either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideInputMethod(SearchDetailActivity.this, v);
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏键盘
     */
    public static Boolean hideInputMethod(Context context, View v) {
        // Returns false when the input service is unavailable; otherwise returns what the manager
        // reports for hiding the keyboard.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * True only when v is a text field and the touch point lies outside its rectangle in window
     * coordinates. The bounds are exclusive: with left 10 and width 100, right is 110, so a touch
     * at x 110 counts as outside.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        pop.dismiss();
        switch (i){
            case R.id.radio0:
                choseTime.setText(timeString[0]);
                timePosition = 0;
                break;

            case R.id.radio1:
                choseTime.setText(timeString[1]);
                timePosition = 1;
                break;

            case R.id.radio2:
                choseTime.setText(timeString[2]);
                timePosition = 2;
                break;

            case R.id.radio3:
                choseTime.setText(timeString[3]);
                timePosition = 3;
                break;

            case R.id.radio4:
                choseTime.setText(timeString[4]);
                timePosition = 4;
                break;
        }
        onRefresh(refreshLayout);
    }

    @Override
    public void onClick(int position, View view) {
        if (datas == null || datas.size() <= 0){
            return;
        }
        switch (view.getId()){
            case R.id.go_video:
                AppNavigation.navigateVideoPlayer(this, view, datas.get(position).getVideoInfoId());
                break;

            case R.id.ad:
                // Ad data is present here only on rows that had it attached in getInfo, which is
                // the first row of each loaded page.
                AdInfoDataBean adInfo = datas.get(position).getAdInfo();
                AppNavigation.navigateAd(this, adInfo.getJumpUrl(), "SEARCH_DETAIL_PAGE", adInfo.getAdInfoId());
                StatisService.saveSearchEvent("1003", "2003", String.valueOf(adInfo.getAdInfoId()), null);
                break;
        }
    }

    /**
     * Opens the URL in the browser and reports the ad click; both network callbacks ignore the
     * reply.
     */
    private void clickAd(int id, String url){
        AppNavigation.navigateBrower(this, url);
        MyNetWork.requestPostNetWork(MyUrl.clickAd, "adInfoId=" + id + "&position=SEARCH_DETAIL_PAGE", Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String t) {

            }

            @Override
            public void onFail(String t) {

            }
        });
    }
}
