/*
 * Shows one video from the server: it plays the stream, fills in the author, counters, advert,
 * tags and recommendation list, and runs the comment threads and paid actions around it. onCreate
 * binds views and wires the player and lists, then getInfo fetches the detail. Its success calls
 * initVideoPlayer, which asks watchBegin for a watch log id before playback starts, and
 * getIsFollowCollect, which queries follow, collect and like state. Comments load lazily once the
 * load-more view scrolls into sight, paged through page and detailPage. The customerWatchLogId
 * from watchBegin is sent to watchEnd by completeVideo before moving to another video or closing,
 * and a new intent resets the state through initializationData and reloads.
 */
package com.valrebex.app.view.homepage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valrebex.app.R;
import com.valrebex.app.adapter.MoreVideoAdapter;
import com.valrebex.app.adapter.RecyclerViewAdapter;
import com.valrebex.app.adapter.home.CommentListAdapter;
import com.valrebex.app.adapter.video.RecyclerViewTagAdapter;
import com.valrebex.app.application.MyApplication;
import com.valrebex.app.customview.MyListView;
import com.valrebex.app.customview.MyRecyclerView;
import com.valrebex.app.customview.ObservableScrollView;
import com.valrebex.app.dialog.LoadingDialog;
import com.valrebex.app.dialog.RewardDialog;
import com.valrebex.app.mode.BaseInfo;
import com.valrebex.app.mode.CacheInfo;
import com.valrebex.app.mode.CommentDetailInfo;
import com.valrebex.app.mode.IndexInfo;
import com.valrebex.app.mode.NewCommentListInfo;
import com.valrebex.app.mode.UserFollowInfo;
import com.valrebex.app.mode.UserIsFollowInfo;
import com.valrebex.app.mode.VideoDetailInfo;
import com.valrebex.app.mode.WatchBeginInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.service.StatisService;
import com.valrebex.app.utils.CloseHeader;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.Constant;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.TaskUtils;
import com.valrebex.app.utils.Utils;
import com.valrebex.app.video.ControlVideo;
import com.valrebex.app.view.mineview.YBTaskActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.GSYSampleADVideoPlayer;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

/**
 * Extends the library's detail activity typed on ListGSYVideoPlayer, and getGSYVideoPlayer hands
 * it detailPlayer. The activity is also the comment box's editor action listener, the
 * recommendation list's item listener and the main refresh layout's refresh and load-more
 * listener. That is why onClick and the refresh callbacks appear here with several signatures.
 */
