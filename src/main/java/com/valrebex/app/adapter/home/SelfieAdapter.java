/*
 * Lists users in a RecyclerView, each row showing a nickname and a head image loaded from the
 * Utils.getIconUrl prefix joined with the user's head URL. Rows are inflated from the rId layout,
 * each element of datas is cast to UserListInfo.ResObjBean when bound, and a tap on the head image
 * passes the row position to a RecyclerRecommedAdapter.OnItemClickListener set through
 * setItemClickListener. The caller's list is kept and read directly, so changes to it show up
 * after the adapter is notified.
 */
package com.valrebex.app.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrebex.app.R;
import com.valrebex.app.mode.UserListInfo;
import com.valrebex.app.utils.Utils;

import java.util.List;

/**
 * T is unchecked: every element of datas must be a UserListInfo.ResObjBean, or binding throws a
 * ClassCastException, which nothing here catches.
 */
public class SelfieAdapter<T> extends RecyclerView.Adapter<SelfieAdapter.ViewHolder> {


    private final LayoutInflater inflater;
    private int rId;      //布局
    private List<T> datas;

    private boolean isShowBottom;  //是否显示底部线条

    /**
     * The context is kept for image loading, and one inflater is built from it for all rows.
     */
    public SelfieAdapter(Context mContext, List<T> datas, int rId) {
        context = mContext;

        this.datas = datas;
        this.rId = rId;
        inflater = LayoutInflater.from(mContext);
    }

    public void setShowBottom(boolean isShowBottom) {
        this.isShowBottom = isShowBottom;
    }

    @Override
    public int getItemCount() {
        // Unlike the recommend adapter there are no placeholder rows, so an empty list shows
        // nothing.
        return datas.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Unchecked cast of this position's element; the nickname and head URL are read straight
        // from it.
        UserListInfo.ResObjBean userListInfo = (UserListInfo.ResObjBean) datas.get(position);

        holder.nikeName.setText(userListInfo.getNickName());

        // The head path is joined onto the Utils.getIconUrl prefix before loading into the round
        // head view.
        Utils.setHeadGlideImage(context, Utils.getIconUrl(context) + userListInfo.getHeadUrl(), holder.head);


        // The handler is replaced on every bind and captures this bind's position, so a recycled
        // holder always reports its current row.
        holder.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the row's selfMedia view rather than the tapped head, so a
                // receiver matching on the view must compare against selfMedia; it must be set
                // beforehand, since it is called without a null check.
                onItemClickListener.onClick(position, holder.selfMedia);
            }
        });
    }


    /**
     * viewType is ignored and every row uses rId, inflated without attaching to the parent.
     */
    @Override
    public SelfieAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(inflater.inflate(rId, parent, false));
    }

    /**
     * Looks up child views by id once per inflated row; only nickName, head and selfMedia are used
     * by binding, and ids missing from the layout leave their fields null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nikeName;          //昵称
        private RoundedImageView ad;         //广告
        private RoundedImageView head;       //头像
        private TextView tags;              //tags
        private TextView commentCount;      //评论数
        private TextView fabulousCount;     //点赞数
        private RelativeLayout relativeComment;
        private RelativeLayout relativeFabulous;


        private RoundedImageView previewImg1;
        private TextView videoTitle1;       //视频标题
        private TextView videoDuration1;    //视频时长
        private TextView playCount1;        //播放数量

        private RoundedImageView previewImg2;
        private TextView videoTitle2;       //视频标题
        private TextView videoDuration2;    //视频时长

        private RoundedImageView previewImg3;
        private TextView videoTitle3;       //视频标题
        private TextView videoDuration3;    //视频时长

        private RoundedImageView previewImg4;
        private TextView videoTitle4;       //视频标题
        private TextView videoDuration4;    //视频时长

        private RoundedImageView previewImg5;
        private TextView videoTitle5;       //视频标题
        private TextView videoDuration5;    //视频时长

        private TextView time;
        private LinearLayout baseLine;      //每个分隔线
        private LinearLayout selfMedia;

        public ViewHolder(View itemView) {
            super(itemView);

            nikeName = (TextView) itemView.findViewById(R.id.nick_name);
            head = (RoundedImageView) itemView.findViewById(R.id.head);
            tags = (TextView) itemView.findViewById(R.id.tags);
            commentCount = (TextView) itemView.findViewById(R.id.comment_count);
            fabulousCount = (TextView) itemView.findViewById(R.id.fabulous_count);
            relativeComment = (RelativeLayout) itemView.findViewById(R.id.relative_comment);
            relativeFabulous = (RelativeLayout) itemView.findViewById(R.id.relative_fabulous);

            ad = (RoundedImageView) itemView.findViewById(R.id.ad);
            previewImg1 = (RoundedImageView) itemView.findViewById(R.id.preview_img1);
            videoTitle1 = (TextView) itemView.findViewById(R.id.video_title1);
            videoDuration1 = (TextView) itemView.findViewById(R.id.video_duration1);
            playCount1 = (TextView) itemView.findViewById(R.id.play_count1);

            previewImg2 = (RoundedImageView) itemView.findViewById(R.id.preview_img2);
            videoTitle2 = (TextView) itemView.findViewById(R.id.video_title2);
            videoDuration2 = (TextView) itemView.findViewById(R.id.video_duration2);

            previewImg3 = (RoundedImageView) itemView.findViewById(R.id.preview_img3);
            videoTitle3 = (TextView) itemView.findViewById(R.id.video_title3);
            videoDuration3 = (TextView) itemView.findViewById(R.id.video_duration3);

            previewImg4 = (RoundedImageView) itemView.findViewById(R.id.preview_img4);
            videoTitle4 = (TextView) itemView.findViewById(R.id.video_title4);
            videoDuration4 = (TextView) itemView.findViewById(R.id.video_duration4);

            previewImg5 = (RoundedImageView) itemView.findViewById(R.id.preview_img5);
            videoTitle5 = (TextView) itemView.findViewById(R.id.video_title5);
            videoDuration5 = (TextView) itemView.findViewById(R.id.video_duration5);

            baseLine = (LinearLayout) itemView.findViewById(R.id.base_line);
            selfMedia = (LinearLayout) itemView.findViewById(R.id.self_media);

        }
    }


    /**
     * Typed with the recommend adapter's interface, so one listener class can be handed to both
     * adapters.
     */
    private RecyclerRecommedAdapter.OnItemClickListener onItemClickListener;
    private final Context context;


    /**
     * Replaces any earlier listener; handlers already attached read the field when tapped and use
     * the new one at once.
     */
    public void setItemClickListener(RecyclerRecommedAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {      //点击事件

        void onClick(int position, View view);
    }

}
