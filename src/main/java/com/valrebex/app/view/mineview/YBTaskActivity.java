/*
 * Shows the Y-coin task screen: the coin balance, a daily sign-in strip, a list of claimable
 * tasks, a list of automatic tasks and an ad banner. initInject themes the header, builds both
 * lists empty and fetches the balance once. Each onResume refetches the task page through
 * getIntegralTask, which fills both adapters, the sign-in views and the ad. Tapping a task row
 * picks its action by row position: it either posts a claim request, whose success reloads the
 * task page, or it opens the screen where that task is done.
 */
package com.valrebex.app.view.mineview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.common.lib_adapter.supportadapter.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valrebex.app.R;
import com.valrebex.app.adapter.YB.IntegralTaskAdapter;
import com.valrebex.app.adapter.YB.IntegralTaskDisableAdapter;
import com.valrebex.app.base.BaseActivity;
import com.valrebex.app.base.MainActivity;
import com.valrebex.app.bean.YB.EveryDaySignTaskFinishBean;
import com.valrebex.app.bean.YB.IntegralTaskHomeInfo;
import com.valrebex.app.bean.YB.MeYB;
import com.valrebex.app.bean.YB.TaskBean;
import com.valrebex.app.customview.ObservableScrollView;
import com.valrebex.app.listener.MeYBCallback;
import com.valrebex.app.mode.BaseInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.TaskUtils;
import com.valrebex.app.utils.Utils;
import com.valrebex.app.utils.YBUtils;
import com.valrebex.app.view.uploadview.UploadActivity;
import com.valrebex.app.widget.EveryDaySignHintLayout;

import java.text.ParseException;
import java.util.List;

public class YBTaskActivity extends BaseActivity {


