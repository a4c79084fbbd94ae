/*
 * Connects the activity's view fields to views found in its layout and sends clicks on five of
 * those views to the activity's single click handler. bind looks up each view by id through the
 * Finder, casts it to the field's type and assigns it on the target. For each clickable view it
 * also stores the raw View on an InnerUnbinder and attaches a listener that forwards to
 * onViewClicked. The unbinder it returns later removes those listeners and nulls every bound
 * field. It can be used once: a second unbind throws.
 */
package com.valrebex.app.view.chatMsg;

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

public class MeServiceActivity$$ViewBinder<T extends MeServiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the click method, so a failed lookup for
    // this id identifies everything that depends on it.
    view = finder.findRequiredView(source, R.id.tv_titile, "field 'tvTitile' and method 'onViewClicked'");
    target.tvTitile = finder.castView(view, R.id.tv_titile, "field 'tvTitile'");
    // The raw view is kept apart from the target field so unbind can still reach it to detach the
    // listener while it clears the fields.
    unbinder.tvTitileView = view;
    // All five clickable views forward to the same onViewClicked, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTopTitle = finder.castView(finder.findRequiredView(source, R.id.rl_top_title, "field 'rlTopTitle'"), R.id.rl_top_title, "field 'rlTopTitle'");
    target.rlvList = finder.castView(finder.findRequiredView(source, R.id.rlv_list, "field 'rlvList'"), R.id.rlv_list, "field 'rlvList'");
    target.ivImageview = finder.castView(finder.findRequiredView(source, R.id.iv_imageview, "field 'ivImageview'"), R.id.iv_imageview, "field 'ivImageview'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.etMsgContent = finder.castView(finder.findRequiredView(source, R.id.et_msg_content, "field 'etMsgContent'"), R.id.et_msg_content, "field 'etMsgContent'");
    target.tvSendMsg = finder.castView(finder.findRequiredView(source, R.id.tv_send_msg, "field 'tvSendMsg'"), R.id.tv_send_msg, "field 'tvSendMsg'");
    target.rlBottomSendMsg = finder.castView(finder.findRequiredView(source, R.id.rl_bottom_send_msg, "field 'rlBottomSendMsg'"), R.id.rl_bottom_send_msg, "field 'rlBottomSendMsg'");
    target.rlRoot = finder.castView(finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'");
    // view1 is declared as a plain View, so it is assigned straight from the lookup with no cast.
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.ivAddImg = finder.castView(finder.findRequiredView(source, R.id.iv_add_img, "field 'ivAddImg'"), R.id.iv_add_img, "field 'ivAddImg'");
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
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the five views that got click listeners; target becomes null once
   * unbinding has run.
   */
  protected static class InnerUnbinder<T extends MeServiceActivity> implements Unbinder {
    private T target;

    View tvTitileView;

    View llSendControlView;

    View ivActiveRefreshView;

    View tvCameraView;

    View tvAlbumView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view the listener is detached before its field is nulled; the other
     * fields are simply set to null.
     */
    protected void unbind(T target) {
      tvTitileView.setOnClickListener(null);
      target.tvTitile = null;
      target.rlTopTitle = null;
      target.rlvList = null;
      target.ivImageview = null;
      target.refreshLayout = null;
      target.etMsgContent = null;
      target.tvSendMsg = null;
      target.rlBottomSendMsg = null;
      target.rlRoot = null;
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
