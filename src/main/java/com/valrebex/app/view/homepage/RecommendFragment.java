/*
 * Shows a paged list of recommended video rows from the server, with a strip of upload progress
 * rows above it that events drive. initInject builds the adapter over datas, sends the first
 * request and wires pull-to-refresh and load-more. Both of these call getInfo through the shared
 * page and isRefresh state: refresh resets page to 1 and replaces the list, and load-more raises
 * page and appends. A VideoInfo event starts a multipart upload and adds a row with progress and a
 * cancel button to liner. A saved upload-limit flag is set during the upload and written back to
 * empty when the upload completes, fails or is cancelled. Taps on a cell map its view id to a cell
 * index from 0 to 4 and open the player or an ad.
 */
package com.valrebex.app.view.homepage;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.valrebex.app.R;
import com.valrebex.app.adapter.MoreVideoAdapter;
import com.valrebex.app.adapter.home.RecyclerRecommedAdapter;
import com.valrebex.app.application.MyApplication;
import com.valrebex.app.base.BaseFragment;
import com.valrebex.app.customview.WrapContentLinearLayoutManager;
import com.valrebex.app.mode.IndexInfo;
import com.valrebex.app.mode.NewRecommendInfo;
import com.valrebex.app.mode.RecommendResult;
import com.valrebex.app.mode.ThemeInfo;
import com.valrebex.app.mode.VideoInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.presenter.AppNavigation;
import com.valrebex.app.service.StatisService;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.EventBusUtils;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.MultipartBody;

