/*
 * Shows a screen of cached videos: storage usage, finished files found in two download folders,
 * in-progress downloads read from a saved map, and the count of videos the system media store
 * lists. initInject builds both lists and reads storage and media-store data once, and onResume
 * rescans the finished files each time the screen comes back. An edit mode, toggled by the title
 * button, shows check boxes in both lists. Selection lives in the isSelect flags of the VideoInfo
 * and CacheInfo items, and setDeleteState enables delete when any item is selected. Deleting
 * removes the chosen files, prunes the saved url and caching maps, reports the removed download
 * ids to the server and reloads both lists.
 */
package com.valrebex.app.view.mineview;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.StatFs;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.valrebex.app.R;
import com.valrebex.app.adapter.MycacheAdapter;
import com.valrebex.app.adapter.RecyclerCacheAdapter;
import com.valrebex.app.base.BaseActivity;
import com.valrebex.app.customview.MyListView;
import com.valrebex.app.mode.CacheInfo;
import com.valrebex.app.mode.VideoInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.Utils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

/**
 * 我的缓存(正在缓存),
 * 并且能使用多选进行删除
 */
public class MyCacheActivity extends BaseActivity implements AdapterView.OnItemClickListener,RecyclerCacheAdapter.OnItemClickListener {

    //内存空间
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    //已用和剩余可用内存显示
    @BindView(R.id.text_memory)
    TextView txetMemory;
    //下载好的视频
    @BindView(R.id.list_view_cache)
    MyListView listViewCache;
    //编辑
    @BindView(R.id.title_right)
    TextView titleRight;
    //影音本地的视频数量
    @BindView(R.id.local_num)
    TextView textLocalNum;
    //全选
    @BindView(R.id.check_text)
    TextView checkText;
    //删除按钮
    @BindView(R.id.delete_text)
    TextView deleteText;
    //多选布局
    @BindView(R.id.liner_check)
    LinearLayout linerCheck;
    //正在下载的列表
    @BindView(R.id.list_view_caching)
    RecyclerView listViewCaching;
    //两条线
    @BindView(R.id.view)
    View view;
    /**
     * The second divider; themeChange gives both dividers theme color index 3.
     */
    @BindView(R.id.view1)
    View view1;
    //主题变换相关控件
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.relive)
    RelativeLayout relive;
    @BindView(R.id.text_local)
    TextView textLocal;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Backs listViewCache with datas; the title button flips its public flage in step with the
     * linerCheck bar.
     */
    private MycacheAdapter adapter;
    /**
     * Finished files from both download folders. The adapter holds this same list object, so it is
     * only cleared and refilled, and onItemClick indexes it by row position.
     */
    private List<VideoInfo> datas = new ArrayList<>();
    /**
     * Media-store videos handed to LocalVideoActivity; it stays empty until the storage permission
     * is granted.
     */
    private ArrayList<VideoInfo> localdatas = new ArrayList<>();
    /**
     * In-progress entries copied from hashMap's values. It is replaced once in initInject before
     * cachingAdapter is built; after that it is only cleared and refilled, so the adapter keeps
     * seeing the same list.
     */
    private ArrayList<CacheInfo> dataList = new ArrayList<>();
    private RxPermissions rxPermissions;
    private RecyclerCacheAdapter cachingAdapter;
    /**
     * In-progress downloads keyed by CacheInfo id; delete removes entries with getId, and
     * getCachingState saves the map back.
     */
    private HashMap<Integer, CacheInfo> hashMap;
    //结束日志上报
    private String logId = "customerDownloadLogId=";

    @Override
    public int getContentView() {
        return R.layout.activity_my_cache;
    }

    @Override
    protected void initInject() {
        // Any exception during setup is printed and caught, so the steps after the failing one do
        // not run.
        try {
            rxPermissions = new RxPermissions(this);
            setStorageSpace();
            // Read first so that dataList starts from the saved in-progress downloads.
            hashMap = ListDataSaveUtils.getList(getApplicationContext());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            listViewCaching.setLayoutManager(layoutManager);
            // Keeps the nested list from taking focus inside scrollView.
            listViewCaching.setFocusable(false);
            // HashMap values have no defined order, so the caching list follows the map's
            // iteration order.
            dataList = new ArrayList<>(hashMap.values());
            cachingAdapter = new RecyclerCacheAdapter(this, dataList );
            listViewCaching.setAdapter( cachingAdapter );
            cachingAdapter.setItemClickListener( this );


            // datas is filled later by getCacheVideo, which onResume calls.
            adapter = new MycacheAdapter(this, datas, R.layout.item_mycache);
            listViewCache.setFocusable(false);
            listViewCache.setAdapter(adapter);
            listViewCache.setOnItemClickListener(this);
            // The permission request completes asynchronously, so the count label changes only
            // after the result arrives.
            getLocalVideo();
            themeChange();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 主题变换设置
     */
    public void themeChange() {

        // Indexes used: 0 page background, 1 title bar and edit bar, 3 dividers, 4 title texts;
        // the array needs at least five entries.
        int[] themeColors = ColorUtils.getThemeColors(getApplicationContext());
        relive.setBackgroundColor(themeColors[1]);
        titleName.setTextColor(themeColors[4]);
        titleRight.setTextColor(themeColors[4]);
        textLocal.setTextColor(themeColors[4]);
        view.setBackgroundColor(themeColors[3]);
        view1.setBackgroundColor(themeColors[3]);
        scrollView.setBackgroundColor(themeColors[0]);

        linerCheck.setBackgroundColor(themeColors[1]);

    }

    /**
     * 获取sd卡本地视频数量
     */
    private void getLocalVideo() {

        // On a denial the callback does nothing, and textLocalNum and localdatas keep their
        // previous contents.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // 已经获取权限
                            List<VideoInfo> list = getList();
                            // getList returns null when the media query yields no cursor; null and
                            // an empty list both show 0个视频.
                            if (list != null && list.size() > 0) {

                                textLocalNum.setText(list.size() + "个视频");
                            } else {
                                textLocalNum.setText("0个视频");
                            }

                            localdatas.clear();
                            if (list != null) {
                                localdatas.addAll(list);
                            }
                        }

                    }

                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Only the finished-file list is rebuilt here; the caching list is reloaded only after a
        // delete.
        getCacheVideo();
    }

    public void getCacheVideo() {
        // Cleared in place because adapter holds this same list object.
        datas.clear();
        //先从新路径读取,再读取老的路径
        ArrayList<VideoInfo> newFileVideo = getVideo(getApplicationContext(), Utils.getNewDownloadFile(getApplicationContext()));
        // getVideo returns null when the folder does not exist, and that folder is then skipped.
        if (newFileVideo != null && newFileVideo.size() > 0) {
            datas.addAll(newFileVideo);
        }

        // Old-folder files are appended after new-folder files. getVideo sorts each folder newest
        // first, but the combined list is not sorted as a whole.
        ArrayList<VideoInfo> videos = getVideo(getApplicationContext(), Utils.getDownloadFile(getApplicationContext()));
        if (videos != null && videos.size() > 0) {
            datas.addAll(videos);
        }
        //禁用按钮
        deleteText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_color));
        deleteText.setEnabled(false);
        adapter.notifyDataSetChanged();
    }


    /**
     * 设置内存容量
     */
    private void setStorageSpace() {
        try {
            StatFs statFs = Utils.getTotalSize();
            // s1 is total bytes and s2 available bytes, each computed as block size times block
            // count; s1 - s2 is shown as the used amount.
            long s1 = statFs.getBlockSizeLong() * statFs.getBlockCountLong();
            long s2 = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
            String cached = Utils.FormetFileSize(s1 - s2);
            String residue = Utils.FormetFileSize(s2);

            // Worked example: with 64 GB total and 16 GB free, f1/f2 = 0.75, which "#.00" formats
            // as ".75"; parsed back this gives 0.75, and times 100 it gives 75.
            Float f1 = Float.valueOf( statFs.getBlockSizeLong() * statFs.getBlockCountLong() - statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong());
            Float f2 =  Float.valueOf( statFs.getBlockSizeLong() * statFs.getBlockCountLong());
            // Locale.US forces a dot as the decimal separator so that Float.valueOf can parse the
            // formatted text; a NumberFormatException is caught below and leaves both the bar and
            // the text unset.
            DecimalFormat decimalFormat = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
            String format =  decimalFormat.format(f1/f2);
            float  progress = Float.valueOf(format ) * 100;
            // The int cast truncates, so 75.0 becomes 75 and 74.99 would become 74.
            progressBar.setProgress(( int )progress);
            txetMemory.setText("已缓存" + cached + ",剩余" + residue + "可用");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * A single handler serves the four views wired by the view binder.
     */
    @OnClick({R.id.title_right, R.id.local_video, R.id.check_text, R.id.delete_text})
    public void onClick(View view) {
        try {
            Intent intent = new Intent();
            switch (view.getId()) {
                // Passes the media-store list gathered by getLocalVideo, which is empty if
                // permission was not granted.
                case R.id.local_video://跳转到本地视频列表

                    intent.setClass(this, LocalVideoActivity.class);
                    intent.putExtra("localVideo", localdatas);
                    startActivity(intent);
                    break;
                case R.id.title_right://管理
                    // Edit mode cannot be entered while both lists are empty.
                    if (datas.size() == 0 && dataList.size() == 0) {
                        return;
                    }
                    // adapter.flage being true means edit mode is on, so this branch leaves it.
                    // The other branch enters edit mode and resets delete to disabled.
                    if (adapter.flage) {
                        titleRight.setText("管理");
                        linerCheck.setVisibility(View.GONE);
                    } else {
                        titleRight.setText("完成");
                        linerCheck.setVisibility(View.VISIBLE);
                        deleteText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_color));
                        deleteText.setEnabled(false);
                    }
                    // Both adapters' flage fields are flipped in the same click, and
                    // cachingAdapter.edit is reset to false on every toggle.
                    adapter.flage = !adapter.flage;
                    adapter.notifyDataSetChanged();
                    cachingAdapter.flage = !cachingAdapter.flage;
                    cachingAdapter.edit = false;
                    cachingAdapter.notifyDataSetChanged();
                    break;
                case R.id.check_text://全选
                    // The label holds the toggle state: 全选 selects every item in both lists, and
                    // any other text clears them all.
                    if (checkText.getText().equals("全选")) {
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(i).setSelect(true);
                        }
                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).setSelect(true);
                        }
                        checkText.setText("取消全选");
                    } else {
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(i).setSelect(false);
                        }
                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).setSelect(false);
                        }

                        checkText.setText("全选");
                    }
                    // Recomputed after the flags change, so delete becomes enabled only when all
                    // items were selected and at least one list is non-empty.
                    setDeleteState();
                    adapter.notifyDataSetChanged();
                    cachingAdapter.notifyDataSetChanged();
                    break;
                case R.id.delete_text://删除所选项
                    showLoadingDialog();
                    // A saved map from title to url; the title of each deleted finished file is
                    // removed, and the map is saved again.
                    HashMap<String, String> downLoadUrl = ListDataSaveUtils.getDownLoadUrl( getApplicationContext() );
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).isSelect()) {
                            // The row disappears only when the rescan in getCacheVideo no longer
                            // finds the file.
                            new File(datas.get(i).getPath()).delete();
                            downLoadUrl.remove( datas.get(i).getTitle());
                            ListDataSaveUtils.setDownLoadUrl( getApplicationContext(), downLoadUrl );
                        }
                    }
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).isSelect()) {
                            // Removes the partial file and the downloader's temp file for the same
                            // path, and drops the entry from hashMap by id.
                            new File(dataList.get(i).getPath()).delete();
                            hashMap.remove(dataList.get(i).getId());
                            new File(FileDownloadUtils.getTempPath(dataList.get(i).getPath()) ).delete();
                            //结束日志上报
                            if(!logId.endsWith("="))
                                logId += ",";
                            // Builds a comma-separated id list after the = sign: deleting ids 7
                            // and then 9 gives customerDownloadLogId=7,9.
                            logId += dataList.get(i).getDownLoadId();
                        }
                    }
                    // Edit mode is closed in both lists by forcing flage to false, not by toggling
                    // it.
                    titleRight.setText("管理");
                    linerCheck.setVisibility(View.GONE);
                    adapter.flage = false;
                    cachingAdapter.flage = false;
                    cachingAdapter.edit = false;
                    //下载结束日志上报
                    downLoadEnd(logId);
                    // Reset so that the next delete starts a new id list.
                    logId = "customerDownloadLogId=";
                    hideLoadingDialog();
                    //更改UI
                    setDeleteState();
                    showToast("删除成功");
                    // Rescans the folders for finished files; getCachingState then saves the
                    // pruned hashMap and rebuilds dataList from it.
                    getCacheVideo();
                    getCachingState(hashMap);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 下载结束日志上报
     *
     * @param params
     */
    private void downLoadEnd(String params) {
        // Nothing is sent when no in-progress item was deleted, which leaves the id list with only
        // its prefix.
        if(params.equals("customerDownloadLogId=")){
            return;
        }
        // Both callbacks are empty, so the screen does not react to the outcome of the report.
        MyNetWork.requestPostNetWork( MyUrl.downloadEnd, params + "&isSuccess=Y", Utils.getUniqueID( getApplicationContext() ), new MyNetWork.OnNetWorkResponse() {
            @Override
            public void onSuccess(String json) {

            }

            @Override
            public void onFail(String error) {
            }
        });
    }
    /**
     * 获取缓存状态，更新ＵＩ    正在缓存的状态
     *
     * @param hashMap 所有正在缓存的信息
     */
    public void getCachingState(HashMap<Integer, CacheInfo> hashMap) {
        // Replaces the field, saves the map, and copies its values into dataList in place, because
        // cachingAdapter holds that list.
        this.hashMap = hashMap;
        ListDataSaveUtils.setList(getApplicationContext(), hashMap);
        dataList.clear();
        dataList.addAll(new ArrayList<>(hashMap.values()));
        cachingAdapter.notifyDataSetChanged();
    }

    /**
     * 根据路径获取已经缓存的视频
     *
     * @param context
     * @param fileDir 缓存视频文件的路径
     * @return
     */
    public static ArrayList<VideoInfo> getVideo(final Context context, final String fileDir) {
        // Returns null when fileDir does not exist, but an empty list when it exists and holds no
        // matching videos; callers check for both.
        ArrayList<VideoInfo> videos = new ArrayList<VideoInfo>();
        try {
            File fileAll = new File(fileDir);
            if (!fileAll.exists()) {
                return null;
            }
            // listFiles returns null when fileDir cannot be listed; the resulting exception is
            // caught and the list built so far is returned.
            File[] files = fileAll.listFiles();
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                // Only files directly inside fileDir are scanned; subfolders are not searched.
                if (!file.isDirectory()) {
                    String filePath = file.getName();
                    // Matching is by extension, case-insensitive after trimming: "Clip.MP4" is
                    // kept and "clip.mp4.tmp" is not.
                    if (filePath.trim().toLowerCase().endsWith(".mp4") || filePath.trim().toLowerCase().endsWith(".3gp")
                            || filePath.trim().toLowerCase().endsWith(".avi") || filePath.trim().toLowerCase().endsWith(".flv")
                            || filePath.trim().toLowerCase().endsWith(".mkv")) {
                        VideoInfo BM = new VideoInfo();

                        BM.setPath(files[i].getPath());
                        BM.setTitle(files[i].getName());
                        // The size is the file's byte length at scan time.
                        BM.setSize(new File(files[i].getPath()).length());
                        videos.add(BM);
                    }
                }
            }
            //排序
            Collections.sort(videos, new Comparator<VideoInfo>() {
                // Sorts newest first, since a larger lastModified comes earlier. Collections.sort
                // is stable, so items with equal times keep their scan order.
                @Override
                public int compare(VideoInfo lhs, VideoInfo rhs) {
                    // lastModified is read from disk again on every comparison.
                    long date0 = new File(lhs.getPath()).lastModified();
                    long date1 = new File(rhs.getPath()).lastModified();
                    if (date0 > date1) {
                        return -1;
                    } else if (date0 == date1) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }



        return videos;
    }


    //正在缓存ｌｉｓｔｖｉｅｗ的监听事件,用以实现全选，没有子控件，用到id是父布局
    @Override
    public void onClick(int position, View view) {
        // A row click in the caching list. When the row's check box is hidden, the click is
        // ignored.
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        if (checkBox.getVisibility() == View.VISIBLE) {
            // The box and the dataList item are flipped together; setDeleteState reads only the
            // items' flags.
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
                dataList.get(position).setSelect(false);
            } else {
                checkBox.setChecked(true);
                dataList.get(position).setSelect(true);
            }
            setDeleteState();
        }
    }

    /**
     * 缓存视频的监听事件
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A row click on a finished file: a visible check box means the click selects the file,
        // and otherwise it plays it.
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        if (checkBox.getVisibility() == View.VISIBLE) {
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
                datas.get(position).setSelect(false);
            } else {
                checkBox.setChecked(true);
                datas.get(position).setSelect(true);
            }
            setDeleteState();
        } else {

            // Existence is checked because the file may have been removed since the last scan.
            VideoInfo info = datas.get(position);
            //判断文件是否真实存在
            if (new File(info.getPath()).exists()) {

                Intent intent = new Intent(this, LocalVideoPlayerActivity.class);
                intent.putExtra("path", info.getPath());
                intent.putExtra("title", info.getTitle());
                startActivity(intent);
            } else {
                showToast("文件不存在");
            }
        }
    }

    /**
     * 设置按钮状态
     */
    private void setDeleteState() {
        // Delete is enabled if any item in either list is selected; for example, one selected
        // caching row with no finished files enables it.
        boolean enable = false;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isSelect()) {
                enable = true;
            }
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isSelect()) {
                enable = true;
            }
        }
        if (enable) {
            deleteText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.tabs_color));
            deleteText.setEnabled(true);
        } else {
            deleteText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_color));
            deleteText.setEnabled(false);
        }
    }


    /**
     * Queries every row in the external video media store. It returns null when the query gives no
     * cursor, and otherwise a list that may be empty.
     */
    public List<VideoInfo> getList() {
        ContentResolver contentResolver = getContentResolver();
        // A null projection returns all columns, and the null selection returns all rows.
        Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        List<VideoInfo> videoInfoList = null;
        if (cursor != null) {
            videoInfoList = new ArrayList<>();
            while (cursor.moveToNext()) {

                // 视频ID:MediaStore.Video.Media._ID
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                // 视频名称：MediaStore.Video.Media.TITLE
                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                // 专辑：MediaStore.Video.Media.ALBUM
                String album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ALBUM));
                // 歌手：MediaStore.Video.Media.ARTIST
                String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ARTIST));
                // 视频的显示名称：MediaStore.Video.Media.DISPLAY_NAME
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                // 视频的类型：MediaStore.Video.Media.MIME_TYPE
                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));
                // 视频文件的绝对路径：MediaStore.Video.Media.DATA
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                // 视频总播放时长：MediaStore.Video.Media.DURATION
                long duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                // 视频的文件大小：MediaStore.Video.Media.SIZE
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));

                VideoInfo videoInfo = new VideoInfo();
                videoInfo.setTitle(title);
                videoInfo.setSize(size);
                videoInfo.setPath(path);
                // DURATION is in milliseconds, so only files that still exist and run longer than
                // one second are kept; a row with 1000 ms is dropped.
                videoInfo.setDuration(duration);
                //文件判断
                if (new File(path).exists() && duration > 1000) {
                    videoInfoList.add(videoInfo);
                }
            }

            // Closed only when a cursor was returned; with no cursor the method returns null.
            cursor.close();
        }
        return videoInfoList;
    }
}
