package com.valrebex.app.view.mineview;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valrebex.app.R;
import com.valrebex.app.adapter.mine.MergeOtherAdapter;
import com.valrebex.app.base.BaseActivity;
import com.valrebex.app.bean.msg.PrivateMsgBean;
import com.valrebex.app.customview.NoAnimationViewPager;
import com.valrebex.app.customview.TipView;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.EventBusUtils;
import com.valrebex.app.view.fragment.NotificationFragment;
import com.valrebex.app.view.fragment.PrivateMsgFragment;
import com.valrebex.app.widget.ChangeClickPageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   :个人信息通知
 */

public class MessageCenterActivity extends BaseActivity {
    /**
     * Tabs for the notification and private-message pages, in that order.
     */
    @BindView(R.id.tabs)
    ChangeClickPageIndicator tabs;
    @BindView(R.id.viewpager)
    NoAnimationViewPager viewpager;
    /**
     * Shows the unread count carried by PrivateMsgBean events.
     */
    @BindView(R.id.tipview)
    TipView tipview;
    private MergeOtherAdapter mergeOtherAdapter;
    private List<String> titles;
    private List<Fragment> fragments;
    @BindView(R.id.relive)
    RelativeLayout relative;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.liner)
    LinearLayout liner;
    /**
     * Page index is type - 1.
     */
    private int type = 1;//1通知 2私信

    @Override
    public int getContentView() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initInject() {
        // A missing extra gives 0, which opens the first page.
        type = getIntent().getIntExtra("type", 0);
        // With only two pages, the default offscreen limit of one keeps both alive.
        initTabs();
        initFragment();
        mergeOtherAdapter = new MergeOtherAdapter(getSupportFragmentManager(), titles, fragments);
        viewpager.setAdapter(mergeOtherAdapter);
        tabs.setViewPager(viewpager);
        // Set after the adapter and tab binding so the tabs show the chosen page.
        viewpager.setCurrentItem(type > 0 ? type - 1 : 0);
        themeChange();
    }

    /**
     * Needs at least five theme colors, since index 4 is read.
     */
    public void themeChange(){
        int []colors = ColorUtils.getThemeColors(getApplicationContext());
        relative.setBackgroundColor(colors[1]);
        tabs.changeNormalColor(colors[4]);
        view.setBackgroundColor(colors[3]);
        liner.setBackgroundColor(colors[0]);
        titleName.setTextColor(colors[4]);
    }

    private void initTabs() {
        titles = new ArrayList<>();
        titles.add("\u901a\u77e5");
        titles.add("\u79c1\u4fe1");
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(NotificationFragment.newInstance());
        fragments.add(PrivateMsgFragment.newInstance());
    }
    /**
     * Only the PrivateMsgBean list that PrivateMsgFragment posts updates the tip view, with the
     * unread counts of its conversations added up; any other payload is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusUtils.MessageEvent messageEvent) {
        if (messageEvent.getObj() instanceof List) {
            int countUnRead = 0;
            for (Object msgBean : (List<?>) messageEvent.getObj()) {
                countUnRead += ((PrivateMsgBean) msgBean).getCountUnRead();
            }
            tipview.setText(countUnRead);
        }
    }
}