public class RecommendFragment extends BaseFragment implements View.OnClickListener, RecyclerRecommedAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener  {
    /**
     * When true, the next successful response replaces datas; when false it is appended. onRefresh
     * and onLoadMore set it.
     */
    private boolean isRefresh = true;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.liner)
    LinearLayout liner;
    /**
     * One element per list row, with the inner list indexed by the cell number that onClick picks.
     * The adapter holds this same list, so every change must be followed by notifyDataSetChanged.
     */
    private List<List<NewRecommendInfo.ResObjBean>> datas = new ArrayList<>();
    private ArrayList<VideoInfo> videoInfos = new ArrayList<>();

    private RecommendResult recommendResult;
    /**
     * The 1-based page number sent as "current". onLoadMore raises it before the request, and
     * onRefresh and onFail reset it to 1.
     */
    private int page = 1;
    @BindView(R.id.parent_liner)
    LinearLayout parentlLiner;
    @BindView(R.id.net_error)
    ImageView net_error;
    private NewRecommendInfo newRecommendInfo;
    @BindView(R.id.image_refresh)
    ImageView imageRefresh;
    private RecyclerRecommedAdapter<List<NewRecommendInfo.ResObjBean>> adapter;
    @Override
    public int getContentView() {
        return R.layout.recommend_fragment;
    }

    @Override
    protected void initInject(View view) {
        themeChange();
        listView.setFocusable(false);
        adapter = new RecyclerRecommedAdapter<>(getContext(),datas,R.layout.item_recommend);
        listView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        // getInfo hides this dialog in both its success and its failure callback.
        showLoadingDialog();
        getInfo();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Grabs a thumbnail frame when an upload has no image path; onDestroyView releases it.
        media = new MediaMetadataRetriever();
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Layout position of the first attached row. If the first visible row is 12, the
                // refresh button shows; at 9 or less it hides.
                int position = listView.getChildLayoutPosition(listView.getChildAt(0));
                if (position>9){
                    imageRefresh.setVisibility(View.VISIBLE);
                }else {
                    imageRefresh.setVisibility(View.GONE);
                }
            }
        });
        imageRefresh.setOnClickListener(this);
    }

    private void getInfo() {
        // The body is a form string, so page 3 sends "current=3&size=12".
        MyNetWork.requestPostNetWork(MyUrl.getRecommendNewList, "current="+page+"&size=12", Utils.getUniqueID(getContext()), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String originalBody) {
                hideLoadingDialog();
                parentlLiner.setVisibility(View.VISIBLE);
                net_error.setVisibility(View.GONE);
                // finishLoadMore is called only when page is above 1, since only load-more raises
                // page past 1.
                refreshLayout.finishRefresh();
                if (page > 1){
                    refreshLayout.finishLoadMore();
                }
                try{
                    newRecommendInfo = JSON.parseObject(originalBody, NewRecommendInfo.class);
                    if (newRecommendInfo!=null && newRecommendInfo.getResCode() == 1){
                        // Shuffles the cells inside each row, so cell order changes on each load
                        // while the row order stays as the server sent it.
                        for (int i = 0;i<newRecommendInfo.getResObj().size();i++){
                            Collections.shuffle(newRecommendInfo.getResObj().get(i));
                        }
                        if (isRefresh) {
                            datas.clear();
                        }
                        datas.addAll(newRecommendInfo.getResObj());
                        adapter.notifyDataSetChanged();
                        // The last page has been reached when the server's total page count equals
                        // page, for example 4 on the fourth load. The footer then shows and
                        // load-more turns off until onRefresh turns it back on.
                        if (newRecommendInfo.getTotalPage() == page) {
                            adapter.setShowBottom(true);
                            refreshLayout.finishLoadMore();
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }
                }catch (Exception e){
                    // A parse failure is handled like the end of the list: footer shown and
                    // load-more off.
                    adapter.setShowBottom(true);
                    refreshLayout.finishLoadMore();
                    refreshLayout.setEnableLoadMore(false);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                refreshLayout.finishRefresh();
                if (page > 1){
                    refreshLayout.finishLoadMore();
                }
                // page goes back to 1 and load-more turns off, but datas is kept. After a failed
                // load of page 5, the next pull-to-refresh starts again at page 1.
                page = 1;
                refreshLayout.setEnableLoadMore(false);
                adapter.notifyDataSetChanged();
                // Only this exact failure text swaps the list for the error image; other failures
                // leave the list visible.
                if (msg.equals("请检查网络链接!")){
                    parentlLiner.setVisibility(View.GONE);
                    net_error.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onMessageEvent(EventBusUtils.MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        if(messageEvent.getObj() instanceof VideoInfo){
            uploadVideo((VideoInfo) messageEvent.getObj());
        }else if (messageEvent.getObj() instanceof ThemeInfo){
            // Colors are redrawn only once the adapter exists, since themeChange and the redraw
            // both need views set up in initInject.
            if (adapter!=null){
                themeChange();
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void themeChange(){
        // Only the first theme color is used, as the background.
        int[] info = ColorUtils.getThemeColors(getContext());
        refreshLayout.setBackgroundColor(info[0]);
    }
    private MoreVideoAdapter<VideoInfo> uploadAdapter;
    private MediaMetadataRetriever media;
    private void uploadVideo(VideoInfo videoInfo) {
        // Stays null until the row is attached, so the catch below removes only a row that was
        // really added.
        View addedView = null;
        try{
            View view = View.inflate(getContext(),R.layout.item_upload,null);
            TextView textProgress = view.findViewById(R.id.text_progress);
            ProgressBar progressBar = view.findViewById(R.id.progressbar);
            TextView cancelUpload = view.findViewById(R.id.cancel_upload);
            ImageView imageView = view.findViewById(R.id.image);
            cancelUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    // Running calls are matched by tag, which is the video's random number as a
                    // string, the same value passed as the tag at upload. Each match is cancelled,
                    // its row removed and the flag cleared.
                    for(Call call: MyApplication.getOkhttp().dispatcher().runningCalls()) {
                        if(call.request().tag().equals(""+videoInfo.getRandom())) {
                            call.cancel();
                            showToast("取消上传");
                            liner.removeView(view);
                            ListDataSaveUtils.saveuploadLimit(getActivity(), "");
                        }
                    }
                }
            });
            liner.addView(view);
            addedView = view;

            // The flag stays "limit" for as long as the upload runs; each way the upload ends
            // writes "" back.
            ListDataSaveUtils.saveuploadLimit(getActivity(), "limit");
            // With no image path, the thumbnail is a frame read from the video file itself;
            // otherwise Glide loads the given image file.
            if (TextUtils.isEmpty(videoInfo.getImagePath())){
                media.setDataSource(videoInfo.getPath());
                imageView.setImageBitmap(media.getFrameAtTime());
            }else {
                Glide.with(getContext()).load(new File(videoInfo.getImagePath())).into(imageView);
            }

            final File file = new File(videoInfo.getPath());
            MyNetWork.uploadtTagWork(new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("videoFile", file.getName(), MyNetWork.createCustomRequestBody(MultipartBody.FORM, file, new MyNetWork.ProgressListener() {
                        @Override
                        public void onProgress(final long totalBytes, final long remainingBytes, boolean done) {
                            // Progress can arrive after the fragment is detached, so with no
                            // activity the update is dropped. Otherwise it is posted to the UI
                            // thread, because views change.
                            final Activity activity = getActivity();
                            if (activity == null){
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Percent sent, in long arithmetic: total 2,000,000 with
                                    // 500,000 left gives 1,500,000 * 100 / 2,000,000 = 75.
                                    textProgress.setText((totalBytes - remainingBytes) * 100 / totalBytes + "%");
                                    progressBar.setProgress((int) ((totalBytes - remainingBytes) * 100 / totalBytes));
                                }
                            });
                        }
                    }))
                    .addFormDataPart("videoCode", videoInfo.getVideoCode())
                    .build(), MyUrl.videoVideo, Utils.getUniqueID(getContext()),videoInfo.getRandom()+"", new MyNetWork.OnUploadResponse() {
                @Override
                public void onSuccess(final String originalBody) {
                    Log.e("main", originalBody);
                    // When the fragment is detached, the flag is still cleared through the
                    // application context and the row is left alone.
                    final Activity activity = getActivity();
                    if (activity == null){
                        ListDataSaveUtils.saveuploadLimit(MyApplication.getContext(), "");
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ListDataSaveUtils.saveuploadLimit(activity, "");
                            try{
                                IndexInfo indexInfo = JSON.parseObject(originalBody,IndexInfo.class);
                                // A result code of 1 means success. In every branch the row is
                                // removed and the flag was already cleared above.
                                if (indexInfo.getResCode() == 1){
                                    showToast("上传完成");
                                    liner.removeView(view);
                                }else {
                                    showToast("上传失败");
                                    liner.removeView(view);
                                }
                            }catch (Exception e){
                                showToast("上传失败");
                                liner.removeView(view);
                            }
                        }
                    });
                }

                @Override
                public void onFail(String msg) {
                    if (getActivity()==null){
                        ListDataSaveUtils.saveuploadLimit(MyApplication.getContext(), "");
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On failure every upload row in liner is removed, not only this one.
                            liner.removeAllViews();
                            ListDataSaveUtils.saveuploadLimit(getContext(), "");
                            showToast("上传失败");
                        }
                    });
                }
            });
        }catch (Exception e){
            // The flag is set only after addView, so it is cleared here only when the row exists.
            if (addedView != null){
                liner.removeView(addedView);
                ListDataSaveUtils.saveuploadLimit(getContext(), "");
            }
        }

    }

    /**
     * The number of upload rows now shown, which is nonzero while uploads are in progress.
     */
    public int getLinerChild(){
        return liner.getChildCount();
    }
    @Override
    public void onClick(int position, View view) {
        if (datas==null || datas.size()<=0 ){
            return;
        }
        // The preview image and the container with the same suffix lead to the same cell index.
        switch (view.getId()){
            case R.id.preview_img1:
                goVideoDetail(position,0,view);
                break;
            case R.id.preview_img2:
                goVideoDetail(position,1,view);
                break;
            case R.id.preview_img3:
                goVideoDetail(position,2,view);
                break;
            case R.id.preview_img4:
                goVideoDetail(position,3,view);
                break;
            case R.id.preview_img5:
                goVideoDetail(position,4,view);
                break;
            case R.id.my_liner1:
                goVideoDetail(position,0,view);
                break;
            case R.id.my_liner2:
                goVideoDetail(position,1,view);
                break;
            case R.id.my_liner3:
                goVideoDetail(position,2,view);
                break;
            case R.id.my_liner4:
                goVideoDetail(position,3,view);
                break;
            case R.id.my_liner5:
                goVideoDetail(position,4,view);
                break;
            default:
                break;
        }
    }

    private void goVideoDetail(int posittion,int item, View view){
        try {
            if (datas==null || datas.size()<=0){
                return;
            }
            // position picks the row and item picks the cell. An index out of range is caught
            // below and ignored, so tapping a missing cell does nothing.
            NewRecommendInfo.ResObjBean newRecommendInfo = datas.get(posittion).get(item);
            // Cells with status "AdInfoData" open the ad page and log event "2003"; all other
            // cells log "2001" and open the video player.
            if (!newRecommendInfo.getStatus().equals("AdInfoData")){
                StatisService.saveHomeEvent("2001","推荐",null,String.valueOf(newRecommendInfo.getVideoInfoId()));
                AppNavigation.navigateVideoPlayer(getActivity(), view, newRecommendInfo.getVideoInfoId());
            }else {
                AppNavigation.navigateAd(getActivity(),newRecommendInfo.getVideoUrl(), "HOME_PAGE", newRecommendInfo.getVideoInfoId());
                StatisService.saveHomeEvent("2003",String.valueOf(newRecommendInfo.getVideoInfoId()),null,null);
            }

        }catch (Exception e){

        }

    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadMore(true);
        adapter.setShowBottom(false);
        isRefresh = true;
        page = 1;
        getInfo();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request; if the request fails, onFail sets it back to 1.
        isRefresh = false;
        page++;
        getInfo();
    }

    private Handler mHnadler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onClick(View view) {
        // Hides the button and shows the dialog, then takes the same path as a pull-to-refresh.
        imageRefresh.setVisibility(View.GONE);
        showLoadingDialog();
        onRefresh(refreshLayout);
    }

    @Override
    public void onDestroyView() {
        // Frees the retriever with the view; initInject creates a new one when the view is built
        // again.
        if (media != null){
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            media = null;
        }
        super.onDestroyView();
    }
}
