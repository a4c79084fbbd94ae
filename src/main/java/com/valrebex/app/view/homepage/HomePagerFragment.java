/*
 * Hosts the home screen's swipeable channel tabs. On first setup it fetches the video types if no
 * channel list is saved, stores two fixed tabs plus the first three types as channels and the
 * remaining types as recommendations, then calls onResume. onResume rebuilds the pager's fragments
 * whenever the saved channel names differ from the ones seen last time, so edits made elsewhere to
 * the saved list appear when the screen is shown again. Header taps open channel editing, sorting
 * or search, and tab taps record the name passed to sorting. Theme events recolor the header, and
 * video events jump to the first tab.
 */
package com.valrebex.app.view.homepage;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.R;
import com.valrebex.app.adapter.DynamicFragmentAdapter;
import com.valrebex.app.base.BaseFragment;
import com.valrebex.app.customview.CustomDynamicPagerIndicator;
import com.valrebex.app.customview.MyLinearLayout;
import com.valrebex.app.mode.ThemeInfo;
import com.valrebex.app.mode.VideoInfo;
import com.valrebex.app.mode.VideoTypeInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.service.StatisService;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.EventBusUtils;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.Utils;
import com.valrebex.app.view.searchview.SearchDetailActivity;
import com.valrebex.app.view.sortview.SortActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomePagerFragment extends BaseFragment implements CustomDynamicPagerIndicator.OnItemTabClickListener {

    @BindView(R.id.tabs)
    CustomDynamicPagerIndicator mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.liner)
    LinearLayout liner;
    @BindView(R.id.my_liner)
    MyLinearLayout myLiner;

    /**
     * Created once and reused as tab 0 in every rebuild, so its state survives channel changes.
     */
    private RecommendFragment recommendFragment;
    private DynamicFragmentAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<VideoTypeInfo.ResObjBean> strList = new ArrayList<>();
    private boolean isFirst = true;
    /**
     * Channel names the pager was last built from; onResume rebuilds only when the saved list
     * differs from these.
     */
    private List<String> oldList = new ArrayList<>();
    private List<String> newList = new ArrayList<>();
    /**
     * Name of the last tapped tab, sent to the sort screen; it starts as the first fixed tab's
     * name.
     */
    private String tab = "推荐";

    @Override
    public int getContentView() {
        return R.layout.fragment_home_pager;
    }

    @Override
    protected void initInject(View contentView) {
        recommendFragment = new RecommendFragment();
        initViewPagerListener();
        initData();
        mTabLayout.setOnItemTabClickListener(this);
    }

    private void initData() {
        // The request runs only when no channel list is saved, so later launches build their tabs
        // from storage alone.
        if (ListDataSaveUtils.getChannelList(getActivity()).size() == 0) {
            showLoadingDialog();
            MyNetWork.requestPostNetWork(MyUrl.getVideoTypes, "", Utils.getUniqueID(getContext()), new MyNetWork.OnNetWorkResponse() {
                @Override
                public void onSuccess(String result) {
                    hideLoadingDialog();
                    try {
                        VideoTypeInfo infos = JSON.parseObject(result, VideoTypeInfo.class);
                        if (infos != null && infos.getResCode() == 1) {
                            List<VideoTypeInfo.ResObjBean> list = infos.getResObj();
                            newList.add("推荐");
                            newList.add("热门");
                            // At least three types are required: with fewer, subList throws, the
                            // catch swallows it and nothing is saved, which leaves the pager
                            // empty.
                            for (int i = 0; i < list.subList(0, 3).size(); i++) {
                                newList.add(list.subList(0, 3).get(i).getVideoTypeName());
                            }
                            // The name list and the bean list are saved in the same order, because
                            // tab i uses the name at i and CategoryFragment i reads the bean at i.
                            ListDataSaveUtils.setChannelString(getActivity(), newList);
                            VideoTypeInfo.ResObjBean resObjBean = new VideoTypeInfo.ResObjBean();
                            resObjBean.setVideoTypeName("推荐");
                            strList.add(resObjBean);
                            VideoTypeInfo.ResObjBean resObjBean2 = new VideoTypeInfo.ResObjBean();
                            resObjBean2.setVideoTypeName("热门");
                            strList.add(resObjBean2);
                            strList.addAll(list.subList(0, 3));
                            ListDataSaveUtils.setChannelList(getActivity(), strList);
                            ListDataSaveUtils.setRecommendList(getActivity(), list.subList(3, list.size()));
                            // onResume is called directly so the newly saved channels become tabs
                            // without waiting for the fragment to resume again.
                            HomePagerFragment.this.onResume();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFail(String error) {
                    hideLoadingDialog();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            newList = ListDataSaveUtils.getChannelString(getActivity());
            if (newList != null && newList.size() > 0) {
                if (!oldList.equals(newList)) {
                    mFragments.clear();
                    // The index decides the fragment type: 0 is the shared recommend page, 1 a new
                    // hot page, and every later index a category page given that index. With five
                    // channels that gives recommend, hot, then categories 2, 3 and 4.
                    for (int i = 0; i < newList.size(); i++) {
                        if (i == 0) {
                            mFragments.add(recommendFragment);
                        } else if (i == 1) {
                            mFragments.add(new HotFragment());
                        } else {
                            mFragments.add(CategoryFragment.getInstance(i));
                        }
                    }
                    // The adapter and the indicator link are created on the first build only;
                    // later builds pass the new fragments to the existing adapter.
                    if (isFirst) {
                        mAdapter = new DynamicFragmentAdapter(getChildFragmentManager(), mFragments, newList, getContext());
                        viewpager.setAdapter(mAdapter);
                        mTabLayout.setViewPager(viewpager);
                    } else {
                        mAdapter.updateData(mFragments);
                        mTabLayout.updateIndicator();
                    }
                    // The limit covers every channel, so all channel fragments stay loaded while
                    // swiping.
                    viewpager.setOffscreenPageLimit(newList.size());
                    isFirst = false;
                }
            }
            // Re-read from storage rather than copied from newList, and updated even when nothing
            // was built, so the next resume compares against what is saved now.
            oldList = ListDataSaveUtils.getChannelString(getActivity());
            themeChange();
        } catch (Exception e) {

        }
    }

    private void initViewPagerListener() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Each page change logs the name of the selected channel, looked up by its
                // position.
                if (newList != null && newList.size() > 0) {
                    StatisService.saveHomeEvent("2001", newList.get(position), null, null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sorts both lists in place before comparing them element by element, so the callers' lists
     * come back reordered; lists of different sizes return false without being sorted.
     */
    public static <T extends Comparable<T>> boolean compare(List<T> a, List<T> b) {
        if (a.size() != b.size()) {
            return false;
        } else {
            Collections.sort(a);
            Collections.sort(b);
            for (int i = 0; i < a.size(); i++) {
                if (!a.get(i).equals(b.get(i))) {
                    return false;
                }
            }
            return true;
        }
    }

    @OnClick({R.id.channel, R.id.my_liner, R.id.screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.channel:
                startActivity(new Intent(getActivity(), MyChannelActivity.class));
                break;
            case R.id.screen:
                startActivity(new Intent(getActivity(), SortActivity.class).putExtra("tab", tab));
                break;
            case R.id.my_liner:
                StatisService.saveSearchEvent("1001", "", "", "");
                startActivity(new Intent(getActivity(), SearchDetailActivity.class).putExtra("key", ""));
                break;
        }

    }

    @Override
    public void onMessageEvent(EventBusUtils.MessageEvent event) {
        super.onMessageEvent(event);
        if (event.getObj() instanceof ThemeInfo) {
            themeChange();
        } else if (event.getObj() instanceof VideoInfo) {
            // A video event switches the pager back to the first tab.
            viewpager.setCurrentItem(0);
        }
    }

    public void themeChange() {
        int[] colors = ColorUtils.getThemeColors(getContext());
        liner.setBackgroundColor(colors[1]);
        myLiner.setSolidColor(colors[0]);
        // When no night-mode value is stored the day tab colors apply; otherwise the dark pair is
        // used.
        if (TextUtils.isEmpty(ListDataSaveUtils.getNightMode(getContext()))) {
            mTabLayout.changeNormalColor(ContextCompat.getColor(getContext(), R.color.text_folowed), ContextCompat.getColor(getContext(), R.color.tabs_color));
        } else {
            mTabLayout.changeNormalColor(ContextCompat.getColor(getContext(), R.color.text_bottom), ContextCompat.getColor(getContext(), R.color.text_dark));
        }
    }

    @Override
    public void onItemTabClick(int position) {
        // The position indexes newList, the names the tabs were built from.
        tab = newList.get(position);
    }
}
