/*
 * Connects ChatActivity's view fields to their views in the activity's layout by resource id, and
 * gives five of those views debounced click listeners that all call the activity's onViewClicked.
 * bind fills every field and returns an InnerUnbinder that keeps the target and the five clickable
 * views. Calling unbind on it removes those listeners and nulls every field that bind set. Any
 * call to unbind after the first throws, because the first call drops the target reference.
 */
package com.valrebex.app.view.mineview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type bound T lets the same binder fill a ChatActivity subclass. Each lookup passes a
 * description string that ButterKnife puts in its error if the id is missing from the layout.
 */
public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so that each clickable view can be stored in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This description names both the field and the method because this view is bound to
    // onViewClicked as well as to ivBack.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The unbinder keeps its own reference to this view so its listener can still be removed after
    // the target's fields are nulled.
    unbinder.ivBackView = view;
    // A debouncing listener drops further clicks until the main thread has run the re-enable step
    // it posts, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are cast and assigned in one step and are not stored in the
    // unbinder.
    target.tvTitile = finder.castView(finder.findRequiredView(source, R.id.tv_titile, "field 'tvTitile'"), R.id.tv_titile, "field 'tvTitile'");
    target.rlTopTitle = finder.castView(finder.findRequiredView(source, R.id.rl_top_title, "field 'rlTopTitle'"), R.id.rl_top_title, "field 'rlTopTitle'");
    target.rlvList = finder.castView(finder.findRequiredView(source, R.id.rlv_list, "field 'rlvList'"), R.id.rlv_list, "field 'rlvList'");
    target.ivImageview = finder.castView(finder.findRequiredView(source, R.id.iv_imageview, "field 'ivImageview'"), R.id.iv_imageview, "field 'ivImageview'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.etMsgContent = finder.castView(finder.findRequiredView(source, R.id.et_msg_content, "field 'etMsgContent'"), R.id.et_msg_content, "field 'etMsgContent'");
    target.tvSendMsg = finder.castView(finder.findRequiredView(source, R.id.tv_send_msg, "field 'tvSendMsg'"), R.id.tv_send_msg, "field 'tvSendMsg'");
    target.rlBottomSendMsg = finder.castView(finder.findRequiredView(source, R.id.rl_bottom_send_msg, "field 'rlBottomSendMsg'"), R.id.rl_bottom_send_msg, "field 'rlBottomSendMsg'");
    target.rlRoot = finder.castView(finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'");
    // view and view1 are declared as plain View, so no cast is needed.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.ivAddImg = finder.castView(finder.findRequiredView(source, R.id.iv_add_img, "field 'ivAddImg'"), R.id.iv_add_img, "field 'ivAddImg'");
    // ll_send_control goes through the same handler, and onViewClicked tells the five views apart
    // by id.
    view = finder.findRequiredView(source, R.id.ll_send_control, "field 'llSendControl' and method 'onViewClicked'");
    target.llSendControl = finder.castView(view, R.id.ll_send_control, "field 'llSendControl'");
    unbinder.llSendControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_active_refresh, "field 'ivActiveRefresh' and method 'onViewClicked'");
    target.ivActiveRefresh = finder.castView(view, R.id.iv_active_refresh, "field 'ivActiveRefresh'");
    unbinder.ivActiveRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'onViewClicked'");
    target.tvCamera = finder.castView(view, R.id.tv_camera, "field 'tvCamera'");
    unbinder.tvCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_album, "field 'tvAlbum' and method 'onViewClicked'");
    target.tvAlbum = finder.castView(view, R.id.tv_album, "field 'tvAlbum'");
    unbinder.tvAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectPicture = finder.castView(finder.findRequiredView(source, R.id.ll_select_picture, "field 'llSelectPicture'"), R.id.ll_select_picture, "field 'llSelectPicture'");
    target.llSendBox = finder.castView(finder.findRequiredView(source, R.id.ll_send_box, "field 'llSendBox'"), R.id.ll_send_box, "field 'llSendBox'");
    // The caller must keep this unbinder to release the bindings later.
    return unbinder;
  }

  /**
   * A subclass binder can override this to supply a larger unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds what unbind needs: the activity and the five views that got listeners.
   */
  protected static class InnerUnbinder<T extends ChatActivity> implements Unbinder {
    /**
     * The target instance that will be unbound, if available.
     */
    private T target;

    View ivBackView;

    View llSendControlView;

    View ivActiveRefreshView;

    View tvCameraView;

    View tvAlbumView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A final method, so the already-cleared check and the nulling of target can't be skipped by a
     * subclass.
     */
    @Override
    public final void unbind()  {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Setting target to null marks the bindings cleared, so a second unbind call throws.
      target = null;
    }

    /**
     * Runs in the same order as bind, and clears each listener before nulling its field.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitile = null;
      target.rlTopTitle = null;
      target.rlvList = null;
      target.ivImageview = null;
      target.refreshLayout = null;
      target.etMsgContent = null;
      target.tvSendMsg = null;
      target.rlBottomSendMsg = null;
      target.rlRoot = null;
      target.view = null;
      target.view1 = null;
      target.ivAddImg = null;
      llSendControlView.setOnClickListener(null);
      target.llSendControl = null;
      ivActiveRefreshView.setOnClickListener(null);
      target.ivActiveRefresh = null;
      tvCameraView.setOnClickListener(null);
      target.tvCamera = null;
      tvAlbumView.setOnClickListener(null);
      target.tvAlbum = null;
      target.llSelectPicture = null;
      target.llSendBox = null;
    }
  }
}
