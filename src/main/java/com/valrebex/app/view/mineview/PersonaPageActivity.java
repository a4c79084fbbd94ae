/*
 * Shows one user's profile page. The user's id comes from the launching intent. initInject starts
 * five server requests: profile details, the viewer's own account, the video list, the Y-coin
 * income and the theme colors. Those responses fill the header, the follow button and two views of
 * the videos. When the viewer's account id equals the profile id, the follow button turns into a
 * publish button. Otherwise a follow-status check runs, and a later follow call repeats it. Videos
 * are paged ten at a time. datas feeds the single-column list, and columnData keeps one entry per
 * fetched page for the recycler view. Pull-to-refresh and load-more edit page, isRefresh and both
 * collections before getInfo runs again.
 */
package com.valrebex.app.view.mineview;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.R;
import com.valrebex.app.adapter.RecommendAdapter;
import com.valrebex.app.adapter.mine.ColumnRecyclerAdapter;
import com.valrebex.app.base.BaseActivity;
import com.valrebex.app.customview.ObservableScrollView;
import com.valrebex.app.mode.BaseInfo;
import com.valrebex.app.mode.UserCenterInfo;
import com.valrebex.app.mode.UserFollowInfo;
import com.valrebex.app.mode.UserHomeInfo;
import com.valrebex.app.mode.UserIsFollowInfo;
import com.valrebex.app.mode.UserVideoListInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Utils;
import com.valrebex.app.view.uploadview.UploadActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import lib.com.okhttp.request.RequestParams;

