/*
 * Shows a paged list of first-comment records from the USER_FIRST_COMMENT endpoint, where
 * pull-to-refresh reloads page 1 and load-more adds one page at a time. onRefresh and onLoadMore
 * set page and isRefresh, then getUserFirstCommentList posts them. Its callbacks replace or append
 * adapter data, toggle the empty and last-page hints, and roll page back when a load-more fails.
 * Picking an item in the adapter stores its video title and calls ybExchange. A success response
 * opens a dialog naming that video, and its confirm button returns result code 10 and closes the
 * screen.
 */
package com.valrebex.app.view.yb;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.valrebex.app.R;
import com.valrebex.app.adapter.YB.SelectUserFirstCommentAdapter;
import com.valrebex.app.base.BaseActivity;
import com.valrebex.app.bean.YB.UserFirstComment;
import com.valrebex.app.mode.BaseInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.widget.HintDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import lib.com.okhttp.request.RequestParams;

/**
 * 个人首次评论
 */
public class UserFirstCommentActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tv_last_item)
    TextView tvLastItem;
    @BindView(R.id.tv_no_data_hint)
    TextView tvNoDataHint;
    @BindView(R.id.rlv_first_comment)
    RecyclerView rlvFirstComment;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    private SelectUserFirstCommentAdapter firstCommentAdapter;
    /**
     * Sent as current: starts at 1, is reset to 1 on refresh and goes up by one per load-more, and
     * is stepped back when that load-more fails so the same page is asked for next time.
     */
    private int page = 1;
    /**
     * Kept as a string because it goes straight into the request params, while page is converted
     * with String.valueOf.
     */
    private String size = "10";
    /**
     * Tells the shared response handler whether to replace the list or append to it, and whether a
     * failure must roll page back; it is set just before each request, so it describes the latest
     * request only.
     */
    private boolean isRefresh = true;

    private HintDialog hintDialog;
    private TextView tvVideoName;
    private TextView tvConfirm;

    /**
     * Read by showSuccessDialog, which skips setting the text when this is null or empty, leaving
     * whatever the dialog last showed.
     */
    private String chooseVideoName;   // 选中的视频名称

    @Override
    public int getContentView() {
        return R.layout.activity_user_first_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Order matters: the theme is applied, the listeners are registered and the adapter is
     * attached before autoRefresh, which triggers onRefresh and so loads the first page.
     */
    @Override
    protected void initInject() {
        initTopbar();
        themeChange();
        initSmartRefresh();
        initRecycler();
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Reads indices 0, 1 and 4 of the theme color array, so it must hold at least five entries:
     * root background, title bar background and title text.
     */
    private void themeChange() {
        int[] colors = ColorUtils.getThemeColors(this);
        llRoot.setBackgroundColor(colors[0]);
        relative.setBackgroundColor(colors[1]);
        tvDefaultTitle.setTextColor(colors[4]);
    }

    private void initSmartRefresh() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    private void initRecycler() {
        // Starts with no data; rows arrive through setDatas or addDatas once the first response is
        // handled.
        firstCommentAdapter = new SelectUserFirstCommentAdapter(this, null, R.layout.item_user_first_comment);
        rlvFirstComment.setLayoutManager(new LinearLayoutManager(this));
        rlvFirstComment.setAdapter(firstCommentAdapter);
        // The adapter reports the chosen row here; the title must be stored before ybExchange
        // because the dialog reads it only after the server answers.
        firstCommentAdapter.setFirstCommnetListener(new SelectUserFirstCommentAdapter.FirstCommnetListener() {
            @Override
            public void isTop(UserFirstComment userFirstComment) {
                chooseVideoName = userFirstComment.getVideoTitle();
                ybExchange(userFirstComment.getCustomerCommentLogId());
            }
        });
    }

    /**
     * Only the back id is handled; finishing closes the screen without setting a result, unlike
     * the confirm path in the success dialog.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initTopbar() {
        tvDefaultTitle.setText("评论内容");

    }


    /**
     * 置顶兑换次数的消耗
     */
    private void ybExchange(String customerCommentLogId) {
        // The loading dialog is hidden in onComplete, not in onSuccess or onFail.
        showLoadingDialog();

        RequestParams params = new RequestParams();
        params.put("integralConvertType", "ONE_COMMENT_STICK");    // 代表着 置顶一条评论
        params.put("customerCommentLogId", customerCommentLogId);
        MyNetWork.postOkhttp(MyUrl.YB_EXCHANGE, params, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onComplete() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String body) {
                try {
                    BaseInfo info = JSON.parseObject(body, BaseInfo.class);
                    // Only resCode 1 counts as success; any other code, a null parse result or a
                    // parse exception shows nothing to the user.
                    if (info != null && info.getResCode() == 1) {
                        showSuccessDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String body) {

            }
        });
    }


    /**
     * Shared by refresh and load-more: it reads page and isRefresh as the caller left them and
     * posts them as current and size.
     */
    private void getUserFirstCommentList() {
        showLoadingDialog();

        RequestParams params = new RequestParams();
        params.put("current", String.valueOf(page));
        params.put("size", size);

        MyNetWork.postOkhttp(MyUrl.USER_FIRST_COMMENT, params, new MyNetWork.NetWorkCallBack() {
            @Override
            public void onComplete() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String body) {
                try {
                    // Both finish calls run before parsing, whatever the result, so whichever
                    // gesture started this request stops its indicator.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();

                    BaseInfo info = JSON.parseObject(body, BaseInfo.class);
                    if (info != null && info.getResCode() == 1) {
                        // 获取用户第一次评论的列表信息
                        List<UserFirstComment> userFirstCommentList = JSON.parseArray(info.getResObj(), UserFirstComment.class);

                        // A null or empty list changes no adapter data; only a refresh shows the no-data hint.
                        if (userFirstCommentList != null && userFirstCommentList.size() > 0) {
                            // Refresh replaces the adapter data with page 1, while load-more
                            // appends the new page after the rows already shown.
                            if (isRefresh) {
                                firstCommentAdapter.setDatas(userFirstCommentList);
                            } else {
                                firstCommentAdapter.addDatas(userFirstCommentList);
                            }
                            tvNoDataHint.setVisibility(View.GONE);
                        } else if (isRefresh) {
                            tvNoDataHint.setVisibility(View.VISIBLE);
                        }
                        // Exact match against the page just requested. With totalPage 3, the
                        // second load-more asks for page 3, shows the last-item footer and calls
                        // setEnableLoadMore(false), which onRefresh reverses with
                        // setEnableLoadMore(true).
                        if (info.getTotalPage() == page) {
                            smartRefreshLayout.setEnableLoadMore(false);
                            tvLastItem.setVisibility(View.VISIBLE);
                        } else {
                            tvLastItem.setVisibility(View.GONE);
                        }
                    } else {
                        // A resCode other than 1 shows the no-data hint for refresh and load-more
                        // alike.
                        tvNoDataHint.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure on a load-more undoes the page++ from onLoadMore, so the
                    // next load-more asks for the same page; failing on page 3 leaves page at 2.
                    if (!isRefresh) {
                        page--;
                    }
                }
            }

            @Override
            public void onFail(String body) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Same rollback as for a parse failure; a refresh needs none, since onRefresh
                // resets page to 1 before each request.
                if (!isRefresh) {
                    page--;
                }
            }
        });
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // isRefresh must be false before the request so the handler appends; page goes from n to
        // n+1, so after the first page the request asks for page 2.
        isRefresh = false;
        page++;
        getUserFirstCommentList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reverses the setEnableLoadMore(false) set when the last page was reached.
        smartRefreshLayout.setEnableLoadMore(true);
        isRefresh = true;
        // Page 1 with isRefresh true makes the handler replace the list rather than append to it.
        page = 1;
        getUserFirstCommentList();
    }


    /**
     * The dialog is built once and reused, and its title and confirm views are found once and kept
     * in fields for later calls.
     */
    private void showSuccessDialog() {
        if (hintDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_top_show_success, null);
            tvVideoName = view.findViewById(R.id.tv_video_name);
            tvConfirm = view.findViewById(R.id.tv_confirm);

            hintDialog = new HintDialog.Builder(this)
                    .resStyle(R.style.Dialog)
                    .view(view)
                    .with(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .build();
        }
        if (!TextUtils.isEmpty(chooseVideoName)) {
            tvVideoName.setText(chooseVideoName);
        }

        if (hintDialog.isShowing()) {
            hintDialog.dismiss();
        }
        // The listener is set anew on each call and replaces the previous one on the same view.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeHintDialog();
                // Result code 10 goes back to the caller; the intent carries no extras, only a
                // component naming YBExchangeCenterActivity.
                setResult(10, new Intent(UserFirstCommentActivity.this, YBExchangeCenterActivity.class));
                finish();
            }
        });
        hintDialog.show();
    }

    private void closeHintDialog() {
        if (hintDialog != null) {
            hintDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still on screen as the activity is destroyed; if the dialog was never
        // built, closeHintDialog does nothing.
        closeHintDialog();
    }
}
