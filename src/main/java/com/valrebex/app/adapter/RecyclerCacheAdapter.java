/*
 * Shows in-progress cache downloads as a list, with one row per CacheInfo, and links each row to
 * the FileDownloader task that has the same id. Binding tags the row view with that id. It then
 * either reattaches a per-row listener to a running task or fills a paused row from the
 * downloader's stored byte counts. Progress callbacks update the row only while isBoundTo still
 * finds the id in the tag. On completion or error the listener reports the result to the server,
 * removes the entry from the stored map and asks the hosting MyCacheActivity to refresh. A tap
 * either goes to the item listener in selection mode or pauses or resumes the task through
 * linerClick.
 */
package com.valrebex.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.valrebex.app.R;
import com.valrebex.app.mode.CacheInfo;
import com.valrebex.app.net.MyNetWork;
import com.valrebex.app.net.MyUrl;
import com.valrebex.app.utils.ColorUtils;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.utils.Utils;
import com.valrebex.app.view.mineview.MyCacheActivity;

import java.util.HashMap;
import java.util.List;

public class RecyclerCacheAdapter extends RecyclerView.Adapter<RecyclerCacheAdapter.ViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Held by reference, not copied, so any change to this list must be followed by a notify call
     * for getItemCount and binding to see it.
     */
    private List<CacheInfo> mDataList;
    private OnItemClickListener onItemClickListener;
    /**
     * When true, each bound row shows its checkbox, and a tap on that row goes to
     * onItemClickListener instead of pausing or resuming.
     */
    public boolean flage = false;
    /**
     * Only while true does binding reattach the listener to a running task; when false, a running
     * row takes the final branch and is shown with blank text and zero progress.
     */
    public boolean edit = true;

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * The context must be a MyCacheActivity, because the completion and error callbacks cast it to
     * one; otherwise the cast throws inside their catch blocks and the refresh is skipped.
     */
    public RecyclerCacheAdapter(Activity context, List<CacheInfo> dataList) {
        this.context = context;
        this.mDataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerCacheAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_caching, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerCacheAdapter.ViewHolder holder, final int position) {

        try {
            int[] colors = ColorUtils.getThemeColors(context);
            holder.title.setTextColor(colors[4]);
            final ProgressBar progressbar = holder.progressbar;
            final TextView type = holder.type;
            final TextView total = holder.total;
            // Only the first row shows the cacheText header.
            if (position == 0) {
                holder.cacheText.setVisibility(View.VISIBLE);
            } else {
                holder.cacheText.setVisibility(View.GONE);
            }
            final CacheInfo cacheInfo = mDataList.get(position);
            // isBoundTo compares against this tag, so it must be set before the listener below can
            // be attached to a task.
            holder.itemView.setTag(cacheInfo.getId());

            Utils.setGlideImage(context, Utils.getIconUrl(context) + cacheInfo.getImgUrl(), holder.image);
            holder.checkBox.setChecked(false);
            if (cacheInfo.isSelect()) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            // One listener per bind captures this holder, whose views can be recycled for another
            // item while the task runs, so UI callbacks check isBoundTo first.
            final FileDownloadLargeFileListener queueTarget = new FileDownloadLargeFileListener() {
                @Override
                protected void completed(BaseDownloadTask task) {
                    try {
                        HashMap<Integer, CacheInfo> list = ListDataSaveUtils.getList(context);
                        // Reports success, then removes this id from the persisted map and saves
                        // it before the activity reloads both lists from it.
                        downLoadEnd(cacheInfo.getDownLoadId(), "Y");
                        list.remove(cacheInfo.getId());
                        ListDataSaveUtils.setList(context, list);
                        MyCacheActivity mineFragment = (MyCacheActivity) context;
                        mineFragment.getCacheVideo();
                        mineFragment.getCachingState(list);
                        HashMap<String, String> downLoadUrl = ListDataSaveUtils.getDownLoadUrl(context);
                        // Records the finished item's name mapped to its image path in the
                        // separately stored download map.
                        downLoadUrl.put(cacheInfo.getName(), cacheInfo.getImgUrl());
                        ListDataSaveUtils.setDownLoadUrl(context, downLoadUrl);
                        Toast.makeText(context, "下载完成", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                    }

                }

                @Override
                protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    if (!isBoundTo(holder, cacheInfo)) return;
                    type.setText("解析中");
                }

                @Override
                protected void started(BaseDownloadTask task) {
                    super.started(task);
                    if (!isBoundTo(holder, cacheInfo)) return;
                    type.setText("开始下载");
                }

                @Override
                protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    if (!isBoundTo(holder, cacheInfo)) return;
                    type.setText(Utils.formetFlowSize(task.getSpeed()) + "/s");
                    total.setText(Utils.FormetFileSize(soFarBytes) + "/"
                            + Utils.FormetFileSize(totalBytes));
                    // Float division happens before scaling, so for 25 of 200 bytes the result is
                    // 0.125 × 100 = 12; integer division would give 0 until the download finished.
                    progressbar.setProgress((int) ((float) soFarBytes / totalBytes * 100));
                }

                // Performs the same cleanup as completion but reports "N" and does not record the
                // item in the download map.
                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    try {
                        HashMap<Integer, CacheInfo> list = ListDataSaveUtils.getList(context);
                        downLoadEnd(cacheInfo.getDownLoadId(), "N");
                        list.remove(cacheInfo.getId());
                        ListDataSaveUtils.setList(context, list);
                        MyCacheActivity mineFragment = (MyCacheActivity) context;
                        mineFragment.getCacheVideo();
                        mineFragment.getCachingState(list);
                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    } catch (Exception e1) {

                    }
                }

                @Override
                protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    if (!isBoundTo(holder, cacheInfo)) return;
                    total.setText(Utils.FormetFileSize(soFarBytes) + "/"
                            + Utils.FormetFileSize(totalBytes));
                    holder.type.setText("已暂停");
                }

                @Override
                protected void warn(BaseDownloadTask task) {

                }

                @Override
                protected void connected(BaseDownloadTask task, String etag, boolean isContinue, long soFarBytes, long totalBytes) {
                    super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                    if (!isBoundTo(holder, cacheInfo)) return;
                    holder.type.setText("已连接上");
                }
            };

            holder.title.setText(cacheInfo.getName());
            // The status is looked up by both task id and target path.
            byte status = FileDownloader.getImpl().getStatus(cacheInfo.getId(), cacheInfo.getPath());
            // Reattaching routes the running task's callbacks to this freshly bound row's views.
            if (status == FileDownloadStatus.progress && edit) {
                FileDownloader.getImpl().replaceListener(cacheInfo.getId(), queueTarget);
            } else if (status == FileDownloadStatus.paused) {
                holder.type.setText("已暂停");
                total.setText(Utils.FormetFileSize(FileDownloader.getImpl().getSoFar(cacheInfo.getId())) + "/"
                        + Utils.FormetFileSize(FileDownloader.getImpl().getTotal(cacheInfo.getId())));
                // Uses the same percentage formula as progress, with the counts the downloader
                // kept for the paused task.
                progressbar.setProgress((int) ((float) FileDownloader.getImpl().getSoFar(cacheInfo.getId()) / FileDownloader.getImpl().getTotal(cacheInfo.getId()) * 100));
            } else {
                // Any other status clears leftover text and progress from whatever item this
                // recycled row showed before.
                type.setText("");
                total.setText("");
                progressbar.setProgress(0);
            }

            if (flage) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
            //点击事件
            holder.liner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox visibility set from flage at bind time decides whether a tap
                    // selects the row or controls the download.
                    if (holder.checkBox.getVisibility() == View.VISIBLE) {
                        // setItemClickListener must have been called before a tap in selection
                        // mode, since the listener is used without a check.
                        onItemClickListener.onClick(position, holder.checkBox);
                    } else {
                        linerClick(queueTarget, cacheInfo.getId(), cacheInfo.getPath(), cacheInfo.getUrl());
                    }
                }
            });
        } catch (
                Exception e)

        {
            // A failure here leaves the row only partly bound; the exception is printed and
            // binding continues with other rows.
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;
        private ProgressBar progressbar;
        private LinearLayout liner;
        private TextView title;
        private TextView type;
        private TextView cacheText;
        private ImageView image;
        private TextView total;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            progressbar = (ProgressBar) itemView.findViewById(R.id.progressbar);
            liner = (LinearLayout) itemView.findViewById(R.id.liner);
            title = (TextView) itemView.findViewById(R.id.title);
            type = (TextView) itemView.findViewById(R.id.type);
            cacheText = (TextView) itemView.findViewById(R.id.cache_text);
            image = (ImageView) itemView.findViewById(R.id.image);
            total = (TextView) itemView.findViewById(R.id.total);
        }
    }

    /**
     * 上报下载结果到服务器
     */
    private void downLoadEnd(String customerDownloadLogId, String is) {
        // Posts the log id and the "Y"/"N" flag as a form body; both callbacks are empty, so the
        // server's answer never affects local cleanup.
        MyNetWork.requestPostNetWork(MyUrl.downloadEnd, "customerDownloadLogId=" + customerDownloadLogId + "&isSuccess=" + is, Utils.getUniqueID(context), new MyNetWork.OnNetWorkResponse() {
            @Override

            public void onSuccess(String response) {


            }

            @Override

            public void onFail(String reason) {

            }
        });
    }

    /**
     * Returns true only while the holder's tag still equals this item's id, which is boxed so that
     * equals compares it with the tagged Integer.
     */
    private static boolean isBoundTo(ViewHolder holder, CacheInfo cacheInfo) {
        return Integer.valueOf(cacheInfo.getId()).equals(holder.itemView.getTag());
    }

    //点击事件的处理
    private void linerClick(FileDownloadLargeFileListener queueTarget,int taskId,String path,String url){
        byte status = FileDownloader.getImpl().getStatus(taskId, path);
        if (status == FileDownloadStatus.progress) {
            FileDownloader.getImpl().pause(taskId);
        } else if (status == FileDownloadStatus.paused) {

            //  通过Builder构建参数
            FileDownloader.getImpl().create(url)
                    .setPath(path)
                    .setListener(queueTarget).start();
        }
    }
/**
 * Receives the tapped position and the row's checkbox.
 */
public interface OnItemClickListener {
        void onClick(int position, View view);
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