public class PersonaPageActivity extends BaseActivity implements RecommendAdapter.OnItemClickListener, ColumnRecyclerAdapter.OnItemClickListener, ObservableScrollView.ScrollViewListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Profile owner's id from the intent extra "id". It goes into every profile request and is
     * compared with the viewer's own customer id.
     */
    private String id;
    /**
     * The viewer's own customer id, returned by getUserHome and passed to the chat screen.
     */
    String customerId;
    /**
     * 1-based page number sent as current. onLoadMore raises it before the request, and a failed
     * request lowers it again.
     */
    private int page = 1;
    @BindView(R.id.relative)
    LinearLayout relativeLayout;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.top_head)
    ImageView topHead;
    @BindView(R.id.top_name)
    TextView topName;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.nick_name)
    TextView nikeName;
    @BindView(R.id.tags)
    TextView tagText;
    @BindView(R.id.play_count)
    TextView playCount;
    @BindView(R.id.funs_count)
    TextView funsCount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.base_line)
    LinearLayout baseLine;
    @BindView(R.id.tv_follow)
    TextView tvFollow;//关注
    @BindView(R.id.liner_video)
    LinearLayout linerVideo;
    @BindView(R.id.tv_video_count)
    TextView tvVideoCount;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.column_number)
    ImageView columnNumber;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.income)
    TextView income;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.text_letter)
    TextView textLetter;

    /**
     * 310 dp converted to pixels in initInject.
     */
    private int imageHeight;
    private RecommendAdapter<UserVideoListInfo.ResObjBean> adapter;
    /**
     * Flat list of every video loaded so far, shown by the single-column ListView. Refresh clears
     * it and each page appends to it.
     */
    private ArrayList<UserVideoListInfo.ResObjBean> datas = new ArrayList<UserVideoListInfo.ResObjBean>();
    /**
     * One UserVideoListInfo per loaded page, shown by the recycler view. Child positions in its
     * click handler index into a page's own list.
     */
    private ArrayList<UserVideoListInfo> columnData = new ArrayList<UserVideoListInfo>();
    private ColumnRecyclerAdapter recycleAdapter;
    private String invitedCode;
    /**
     * Set to 1 only when the viewer's customer id equals id. It switches the follow button to
     * publish and stops getIsFollow from changing it.
     */
    private int isOneself = 0;//0不是  1是
    /**
     * True until the first successful page, which hides the recycler so the single-column list is
     * shown first.
     */
    private boolean isFirst = true;
    /**
     * Decides whether the next successful page replaces columnData (refresh) or is appended to it
     * (load more).
     */
    private boolean isRefresh = true;

    @Override
    public int getContentView() {
        return R.layout.activity_persona_page;
    }

    @Override
    protected void initInject() {
        com.jaeger.library.StatusBarUtil.setColor(this, ContextCompat.getColor(PersonaPageActivity.this, R.color.white_dark), 0);
        // Both video views are made non-focusable, so they do not take focus inside the scroll
        // view.
        listView.setFocusable(false);
        recyclerView.setFocusable(false);
        id = getIntent().getStringExtra("id");
        imageHeight = Utils.dip2px(getApplicationContext(), 310f);
        //设置滑动监听
        scrollView.setScrollViewListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new RecommendAdapter<UserVideoListInfo.ResObjBean>(getApplicationContext(), datas, R.layout.item_user_video);
        listView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        // The tag, not the image, records which view is showing; column_number clicks compare it
        // with this same string.
        columnNumber.setTag("单列");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recycleAdapter = new ColumnRecyclerAdapter<UserVideoListInfo>(getApplicationContext(), columnData, R.layout.item_column_item);
        recyclerView.setAdapter(recycleAdapter);
        recycleAdapter.setItemClickListener(this);
        // The three profile requests run independently. Only getUserInfo hides the loading dialog,
        // on success or on failure.
        getUserCenter();
        getUserInfo();
        showLoadingDialog();
        getInfo();
        themeChange();
        getYB();
    }

    public void themeChange(){
        // colors[3] tints the divider view and colors[0] the refresh layout background; the array
        // needs at least four entries.
        int[] colors = ColorUtils.getThemeColors(getApplicationContext());
        view.setBackgroundColor(colors[3]);
        refreshLayout.setBackgroundColor(colors[0]);
    }

    /***
     * 获取y币收入
     */
    private void getYB() {
        RequestParams params = new RequestParams();
        // Asks for the profile owner's income, not the viewer's, because the id sent is the intent
        // id.
        params.put("customerId", id);
        MyNetWork.postOkhttp(MyUrl.GET_CUSTOMER_YB_NUM, params, new MyNetWork.NetWorkCallBack() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(String s) {
                try {
                    BaseInfo baseInfo = JSON.parseObject(s, BaseInfo.class);
                    if (baseInfo != null && baseInfo.getResCode() == 1) {
                        // An empty resObj shows as 0. For example, a resObj of 25 shows 25 with
                        // the Y-coin label on a second line. A failed or non-1 response leaves the
                        // text as it was.
                        income.setText(String.valueOf((TextUtils.isEmpty(baseInfo.getResObj()) ? "0" : baseInfo.getResObj())) + "\nY币收入");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFail(String fail) {

            }
        });
    }


    private void getUserInfo() {
        // The body is empty. The request carries only the device unique id, so the server answers
        // with the viewer's own account.
        MyNetWork.requestPostNetWork(MyUrl.getUserHome, "", Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(String response) {
                hideLoadingDialog();
                try {
                    UserHomeInfo homeInfo = JSON.parseObject(response, UserHomeInfo.class);
                    if (homeInfo != null && homeInfo.getResCode() == 1) {
                        final UserHomeInfo.ResObjBean userInfo = homeInfo.getResObj();
                        customerId = userInfo.getCustomerId();
                        // When id is null this comparison is false, so the page is treated as
                        // someone else's.
                        if (userInfo.getCustomerId().equals(id)) {
                            textLetter.setVisibility(View.GONE);
                            isOneself = 1;
                            tvFollow.setText("发布");
                            tvFollow.setTextColor(ContextCompat.getColor(PersonaPageActivity.this, R.color.white));
                            tvFollow.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_follow_red));
                        } else {
                            textLetter.setVisibility(View.VISIBLE);
                            tvFollow.setText("+关注");
                            tvFollow.setTextColor(ContextCompat.getColor(PersonaPageActivity.this, R.color.white));
                            tvFollow.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_follow_red));
                        }
                        // Called only after isOneself is set, so on one's own page the follow
                        // check leaves the publish button alone.
                        getIsFollow();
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


    /*
     *是否关注
     */
    private void getIsFollow() {
        Log.e("main", "----" + id);
        // Asks whether the viewer already follows id.
        MyNetWork.requestPostNetWork(MyUrl.isFollow, "followedId=" + id, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    UserIsFollowInfo fd = JSON.parseObject(response, UserIsFollowInfo.class);
                    // On the viewer's own page the answer is ignored, so the publish button set by
                    // getUserInfo stays.
                    if (isOneself == 0) {
                        if (fd != null && fd.getResCode() == 1) {
                            if (fd.isResObj() == true) {
                                tvFollow.setText("已关注");
                                tvFollow.setTextColor(ContextCompat.getColor(PersonaPageActivity.this, R.color.text_folowed));
                                tvFollow.setBackground(ContextCompat.getDrawable(PersonaPageActivity.this, R.drawable.bg_follow_gray));
                            } else {
                                tvFollow.setText("+关注");
                                tvFollow.setTextColor(ContextCompat.getColor(PersonaPageActivity.this, R.color.white));
                                tvFollow.setBackground(ContextCompat.getDrawable(PersonaPageActivity.this, R.drawable.bg_follow_red));
                            }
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

    private void getUserCenter() {
        // Loads the displayed profile: avatar, nickname, invite code, signature and counts.
        MyNetWork.requestPostNetWork(MyUrl.getUserCenter, "customerId=" + id, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    UserCenterInfo u = JSON.parseObject(response, UserCenterInfo.class);
                    if (u != null && u.getResCode() == 1) {
                        UserCenterInfo.ResObjBean userCenterInfo = u.getResObj();
                        // The avatar path from the server is appended to the icon base URL, and
                        // the same image fills both the large and the top-bar head.
                        Utils.setHeadGlideImage(getApplicationContext(), Utils.getIconUrl(getApplicationContext()) + userCenterInfo.getHeadUrl(), head);
                        Utils.setHeadGlideImage(getApplicationContext(), Utils.getIconUrl(getApplicationContext()) + userCenterInfo.getHeadUrl(), topHead);
                        nikeName.setText(userCenterInfo.getNickName());
                        // Kept for the share button, which does nothing while this is empty.
                        invitedCode = userCenterInfo.getInvitedCode();
                        // An empty signature leaves the layout's default tags text.
                        if (!TextUtils.isEmpty(userCenterInfo.getSignature())) {
                            tagText.setText(userCenterInfo.getSignature());
                        }
                        playCount.setText(Utils.changeNum(userCenterInfo.getPlayCount()) + "\n播放");
                        funsCount.setText(userCenterInfo.getFunsCount() + "\n粉丝");
                    } else {
                        playCount.setText("0\n播放");
                        funsCount.setText("0\n粉丝");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String response) {
                // A network failure also zeroes the video count, although the video list is loaded
                // by getInfo.
                tvVideoCount.setText("0\n视频");
                playCount.setText("0\n播放");
                funsCount.setText("0\n粉丝");
            }
        });
    }

    private void getInfo() {
        // Example: page 2 and id abc give current=2&size=10&customerId=abc&userVideoType=online.
        String strBody = "current=" + page + "&" + "size=" + 10 + "&" + "customerId=" + id + "&" + "userVideoType=" + "online";
        MyNetWork.requestPostNetWork(MyUrl.getUserVideoList, strBody, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String response) {
                // Both spinners stop on any response, whichever gesture started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                try {
                    UserVideoListInfo u = JSON.parseObject(response, UserVideoListInfo.class);
                    if (u != null && u.getResCode() == 1) {
                        List<UserVideoListInfo.ResObjBean> data = u.getResObj();
                        // The response's ad info is attached to the first video of this page, so
                        // ad clicks in the list read it from that item.
                        data.get(0).setAdInfo(u.getAdInfoData());
                        // Appended, not replaced; onRefresh has already cleared datas before
                        // asking for page 1.
                        datas.addAll(data);
                        adapter.notifyDataSetChanged();
                        tvVideoCount.setText(u.getCount() + "\n视频");
                        if (data.size() > 0) {
                            linerVideo.setVisibility(View.VISIBLE);
                        }
                        if (isRefresh) {
                            columnData.clear();
                        }
                        // The whole page object is added as one group, so after loading pages 1 to
                        // 3 columnData holds three entries.
                        columnData.add(u);
                        recycleAdapter.notifyDataSetChanged();
                        // Reaching the last page shows the end marker and turns off load-more
                        // until the next refresh turns it back on.
                        if (u.getTotalPage() == page) {
                            baseLine.setVisibility(View.VISIBLE);
                            refreshLayout.finishLoadMore();
                            refreshLayout.setEnableLoadMore(false);
                        }
                        if (isFirst) {
                            isFirst = false;
                            recyclerView.setVisibility(View.GONE);
                        }
                        if (u.getResObj().size() == 0) {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }
                } catch (Exception e) {
                    llNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String response) {
                // A failed load-more restores page, so the next attempt asks for the same page
                // again; page 1 is never lowered.
                refreshLayout.finishRefresh();
                if (page > 1) {
                    refreshLayout.finishLoadMore();
                    page--;
                }
            }
        });
    }

    @Override
    public void onClick(int position, View v) {
        if (datas == null || datas.size() <= 0) {
            return;
        }
        switch (v.getId()) {
            case R.id.preview_img1:
                AppNavigation.navigateVideoPlayer(this, v, datas.get(position).getVideoInfoId());
                break;
            case R.id.ad:
                // Only ad items with a non-empty jump URL open the ad screen, under the source
                // label USER_CENTER.
                if (datas != null && !TextUtils.isEmpty(datas.get(position).getAdInfo().getJumpUrl())) {
                    AppNavigation.navigateAd(this, datas.get(position).getAdInfo().getJumpUrl(), "USER_CENTER", datas.get(position).getAdInfo().getAdInfoId());
                }
                break;
            case R.id.relative_fabulous:
                AppNavigation.navigateVideoPlayer(this, v, datas.get(position).getVideoInfoId());
                break;
            case R.id.relative_comment:
                AppNavigation.navigateVideoPlayer(this, v, datas.get(position).getVideoInfoId());
                break;
        }
    }

    @OnClick({R.id.text_letter, R.id.back, R.id.tv_follow, R.id.column_number, R.id.iv_share})
    public void click(View v) {
        // When Utils.isFastClick reports false the click is dropped, on top of the debounce from
        // the binder.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.tv_follow:
                // On one's own page this button opens the upload screen; on anyone else's it sends
                // a follow request.
                if (isOneself == 1) {
                    startActivity(new Intent(PersonaPageActivity.this, UploadActivity.class));
                } else {
                    followUser();
                }
                break;
            case R.id.iv_share:
                // Sharing does nothing until getUserCenter has stored a non-empty invite code.
                if (TextUtils.isEmpty(invitedCode)) {
                    return;
                }
                // 得到剪贴板管理器
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the share link built from the invite code to the clipboard instead of
                // opening a share sheet.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", Utils.getLink(invitedCode)));
                showToast(getResources().getString(R.string.copy_success));
                break;
            case R.id.column_number:
                // Concatenating with "" turns a null tag into the string null, which takes the
                // else branch, so the view falls back to the single-column list.
                if (("" + columnNumber.getTag()).equals("单列")) {
                    columnNumber.setTag("两列");
                    recyclerView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    columnNumber.setImageResource(R.mipmap.shuanglie);
                } else {
                    columnNumber.setTag("单列");
                    recyclerView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    columnNumber.setImageResource(R.mipmap.danlie);
                }
                break;
            case R.id.text_letter:
                // Sends the displayed nickname, the viewer's id and the profile id. customerId is
                // null until getUserInfo succeeds.
                AppNavigation.navigateChat(this, nikeName.getText().toString(), customerId, id);
                break;
        }
    }

    private void followUser() {
        // On a successful follow the button is not changed directly; getIsFollow asks the server
        // again and restyles it.
        MyNetWork.requestPostNetWork(MyUrl.follow, "followedId=" + id, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    UserFollowInfo fd = JSON.parseObject(response, UserFollowInfo.class);
                    if (fd != null && fd.getResCode() == 1) {
                        getIsFollow();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(String response) {

            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadMore(true);
        baseLine.setVisibility(View.GONE);
        isRefresh = true;
        datas.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getInfo();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        page++;
        getInfo();
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
    }

    @Override
    public void onClick(int pGroup, int pChild, View v) {
        if (columnData == null || columnData.size() <= 0) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_more:
                AppNavigation.navigateVideoPlayer(getApplicationContext(), v, columnData.get(pGroup).getResObj().get(pChild).getVideoInfoId());
                break;
            case R.id.ad:
                try {
                    UserVideoListInfo info = columnData.get(pGroup);
                    // A group without ad data throws here; the exception is caught and printed, so
                    // the click does nothing.
                    AppNavigation.navigateAd(this, info.getAdInfoData().getJumpUrl(), "USER_CENTER", info.getAdInfoData().getAdInfoId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
