/*
 * Lists download entries as rows with a title, a status label and a progress bar, and drives each
 * entry's download through FileDownloader. Every bind builds a fresh listener for its row, which
 * is attached either to a running download found during the bind or to a new task started when the
 * row is tapped. Progress updates are posted to the UI thread and dropped if the row's view has
 * since been rebound to another entry. Start and pause state lives in the map stored by
 * ListDataSaveUtils, keyed by entry id, and a finished entry is removed from both that map and the
 * list.
 */
package com.valrebex.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.valrebex.app.R;
import com.valrebex.app.mode.CacheInfo;
import com.valrebex.app.utils.ListDataSaveUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CacheingAdapter<T> extends BaseAdapter {
    private ArrayList<T> datas;
    private int rId;
    private final LayoutInflater inflater;
    private Activity context;
    /**
     * Shows the row checkboxes when true; it is read only in getView, so a change appears on rows
     * bound after it.
     */
    public boolean flage = false;


    public CacheingAdapter(Activity context, ArrayList<T> datas, int rId) {
        this.context = context;
        this.datas = datas;
        this.rId = rId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = View.inflate(parent.getContext(), R.layout.item_caching, null);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            viewHolder.progressbar = (ProgressBar) convertView.findViewById(R.id.progressbar);
            viewHolder.liner = (LinearLayout) convertView.findViewById(R.id.liner);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.type = (TextView) convertView.findViewById(R.id.type);
            viewHolder.cacheText = (TextView) convertView.findViewById(R.id.cache_text);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Only the first row shows the cache_text header, and both branches set visibility because
        // a recycled view may come from row 0.
        if (position == 0) {
            viewHolder.cacheText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cacheText.setVisibility(View.GONE);
        }
        // Entries must be CacheInfo whatever T is, or this cast throws.
        final CacheInfo cacheInfo = (CacheInfo) datas.get(position);
        final ViewHolder holder = viewHolder;
        // A new listener is made on each bind and tied to this row's holder and entry. A
        // download gets it only when attached below or started on click.
        final FileDownloadLargeFileListener fileListener = new FileDownloadLargeFileListener() {
            @Override
            protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

            }


            @Override
            protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                // The fraction is shown as a whole percent: 250 of 1000 bytes gives 0.25, so the
                // label reads "正在缓存25" and the bar is set to 25.
                final float percent = (float) soFarBytes / (float) totalBytes;
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // getView tags the label with the entry it currently shows, so a reference
                        // mismatch means the view was rebound to another entry and this update
                        // must not overwrite it.
                        if (holder.type.getTag() != cacheInfo) {
                            return;
                        }
                        holder.type.setText("正在缓存" + (int) (percent * 100));
                        holder.progressbar.setProgress((int) (percent * 100));
                    }
                });
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                // The finished entry leaves both the in-memory list and the stored map, looked up
                // by its id, before the list redraws.
                datas.remove(cacheInfo);
                HashMap<Integer, CacheInfo> list2 = ListDataSaveUtils.getList(context);
                list2.remove(cacheInfo.getId());
                ListDataSaveUtils.setList(context, list2);
                notifyDataSetChanged();
            }

            @Override
            protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {

            }

            @Override
            protected void warn(BaseDownloadTask task) {
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, long soFarBytes, long totalBytes) {
                super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                holder.type.setText("已连接上...");
            }
        };

        viewHolder.title.setText(cacheInfo.getName());
        // Progress callbacks compare against this tag to notice that the row was recycled.
        viewHolder.type.setTag(cacheInfo);

        // Status is looked up by id and path; statuses other than the two below leave the label's
        // text as it was.
        byte status = FileDownloader.getImpl().getStatus(cacheInfo.getId(),
                cacheInfo.getPath());
        if (status == 3) {// attach this item's listener to the running download
            FileDownloader.getImpl().replaceListener(cacheInfo.getId(), fileListener);
        } else if (status == -2) {
            viewHolder.type.setText("已暂停");
        }

        if (flage) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }


        // A click listener is made on each bind so that it captures this bind's download listener
        // and entry id, and a tap acts on the entry the row shows now.
        viewHolder.liner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linerClick(fileListener, position, holder.type, cacheInfo.getId());

            }
        });
        return convertView;
    }


    /**
     * Toggles the stored entry whose id is way: a type of "开始" pauses it, and any other type
     * starts a new task for its url and path with the given listener. The entry's id must be in
     * the stored map. The whole map is read, changed and written back, so the new type is kept.
     */
    private void linerClick(FileDownloadLargeFileListener fileListener, int position, TextView type,int way) {
        CacheInfo cacheInfo1;
        HashMap<Integer, CacheInfo> list1 = ListDataSaveUtils.getList(context);
        cacheInfo1 = list1.get(way);
        if (cacheInfo1.getType().equals("开始")) {
            type.setText("已暂停");
            cacheInfo1.setType("已暂停");
            FileDownloader.getImpl().pause(cacheInfo1.getId());
        } else {
            cacheInfo1.setType("开始");
            FileDownloader.getImpl().create(cacheInfo1.getUrl())
                    .setPath(cacheInfo1.getPath())
                    .setListener(fileListener).start();
        }
        ListDataSaveUtils.setList(context, list1);
    }

    /**
     * Holds the row's child views so a recycled convertView skips the findViewById lookups.
     */
    class ViewHolder {
        private CheckBox checkBox;
        private LinearLayout liner;
        private TextView title;
        private TextView type;
        private ProgressBar progressbar;
        private TextView cacheText;
    }
}
