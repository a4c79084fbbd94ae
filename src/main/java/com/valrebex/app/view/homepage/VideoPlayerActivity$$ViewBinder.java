/*
 * Binds the views of the video player screen to fields of a VideoPlayerActivity and undoes those
 * bindings later. bind looks up each required view by resource id in the source, casts it to the
 * field's declared type and stores it on the target. For clickable views it also installs a
 * debouncing click listener that forwards to the target's single onClick, and records the raw view
 * in an InnerUnbinder. Calling unbind on that returned object once clears every listener it
 * recorded and nulls every bound field; a second call throws.
 */
package com.valrebex.app.view.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrebex.app.R;
import com.valrebex.app.customview.MyListView;
import com.valrebex.app.customview.MyRecyclerView;
import com.valrebex.app.customview.ObservableScrollView;
import com.valrebex.app.utils.CloseHeader;
import com.valrebex.app.video.ControlVideo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Generic over T so the same binder also serves subclasses of VideoPlayerActivity; every field
 * written below must exist and be assignable on T.
 */
public class VideoPlayerActivity$$ViewBinder<T extends com.valrebex.app.view.homepage.VideoPlayerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as its listener is attached. If a required view is missing, bind throws partway
    // through: fields assigned before that point stay set and no unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is absent from source, and castView fails if the view is
    // not a ControlVideo; in both cases the quoted description names the field in the error
    // message.
    target.detailPlayer = (ControlVideo) finder.castView((View) finder.findRequiredView(source, R.id.detail_player, "field 'detailPlayer'"), R.id.detail_player, "field 'detailPlayer'");
    target.recyclerView = (MyRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_list, "field 'recyclerView'"), R.id.recycler_list, "field 'recyclerView'");
    target.reviewsView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.reviews_view, "field 'reviewsView'"), R.id.reviews_view, "field 'reviewsView'");
    target.hotReviewsView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.hot_reviews_view, "field 'hotReviewsView'"), R.id.hot_reviews_view, "field 'hotReviewsView'");
    target.hotCommentCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hot_comment_count, "field 'hotCommentCount'"), R.id.hot_comment_count, "field 'hotCommentCount'");
    // Reused for each clickable view so the same View instance gets the field assignment, the
    // unbinder record and the listener.
    View view;
    // The description mentions both the field and the method because this one view serves both
    // purposes; it only appears in the error raised when the id is missing.
    view = (View) finder.findRequiredView(source, R.id.follow, "field 'follow' and method 'onClick'");
    target.follow = (ImageView) finder.castView(view, R.id.follow, "field 'follow'");
    // The raw view is kept in the unbinder so its listener can be removed even though the activity
    // field may be reassigned or nulled independently.
    unbinder.followView = view;
    // DebouncingOnClickListener funnels clicks through doClick and drops a repeated click that
    // arrives before the previous one has finished, which guards against double taps opening an
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this method calls the same onClick, so the activity has to tell the
        // source apart by the id of the view it receives.
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.collect, "field 'collect' and method 'onClick'");
    target.collect = (ImageView) finder.castView(view, R.id.collect, "field 'collect'");
    unbinder.collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_view, "field 'titleView'"), R.id.title_view, "field 'titleView'");
    target.type = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.type, "field 'type'"), R.id.type, "field 'type'");
    target.playCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.play_count, "field 'playCount'"), R.id.play_count, "field 'playCount'");
    target.createTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.create_time, "field 'createTime'"), R.id.create_time, "field 'createTime'");
    // Same pattern as follow and collect: lookup, cast to ImageView, record in the unbinder, then
    // attach the forwarding listener.
    view = (View) finder.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
    target.head = (ImageView) finder.castView(view, R.id.head, "field 'head'");
    unbinder.headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ad, "field 'ad' and method 'onClick'");
    target.ad = (ImageView) finder.castView(view, R.id.ad, "field 'ad'");
    unbinder.adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.totalCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.total_count, "field 'totalCount'"), R.id.total_count, "field 'totalCount'");
    target.relativeLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative, "field 'relativeLayout'"), R.id.relative, "field 'relativeLayout'");
    target.integral = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.integral, "field 'integral'"), R.id.integral, "field 'integral'");
    target.editComment = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_comment, "field 'editComment'"), R.id.edit_comment, "field 'editComment'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.commentCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.comment_count, "field 'commentCount'"), R.id.comment_count, "field 'commentCount'");
    // This ImageView and the fabulousText view bound further down both forward to onClick, so the
    // target sees two distinct ids for what may be one action.
    view = (View) finder.findRequiredView(source, R.id.fabulous, "field 'fabulous' and method 'onClick'");
    target.fabulous = (ImageView) finder.castView(view, R.id.fabulous, "field 'fabulous'");
    unbinder.fabulousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name is kept exactly as declared on the activity; a rename must be made in both
    // places or this assignment no longer compiles.
    target.sofaTextiew = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sofa, "field 'sofaTextiew'"), R.id.sofa, "field 'sofaTextiew'");
    // A required TextView with a click listener; its raw view goes into tvSofaView for removal on
    // unbind.
    view = (View) finder.findRequiredView(source, R.id.tv_sofa, "field 'tvSofa' and method 'onClick'");
    target.tvSofa = (TextView) finder.castView(view, R.id.tv_sofa, "field 'tvSofa'");
    unbinder.tvSofaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'"), R.id.layout_top, "field 'layoutTop'");
    // Bound like the other clickable images; the id passed to castView must match the one used in
    // the lookup so the error message names the right view.
    view = (View) finder.findRequiredView(source, R.id.no_recommend, "field 'noRecommend' and method 'onClick'");
    target.noRecommend = (ImageView) finder.castView(view, R.id.no_recommend, "field 'noRecommend'");
    unbinder.noRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to the app's own scroll view type; the layout must declare this id with that class or
    // castView fails at bind time.
    target.scrollView = (ObservableScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    target.parentLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'"), R.id.parent_layout, "field 'parentLayout'");
    target.relativeClose = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_close, "field 'relativeClose'"), R.id.relative_close, "field 'relativeClose'");
    target.count = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.count, "field 'count'"), R.id.count, "field 'count'");
    target.rlVideoDetail = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_video_detail, "field 'rlVideoDetail'"), R.id.rl_video_detail, "field 'rlVideoDetail'");
    target.llDetailBox = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_detail_box, "field 'llDetailBox'"), R.id.ll_detail_box, "field 'llDetailBox'");
    target.llComment = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'"), R.id.ll_comment, "field 'llComment'");
    // The GIF loading indicator must be present in the layout even when it is hidden, since every
    // lookup here is required.
    target.ivLoading = (GifImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'"), R.id.iv_loading, "field 'ivLoading'");
    // The layout id differs from the field name, so searching the layout for rootView will not
    // find this view.
    target.rootView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.all_evaluate_root_view, "field 'rootView'"), R.id.all_evaluate_root_view, "field 'rootView'");
    target.bottomView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'"), R.id.bottom_view, "field 'bottomView'");
    target.recyclerTag = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_tag, "field 'recyclerTag'"), R.id.recycler_tag, "field 'recyclerTag'");
    target.closeHeader = (CloseHeader) finder.castView((View) finder.findRequiredView(source, R.id.close_header, "field 'closeHeader'"), R.id.close_header, "field 'closeHeader'");
    target.relTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rel_top, "field 'relTop'"), R.id.rel_top, "field 'relTop'");
    // No castView call because the field's type is plain View, so any view with this id is
    // accepted.
    target.viewTop = (View) finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.view1 = (View) finder.findRequiredView(source, R.id.view_1, "field 'view1'");
    // Three text actions in a row follow the same field, record and listener sequence; their raw
    // views are stored as copyLinkView, cacheVideoView and rewardTextView.
    view = (View) finder.findRequiredView(source, R.id.copy_link, "field 'copyLink' and method 'onClick'");
    target.copyLink = (TextView) finder.castView(view, R.id.copy_link, "field 'copyLink'");
    unbinder.copyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cache_video, "field 'cacheVideo' and method 'onClick'");
    target.cacheVideo = (TextView) finder.castView(view, R.id.cache_video, "field 'cacheVideo'");
    unbinder.cacheVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.reward_text, "field 'rewardText' and method 'onClick'");
    target.rewardText = (TextView) finder.castView(view, R.id.reward_text, "field 'rewardText'");
    unbinder.rewardTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like viewTop and view1, these are plain View fields and need no cast.
    target.view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view2 = (View) finder.findRequiredView(source, R.id.view2, "field 'view2'");
    // Recorded as fabulousTextView, which unbind clears separately from fabulousView.
    view = (View) finder.findRequiredView(source, R.id.fabulous_text, "field 'fabulousText' and method 'onClick'");
    target.fabulousText = (TextView) finder.castView(view, R.id.fabulous_text, "field 'fabulousText'");
    unbinder.fabulousTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.collect_text, "field 'collectText' and method 'onClick'");
    target.collectText = (TextView) finder.castView(view, R.id.collect_text, "field 'collectText'");
    unbinder.collectTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to relativeDetail the fields are display-only; they get no listener and need no
    // unbinder record.
    target.totalIntegral = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.total_integral, "field 'totalIntegral'"), R.id.total_integral, "field 'totalIntegral'");
    target.commentDetail = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.comment_detail, "field 'commentDetail'"), R.id.comment_detail, "field 'commentDetail'");
    target.commentLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'"), R.id.comment_layout, "field 'commentLayout'");
    target.commentHead = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.comment_head, "field 'commentHead'"), R.id.comment_head, "field 'commentHead'");
    target.commentName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.comment_name, "field 'commentName'"), R.id.comment_name, "field 'commentName'");
    target.commentTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.comment_time, "field 'commentTime'"), R.id.comment_time, "field 'commentTime'");
    target.commentContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.comment_content, "field 'commentContent'"), R.id.comment_content, "field 'commentContent'");
    target.commentFabulousCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.comment_fabulous_count, "field 'commentFabulousCount'"), R.id.comment_fabulous_count, "field 'commentFabulousCount'");
    target.trampleCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.trample_count, "field 'trampleCount'"), R.id.trample_count, "field 'trampleCount'");
    target.replyCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.reply_count, "field 'replyCount'"), R.id.reply_count, "field 'replyCount'");
    target.relevantCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.relevant_count, "field 'relevantCount'"), R.id.relevant_count, "field 'relevantCount'");
    // Cast to the app's custom list view rather than ListView; the declared class in the layout
    // must match or be a subclass.
    target.commentListView = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.comment_list, "field 'commentListView'"), R.id.comment_list, "field 'commentListView'");
    target.relativeDetail = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_detail, "field 'relativeDetail'"), R.id.relative_detail, "field 'relativeDetail'");
    // loadMore is the last view that is bound both to a field and to the click handler.
    view = (View) finder.findRequiredView(source, R.id.load_more, "field 'loadMore' and method 'onClick'");
    target.loadMore = (TextView) finder.castView(view, R.id.load_more, "field 'loadMore'");
    unbinder.loadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click targets only: the activity has no field for them, so the
    // unbinder record is the sole reference used to remove the listener later.
    view = (View) finder.findRequiredView(source, R.id.more_video, "method 'onClick'");
    unbinder.moreVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the description differs from the previous block; with no field, an error message for
    // this view names just the onClick method.
    view = (View) finder.findRequiredView(source, R.id.back_image, "method 'onClick'");
    unbinder.backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same click-only binding; the view is stored as earnPointsView.
    view = (View) finder.findRequiredView(source, R.id.earn_points, "method 'onClick'");
    unbinder.earnPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and back_image ids are separate views, each with its own listener and unbinder
    // record.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only binding; the listener forwards the view with id relative_comment to onClick.
    view = (View) finder.findRequiredView(source, R.id.relative_comment, "method 'onClick'");
    unbinder.relativeCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only binding; the refresh view is stored so unbind can detach its listener.
    view = (View) finder.findRequiredView(source, R.id.refresh, "method 'onClick'");
    unbinder.refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last listener attached; unbind clears these click-only views in the same order they are
    // bound here.
    view = (View) finder.findRequiredView(source, R.id.close_detail, "method 'onClick'");
    unbinder.closeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder holds the target and the recorded views; callers keep it and call
    // unbind once when the views are no longer used.
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply its own InnerUnbinder, for example one whose
   * unbind(T) also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Static so it holds no reference to the binder; it references only the target and the clickable
   * views recorded during bind.
   */
  protected static class InnerUnbinder<T extends com.valrebex.app.view.homepage.VideoPlayerActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; after that null marks the bindings as
     * cleared.
     */
    private T target;

    /**
     * Each of the following fields holds a clickable view recorded by bind; they are
     * package-private so bind can assign them directly.
     */
    View followView;

    View collectView;

    View headView;

    View adView;

    View fabulousView;

    View tvSofaView;

    View noRecommendView;

    View copyLinkView;

    View cacheVideoView;

    View rewardTextView;

    View fabulousTextView;

    View collectTextView;

    View loadMoreView;

    /**
     * moreVideoView and the six fields after it have no counterpart field on the activity.
     */
    View moreVideoView;

    View backImageView;

    View earnPointsView;

    View backView;

    View relativeCommentView;

    View refreshView;

    View closeDetailView;

    /**
     * Protected so only this binder or a subclass creates it; bind fills the view fields after
     * construction.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the cleared check and the nulling of target always wrap the overridable unbind(T).
     */
    @Override
    public final void unbind() {
      // A second unbind call lands here, because target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Runs before target is nulled so the overridable method still receives the activity.
      unbind(target);
      // Drops the only reference this object holds to the activity, so a retained unbinder does
      // not keep it alive.
      target = null;
    }

    /**
     * Relies on bind having completed, because every recorded view field is dereferenced without a
     * null check.
     */
    protected void unbind(T target) {
      // Nulling the activity's fields lets the detached views be collected even if the activity
      // object lives on.
      target.detailPlayer = null;
      target.recyclerView = null;
      target.reviewsView = null;
      target.hotReviewsView = null;
      target.hotCommentCount = null;
      // The listener is removed from the recorded view before the matching field is nulled, and
      // the listener's reference to the target goes with it.
      followView.setOnClickListener(null);
      target.follow = null;
      collectView.setOnClickListener(null);
      target.collect = null;
      target.titleView = null;
      target.type = null;
      target.playCount = null;
      target.createTime = null;
      headView.setOnClickListener(null);
      target.head = null;
      adView.setOnClickListener(null);
      target.ad = null;
      target.name = null;
      target.totalCount = null;
      target.relativeLayout = null;
      target.integral = null;
      target.editComment = null;
      target.refreshLayout = null;
      target.commentCount = null;
      fabulousView.setOnClickListener(null);
      target.fabulous = null;
      // Display-only fields like this one are simply nulled; they never had listeners.
      target.sofaTextiew = null;
      tvSofaView.setOnClickListener(null);
      target.tvSofa = null;
      target.layoutTop = null;
      noRecommendView.setOnClickListener(null);
      target.noRecommend = null;
      target.scrollView = null;
      target.parentLayout = null;
      target.relativeClose = null;
      target.count = null;
      target.rlVideoDetail = null;
      target.llDetailBox = null;
      target.llComment = null;
      target.ivLoading = null;
      target.rootView = null;
      target.bottomView = null;
      target.recyclerTag = null;
      target.closeHeader = null;
      target.relTop = null;
      target.viewTop = null;
      target.view1 = null;
      copyLinkView.setOnClickListener(null);
      target.copyLink = null;
      cacheVideoView.setOnClickListener(null);
      target.cacheVideo = null;
      rewardTextView.setOnClickListener(null);
      target.rewardText = null;
      // Plain View fields are cleared the same way as the cast ones.
      target.view = null;
      target.view2 = null;
      fabulousTextView.setOnClickListener(null);
      target.fabulousText = null;
      collectTextView.setOnClickListener(null);
      target.collectText = null;
      target.totalIntegral = null;
      target.commentDetail = null;
      target.commentLayout = null;
      target.commentHead = null;
      target.commentName = null;
      target.commentTime = null;
      target.commentContent = null;
      target.commentFabulousCount = null;
      target.trampleCount = null;
      target.replyCount = null;
      target.relevantCount = null;
      target.commentListView = null;
      target.relativeDetail = null;
      loadMoreView.setOnClickListener(null);
      target.loadMore = null;
      // These seven click-only views are cleared only through their recorded references, since the
      // activity has no field to null for them.
      moreVideoView.setOnClickListener(null);
      backImageView.setOnClickListener(null);
      earnPointsView.setOnClickListener(null);
      backView.setOnClickListener(null);
      relativeCommentView.setOnClickListener(null);
      refreshView.setOnClickListener(null);
      // No recorded view is nulled here; the views stay reachable from this unbinder until it is
      // discarded.
      closeDetailView.setOnClickListener(null);
    }
  }
}
