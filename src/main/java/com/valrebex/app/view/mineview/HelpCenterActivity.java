/*
 * Shows a tabbed help center whose tabs come from the server, and shows each answer in one
 * reusable dialog with up and down voting. initInject builds the dialog, shows a loading dialog
 * and posts the help-type request. Its success callback creates one tab title and one
 * HelpCenterFragment per type and binds them to the pager and tab indicator. When an event carries
 * a HelpCenterByTypeInfo.ResObjBean, the dialog is filled with that problem, the current vote
 * state is fetched, and its two buttons are wired to post votes for that helpCenterId.
 */
package com.valrebex.app.view.mineview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jaeger.library.StatusBarUtil;
import com.valrebex.app.R;
import com.valrebex.app.adapter.HomeFragmentAdapter;
import com.valrebex.app.base.BaseActivity;
import com.valrebex.app.customview.CustomDynamicPagerIndicator;
import com.valrebex.app.customview.NoAnimationViewPager;
import com.valrebex.app.dialog.HelpCenterDialog;
import com.valrebex.app.mode.HelpCenterByTypeInfo;
import com.valrebex.app.mode.HelpTypeInfo;
import com.valrebex.app.mode.IndexInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.service.StatisService;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Constant;
import com.valrebex.app.utils.EventBusUtils;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.Utils;
import com.valrebex.app.view.fragment.HelpCenterFragment;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.tabs)
    CustomDynamicPagerIndicator mTabLayout;
    @BindView(R.id.viewpager)
    NoAnimationViewPager viewpager;
    @BindView(R.id.liner)
    LinearLayout liner;
    @BindView(R.id.liner2)
    LinearLayout liner2;

    /**
     * Tab titles, kept index-aligned with mFragments: entry i of each list comes from the same
     * help type. Both lists are only appended to.
     */
    private List<String> strList = new ArrayList<>();
    private HomeFragmentAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Created once per activity and reused for every answer shown from onMessageEvent.
     */
    private HelpCenterDialog dialog;

    @Override
    protected void initInject() {
        // Created first so that the dialog exists before onMessageEvent calls show on it.
        dialog = new HelpCenterDialog(this);
        dialog.getWindow().setWindowAnimations(R.style.Dialog_Anim_Style);
        // getHelpType hides the loading dialog at the start of both onSuccess and onFail, so it is
        // dismissed whether or not the request succeeds.
        showLoadingDialog();
        getHelpType();
        // Applied now so the layout is colored before any tabs exist; getHelpType applies it again
        // after the indicator is attached to the pager.
        themeChange();
    }

    /**
     * 色调改变
     */
    public void themeChange() {
        // Any exception, such as a colors array with no entries, is caught and printed, and the
        // colors already applied stay in place.
        try {
            int[] colors = ColorUtils.getThemeColors(getApplicationContext());
            // liner2 takes the first theme color whether or not night mode is set.
            liner2.setBackgroundColor(colors[0]);
            // An empty night-mode value selects the day color. Any non-empty value selects
            // white_dark for both liner and the StatusBarUtil.setColor call.
            if (TextUtils.isEmpty(ListDataSaveUtils.getNightMode(getApplicationContext()))) {
                liner.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.tabs_color));
                StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.tabs_color), 0);
            } else {
                liner.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white_dark));
                StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white_dark), 0);
            }
            // The indicator gets the same two colors in both modes.
            mTabLayout.changeNormalColor(ContextCompat.getColor(getApplicationContext(), R.color.text_folowed),
                    ContextCompat.getColor(getApplicationContext(), R.color.tabs_color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取帮助标签
     */
    private void getHelpType() {
        // The request body is empty. Every request in this class passes the device's unique id as
        // the third argument.
        MyNetWork.requestPostNetWork(MyUrl.getHelpType, "", Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String response) {
                hideLoadingDialog();
                try {
                    HelpTypeInfo info = JSON.parseObject(response, HelpTypeInfo.class);
                    // Only a resCode of 1 builds tabs. Any other code, a null parse result or a
                    // parse exception leaves the pager without an adapter.
                    if (info != null && info.getResCode() == 1) {
                        List<HelpTypeInfo.ResObjBean> helpTypeList = info.getResObj();
                        // Example: two help types yield titles [name0, name1] and two fragments
                        // whose "id" arguments are the matching helpTypeId values, so tab 1 shows
                        // the fragment built for the second type.
                        for (int i = 0; i < helpTypeList.size(); i++) {
                            strList.add(helpTypeList.get(i).getHelpTypeName());
                            Bundle bundle = new Bundle();
                            // The type id reaches the fragment through its arguments bundle under
                            // the key "id".
                            bundle.putInt("id", helpTypeList.get(i).getHelpTypeId());
                            HelpCenterFragment fragment = new HelpCenterFragment();
                            fragment.setArguments(bundle);
                            mFragments.add(fragment);
                        }
                        /*fragment适配器*/
                        mAdapter = new HomeFragmentAdapter(getSupportFragmentManager(), strList, mFragments);
                        // The pager gets its adapter before the indicator is attached to it.
                        viewpager.setAdapter(mAdapter);
                        mTabLayout.setViewPager(viewpager);
                        // Run again so that the indicator, now attached to the populated pager,
                        // gets its colors.
                        themeChange();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String response) {
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void onMessageEvent(EventBusUtils.MessageEvent messageEvent) {
        // The base class handles the event first. This override acts only when the payload is an
        // answer bean and ignores all other payloads.
        super.onMessageEvent(messageEvent);
        try {
            if (messageEvent.getObj() instanceof HelpCenterByTypeInfo.ResObjBean) {
                final HelpCenterByTypeInfo.ResObjBean bean = (HelpCenterByTypeInfo.ResObjBean) messageEvent.getObj();
                // The texts are set and the vote state is requested on every event, so the reused
                // dialog shows the current problem.
                dialog.show();
                dialog.getProblemName().setText(bean.getProblemName());
                dialog.getProblemAnswer().setText(bean.getProblemAnswer());
                isFabulous(dialog, bean.getHelpCenterId());
                // New listeners replace the previous ones on each event, so both buttons post
                // votes for the bean shown most recently.
                dialog.getFabulous().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fabulous(dialog, bean.getHelpCenterId());
                    }
                });
                dialog.getTrample().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        trample(dialog, bean.getHelpCenterId());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 顶踩情况
     *
     * @param dialog
     * @param helpCenterId
     */
    private void isFabulous(final HelpCenterDialog dialog, int helpCenterId) {
        // Fetches the vote state and sets both icons. Until the reply arrives, the buttons keep
        // whatever icons the previous answer left.
        MyNetWork.requestPostNetWork(MyUrl.helpIsFabulous, "helpCenterId=" + helpCenterId, Utils.getUniqueID(getApplicationContext()),
                new MyNetWork.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            IndexInfo info = JSON.parseObject(response, IndexInfo.class);
                            if (info != null && info.getResCode() == 1) {
                                // A resObj of "0" gives dianzan and cai, "1" gives dianzanhou and
                                // cai, and any other value gives dianzan and caihong. For example,
                                // a reply of "2" puts caihong on the trample button. A null resObj
                                // throws here and is caught, so the icons stay unchanged.
                                if (info.getResObj().equals("0")) {
                                    Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.dianzan);
                                    // setCompoundDrawables draws each drawable within its own
                                    // bounds, so the bounds are set to its minimum size first;
                                    // without them the icon would have no size.
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    dialog.getFabulous().setCompoundDrawables(drawable, null, null, null);

                                    Drawable drawable2 = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.cai);
                                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                                    dialog.getTrample().setCompoundDrawables(drawable2, null, null, null);
                                } else if (info.getResObj().equals("1")) {
                                    Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.dianzanhou);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    dialog.getFabulous().setCompoundDrawables(drawable, null, null, null);

                                    Drawable drawable2 = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.cai);
                                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                                    dialog.getTrample().setCompoundDrawables(drawable2, null, null, null);
                                } else {
                                    Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.dianzan);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    dialog.getFabulous().setCompoundDrawables(drawable, null, null, null);

                                    Drawable drawable2 = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.caihong);
                                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                                    dialog.getTrample().setCompoundDrawables(drawable2, null, null, null);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String response) {

                    }
                });
    }

    @Override
    public int getContentView() {
        // Layout resource that holds the views the binder looks up: tabs, viewpager, liner,
        // liner2, back and rl_feedback.
        return R.layout.activity_help_center;
    }

    @OnClick({R.id.back, R.id.rl_feedback})
    public void onclick(View view) {
        // Both ids arrive here through the debounced listeners set up by the view binder.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_feedback:
                // The statistic is recorded before navigation, with the event code "2015" and an
                // empty second value.
                StatisService.saveMineEvent("2015", "");
                // The customer id read from the saved single values is passed to the feedback
                // screen.
                AppNavigation.navigateWantFeedback(
                        this, ListDataSaveUtils.getSingleValue(Constant.CUSTOMERID));

                break;
        }
    }

    /**
     * 顶
     *
     * @param dialog
     * @param helpCenterId
     */
    private void fabulous(final HelpCenterDialog dialog, int helpCenterId) {
        // Posts an up vote. On a resCode of 1, the reply sets the fabulous icon, and the trample
        // icon is reset to cai in either case.
        MyNetWork.requestPostNetWork(MyUrl.helpFabulous, "helpCenterId=" + helpCenterId, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    IndexInfo info = JSON.parseObject(response, IndexInfo.class);
                    if (info != null && info.getResCode() == 1) {
                        // Example: a reply of "0" leaves dianzan and cai showing, while "1" or any
                        // other value shows dianzanhou next to cai.
                        if (info.getResObj().equals("0")) {
                            Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.dianzan);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            dialog.getFabulous().setCompoundDrawables(drawable, null, null, null);
                        } else {
                            Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.dianzanhou);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            dialog.getFabulous().setCompoundDrawables(drawable, null, null, null);
                        }
                        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.cai);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        dialog.getTrample().setCompoundDrawables(drawable, null, null, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String response) {

            }
        });
    }

    /**
     * 踩
     *
     * @param dialog
     * @param helpCenterId
     */
    private void trample(final HelpCenterDialog dialog, int helpCenterId) {
        // The mirror of fabulous: on a resCode of 1, the fabulous icon is always reset to dianzan,
        // and the reply picks the trample icon.
        MyNetWork.requestPostNetWork(MyUrl.helpTrample, "helpCenterId=" + helpCenterId, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    IndexInfo info = JSON.parseObject(response, IndexInfo.class);
                    if (info != null && info.getResCode() == 1) {
                        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.dianzan);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        dialog.getFabulous().setCompoundDrawables(drawable, null, null, null);
                        // Example: a reply of "0" shows cai, while "1" or any other value shows
                        // caihong. The fabulous button shows dianzan either way.
                        if (info.getResObj().equals("0")) {
                            Drawable drawable2 = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.cai);
                            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                            dialog.getTrample().setCompoundDrawables(drawable2, null, null, null);
                        } else {
                            Drawable drawable2 = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.caihong);
                            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                            dialog.getTrample().setCompoundDrawables(drawable2, null, null, null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String response) {

            }
        });
    }
}