public class VideoPlayerActivity extends GSYBaseActivityDetail<ListGSYVideoPlayer> implements TextView.OnEditorActionListener, RecyclerViewAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Page number for the reply list inside the comment detail panel. showSecondLevel and its
     * refresh reset it to 1, its load-more raises it, and getSecondCommentDetail steps it back
     * when a later page fails.
     */
    private int detailPage = 1;
    /**
     * onEnterFullscreen and onQuitFullscreen reassign this field to the player instance the
     * library passes in, so later calls reach whichever player is on screen.
     */
    @BindView(R.id.detail_player)
    ControlVideo detailPlayer;
    @BindView(R.id.all_evaluate_root_view)
    LinearLayout rootView;
    @BindView(R.id.reviews_view)
    ListView reviewsView;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.follow)
    ImageView follow;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.trample_count)
    TextView trampleCount;
    @BindView(R.id.fabulous_text)
    TextView fabulousText;
    @BindView(R.id.collect_text)
    TextView collectText;
    @BindView(R.id.reward_text)
    TextView rewardText;
    @BindView(R.id.sofa)
    TextView sofaTextiew;
    @BindView(R.id.bottom_view)
    TextView bottomView;
    @BindView(R.id.play_count)
    TextView playCount;
    @BindView(R.id.fabulous)
    ImageView fabulous;
    @BindView(R.id.collect)
    ImageView collect;
    @BindView(R.id.comment_list)
    MyListView commentListView;
    @BindView(R.id.comment_layout)
    SmartRefreshLayout commentLayout;
    @BindView(R.id.relative)
    RelativeLayout relativeLayout;
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.relative_detail)
    RelativeLayout relativeDetail;
    @BindView(R.id.comment_detail)
    LinearLayout commentDetail;
    @BindView(R.id.comment_head)
    RoundedImageView commentHead;
    @BindView(R.id.comment_time)
    TextView commentTime;
    @BindView(R.id.comment_name)
    TextView commentName;
    @BindView(R.id.comment_content)
    TextView commentContent;
    @BindView(R.id.comment_fabulous_count)
    TextView commentFabulousCount;
    @BindView(R.id.reply_count)
    TextView replyCount;
    @BindView(R.id.relevant_count)
    TextView relevantCount;
    @BindView(R.id.comment_count)
    TextView commentCount;
    @BindView(R.id.hot_comment_count)
    TextView hotCommentCount;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.ad)
    ImageView ad;
    @BindView(R.id.hot_reviews_view)
    ListView hotReviewsView;
    @BindView(R.id.total_count)
    TextView totalCount;
    @BindView(R.id.ll_detail_box)
    RelativeLayout llDetailBox;
    @BindView(R.id.close_header)
    CloseHeader closeHeader;
    @BindView(R.id.rel_top)
    RelativeLayout relTop;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.ll_comment)
    RelativeLayout llComment;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_video_detail)
    RelativeLayout rlVideoDetail;
    @BindView(R.id.iv_loading)
    GifImageView ivLoading;
    @BindView(R.id.tv_sofa)
    TextView tvSofa;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.no_recommend)
    ImageView noRecommend;
    @BindView(R.id.load_more)
    TextView loadMore;
    @BindView(R.id.total_integral)
    TextView totalIntegral;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.relative_close)
    RelativeLayout relativeClose;
    @BindView(R.id.cache_video)
    TextView cacheVideo;
    @BindView(R.id.copy_link)
    TextView copyLink;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.recycler_list)
    MyRecyclerView recyclerView;
    /**
     * Backing list of the recommendation RecyclerView. getInfo replaces its contents from the
     * detail response, and onClick(int, View) indexes it by adapter position.
     */
    private List<VideoDetailInfo.ResObjBean.RecommendListBean> hotDatas = new ArrayList<>();
    private RecyclerViewAdapter recyclerViewAdapter;
    private CommentListAdapter adapter;
    /**
     * Latest comments, built up page by page. getCommentList appends to it and only
     * initializationData clears it, so each loaded page adds to the rows already shown.
     */
    private List<NewCommentListInfo.ResObjBean> commentDatas = new ArrayList<>();
    /**
     * Hot comments, appended by getHotCommentList; the once-per-video guard in getAllComment
     * allows one such call per video.
     */
    private List<NewCommentListInfo.ResObjBean> hotCommentDatas = new ArrayList<>();
    private CommentListAdapter hotAdapter;
    private CommentListAdapter commentDetailadapter;
    /**
     * Replies shown in the comment detail panel. The list is cleared each time a panel opens or is
     * refreshed, before page 1 is requested.
     */
    private List<CommentDetailInfo.ResObjBean> commentDetailDatas = new ArrayList<>();
    /**
     * Watch log id returned by watchBegin. An empty value means no watch is open, so completeVideo
     * is skipped; initVideoPlayer empties it whenever a start fails or is refused.
     */
    private String customerWatchLogId = "";
    /**
     * Page of the latest-comment list, sent as current with size 5. onLoadMore raises it and a
     * failed load lowers it back.
     */
    private int page = 1;
    @BindView(R.id.recycler_tag)
    RecyclerView recyclerTag;
    private RecyclerViewTagAdapter recyclerTagViewAdapter;
    private List<VideoDetailInfo.ResObjBean.TagsBean> tagList = new ArrayList<>();

    @BindView(R.id.edit_comment)
    EditText editComment;
    /**
     * Id of the comment being replied to. It is set when a comment row's reply button is tapped
     * and is sent as customerCommentLogId by the reply branch of onEditorAction.
     */
    private String commentLogId;
    private ClipboardManager cm;
    int videoInfoId;

    /**
     * Ids of the neighbouring videos from the detail response. An empty value means there is no
     * neighbour, and playPreviousVideo or playNextVideo then stops before navigating.
     */
    public String previousVideoInfoId = "";
    public String nextVideoInfoId = "";

    /**
     * Full download address, built in downloadVideo from the download base plus the detail's
     * download path.
     */
    private String url;

    /**
     * True only for the first video this instance shows. initializationData sets it false, and
     * initVideoPlayer then calls detailPlayer.setVideo() before starting playback.
     */
    private boolean isFirst = true;

    private int commenttNum = 0;

    /**
     * Reward dialog, built on the first tap of reward_text and reused afterwards together with its
     * input box and confirm view.
     */
    private RewardDialog rewardDialog;
    private EditText rewardEditText;
    private TextView rewardTextView;
    /**
     * Preset reward amounts in grid order; for example, tapping grid cell 2 sets rewardPosition to
     * "50".
     */
    private String[] reward = new String[]{"10", "30", "50", "100", "200"};
    /**
     * Amount sent as num: either a grid preset or the typed text. An empty value blocks the reward
     * confirm, and initializationData resets it.
     */
    private String rewardPosition = "";
    /**
     * Local flags mirroring the server state fetched in getIsFollowCollect, flipped after each
     * successful toggle. isFollow is set true when the server reports the author is not followed,
     * and followUser picks its icon from the value before flipping it.
     */
    private boolean isFollow = false;
    private boolean isCollect = false;
    private boolean isFabulous = false;
    /**
     * Counts shown under the like and collect buttons. They are seeded from the detail response
     * and moved by one on each successful toggle.
     */
    private int fabulousCount;
    private int collectCount;
    /**
     * Guards the lazy comment fetch in getAllComment so it runs once per video; initializationData
     * sets it back to true.
     */
    private boolean isFisrtGetComment = true;
    /**
     * Reply hint: the reply prefix plus the commenter's nickname. The keyboard listener shows it
     * as the input hint, and a hint other than the default tells onEditorAction to send a reply.
     */
    private String secondComment;

    /**
     * Parsed detail of the current video. It is null until getInfo succeeds and again after
     * initializationData, and most click handlers return early while it is null.
     */
    private VideoDetailInfo videoDetailInfo;
    /**
     * Only one loading dialog is kept; showLoadingDialog cancels any dialog that is showing before
     * creating the next.
     */
    protected LoadingDialog mLoadingDialog;

    /**
     * requestFeature must run before setContentView, because Android rejects window features once
     * content has been set. The player and cache managers are chosen before the player is bound
     * and configured. All adapters are created here, before getInfo's response can arrive, and
     * initializationData later calls notifyDataSetChanged on each of them.
     */
    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_video_player);
        if (Build.VERSION.SDK_INT >= 21) {
            if (TextUtils.isEmpty(ListDataSaveUtils.getNightMode(getApplicationContext())))
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white_dark));
            else
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white_dark));
        }

        // Set before the player is bound and initialized, so the library creates the Exo-based
        // play and cache managers.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
        // Views must be bound before changeDetailStatus, setPlayer or any list setup touches them.
        ButterKnife.bind(this);
        changeDetailStatus();
        initVideo();
        setPlayer();
        cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // A missing extra gives id 0, which is still sent to the detail request.
        videoInfoId = getIntent().getIntExtra("videoInfoId", 0);
        com.jaeger.library.StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.black), 0);
        recyclerView.setFocusable(false);
        reviewsView.setFocusable(false);
        // The lists are wired before getInfo, so its asynchronous response finds adapters ready to
        // notify.
        initHotPlay();
        initTags();
        getInfo();
        initReviews();
        initHotReviews();

        //监听评论键盘
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                int rect = rootView.getRootView().getHeight() - rootView.getHeight();
                if (rect > Utils.dip2px(getApplicationContext(), 200)) {
                    //软键盘弹起
                    if (TextUtils.isEmpty(secondComment))
                        editComment.setHint("我也来说两句(最少5个字)");
                    else
                        editComment.setHint(secondComment);
                    if (bottomView.getVisibility() == View.GONE)
                        bottomView.setVisibility(View.VISIBLE);
                } else {
                    //软键盘消失
                    if (!editComment.getHint().equals("我也来说两句(最少5个字)")) {
                        secondComment = "";
                        editComment.setText("");
                    }
                    editComment.setHint("我也来说两句(最少5个字)");
                    if (bottomView.getVisibility() == View.VISIBLE)
                        bottomView.setVisibility(View.GONE);
                }
            }
        });
        // The comment detail panel reuses CommentListAdapter, with the second-level row layout
        // over commentDetailDatas.
        commentDetailadapter = new CommentListAdapter<CommentDetailInfo.ResObjBean>(this, commentDetailDatas, R.layout.item_second_detail);
        commentListView.setAdapter(commentDetailadapter);
        themeChange();
        // This only installs the scroll listener; the comment requests wait until the load-more
        // view becomes visible.
        getAllComment();
    }

    /**
     * Recolours backgrounds and text from the theme array ColorUtils returns, using indices 0, 1,
     * 3 and 4, then swaps the input and button drawables. A non-empty night-mode value picks the
     * dark drawables; an empty one picks the red and default ones. Called from onCreate and again
     * from initializationData.
     */
    public void themeChange() {
        int[] colors = ColorUtils.getThemeColors(getApplicationContext());
        closeHeader.setColor();
        llDetailBox.setBackgroundColor(colors[0]);
        relTop.setBackgroundColor(colors[1]);
        viewTop.setBackgroundColor(colors[3]);
        view1.setBackgroundColor(colors[3]);
        name.setTextColor(colors[4]);
        titleView.setTextColor(colors[4]);
        llComment.setBackgroundColor(colors[1]);
        view.setBackgroundColor(colors[3]);
        view2.setBackgroundColor(colors[3]);
        commentDetail.setBackgroundColor(colors[0]);
        relativeDetail.setBackgroundColor(colors[1]);
        commentName.setTextColor(colors[4]);
        commentContent.setTextColor(colors[4]);
        if (!TextUtils.isEmpty(ListDataSaveUtils.getNightMode(getApplicationContext()))) {
            editComment.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.text_theme_dark));
            fabulous.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.btn_bg_dark));
            collect.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.btn_bg_dark));
        } else {
            editComment.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.text_theme_red));
            fabulous.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.btn_bg));
            collect.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.btn_bg));
        }
    }

    /**
     * 标签列表
     */
    private void initTags() {
        // Horizontal strip of tag chips backed by tagList. A tap opens MoreVideoActivity with that
        // tag's id passed as a string extra.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerTag.setLayoutManager(linearLayoutManager);
        recyclerTagViewAdapter = new RecyclerViewTagAdapter(getApplicationContext(), tagList);
        recyclerTag.setAdapter(recyclerTagViewAdapter);
        recyclerTagViewAdapter.setItemClickListener(new RecyclerViewTagAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                Intent intent = new Intent(getApplicationContext(), MoreVideoActivity.class);
                intent.putExtra("videoTagId", "" + tagList.get(position).getVideoTagId());
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the loading animation and hides the detail and comment areas; showVideoDetail reverses
     * this after the detail request returns.
     */
    private void changeDetailStatus() {
        ivLoading.setVisibility(View.VISIBLE);
        rlVideoDetail.setVisibility(View.GONE);
        llComment.setVisibility(View.GONE);
    }

    /**
     * Configures player gestures and full-screen behaviour, routes player callbacks to this
     * activity, and sets up the comment editor listener and the main refresh layout. Load-more
     * starts disabled; getCommentList enables it once a non-empty page arrives.
     */
    private void setPlayer() {
        //设置了滑动，就会有滑动对应逻辑处理
        detailPlayer.setIsTouchWiget(true);
        detailPlayer.setShowFullAnimation(false);
        detailPlayer.setRotateViewAuto(false);
        detailPlayer.setNeedLockFull(true);
        detailPlayer.setLockLand(false);//是否一直为竖屏

        detailPlayer.setVideoAllCallBack(this);
        detailPlayer.setShowPauseCover(true);
        detailPlayer.setSeekRatio(4);

        //锁屏点击事件
        detailPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the player turns off orientation handling and unlocking turns it back
                // on. orientationUtils can be null, so it is checked first.
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        });
        //监听评论输入内容
        editComment.setOnEditorActionListener(this);
        //加载
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setHeaderMaxDragRate(1.9f);
        // The player's own back button takes the same path as the system back key, so the comment
        // panel closes first and the watch end is reported.
        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * A new video opened while this activity is reused arrives here instead of onCreate, and the
     * state is reset for the id in the new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initializationData(intent);
    }

    /**
     * Stops the current playback, reads the new videoInfoId and clears the recommendation,
     * comment, hot-comment and tag lists. It resets the visible fields, flags and counters, then
     * requests the new detail and reinstalls the lazy comment listener. Setting isFirst false
     * makes initVideoPlayer call setVideo for this and later videos. Nulling videoDetailInfo means
     * clicks that need the detail are ignored until the new detail arrives.
     */
    private void initializationData(Intent intent) {
        detailPlayer.getStartButton().setVisibility(View.INVISIBLE);
        // The current player is released before the id changes, which stops the old stream.
        detailPlayer.getCurrentPlayer().release();
        videoInfoId = intent.getIntExtra("videoInfoId", 0);
        refreshLayout.setEnableLoadMore(false);
        ad.setImageDrawable(null);
        rewardPosition = "";
        hotDatas.clear();
        commentDatas.clear();
        hotCommentDatas.clear();
        tagList.clear();
        adapter.notifyDataSetChanged();
        adapter.setShowBottom(false);
        hotAdapter.notifyDataSetChanged();
        recyclerViewAdapter.notifyDataSetChanged();
        recyclerTagViewAdapter.notifyDataSetChanged();
        ad.setVisibility(View.GONE);
        titleView.setText("");
        type.setText("");
        playCount.setText("");
        createTime.setText("");
        editComment.setVisibility(View.INVISIBLE);
        relativeClose.setVisibility(View.GONE);
        head.setImageResource(R.mipmap.touxiang);
        name.setText("");
        totalCount.setText("");
        commentCount.setText("最新评论(0)");
        hotCommentCount.setText("热门评论(0)");
        hotCommentCount.setVisibility(View.GONE);
        hotReviewsView.setVisibility(View.VISIBLE);
        videoDetailInfo = null;
        page = 1;
        isFirst = false;
        isFollow = false;
        isCollect = false;
        isFabulous = false;
        detailPlayer.smallClose();
        getInfo();
        getAllComment();
        changeDetailStatus();
        fabulousCount = 0;
        collectCount = 0;
        secondComment = "";
        totalIntegral.setVisibility(View.GONE);
        themeChange();
        // Re-arms the lazy comment fetch for the new video.
        isFisrtGetComment = true;
        count.setVisibility(View.GONE);
    }

    /**
     * Installs a scroll listener that fetches the first page of latest comments and the hot
     * comments the first time loadMore appears on screen. isFisrtGetComment limits this to once
     * per video, and calling this again replaces the listener.
     */
    private void getAllComment() {
        scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int ox, int oy) {
                // Only the boolean from getLocalVisibleRect is used; that call overwrites the rect
                // filled by getHitRect.
                Rect rect = new Rect();
                scrollView.getHitRect(rect);
                if (loadMore.getLocalVisibleRect(rect) && isFisrtGetComment) {
                    isFisrtGetComment = false;
                    getCommentList();
                    getHotCommentList();
                }
            }
        });
    }

    /**
     * Vertical recommendation list over hotDatas; item taps arrive at onClick(int, View) on this
     * activity.
     */
    private void initHotPlay() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerViewAdapter = new RecyclerViewAdapter(getApplicationContext(), hotDatas);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.setItemClickListener(this);
    }

    /**
     * Closes the current watch log if one is open, records the play event and opens the tapped
     * recommendation through AppNavigation. Any exception, such as a position outside hotDatas, is
     * printed, and the loading state is shown either way.
     */
    @Override
    public void onClick(int position, View view) {
        if (!TextUtils.isEmpty(customerWatchLogId))
            completeVideo();   //上一个视频
        try {
            if (hotDatas != null && hotDatas.size() > 0) {
                StatisService.savePlayVideoEvent("2023", String.valueOf(hotDatas.get(position).getVideoInfoId()), null);
                AppNavigation.navigateVideoPlayer(this, view, hotDatas.get(position).getVideoInfoId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        changeDetailStatus();
    }

    /**
     * Reports the end of the current watch before checking for a neighbour, then opens the
     * neighbour by numeric id. A non-numeric id makes Integer.valueOf throw NumberFormatException.
     */
    public void playPreviousVideo() {
        if (!TextUtils.isEmpty(customerWatchLogId))
            completeVideo();   //上一个视频
        if (TextUtils.isEmpty(previousVideoInfoId))
            return;
        StatisService.savePlayVideoEvent("2023", previousVideoInfoId, null);
        AppNavigation.navigateVideoPlayer(this, Integer.valueOf(previousVideoInfoId));
        changeDetailStatus();
    }

    /**
     * Same steps as playPreviousVideo, using nextVideoInfoId.
     */
    public void playNextVideo() {
        if (!TextUtils.isEmpty(customerWatchLogId))
            completeVideo();   //上一个视频
        if (TextUtils.isEmpty(nextVideoInfoId))
            return;
        StatisService.savePlayVideoEvent("2023", nextVideoInfoId, null);
        AppNavigation.navigateVideoPlayer(this, Integer.valueOf(nextVideoInfoId));
        changeDetailStatus();
    }

    /**
     * Posts the video id to the detail endpoint. With resCode 1 it parses the whole response into
     * videoDetailInfo, starts initVideoPlayer and the follow, collect and like checks, and fills
     * the header, counters, advert, recommendations, neighbours and tags. Any other resCode, or an
     * exception while parsing or filling, releases the player, leaves full screen and shows the
     * close overlay.
     */
    private void getInfo() {
        MyNetWork.requestPostNetWork(MyUrl.videoDetail, "videoInfoId=" + videoInfoId, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String result) {
                try {
                    // Scrolls back to the top, so a video opened through a new intent starts at
                    // the header.
                    scrollView.fullScroll(View.FOCUS_UP);
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("resCode") == 1) {
                        editComment.setVisibility(View.VISIBLE);
                        videoDetailInfo = JSON.parseObject(result, VideoDetailInfo.class);
                        //播放
                        initVideoPlayer(videoDetailInfo.getResObj().getVideoUrl(), videoDetailInfo.getResObj().getVideoTitle());
                        // Must come after videoDetailInfo is assigned, because it reads the author
                        // id from it.
                        getIsFollowCollect();
                        VideoDetailInfo.ResObjBean resObjBean = videoDetailInfo.getResObj();
                        titleView.setText(resObjBean.getVideoTitle());
                        type.setText(resObjBean.getVideoType());
                        playCount.setText(Utils.changeNum(resObjBean.getPlayCount()) + "次播放");
                        // Keeps only the text before the first space of the creation time, which
                        // is the date part of a date-and-time string.
                        createTime.setText("发布于" + resObjBean.getCreateTime().split(" ")[0]);
                        Utils.setHeadGlideImage(getApplicationContext(), Utils.getIconUrl(getApplicationContext()) + resObjBean.getHeadUrl(), head);
                        name.setText(resObjBean.getNickName());
                        totalCount.setText(resObjBean.getVideoCount() + "个视频 " + Utils.changeNum(resObjBean.getTotalPlayCount()) + "次播放");
                        fabulousCount = resObjBean.getFabulousCount();
                        collectCount = resObjBean.getCollectCount();
                        fabulousText.setText(fabulousCount + "个");
                        collectText.setText(collectCount + "次");
                        VideoDetailInfo.AdInfoDataBean adInfoData = videoDetailInfo.getAdInfoData();
                        ad.setVisibility(View.VISIBLE);
                        // The advert height follows the bitmap: a bitmap 300 px tall gives 150,
                        // which is passed through dip2px into the layout params. The cast assumes
                        // the ad view sits in a LinearLayout.
                        Glide.with(VideoPlayerActivity.this).asBitmap().load(adInfoData.getImgUrl()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ad.getLayoutParams();
                                params.height = Utils.dip2px(VideoPlayerActivity.this, resource.getHeight() / 2);
                                ad.setLayoutParams(params);
                                ad.setImageBitmap(resource);
                            }
                        });
                        //推荐列表
                        hotDatas.clear();
                        if (videoDetailInfo.getResObj().getRecommendList() != null && videoDetailInfo.getResObj().getRecommendList().size() > 0) {
                            hotDatas.addAll(videoDetailInfo.getResObj().getRecommendList());
                            noRecommend.setVisibility(View.GONE);
                        } else {
                            noRecommend.setVisibility(View.VISIBLE);
                        }

                        recyclerViewAdapter.notifyDataSetChanged();
                        previousVideoInfoId = resObjBean.getPreviousVideoInfoId();
                        nextVideoInfoId = resObjBean.getNextVideoInfoId();
                        // Tags are appended here; tagList is only cleared in initializationData.
                        if (videoDetailInfo.getResObj().getTags() != null && videoDetailInfo.getResObj().getTags().size() > 0) {
                            tagList.addAll(videoDetailInfo.getResObj().getTags());
                        }
                        recyclerTagViewAdapter.notifyDataSetChanged();
                        // When the viewer is the uploader, their total integral is shown and the
                        // follow button hidden; otherwise the follow button stays visible.
                        if (videoDetailInfo.getResObj().getCustomerId().equals(ListDataSaveUtils.getSingleValue(Constant.CUSTOMERID))) {
                            totalIntegral.setVisibility(View.VISIBLE);
                            totalIntegral.setText(Utils.formatNum(resObjBean.getTotalIntegral()));
                            follow.setVisibility(View.GONE);
                        } else
                            follow.setVisibility(View.VISIBLE);
                    } else {
                        showToast(jsonObject.getString("msg"));
                        detailPlayer.release();
                        if (detailPlayer.isIfCurrentIsFullscreen() && orientationUtils != null)
                            orientationUtils.backToProtVideo();
                        relativeClose.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    if (detailPlayer.isIfCurrentIsFullscreen() && orientationUtils != null)
                        orientationUtils.backToProtVideo();
                    detailPlayer.release();
                    relativeClose.setVisibility(View.VISIBLE);
                    record("接口解析", "获取接口信息失败");
                }
                // Posted after both success-path outcomes, revealing the detail area one second
                // later. onFail does not post it, so the detail area stays hidden after a network
                // failure.
                mHandler.postDelayed(runnable, 1000);
            }

            @Override
            public void onFail(String result) {
                showToast("播放失败");
                if (detailPlayer.isIfCurrentIsFullscreen() && orientationUtils != null)
                    orientationUtils.backToProtVideo();
                detailPlayer.release();
                relativeClose.setVisibility(View.VISIBLE);

            }
        });
    }


    /**
     * 关注或取消关注
     */
    private void followUser() {
        // Posts the author id to the follow endpoint, which toggles the relation; the statistics
        // event is recorded only while isFollow is false. The click handler disables the button
        // first, and both callbacks re-enable it. On resCode 1 the icon is chosen from the current
        // isFollow and the flag is then flipped. A response that parses to null or has another
        // resCode leaves the icon and flag unchanged.
        if (!isFollow)
            StatisService.savePlayVideoEvent("2020", "", null);
        showLoadingDialog();
        MyNetWork.requestPostNetWork(MyUrl.follow, "followedId=" + videoDetailInfo.getResObj().getCustomerId(), Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                hideLoadingDialog();
                follow.setEnabled(true);
                UserFollowInfo followInfo = JSON.parseObject(result, UserFollowInfo.class);
                if (followInfo != null && followInfo.getResCode() == 1) {
                    if (isFollow)
                        follow.setImageResource(R.mipmap.yiguanzghu);
                    else
                        follow.setImageResource(R.mipmap.jiaguanzhu);
                    isFollow = !isFollow;
                }
            }

            @Override
            public void onFail(String result) {
                hideLoadingDialog();
                follow.setEnabled(true);
            }
        });
    }

    /**
     * 点赞或取消点赞
     */
    private void setFabulous() {
        // The same endpoint toggles like and unlike. On success the button, the icon above the
        // count and the count change together: with isFabulous false and a count of 12, the count
        // becomes 13, shows "13个", and the flag turns true. A failure only re-enables the two
        // views the click handler disabled.
        showLoadingDialog();
        MyNetWork.requestPostNetWork(MyUrl.fabulous, "videoInfoId=" + videoInfoId, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                hideLoadingDialog();
                fabulous.setEnabled(true);
                fabulousText.setEnabled(true);
                UserFollowInfo followInfo = JSON.parseObject(result, UserFollowInfo.class);
                if (followInfo != null && followInfo.getResCode() == 1) {

                    if (isFabulous) {
                        fabulous.setImageResource(R.mipmap.dianzan);

                        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.zan);
                        // setCompoundDrawables draws nothing for a drawable without bounds, so
                        // each drawable is first given its minimum size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        fabulousText.setCompoundDrawables(null, drawable, null, null);
                        fabulousCount--;
                    } else {
                        fabulous.setImageResource(R.mipmap.dianzanhou);
                        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.dianzanhou);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        fabulousText.setCompoundDrawables(null, drawable, null, null);
                        fabulousCount++;
                    }
                    fabulousText.setText(fabulousCount + "个");
                    isFabulous = !isFabulous;
                }
            }

            @Override
            public void onFail(String result) {
                hideLoadingDialog();
                fabulous.setEnabled(true);
                fabulousText.setEnabled(true);
            }
        });
    }

    /**
     * 收藏或取消收藏
     */
    private void setCollect() {
        // Works like setFabulous but for collect: it toggles on the server, swaps the icons and
        // moves collectCount by one. For example, a count of 4 becomes 3 after un-collecting and
        // shows "3次".
        showLoadingDialog();
        MyNetWork.requestPostNetWork(MyUrl.collect, "videoInfoId=" + videoInfoId, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                hideLoadingDialog();
                collect.setEnabled(true);
                collectText.setEnabled(true);
                UserFollowInfo followInfo = JSON.parseObject(result, UserFollowInfo.class);
                if (followInfo != null && followInfo.getResCode() == 1) {
                    if (isCollect) {
                        collect.setImageResource(R.mipmap.weishoucang);
                        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.sihuan);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        collectText.setCompoundDrawables(null, drawable, null, null);
                        collectCount--;
                    } else {
                        collect.setImageResource(R.mipmap.yishoucang);
                        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.yishoucang);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        collectText.setCompoundDrawables(null, drawable, null, null);
                        collectCount++;
                    }
                    collectText.setText(collectCount + "次");
                    isCollect = !isCollect;
                }
            }

            @Override
            public void onFail(String result) {
                hideLoadingDialog();
                collect.setEnabled(true);
                collectText.setEnabled(true);
            }
        });
    }

    /**
     * 查询是否已经关注作者、收藏和点赞该视频
     */
    private void getIsFollowCollect() {
        // Sends three separate requests for the follow, collect and like state. Each callback
        // touches only its own button, flag and drawable, so the order they finish in does not
        // matter. Each one enables its button only on resCode 1; failures are ignored and the
        // current icons stay.
        MyNetWork.requestPostNetWork(MyUrl.isFollow, "followedId=" + videoDetailInfo.getResObj().getCustomerId(), Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                UserIsFollowInfo followInfo = JSON.parseObject(result, UserIsFollowInfo.class);
                if (followInfo != null && followInfo.getResCode() == 1) {
                    follow.setEnabled(true);
                    // The follow flag is stored inverted: a followed author sets isFollow false,
                    // which followUser relies on to pick the icon it shows after the toggle.
                    if (followInfo.isResObj()) {
                        follow.setImageResource(R.mipmap.yiguanzghu);
                        isFollow = false;
                    } else {
                        follow.setImageResource(R.mipmap.jiaguanzhu);
                        isFollow = true;
                    }
                }
            }

            @Override
            public void onFail(String result) {

            }
        });
        MyNetWork.requestPostNetWork(MyUrl.isCollect, "videoInfoId=" + videoInfoId, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                UserIsFollowInfo followInfo = JSON.parseObject(result, UserIsFollowInfo.class);
                if (followInfo != null && followInfo.getResCode() == 1) {
                    collect.setEnabled(true);
                    if (followInfo.isResObj()) {
                        collect.setImageResource(R.mipmap.yishoucang);
                        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.yishoucang);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        collectText.setCompoundDrawables(null, drawable, null, null);
                        isCollect = true;
                    } else {
                        collect.setImageResource(R.mipmap.weishoucang);
                        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.sihuan);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        collectText.setCompoundDrawables(null, drawable, null, null);
                        isCollect = false;
                    }
                }
            }

            @Override
            public void onFail(String result) {

            }
        });
        MyNetWork.requestPostNetWork(MyUrl.isFabulous, "videoInfoId=" + videoInfoId, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                UserIsFollowInfo followInfo = JSON.parseObject(result, UserIsFollowInfo.class);
                if (followInfo != null && followInfo.getResCode() == 1) {
                    fabulous.setEnabled(true);
                    if (followInfo.isResObj()) {
                        fabulous.setImageResource(R.mipmap.dianzanhou);
                        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.dianzanhou);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        fabulousText.setCompoundDrawables(null, drawable, null, null);
                        isFabulous = true;
                    } else {
                        fabulous.setImageResource(R.mipmap.dianzan);
                        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.zan);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        fabulousText.setCompoundDrawables(null, drawable, null, null);
                        isFabulous = false;
                    }
                }
            }

            @Override
            public void onFail(String result) {

            }
        });
    }

    /**
     * Copies a link built from the stored invite code to the clipboard. Nothing is copied before
     * the detail has loaded.
     */
    public void setShare() {
        if (videoDetailInfo == null)
            return;
        ClipData clipData = ClipData.newPlainText("Label", Utils.getLink(ListDataSaveUtils.getInviteCode(getApplicationContext())));
        cm.setPrimaryClip(clipData);
        showToast("复制成功,赶快去分享吧");
    }

    /**
     * Single ButterKnife click handler for the listed ids, switched on view id. Handlers that need
     * the detail return early while videoDetailInfo is null. Like, collect and follow disable
     * their buttons before sending the request, so a second tap cannot send another toggle until
     * the response re-enables them.
     */
    @OnClick({R.id.ad, R.id.back, R.id.back_image, R.id.cache_video, R.id.close_detail, R.id.collect, R.id.collect_text
            , R.id.copy_link, R.id.earn_points, R.id.fabulous, R.id.fabulous_text, R.id.follow, R.id.head, R.id.load_more
            , R.id.more_video, R.id.no_recommend, R.id.refresh, R.id.relative_comment, R.id.reward_text, R.id.tv_sofa})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ad:
                if (videoDetailInfo != null) {
                    StatisService.savePlayVideoEvent("2018", videoDetailInfo.getAdInfoData().getAdInfoId(), null);
                    // The advert id arrives as a string and is parsed to int here; a non-numeric
                    // id throws NumberFormatException out of the click.
                    AppNavigation.navigateAd(this, videoDetailInfo.getAdInfoData().getJumpUrl(), "VIDEO_DETAIL", Integer.parseInt(videoDetailInfo.getAdInfoData().getAdInfoId()));
                }
                break;
            case R.id.cache_video:
                isDownLoadVideo();
                StatisService.savePlayVideoEvent("2021", "", null);
                break;
            case R.id.copy_link:
                if (videoDetailInfo == null)
                    return;
                ClipData clipData = ClipData.newPlainText("Label", Utils.getLink(ListDataSaveUtils.getInviteCode(getApplicationContext())));
                cm.setPrimaryClip(clipData);
                showToast(getResources().getString(R.string.copy_success));
                break;
            case R.id.earn_points:
                AppNavigation.startActivityUseTransition(getApplicationContext(), new Intent(getApplicationContext(), YBTaskActivity.class), true);
                break;
            case R.id.more_video:
                startActivity(new Intent(this, MoreVideoActivity.class));
                break;
            case R.id.refresh:
                // Refresh closes the current watch log and reopens this same id through
                // AppNavigation.
                if (!TextUtils.isEmpty(customerWatchLogId))
                    completeVideo();   //上一个视频
                AppNavigation.navigateVideoPlayer(this, videoInfoId);
                break;
            case R.id.load_more:
                startActivity(new Intent(this, MoreVideoActivity.class));
                break;
            case R.id.head:
                if (videoDetailInfo == null)
                    return;
                AppNavigation.navigatePersonCenter(this, videoDetailInfo.getResObj().getCustomerId());
                break;
            case R.id.follow:
                if (videoDetailInfo == null)
                    return;
                follow.setEnabled(false);
                followUser();
                break;
            case R.id.no_recommend:
                startActivity(new Intent(this, MoreVideoActivity.class));
                break;
            case R.id.fabulous_text:
                if (videoDetailInfo == null)
                    return;
                fabulousText.setEnabled(false);
                fabulous.setEnabled(false);
                StatisService.savePlayVideoEvent("2019", "", null);
                setFabulous();
                break;
            case R.id.fabulous:
                if (videoDetailInfo == null)
                    return;
                fabulous.setEnabled(false);
                fabulousText.setEnabled(false);
                StatisService.savePlayVideoEvent("2019", "", null);
                setFabulous();
                break;
            case R.id.collect_text:
                if (videoDetailInfo == null)
                    return;
                collectText.setEnabled(false);
                collect.setEnabled(false);
                setCollect();
                break;
            case R.id.collect:
                if (videoDetailInfo == null)
                    return;
                collect.setEnabled(false);
                collectText.setEnabled(false);
                setCollect();
                break;
            case R.id.relative_comment:
                // Jumps to the hot-comment header when hot comments are shown, otherwise to the
                // latest-comment header.
                if (hotCommentCount.getVisibility() == View.VISIBLE)
                    scrollView.scrollTo(0, hotCommentCount.getTop());
                else
                    scrollView.scrollTo(0, commentCount.getTop());
                break;
            case R.id.reward_text:
                // The dialog and its listeners are built once; later taps only show it again,
                // keeping the last selection or typed amount.
                if (rewardDialog == null) {
                    rewardDialog = new RewardDialog(this);
                    rewardDialog.show();
                    GridView gridView = rewardDialog.getGridView();
                    rewardEditText = rewardDialog.getEditText();
                    rewardTextView = rewardDialog.getTextView();
                    final MoreVideoAdapter adapter = new MoreVideoAdapter<String>(this, null, R.layout.item_reward);
                    gridView.setAdapter(adapter);
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The text must be cleared first. Clearing fires afterTextChanged,
                            // which resets the grid selection and empties rewardPosition, and the
                            // grid choice is then applied on top. In the reverse order
                            // rewardPosition would end up empty.
                            rewardEditText.setText("");
                            adapter.setPosition(position);
                            rewardPosition = reward[position];
                        }
                    });
                    rewardTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(rewardPosition)) {
                                showToast("最低2Y币");
                                return;
                            }
                            // Rejects single-character amounts below 2, such as "1"; "5" and "10"
                            // pass. Longer input is not range-checked here.
                            if (rewardPosition.length() < 2 && Integer.valueOf(rewardPosition) < 2) {
                                showToast("最低2Y币");
                                return;
                            }
                            rewardDialog.cancel();
                            setAward();
                        }
                    });
                    rewardEditText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            // String.matches needs the whole text to match, so only an entry of
                            // exactly "0" is cleared, while "05" stays.
                            if (rewardEditText.getText().toString().matches("^0")) {
                                rewardEditText.setText("");
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Any change to the text, including the clear a grid tap performs,
                            // deselects the grid and makes the text the amount.
                            adapter.setPosition(-1);
                            rewardPosition = editable.toString();
                        }
                    });
                } else {
                    rewardDialog.show();
                }
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.back_image:
                onBackPressed();
                break;
            case R.id.tv_sofa:
                if (videoDetailInfo == null)
                    return;
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Toggles the keyboard, so the sofa prompt opens the comment input.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.close_detail:
                // The panel leaves with the same slide-down animation that onBackPressed uses.
                commentDetail.setAnimation(Utils.moveToViewBottom());
                commentDetail.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Handles the comment box's keyboard action. Only action id 4, the value of
     * EditorInfo.IME_ACTION_SEND, is acted on; any other action returns true without sending.
     * Blank text, text under five characters after trimming, or a call Utils.isFastClick rejects
     * all return false. The hint picks the target: the default prompt posts a top-level comment,
     * and any other hint posts a reply that carries commentLogId.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == 4) {
            if (TextUtils.isEmpty(editComment.getText().toString().trim())) {
                showToast("内容不能为空");
                return false;
            }
            // Length counts trimmed characters, so "  abcd " counts as 4 and is rejected.
            if (editComment.getText().toString().trim().length() < 5) {
                showToast("据说评论长的，JB都长。");
                return false;
            }
            if (!Utils.isFastClick())
                return false;
            showLoadingDialog();
            // The default hint means no reply is in progress.
            if (editComment.getHint().equals("我也来说两句(最少5个字)")) {
                StatisService.savePlayVideoEvent("2022", "", null);
                // The content is URI-encoded so characters such as & or = cannot split the form
                // body.
                MyNetWork.requestPostNetWork(MyUrl.comment, "content=" + Uri.encode(editComment.getText().toString().trim()) + "&videoInfoId=" + videoInfoId, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(String result) {
                        hideLoadingDialog();
                        BaseInfo baseInfo = JSON.parseObject(result, BaseInfo.class);
                        if (baseInfo != null && baseInfo.getResCode() == 1) {
                            // A successful first comment hides both sofa prompts; the list itself
                            // is not reloaded here.
                            sofaTextiew.setVisibility(View.GONE);
                            tvSofa.setVisibility(View.GONE);
                            showToast("评论成功");
                            editComment.setText("");
                            Utils.closeInputMethod(getApplicationContext(), editComment.getWindowToken());
                        } else {
                            showToast(baseInfo.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String result) {
                        hideLoadingDialog();
                    }
                });
            } else {
                // The reply body adds the parent comment's id to the same fields as a top-level
                // comment.
                MyNetWork.requestPostNetWork(MyUrl.comment, "content=" + Uri.encode(editComment.getText().toString().trim()) + "&videoInfoId=" + videoInfoId + "&customerCommentLogId=" + commentLogId, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(String result) {
                        hideLoadingDialog();
                        BaseInfo baseInfo = JSON.parseObject(result, BaseInfo.class);
                        if (baseInfo != null && baseInfo.getResCode() == 1) {
                            showToast("回复成功");
                            Utils.closeInputMethod(getApplicationContext(), editComment.getWindowToken());
                            editComment.setText("");
                        } else {
                            showToast(baseInfo.getMsg());
                        }
                        // The comment-task reward call runs after the reply response is handled,
                        // whatever its resCode.
                        TaskUtils.receiveVideoCommentTaskReward();
                    }

                    @Override
                    public void onFail(String result) {
                        hideLoadingDialog();
                    }
                });
            }
        }
        return true;
    }

    /**
     * Wires the latest-comment list, telling row buttons apart by view id. The reply button
     * focuses the input, stores the comment id and sets secondComment so the keyboard listener
     * shows a reply hint. The expand button opens the detail panel for that comment, and the
     * avatar opens the commenter's page. Taps are ignored while the list is empty.
     */
    private void initReviews() {
        adapter = new CommentListAdapter<NewCommentListInfo.ResObjBean>(this, commentDatas, R.layout.item_play_reviews);
        reviewsView.setAdapter(adapter);
        adapter.setItemClickListener(new CommentListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                if (commentDatas.size() == 0)
                    return;
                switch (view.getId()) {
                    case R.id.comment:
                        if (!Utils.isFastClick())
                            return;
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        editComment.setFocusable(true);
                        editComment.setFocusableInTouchMode(true);
                        editComment.requestFocus();
                        commentLogId = commentDatas.get(position).getCustomerCommentLogId();
                        // Clears leftover text before the reply hint appears.
                        editComment.setText("");
                        secondComment = "回复：" + commentDatas.get(position).getNickName();
                        break;
                    case R.id.four:
                        commentDetail.setVisibility(View.VISIBLE);
                        commentDetail.setAnimation(Utils.moveToViewLocation());
                        showSecondLevel(commentDatas.get(position));
                        break;
                    case R.id.head:
                        AppNavigation.navigatePersonCenter(VideoPlayerActivity.this, commentDatas.get(position).getCustomerId());
                        break;
                }
            }
        });
    }

    /**
     * Same wiring as initReviews, over hotCommentDatas.
     */
    private void initHotReviews() {
        hotAdapter = new CommentListAdapter<NewCommentListInfo.ResObjBean>(this, hotCommentDatas, R.layout.item_play_reviews);
        hotReviewsView.setAdapter(hotAdapter);
        hotAdapter.setItemClickListener(new CommentListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                if (hotCommentDatas.size() == 0)
                    return;
                switch (view.getId()) {
                    case R.id.comment:
                        if (!Utils.isFastClick())
                            return;
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        commentLogId = hotCommentDatas.get(position).getCustomerCommentLogId();
                        editComment.setFocusable(true);
                        editComment.setFocusableInTouchMode(true);
                        editComment.requestFocus();
                        editComment.setText("");
                        secondComment = "回复：" + hotCommentDatas.get(position).getNickName();
                        break;
                    case R.id.four:
                        commentDetail.setVisibility(View.VISIBLE);
                        commentDetail.setAnimation(Utils.moveToViewLocation());
                        showSecondLevel(hotCommentDatas.get(position));
                        break;
                    case R.id.head:
                        AppNavigation.navigatePersonCenter(VideoPlayerActivity.this, hotCommentDatas.get(position).getCustomerId());
                        break;
                }
            }
        });
    }

    /**
     * Fills the detail panel header from the tapped comment, resets reply paging to page 1 and
     * requests that page. The refresh and load-more listeners are replaced on every call and
     * capture this comment, so they page through the comment currently shown.
     */
    private void showSecondLevel(final NewCommentListInfo.ResObjBean resObjBean) {
        commentDetailDatas.clear();
        Utils.setHeadGlideImage(getApplicationContext(), Utils.getIconUrl(getApplicationContext()) + resObjBean.getHeadUrl(), commentHead);
        commentTime.setText(resObjBean.getCreateTime());
        commentName.setText(resObjBean.getNickName());
        commentContent.setText(resObjBean.getContent());
        commentFabulousCount.setText("" + resObjBean.getFabulousCount());
        trampleCount.setText("" + resObjBean.getTrampleCount());
        replyCount.setText("" + resObjBean.getReplyCount());
        relevantCount.setText("相关回复共" + resObjBean.getReplyCount() + "条");
        // Sets the like and trample icons from the comment's fabulous value.
        setTextViewState(resObjBean.getFabulous(), commentFabulousCount, trampleCount);
        detailPage = 1;
        commentLayout.setEnableLoadMore(true);
        commentDetailadapter.setShowBottom(false);
        getSecondCommentDetail(resObjBean.getCustomerCommentLogId(), detailPage);
        commentLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setEnableLoadMore(true);
                commentDetailadapter.setShowBottom(false);
                detailPage = 1;
                commentDetailDatas.clear();
                commentDetailadapter.notifyDataSetChanged();
                getSecondCommentDetail(resObjBean.getCustomerCommentLogId(), detailPage);
            }
        });
        commentLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                detailPage++;
                getSecondCommentDetail(resObjBean.getCustomerCommentLogId(), detailPage);
            }
        });
    }

    /**
     * 二级评论列表
     */
    private void getSecondCommentDetail(String logId, final int page) {
        // Requests one page of 10 replies and appends it, so callers clear commentDetailDatas
        // before asking for page 1. When the server's totalPage equals this page, load-more is
        // switched off and the end marker shown; with totalPage 3 that happens after the third
        // load. On failure, a later page rolls detailPage back only if no newer load has moved it
        // since.
        MyNetWork.requestPostNetWork(MyUrl.commentDetail, "current=" + page + "&size=10&customerCommentLogId=" + logId, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                commentLayout.finishRefresh();
                // Refresh always finishes; load-more is finished only for pages past the first,
                // since only those come from a load-more gesture.
                if (page > 1)
                    commentLayout.finishLoadMore();
                CommentDetailInfo commentDetailInfo = JSON.parseObject(result, CommentDetailInfo.class);
                if (commentDetailInfo != null && commentDetailInfo.getResCode() == 1) {
                    commentDetailDatas.addAll(commentDetailInfo.getResObj());
                    commentDetailadapter.notifyDataSetChanged();
                    if (commentDetailInfo.getTotalPage() == page) {
                        commentLayout.setEnableLoadMore(false);
                        commentDetailadapter.setShowBottom(true);
                    }
                }
            }

            @Override
            public void onFail(String result) {
                commentLayout.finishRefresh();
                if (page > 1) {
                    commentLayout.finishLoadMore();
                    if (detailPage == page) detailPage--;
                }
            }
        });
    }

    /**
     * Maps a comment's like state onto its two counters: 0 shows both plain icons, 1 shows the
     * liked icon, and any other value shows the trampled icon. The same state is kept as view
     * tags: the like tag is 1 only in case 1, the trample tag is 2 only in the last case, and both
     * are 0 otherwise.
     */
    private void setTextViewState(int isFabulous, final TextView commentFabulousCount, final TextView trampleCount) {
        if (isFabulous == 0) {
            Drawable drawable1 = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.dianzan);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            commentFabulousCount.setCompoundDrawables(drawable1, null, null, null);
            Drawable drawable2 = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.cai);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            trampleCount.setCompoundDrawables(drawable2, null, null, null);
            commentFabulousCount.setTag(0);
            trampleCount.setTag(0);
        } else if (isFabulous == 1) {
            Drawable drawable1 = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.dianzanhou);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            commentFabulousCount.setCompoundDrawables(drawable1, null, null, null);
            Drawable drawable2 = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.cai);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            trampleCount.setCompoundDrawables(drawable2, null, null, null);
            commentFabulousCount.setTag(1);
            trampleCount.setTag(0);
        } else {
            Drawable drawable1 = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.dianzan);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            commentFabulousCount.setCompoundDrawables(drawable1, null, null, null);
            Drawable drawable2 = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.caihong);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            trampleCount.setCompoundDrawables(drawable2, null, null, null);
            commentFabulousCount.setTag(0);
            trampleCount.setTag(2);
        }
    }

    /**
     * 评论列表
     */
    private void getCommentList() {
        // Loads page `page` of latest comments, 5 per page, and appends it. A non-empty page
        // updates the header count, hides the sofa prompts and enables load-more until the page
        // reaches the server's totalPage. An empty first page shows the sofa prompts instead.
        // Parse errors are swallowed and leave the list as it was.
        MyNetWork.requestPostNetWork(MyUrl.newCommentList, "videoInfoId=" + videoInfoId + "&size=5&current=" + page, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                try {
                    NewCommentListInfo commentListInfo = JSON.parseObject(result, NewCommentListInfo.class);
                    if (commentListInfo != null && commentListInfo.getResCode() == 1) {
                        if (commentListInfo.getResObj().size() > 0) {
                            commentCount.setText("最新评论(" + commentListInfo.getCount() + ")");
                            sofaTextiew.setVisibility(View.GONE);
                            tvSofa.setVisibility(View.GONE);
                            commentDatas.addAll(commentListInfo.getResObj());
                            adapter.notifyDataSetChanged();
                            refreshLayout.setEnableLoadMore(true);
                            // On the last page, load-more turns off and the end marker appears
                            // under the list.
                            if (commentListInfo.getTotalPage() == page) {

                                refreshLayout.setEnableLoadMore(false);
                                adapter.setShowBottom(true);
                            }
                            if (commentListInfo.getCount() > 0) {
                                count.setVisibility(View.VISIBLE);
                            } else {
                                count.setVisibility(View.GONE);
                            }
                            // Badge text is the exact count below 10000, e.g. "9999", and "1w+"
                            // from 10000 up.
                            count.setText(commentListInfo.getCount() < 10000 ? commentListInfo.getCount() + "" : "1w+");

                        } else {
                            if (page == 1) {
                                refreshLayout.setEnableLoadMore(false);
                                sofaTextiew.setVisibility(View.VISIBLE);
                                tvSofa.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // Only load-more pages need finishing; page 1 comes from the scroll trigger.
                    if (page > 1)
                        refreshLayout.finishLoadMore();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(String result) {
                if (page > 1) {
                    refreshLayout.finishLoadMore();
                    // Rolls back the increment from onLoadMore, so the next pull asks for the same
                    // page again.
                    page--;
                }
            }
        });
    }

    /**
     * 热门评论列表
     */
    private void getHotCommentList() {
        // Fetches the hot comments. The header shows how many rows came back rather than a server
        // total, and an empty result leaves the hot header as it was.
        MyNetWork.requestPostNetWork(MyUrl.hotCommentList, "videoInfoId=" + videoInfoId, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                try {
                    NewCommentListInfo commentListInfo = JSON.parseObject(result, NewCommentListInfo.class);
                    if (commentListInfo != null && commentListInfo.getResCode() == 1) {
                        if (commentListInfo.getResObj().size() > 0) {
                            hotCommentCount.setText("热门评论(" + commentListInfo.getResObj().size() + ")");
                            hotCommentDatas.addAll(commentListInfo.getResObj());
                            hotAdapter.notifyDataSetChanged();
                            hotReviewsView.setVisibility(View.VISIBLE);
                            hotCommentCount.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(String result) {
            }
        });
    }

    /**
     * Pull-to-refresh on the main layout is enabled in setPlayer, but this callback starts no
     * reload.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    /**
     * Advances the latest-comment page and fetches it; getCommentList rolls page back if the
     * request fails.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getCommentList();
    }

    /**
     * 打赏
     */
    public void setAward() {
        // Sends the chosen amount for this video. Any response clears the input box, and through
        // its watcher that also empties rewardPosition and the grid selection.
        if (videoDetailInfo == null)
            return;
        MyNetWork.requestPostNetWork(MyUrl.reward, "num=" + rewardPosition + "&videoInfoId=" + videoInfoId, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                rewardEditText.setText("");
                IndexInfo indexInfo = JSON.parseObject(result, IndexInfo.class);
                if (indexInfo.getResCode() == 1) {
                    showToast("打赏成功");
                } else {
                    showToast(indexInfo.getMsg());
                }
            }

            @Override
            public void onFail(String result) {
                showToast("打赏失败");
            }
        });
    }

    /**
     * 申请下载该视频，成功后开始下载
     */
    public void isDownLoadVideo() {
        // Asks the server to open a download record. With resCode 1 it starts the file download
        // with the returned log id and shows any non-zero integral charged as its absolute value.
        // Otherwise msg is read as an integer cost, so -20 is shown as 20. A msg that is not a
        // number, or any other parse failure, lands in the catch and shows the resource-missing
        // toast.
        if (videoDetailInfo == null)
            return;
        showLoadingDialog();
        MyNetWork.requestPostNetWork(MyUrl.downloadBegin, "videoInfoId=" + videoInfoId, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                hideLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("resCode") == 1) {
                        WatchBeginInfo watchBeginInfo = JSON.parseObject(result, WatchBeginInfo.class);
                        // downloadVideo also applies its own fast-click and detail checks and may
                        // return without starting.
                        downloadVideo(watchBeginInfo.getResObj().getLogId());
                        if (watchBeginInfo.getResObj().getIntegral() != 0)
                            showToast("本次下载消耗" + Math.abs(watchBeginInfo.getResObj().getIntegral()) + "个Y币");
                    } else {
                        showToast("需消耗" + Math.abs(jsonObject.getInt("msg")) + "个Y币,Y币不足");
                    }
                } catch (Exception e) {
                    showToast("视频资源不存在");
                }
            }

            @Override
            public void onFail(String result) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * 视频播放
     */
    private void initVideoPlayer(final String videoUrl, final String videoTitle) {
        // Asks watchBegin whether this video may be played; with no detail loaded it returns at
        // once with no log id. With resCode 1 it stores the watch log id, builds a one-item
        // playlist with the video base prepended to the path, and starts playback. Otherwise it
        // hides the player and shows the required cost in its place.
        if (videoDetailInfo == null) {
            customerWatchLogId = "";
            return;
        }
        MyNetWork.requestPostNetWork(MyUrl.watchBegin, "videoInfoId=" + videoInfoId, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
                relativeLayout.setVisibility(View.GONE);
                detailPlayer.setVisibility(View.VISIBLE);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("resCode") == 1) {
                        WatchBeginInfo watchBeginInfo = JSON.parseObject(result, WatchBeginInfo.class);
                        customerWatchLogId = watchBeginInfo.getResObj().getLogId();
                        // urls is shared with onDestroy, so it is cleared and refilled with
                        // exactly one normal entry each time.
                        urls.clear();
                        urls.add(new GSYSampleADVideoPlayer.GSYADVideoModel(Utils.getVideoUrl(getApplicationContext()) + videoUrl, videoTitle, GSYSampleADVideoPlayer.GSYADVideoModel.TYPE_NORMAL));
                        detailPlayer.setAdUp(urls, true, 0, new File(Utils.getCacheFile(getApplicationContext())));
                        // setVideo runs only for videos after the first one in this instance.
                        if (!isFirst)
                            detailPlayer.setVideo();
                        detailPlayer.getTitleTextView().setText(videoTitle);
                        if (watchBeginInfo.getResObj().getIntegral() != 0)
                            showToast("本次观看消耗" + Math.abs(watchBeginInfo.getResObj().getIntegral()) + "个Y币");
                        detailPlayer.startPlayLogic();
                    } else {
                        customerWatchLogId = "";
                        relativeLayout.setVisibility(View.VISIBLE);
                        detailPlayer.setVisibility(View.GONE);
                        // msg holds the cost, and its absolute value is shown highlighted; for
                        // example, -30 shows as 30.
                        integral.setText(Html.fromHtml("挖矿需要消耗<font color='#ff3333'>" + Math.abs(jsonObject.getInt("msg")) + "</font>个Y币,当前账户Y币不足"));
                        // Returns from full screen, as the other failure paths do.
                        if (detailPlayer.isIfCurrentIsFullscreen() && orientationUtils != null)
                            orientationUtils.backToProtVideo();
                    }
                } catch (Exception e) {
                    showToast("播放失败");
                    record("视频播放", "视频播放失败");
                }
            }

            @Override
            public void onFail(String result) {
                customerWatchLogId = "";
            }
        });
    }

    /**
     * Playlist handed to the player's setAdUp; initVideoPlayer and onDestroy fill it.
     */
    private ArrayList<GSYSampleADVideoPlayer.GSYADVideoModel> urls = new ArrayList<>();

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
    }

    /**
     * Handler bound to the thread that constructs the activity. getInfo posts runnable on it to
     * reveal the detail one second after a response.
     */
    private Handler mHandler = new Handler();
    private Runnable runnable = new Runnable() {
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void run() {
            showVideoDetail();
        }
    };

    /**
     * 视频详情列表视图
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void showVideoDetail() {
        // Reveals the detail box with a 300 ms circular reveal from its centre; for a 1080 by 1800
        // box the circle grows from (540, 900) to radius 900. The hidden areas become visible when
        // the animation starts. If creating or starting the animation throws, they are shown at
        // once instead.
        try {
            Animator animator = ViewAnimationUtils.createCircularReveal(llDetailBox, llDetailBox.getWidth() / 2,
                    llDetailBox.getHeight() / 2, 0, Math.max(llDetailBox.getWidth() / 2, llDetailBox.getHeight() / 2));
            animator.setDuration(300);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    rlVideoDetail.setVisibility(View.VISIBLE);
                    llComment.setVisibility(View.VISIBLE);
                    ivLoading.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Drops the listener after one run, so the animator keeps no callbacks.
                    animator.removeAllListeners();
                }
            });
            animator.start();
        } catch (Exception e) {
            rlVideoDetail.setVisibility(View.VISIBLE);
            llComment.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
    }


    /**
     * 播放错误
     */
    @Override
    public void onPlayError(String url, Object... objects) {
        // Reports playback errors to the record endpoint along with the video id.
        super.onPlayError(url, objects);
        showToast("未获取到资源");
        record("视频播放", "视频播放失败");
    }


    /**
     * 进入全屏逻辑
     */
    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
        // objects[1] is the player now on screen; the field follows it so later calls reach the
        // full-screen player.
        detailPlayer = (ControlVideo) objects[1];
    }

    /**
     * 退出全屏逻辑
     */
    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
        // Back in the normal player, the advert is reloaded and resized the same way as in
        // getInfo.
        detailPlayer = (ControlVideo) objects[1];
        if (videoDetailInfo != null) {
            VideoDetailInfo.AdInfoDataBean adInfoData = videoDetailInfo.getAdInfoData();
            Glide.with(this).asBitmap().load(adInfoData.getImgUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ad.getLayoutParams();
                    params.height = Utils.dip2px(VideoPlayerActivity.this, resource.getHeight() / 2);
                    ad.setLayoutParams(params);
                    ad.setImageBitmap(resource);
                }
            });
        }
    }


    /**
     * 点击全屏
     */
    @Override
    public void clickForFullScreen() {

    }


    /**
     * 是否播放后就全屏
     */
    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        detailPlayer.setScreen(this);
    }

    /**
     * 横竖屏切换
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // No option builder is supplied; the player is configured directly in setPlayer and
        // initVideoPlayer.
        return null;
    }

    @Override
    public ListGSYVideoPlayer getGSYVideoPlayer() {
        // Returns the field, which onEnterFullscreen and onQuitFullscreen may have pointed at a
        // different player instance.
        return detailPlayer;
    }

    @Override
    protected void onDestroy() {
        // Loads and starts a playlist entry whose url and title are "destroy", then removes the
        // callback, releases every library player, locks portrait and claims the watch-video task
        // reward. Any exception is printed, and super.onDestroy still runs from the finally block.
        try {
            urls.clear();
            urls.add(new GSYSampleADVideoPlayer.GSYADVideoModel("destroy", "destroy", GSYSampleADVideoPlayer.GSYADVideoModel.TYPE_NORMAL));
            detailPlayer.setAdUp(urls, false, 0, new File(Utils.getCacheFile(MyApplication.getContext())));
            detailPlayer.startPlayLogic();
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.cancel();
            }
            detailPlayer.setVideoAllCallBack(null);
            com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            TaskUtils.receiveWatchVideoReward();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }

    }

    @Override
    public void onBackPressed() {
        //返回上一个
        if (commentDetail.getVisibility() == View.VISIBLE) {
            commentDetail.setAnimation(Utils.moveToViewBottom());
            commentDetail.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(customerWatchLogId)) {
            completeVideo();  //关闭页面
        }

        //先返回正常状态
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    /**
     * 关闭视频
     */
    private void completeVideo() {
        // Reports the end of the current watch. The response is ignored and customerWatchLogId is
        // left unchanged.
        MyNetWork.requestPostNetWork(MyUrl.watchEnd, "customerWatchLogId=" + customerWatchLogId, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFail(String result) {
            }
        });
    }

    /**
     * Starts a FileDownloader task into the app's download folder and records it in the saved
     * download map. The map entry is removed on completion or error, and the server's download
     * record is closed with Y or N. On completion the preview image url is also saved under the
     * file name.
     */
    private void downloadVideo(final String logId) {
        final HashMap<Integer, CacheInfo> urls = ListDataSaveUtils.getList(getApplicationContext());
        if (!Utils.isFastClick())
            return;
        if (videoDetailInfo == null)
            return;
        url = Utils.getDownVideoUrl(getApplicationContext()) + videoDetailInfo.getResObj().getDownloadUrl();
        final String[] downVideo = url.split("/");
        // The file name is the title with slashes replaced, plus the extension taken from the last
        // URL segment after its first dot. For example, "clip.mp4" gives "mp4", so the title "a/b"
        // becomes "a_b.mp4".
        final String fileName = toFileName(videoDetailInfo.getResObj().getVideoTitle()) + "." + downVideo[downVideo.length - 1].split("\\.")[1];
        final String cacheFile = Utils.getNewDownloadFile(getApplicationContext()) + fileName;
        final String previewImgUrl = videoDetailInfo.getResObj().getPreviewImgUrl();
        // The same id keys the saved download map and the library task; downloadEnd reports logId.
        final int id = com.liulishuo.filedownloader.util.FileDownloadUtils.generateId(url, cacheFile);
        FileDownloadLargeFileListener target = new FileDownloadLargeFileListener() {
            @Override
            protected void pending(com.liulishuo.filedownloader.BaseDownloadTask task, long soFarBytes, long totalBytes) {

            }

            @Override
            protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, long soFarBytes, long totalBytes) {

            }

            @Override
            protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
                // The saved map is read again rather than using the one captured at the start, so
                // entries saved by other downloads since then are kept.
                HashMap<Integer, CacheInfo> list = ListDataSaveUtils.getList(getApplicationContext());
                list.remove(id);
                ListDataSaveUtils.setList(getApplicationContext(), list);
                Toast.makeText(getApplicationContext(), "下载完成", Toast.LENGTH_SHORT).show();
                downLoadEnd(logId, "Y");
                HashMap downLoadUrl = ListDataSaveUtils.getDownLoadUrl(getApplicationContext());
                downLoadUrl.put(fileName, previewImgUrl);
                ListDataSaveUtils.setDownLoadUrl(getApplicationContext(), downLoadUrl);
            }

            @Override
            protected void paused(com.liulishuo.filedownloader.BaseDownloadTask task, long soFarBytes, long totalBytes) {

            }

            @Override
            protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
                HashMap<Integer, CacheInfo> list = ListDataSaveUtils.getList(getApplicationContext());
                Toast.makeText(getApplicationContext(), "下载失败", Toast.LENGTH_SHORT).show();
                list.remove(id);
                ListDataSaveUtils.setList(getApplicationContext(), list);
                downLoadEnd(logId, "N");
            }

            @Override
            protected void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {

            }

            @Override
            protected void connected(com.liulishuo.filedownloader.BaseDownloadTask task, String etag, boolean isContinue, long soFarBytes, long totalBytes) {
                super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                Toast.makeText(getApplicationContext(), "正在缓存...", Toast.LENGTH_SHORT).show();
            }
        };
        // Pausing this id first stops any running task for the same url and path before a new one
        // is created.
        FileDownloader.getImpl().pause(id);
        FileDownloader.getImpl().create(url).setPath(cacheFile).setListener(target).start();
        CacheInfo cacheInfo = new CacheInfo(id, fileName,
                url, cacheFile, logId, videoDetailInfo.getResObj().getPreviewImgUrl());
        // The entry goes into the map read at the top of the method, which is then saved; the
        // completed and error callbacks read the saved map again before removing it.
        urls.put(id, cacheInfo);
        ListDataSaveUtils.setList(getApplicationContext(), urls);
    }

    /**
     * String.valueOf turns a null title into "null". Both kinds of slash become underscores, so
     * the title cannot add directories to the path.
     */
    private static String toFileName(String title) {
        return String.valueOf(title).replace('/', '_').replace('\\', '_');
    }

    /**
     * Closes the server's download record with isSuccess Y or N; the reply is ignored.
     */
    private void downLoadEnd(String id, String isSuccess) {
        MyNetWork.requestPostNetWork(MyUrl.downloadEnd, "customerDownloadLogId=" + id + "&isSuccess=" + isSuccess, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFail(String result) {

            }
        });
    }

    /**
     * On every finger-down, hides the keyboard when the focused view is an EditText and the touch
     * lies outside it. The event is then dispatched as usual, so taps still reach their targets.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获得当前得到焦点的View
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideInputMethod(this, v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏软键盘
     */
    public static Boolean hideInputMethod(Context context, View view) {
        // Returns the input method manager's result, or false when none is available.
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return false;

    }

    /**
     * 是否需要隐藏软键盘
     *
     * @param event 焦点所在View 的坐标，用于和 手指抬起时的坐标比较，来判断当前软键盘是否应该隐藏
     * @return true 隐藏
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares the touch with the view's position in the window and its size, with the edges
        // excluded. For an EditText at (100, 1500) sized 800 by 120, the keyboard is kept only for
        // x strictly between 100 and 900 and y strictly between 1500 and 1620. A null or
        // non-EditText focus returns false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right &&
                    event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * Cancels any dialog that is showing, then shows a new one that back can cancel but an outside
     * touch cannot.
     */
    public void showLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
    }


    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }

    /**
     * Shows a short toast centred on screen, using the application context.
     */
    private void showToast(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * @param type    类型  例如：解析接口信息，视频播放错误/视频下载
     * @param content 具体内容
     */
    private void record(final String type, final String content) {
        // Builds a form body from the customer id, device model and system version, error type,
        // error content and video id, then posts it; the response is ignored.
        String params = "customerInfoId=" + ListDataSaveUtils.getSingleValue(Constant.CUSTOMERID)
                + "&deviceType=手机型号:" + Utils.getSystemModel() + " 系统版本:" + Utils.getSystemVersion()
                + "&exceptionType=" + type
                + "&exceptionContent=" + content
                + "&videoInfoId=" + videoInfoId;

        MyNetWork.requestPostNetWork(MyUrl.record, params, Utils.getUniqueID(getApplicationContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFail(String result) {
            }
        });
    }
}