    @BindView(R.id.rlv_task)
    RecyclerView rlvTask;
    @BindView(R.id.rlv_finish_task)
    RecyclerView rlvFinishTask;
    @BindView(R.id.nscroll_box)
    ObservableScrollView nscrollBox;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_service)
    ImageView ivMsg;
    @BindView(R.id.tv_hint_can_use_integral)
    TextView tvHintCanUseIntegral;
    @BindView(R.id.tv_all_integral)
    TextView tvAllIntegral;
    @BindView(R.id.relative)
    LinearLayout relative;
    @BindView(R.id.integral1)
    TextView integral1;
    @BindView(R.id.integral2)
    TextView integral2;
    @BindView(R.id.ll_top_integral)
    RelativeLayout llTopIntegral;
    @BindView(R.id.ll_top_red_bg)
    LinearLayout llTopRedBg;
    @BindView(R.id.iv_ad)
    RoundedImageView ivAd;
    @BindView(R.id.tv_today_surplus_integral)
    TextView tvTodaySurplusIntegral;
    @BindView(R.id.tv_fanbei_hint)
    TextView tvFanbeiHint;
    @BindView(R.id.ll_sing_day_box)
    LinearLayout llSingDayBox;
    @BindView(R.id.ll_able_task)
    LinearLayout llAbleTask;
    @BindView(R.id.ll_disable_task)
    LinearLayout llDisableTask;
    @BindView(R.id.edsll_sign)
    EveryDaySignHintLayout edsllSign;
    @BindView(R.id.tv_sign_reward)
    TextView tvSignReward;
    @BindView(R.id.tv_sing_days)
    TextView tvSingDays;


    /**
     * Last parsed response of the task-list request, kept so an ad click can read the jump URL and
     * ad id. It stays null until a response parses, and each later response replaces it.
     */
    private BaseInfo baseInfo;

    private IntegralTaskAdapter integralTaskAdapter;

    private IntegralTaskDisableAdapter disableTaskAdapter;

    /**
     * Read from the launching intent and passed to the feedback screen when the service icon is
     * tapped. It is null if the extra was not supplied.
     */
    private String customerId;


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initInject() {
        customerId=getIntent().getStringExtra("customerId");
        // Both adapters must exist before getIntegralTask's callback calls setDatas on them.
        themeChange();
        initTaskList();
        initFinishTaskList();
        // The balance is fetched only here, not on resume. changeTaskStatus reloads only the task
        // data, so a successful claim does not refresh these two texts.
        YBUtils.meYB(new MeYBCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void meYB(MeYB meYB) {
                // Any failure while filling the two texts, such as a null MeYB, is printed and the
                // previous text stays.
                try{
                    tvAllIntegral.setText(meYB.getIntegral());
                    tvTodaySurplusIntegral.setText("今日还有"+meYB.getNotReceivedIntegral()+"Y币可领取");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 初始化完成的任务列表
     */
    private void initFinishTaskList() {
        // Built with no data; getIntegralTask later supplies the automatic task list through
        // setDatas.
        disableTaskAdapter=new IntegralTaskDisableAdapter(this,null,R.layout.item_integral_task);
        rlvFinishTask.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the list moves with the enclosing ObservableScrollView
        // instead of scrolling on its own. It is made non-focusable so it does not take focus.
        rlvFinishTask.setNestedScrollingEnabled(false);
        rlvFinishTask.setHasFixedSize(true);
        rlvFinishTask.setFocusable(false);
        rlvFinishTask.setAdapter(disableTaskAdapter);
    }


    /**
     * 初始化任务列表
     */
    private void initTaskList() {
        // Same setup as the finished list, but this adapter also handles taps.
        integralTaskAdapter=new IntegralTaskAdapter(this,null,R.layout.item_integral_task);
        rlvTask.setLayoutManager(new LinearLayoutManager(this));
        rlvTask.setNestedScrollingEnabled(false);
        rlvTask.setHasFixedSize(true);
        rlvTask.setFocusable(false);
        rlvTask.setAdapter(integralTaskAdapter);
        integralTaskAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                /**
                 * 点击任务列表
                 */
                try{
                    // The cast relies on the adapter holding TaskBean items; any other exception
                    // is caught by the outer handler and the tap does nothing. Taps on finished
                    // tasks are ignored.
                    TaskBean bean = (TaskBean) o;
                    if (!bean.isFinish()) {
                        try{
                            // The action depends only on the row position, so the server's task
                            // order decides it. For a claimable row, row 0 claims the bonus, row 1
                            // the invite-download reward, row 2 the video-upload reward, and any
                            // later row does nothing.
                            if(bean.isCanGet()){
                                if(position==0){
                                    getBonusPoint();
                                }else if(1==position){
                                    getInviteDownloadIntegral();
                                }else if(2==position){
                                    getVideoUploadIntegral();
                                }
                            }else{
                                // When the reward is not yet claimable, the tap opens the place
                                // where the task is done. Row 2 opens the upload screen and row 1
                                // the invite screen. Every other row, including row 0 and any row
                                // from 3 on, opens MainActivity with index 1 and then finishes
                                // this screen.
                                if(2==position){
                                    // 上传视频
                                    startActivity(new Intent(YBTaskActivity.this,UploadActivity.class));
                                }else if(1==position){
                                    AppNavigation.startActivityUseTransition(YBTaskActivity.this,new Intent(YBTaskActivity.this,InviteHomeActivity.class),true);
                                }else{
                                    startActivity(new Intent(YBTaskActivity.this, MainActivity.class).putExtra("index",1));
                                    finish();
                                }
                            }
                        }catch (ParseException e){
                            e.printStackTrace();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_integral_task;
    }


    /**
     * Colors the header with the first theme color, then picks backgrounds by night mode. An empty
     * stored mode means day, which also turns the three header texts white. Any non-empty value
     * selects the dark backgrounds and leaves the text colors as the layout sets them.
     */
    public void themeChange() {
        ContextCompat.getColor(getApplicationContext(), R.color.tabs_color);
        int white = ContextCompat.getColor(getApplicationContext(), R.color.white);
        int[] colorArray = ColorUtils.getThemeColors(getApplicationContext());
        relative.setBackgroundColor(colorArray[0]);
        String nightMode = ListDataSaveUtils.getNightMode(getApplicationContext());
        if(TextUtils.isEmpty(nightMode)){
            tvHintCanUseIntegral.setTextColor(white);
            tvAllIntegral.setTextColor(white);
            tvBarTitle.setTextColor(white);
            llTopRedBg.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.mipmap.jifendingbudise));
            llSingDayBox.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_yb_task_sign));
            llAbleTask.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_yb_task_sign));
            llDisableTask.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_yb_task_sign));
        }else{
            llTopRedBg.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.mipmap.jifendingbudisehei));
            llSingDayBox.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_yb_exchange_list_night));
            llAbleTask.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_yb_exchange_list_night));
            llDisableTask.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_yb_exchange_list_night));
        }
    }


    @OnClick({R.id.iv_service, R.id.integral1, R.id.iv_back, R.id.integral2, R.id.iv_ad})
    public void onViewClicked(View view) {
        // Each id here also needs a listener set in the binder's bind; an id added only to this
        // switch is never reached.
        switch (view.getId()) {
            case R.id.iv_service:
                // 客服
                AppNavigation.navigateWantFeedback(YBTaskActivity.this,customerId);
                break;

            case R.id.integral1:
                // 积分记录
                AppNavigation.startActivityUseTransition(this,new Intent(this, IntegralRecordActivity.class),true);
                break;

            case R.id.iv_back:
                finish();

                break;

            case R.id.integral2:
                // 积分兑换
                AppNavigation.navigateYBExchange(this);
                break;

            case R.id.iv_ad:
                // 广告
                if(baseInfo!=null && baseInfo.getAdInfoData()!=null){
                    AppNavigation.navigateAd(this,baseInfo.getAdInfoData().getJumpUrl(),"YB_TASK",baseInfo.getAdInfoData().getAdInfoId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts with no body and refreshes every data-driven view from the response. It runs on each
     * resume and after each successful claim.
     */
    private void getIntegralTask() {
        // The dialog is dismissed only in onComplete. onFail does nothing.
        showLoadingDialog();
        MyNetWork.postOkhttp(MyUrl.INTEGRAL_TASK_LIST, null, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onComplete() {
                hideLoadingDialog();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String response) {
                try {
                    // baseInfo is overwritten even when the result code is not 1, so an ad click
                    // always reads the latest response.
                    baseInfo = JSON.parseObject(response, BaseInfo.class);
                    if(baseInfo!=null && baseInfo.getResCode()==1){
                        // resObj holds the task page JSON, and its task and auto-task lists go to
                        // setDatas as they are.
                        IntegralTaskHomeInfo integralTaskHomeInfo = JSON.parseObject(baseInfo.getResObj(), IntegralTaskHomeInfo.class);
                        integralTaskAdapter.setDatas(integralTaskHomeInfo.getTaskList());
                        disableTaskAdapter.setDatas(integralTaskHomeInfo.getAutoTaskList());

                        // 每日签到活动
                        List<EveryDaySignTaskFinishBean> signTaskList = integralTaskHomeInfo.getSignTaskList();
                        // With an empty or missing sign-in list, the sign-in strip, reward and day
                        // count keep their previous values.
                        if(signTaskList!=null && signTaskList.size()>0){
                            edsllSign.setLists(signTaskList);
                            int totalCount=0;
                            // One pass finds today's reward and counts the claimed days. For
                            // example, with three entries flagged Y, Y and N, the day count shows
                            // 2, and the reward text takes the integral of the entry whose date
                            // equals TaskUtils.getCalenderSignTime(). A null date or flag throws
                            // and skips the ad update below.
                            for(EveryDaySignTaskFinishBean bean:signTaskList){
                                if(bean.getDate().equals(TaskUtils.getCalenderSignTime())){
                                    tvSignReward.setText(bean.getIntegral());
                                }
                                if(bean.getIsReceive().equals("Y")){
                                    totalCount++;
                                }
                            }
                            tvSingDays.setText(String.valueOf(totalCount));
                        }

                        // An empty image URL hides the banner; otherwise the image loads at the
                        // banner's current measured size, which is zero before the first layout. A
                        // null ad object throws here and is caught below.
                        if(TextUtils.isEmpty(baseInfo.getAdInfoData().getImgUrl())){
                            ivAd.setVisibility(View.GONE);
                        }else{
                            ivAd.setVisibility(View.VISIBLE);
                            Utils.customImg(YBTaskActivity.this,ivAd.getWidth(),ivAd.getHeight(),baseInfo.getAdInfoData().getImgUrl(),ivAd);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * A claimed task's new state is shown by reloading the whole task page, not by updating a
     * single row.
     */
    private void changeTaskStatus(){
        getIntegralTask();
    }

    /**
     * 领取积分
     */
    private void getBonusPoint(){
        // Claims the reward of task row 0, sending the value of Utils.getUniqueID with the
        // request.
        showLoadingDialog();
        MyNetWork.requestPostNetWork(MyUrl.GET_BONUS_POINT,"", Utils.getUniqueID(this), new MyNetWork.NetWorkCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String response) {
                try{
                    BaseInfo baseInfo1 = JSON.parseObject(response, BaseInfo.class);
                    if(baseInfo1!=null && baseInfo1.getResCode()==1){
                        showToast("领取成功");
                        changeTaskStatus();
                    }else{
                        // Any result code other than 1 shows the server's message; the other two
                        // claims show nothing in that case.
                        showToast(baseInfo1.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * 领取邀请下载的积分
     */
    private void getInviteDownloadIntegral(){
        showLoadingDialog();
        // Same flow as getBonusPoint but against the invite-download address.
        MyNetWork.requestPostNetWork(MyUrl.GET_INVITE_DOWNLOAG,"", Utils.getUniqueID(this), new MyNetWork.NetWorkCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String response) {
                try{
                    BaseInfo baseInfo1 = JSON.parseObject(response, BaseInfo.class);
                    if(baseInfo1!=null && baseInfo1.getResCode()==1){
                        showToast("领取成功");
                        changeTaskStatus();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }

            @Override
            public void onFail(String error) {

            }
        });
    }


    /**
     * 领取上传视频的积分
     */
    private void getVideoUploadIntegral(){
        showLoadingDialog();
        // Posts with no body and no id, unlike the other two claims, then reloads the task page on
        // success.
        MyNetWork.postOkhttp(MyUrl.GET_VIDEO_UPLOAD_INTEGRAL,null, new MyNetWork.NetWorkCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String response) {
                try{
                    BaseInfo baseInfo1 = JSON.parseObject(response, BaseInfo.class);
                    if(baseInfo1!=null && baseInfo1.getResCode()==1){
                        showToast("领取成功");
                        changeTaskStatus();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means that returning from the upload or invite screen shows the updated
        // task states.
        getIntegralTask();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
