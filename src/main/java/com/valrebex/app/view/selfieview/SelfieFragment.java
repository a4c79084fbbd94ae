/*
 * Shows a refreshable page of selfie video categories in a list, with a horizontal strip of users
 * and an ad image above it. initInject hands two shared lists to their adapters, then loads the
 * first category page and the user info together. Pull-to-refresh resets paging and reloads both;
 * load-more raises page and appends the next five categories until totalPage is reached. Item
 * clicks from both adapters arrive in one onClick, keyed on the clicked view's id. The batch
 * button swaps one category's four videos for the next page, tracking currentPosition and
 * batchPage across clicks.
 */
package com.valrebex.app.view.selfieview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valrebex.app.R;
import com.valrebex.app.adapter.GridViewAdapter;
import com.valrebex.app.adapter.home.RecyclerRecommedAdapter;
import com.valrebex.app.adapter.home.SelfieAdapter;
import com.valrebex.app.base.BaseFragment;
import com.valrebex.app.customview.MyListView;
import com.valrebex.app.mode.SelfieTypeListInfo;
import com.valrebex.app.mode.UserListInfo;
import com.valrebex.app.mode.VideoListByTypeInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class SelfieFragment extends BaseFragment implements GridViewAdapter.OnItemClickListener, RecyclerRecommedAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.list_view)
    MyListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.base_line)
    LinearLayout baseLine;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * page is the category page last requested: onLoadMore raises it before the request, and a
     * failed later page lowers it back.
     */
    private int page = 1;
    /**
     * batchPage counts batch requests for the category at currentPosition. selfieBatch asks for
     * page batchPage + 1, so 1 requests page 2 and 0 requests page 1.
     */
    private int batchPage = 1;
    /**
     * Both lists are passed to their adapters in initInject, then changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<UserListInfo.ResObjBean> userDatas = new ArrayList<>();
    private List<SelfieTypeListInfo.ResObjBean> selfieTypeDatas = new ArrayList<>();
    private GridViewAdapter listViewAdapter;
    private SelfieAdapter recyclerViewAdapter;
    /**
     * Starts true and is set true by onRefresh; onLoadMore sets it false. getInfo clears userDatas
     * only while it is true.
     */
    private boolean isRefresh = true; //上下拉

    @Override
    protected void initInject(View view) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        listView.setFocusable(false);
        listViewAdapter = new GridViewAdapter(getContext(), selfieTypeDatas, R.layout.item_selfie_classify);
        listView.setAdapter(listViewAdapter);
        listViewAdapter.setItemClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerViewAdapter = new SelfieAdapter(getContext(), userDatas, R.layout.item_selfie_channel);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.setItemClickListener(this);

        // Both requests start at once, but only getInfo's callbacks hide the dialog, so it stays
        // up until the user list answers.
        showLoadingDialog();
        getSelfieTypeList();
        getInfo();
    }

    /**
     * Holds the last parsed user response, even one whose result code is not 1, so the ad click
     * can read the ad id and jump url. It stays null until a parse succeeds.
     */
    private UserListInfo userListInfo;

    /**
     * Loads the user strip and the ad image. A missing user list counts as empty; any other
     * exception while parsing or binding is swallowed.
     */
    private void getInfo() {
        MyNetWork.requestPostNetWork(MyUrl.getUserList, "", Utils.getUniqueID(getContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String response) {
                hideLoadingDialog();

                try {
                    userListInfo = JSON.parseObject(response, UserListInfo.class);
                    if (userListInfo != null && userListInfo.getResCode() == 1) {
                        List<UserListInfo.ResObjBean> resObjs = userListInfo.getResObj();
                        if (isRefresh) {
                            userDatas.clear();
                        }
                        if (resObjs != null) {
                            userDatas.addAll(resObjs);
                        }
                        recyclerViewAdapter.notifyDataSetChanged();
                        // This runs after the user strip is updated. If getAdInfoData() returns
                        // null, the exception goes to the catch below and the strip keeps its new
                        // data.
                        Glide.with(getActivity())
                                .asBitmap()
                                .load(userListInfo.getAdInfoData().getImgUrl())
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                                        // The height is half the bitmap's height, using integer
                                        // division, passed through Utils.dip2px; a 601-pixel-tall
                                        // bitmap passes 300.
                                        params.height = Utils.dip2px(getContext(), resource.getHeight() / 2);
                                        imageView.setLayoutParams(params);
                                        imageView.setImageBitmap(resource);
                                    }
                                });
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(String error) {
                // The dialog is hidden on failure too, so the page never stays blocked.
                hideLoadingDialog();
            }
        });
    }

    private void getSelfieTypeList() {
        // Asks for five categories per page, using page as current.
        MyNetWork.requestPostNetWork(MyUrl.getSelfieList, "current=" + page + "&size=5", Utils.getUniqueID(getContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String response) {
                // finishRefresh is called on every response, including load-more responses.
                refreshLayout.finishRefresh();
                // finishLoadMore() runs only for pages after the first, on success and on failure
                // alike.
                if (page > 1) {
                    refreshLayout.finishLoadMore();
                }
                SelfieTypeListInfo selfieTypeListInfo = JSON.parseObject(response, SelfieTypeListInfo.class);
                if (selfieTypeListInfo != null && selfieTypeListInfo.getResCode() == 1) {
                    List<SelfieTypeListInfo.ResObjBean> resObjBeans = selfieTypeListInfo.getResObj();
                    // Appends without clearing; onRefresh empties the list before page 1 is
                    // requested, so loaded pages add up in order.
                    selfieTypeDatas.addAll(resObjBeans);
                    listViewAdapter.notifyDataSetChanged();
                    // The check is for equality. With totalPage 3, the third page shows the base
                    // line and turns off load-more. A totalPage of 0 never matches, so load-more
                    // stays on.
                    if (selfieTypeListInfo.getTotalPage() == page) {
                        baseLine.setVisibility(View.VISIBLE);
                        refreshLayout.finishLoadMore();
                        refreshLayout.setEnableLoadMore(false);
                    }
                }
            }

            @Override
            public void onFail(String error) {
                refreshLayout.finishRefresh();
                if (page > 1) {
                    refreshLayout.finishLoadMore();
                    // Undoes onLoadMore's increment. If page 3 fails, page drops to 2, and the
                    // next load-more asks for 3 again.
                    page--;
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Turns load-more back on, since reaching the last page disabled it.
        refreshlayout.setEnableLoadMore(true);
        isRefresh = true;

        baseLine.setVisibility(View.GONE);
        selfieTypeDatas.clear();
        page = 1;
        // batchPage goes back to 1 but currentPosition is kept, so a batch click on the same
        // category continues from page 2.
        batchPage = 1;
        getSelfieTypeList();
        getInfo();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        page++;
        getSelfieTypeList();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar is recolored only when the fragment becomes visible while it is still
        // attached to an activity; the color depends on the API level.
        if (!hidden) {
            if (getActivity() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    com.jaeger.library.StatusBarUtil.setColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.white), 0);
                } else {
                    com.jaeger.library.StatusBarUtil.setColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.status_color), 0);
                }
            }
        }
    }

    @OnClick({R.id.image_view, R.id.more_self})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.image_view:
                // Ignores the tap until an ad has been parsed.
                if (userListInfo == null || userListInfo.getAdInfoData() == null) {
                    break;
                }
                UserListInfo.AdInfoDataBean adInfoDataBean = userListInfo.getAdInfoData();
                clickAd(adInfoDataBean.getAdInfoId(), adInfoDataBean.getJumpUrl());
                break;

            case R.id.more_self:
                startActivity(new Intent(getContext(), MoreListActivity.class));
                break;

            default:
                break;
        }
    }


    /**
     * Both adapters call this. self_media uses position to index userDatas, and the other ids
     * index selfieTypeDatas. The empty check looks only at selfieTypeDatas, so taps on the user
     * strip are ignored while no category has loaded.
     */
    @Override
    public void onClick(int position, View view) {
        if (selfieTypeDatas == null || selfieTypeDatas.size() <= 0) {
            return;
        }
        switch (view.getId()) {
            case R.id.self_media:
                AppNavigation.navigatePersonCenter(getActivity(), userDatas.get(position).getCustomerId());
                break;

            case R.id.more:
                Intent intent = new Intent(getActivity(), MoreSelfieActivity.class);
                intent.putExtra("videoTypeId", selfieTypeDatas.get(position).getVideoTypeId());
                intent.putExtra("titleName", selfieTypeDatas.get(position).getVideoTypeName());
                startActivity(intent);
                break;

            case R.id.relative_1:
                // relative_1 to relative_4 map to videos 0 to 3 of that category's current list.
                AppNavigation.navigateVideoPlayer(getActivity(), view, selfieTypeDatas.get(position).getVideoInfoList().get(0).getVideoInfoId());
                break;

            case R.id.relative_2:
                AppNavigation.navigateVideoPlayer(getActivity(), view, selfieTypeDatas.get(position).getVideoInfoList().get(1).getVideoInfoId());
                break;

            case R.id.relative_3:
                AppNavigation.navigateVideoPlayer(getActivity(), view, selfieTypeDatas.get(position).getVideoInfoList().get(2).getVideoInfoId());
                break;

            case R.id.relative_4:
                AppNavigation.navigateVideoPlayer(getActivity(), view, selfieTypeDatas.get(position).getVideoInfoList().get(3).getVideoInfoId());
                break;

            case R.id.batch:
                //禁止快速点击
                if (!Utils.isFastClick()) {
                    return;
                }
                SelfieTypeListInfo.ResObjBean resObjBean = selfieTypeDatas.get(position);
                // Moving to a different category starts its batch count again at 1, so its first
                // batch asks for page 2. Coming back to an earlier category also starts it over.
                if (currentPosition != position) {
                    batchPage = 1;
                    currentPosition = position;
                }
                selfieBatch(resObjBean.getVideoTypeId(), position, batchPage, view);
                break;

            default:
                break;
        }
    }


    /**
     * -1 matches no position, so the first batch click always resets batchPage to 1.
     */
    private int currentPosition = -1;

    private void selfieBatch(int videoTypeId, int position, int page, View view) {
        // The button stays disabled until either callback re-enables it, which blocks overlapping
        // requests for the same category.
        view.setEnabled(false);
        // This local hides the field of the same name; it is the icon inside the tapped batch
        // view, and it spins until a response arrives.
        final GifImageView imageView = view.findViewById(R.id.image);
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim); // 加载旋转动画
        LinearInterpolator lin = new LinearInterpolator(); // 设置插值器
        anim.setInterpolator(lin);
        anim.setDuration(300);
        imageView.startAnimation(anim);

        // The page parameter is batchPage from the caller, so 1 requests current=2 and 0 requests
        // current=1, four videos at a time.
        MyNetWork.requestPostNetWork(MyUrl.getSelfieVideoList, "current=" + (page + 1) + "&size=4&videoTypeId=" + videoTypeId, Utils.getUniqueID(getContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String response) {
                view.setEnabled(true);
                VideoListByTypeInfo videoListByTypeInfo = JSON.parseObject(response, VideoListByTypeInfo.class);
                if (videoListByTypeInfo != null && videoListByTypeInfo.getResCode() == 1 && videoListByTypeInfo.getResObj().size() > 0) {
                    // Replaces that category's videos in place; the list is redrawn in the posted
                    // runnable below.
                    selfieTypeDatas.get(position).setVideoInfoList(videoListByTypeInfo.getResObj());

                    // Even with a delay of 0, the work is deferred to a later turn of the current
                    // thread's message queue, after this callback returns.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            imageView.clearAnimation();
                            listViewAdapter.notifyDataSetChanged();
                        }
                    }, 0);

                    // Wraps around after the last page. With totalPage 3 and batchPage 2, the
                    // request is for page 3; 3 equals 3, so batchPage becomes 0 and the next click
                    // asks for page 1.
                    if (page + 1 == videoListByTypeInfo.getTotalPage()) {
                        batchPage = 0;
                    } else {
                        batchPage++;
                    }
                } else {
                    // An empty or unsuccessful result also sends the next click back to page 1.
                    batchPage = 0;
                }
            }

            @Override
            public void onFail(String error) {
                view.setEnabled(true);
                // On failure batchPage is left as it was, so the next click retries the same page.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        imageView.clearAnimation();
                    }
                }, 0);
            }
        });
    }

    private void clickAd(int adInfoId, String url) {
        // The link opens before the click report is sent, and the report's result is ignored
        // either way.
        AppNavigation.navigateBrower(getActivity(), url);

        MyNetWork.requestPostNetWork(MyUrl.clickAd, "adInfoId=" + adInfoId + "&position=" + "SELFIE_PAGE", Utils.getUniqueID(getContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    @Override
    public int getContentView() {
        // Layout that holds every view this fragment binds.
        return R.layout.fragment_selfie;
    }

}
