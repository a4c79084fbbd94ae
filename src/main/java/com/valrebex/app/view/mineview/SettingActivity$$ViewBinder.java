/*
 * Connects SettingActivity's view fields to the views in its inflated layout and routes clicks on
 * six of those views to the activity's one onClick method. bind looks up each id through the
 * Finder, casts the view to the field's declared type and stores it on the target. For each
 * clickable view it also keeps the raw View in an InnerUnbinder, so the listener can be removed
 * after the activity's own field is cleared. The Unbinder that bind returns can be called once: it
 * detaches those listeners and sets every bound field back to null.
 */
package com.valrebex.app.view.mineview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrebex.app.R;
import com.valrebex.app.customview.EmojiEditText;
import com.valrebex.app.customview.MyLinearLayout;

/**
 * T is bounded by SettingActivity, so a subclass of the activity can reuse this binder and receive
 * the same fields.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup because each clickable view is stored on it as
    // soon as that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an IllegalStateException naming this description if the id is
    // not in the layout, so a layout edit that removes or renames a view breaks binding at once.
    // It does not fail later with a null field.
    view = finder.findRequiredView(source, R.id.edit_mobile, "field 'editMobile' and method 'onClick'");
    target.editMobile = finder.castView(view, R.id.edit_mobile, "field 'editMobile'");
    // Keeping the view here lets unbind remove the listener from the view itself, even though
    // target.editMobile is set to null in the same pass.
    unbinder.editMobileView = view;
    // ButterKnife's DebouncingOnClickListener turns itself off while a click is handled and turns
    // back on only through a posted task. A quick double tap therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this one onClick target, and the activity's switch on
        // view.getId() chooses the action for each.
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step, and no reference is kept on the
    // unbinder because there is no listener to remove.
    target.editName = finder.castView(finder.findRequiredView(source, R.id.edit_name, "field 'editName'"), R.id.edit_name, "field 'editName'");
    target.deleteMobile = finder.castView(finder.findRequiredView(source, R.id.tv_right_mobile, "field 'deleteMobile'"), R.id.tv_right_mobile, "field 'deleteMobile'");
    target.cacheText = finder.castView(finder.findRequiredView(source, R.id.cache_text, "field 'cacheText'"), R.id.cache_text, "field 'cacheText'");
    target.versionName = finder.castView(finder.findRequiredView(source, R.id.version_name, "field 'versionName'"), R.id.version_name, "field 'versionName'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar's click opens the photo-source popup in the activity, so losing this listener
    // would leave no way to change the avatar.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    unbinder.ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBox = finder.castView(finder.findRequiredView(source, R.id.rl_box, "field 'rlBox'"), R.id.rl_box, "field 'rlBox'");
    view = finder.findRequiredView(source, R.id.ll_mobile, "field 'llMobile' and method 'onClick'");
    target.llMobile = finder.castView(view, R.id.ll_mobile, "field 'llMobile'");
    unbinder.llMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity declares these divider fields as plain View, so the found view is stored
    // directly with no cast.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = finder.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view5 = finder.findRequiredView(source, R.id.view5, "field 'view5'");
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.relive = finder.castView(finder.findRequiredView(source, R.id.relive, "field 'relive'"), R.id.relive, "field 'relive'");
    view = finder.findRequiredView(source, R.id.clear_cache, "field 'clearCache' and method 'onClick'");
    target.clearCache = finder.castView(view, R.id.clear_cache, "field 'clearCache'");
    unbinder.clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relative2 = finder.castView(finder.findRequiredView(source, R.id.relative2, "field 'relative2'"), R.id.relative2, "field 'relative2'");
    target.relative1 = finder.castView(finder.findRequiredView(source, R.id.relative1, "field 'relative1'"), R.id.relative1, "field 'relative1'");
    target.relative3 = finder.castView(finder.findRequiredView(source, R.id.relative3, "field 'relative3'"), R.id.relative3, "field 'relative3'");
    target.textView = finder.castView(finder.findRequiredView(source, R.id.textView, "field 'textView'"), R.id.textView, "field 'textView'");
    target.textView1 = finder.castView(finder.findRequiredView(source, R.id.textView1, "field 'textView1'"), R.id.textView1, "field 'textView1'");
    target.titleLeft = finder.castView(finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'"), R.id.title_left, "field 'titleLeft'");
    target.textView4 = finder.castView(finder.findRequiredView(source, R.id.textView4, "field 'textView4'"), R.id.textView4, "field 'textView4'");
    target.liner = finder.castView(finder.findRequiredView(source, R.id.liner, "field 'liner'"), R.id.liner, "field 'liner'");
    target.liner1 = finder.castView(finder.findRequiredView(source, R.id.liner1, "field 'liner1'"), R.id.liner1, "field 'liner1'");
    target.signature = finder.castView(finder.findRequiredView(source, R.id.signature, "field 'signature'"), R.id.signature, "field 'signature'");
    view = finder.findRequiredView(source, R.id.rl_choose_tag, "field 'rlChooseTag' and method 'onClick'");
    target.rlChooseTag = finder.castView(view, R.id.rl_choose_tag, "field 'rlChooseTag'");
    unbinder.rlChooseTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRightArrow = finder.castView(finder.findRequiredView(source, R.id.tv_right_arrow, "field 'tvRightArrow'"), R.id.tv_right_arrow, "field 'tvRightArrow'");
    target.tvNickNameHint = finder.castView(finder.findRequiredView(source, R.id.tv_nick_name_hint, "field 'tvNickNameHint'"), R.id.tv_nick_name_hint, "field 'tvNickNameHint'");
    // line1 and line2 are untyped dividers like view through view5 and get the same divider colour
    // in themeChange.
    target.line1 = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    // The caller must keep this Unbinder to release the view references. If it is dropped, the
    // activity fields stay set until the activity itself is collected.
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own InnerUnbinder that clears extra fields
   * in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the six clickable views whose listeners must be detached. No other views
   * are kept.
   */
  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    /**
     * A null target marks this unbinder as already used, and unbind() checks it.
     */
    private T target;

    View editMobileView;

    View titleRightView;

    View ivAvatarView;

    View llMobileView;

    View clearCacheView;

    View rlChooseTagView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws rather than running again on a target it has already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is set to null only after clearing succeeds, so an exception inside unbind(T)
      // leaves the unbinder usable for another attempt.
      target = null;
    }

    /**
     * Each listener is removed through the stored view before the matching field is set to null,
     * so the six listener views are released even though the fields are cleared in the same pass.
     */
    protected void unbind(T target) {
      editMobileView.setOnClickListener(null);
      target.editMobile = null;
      target.editName = null;
      target.deleteMobile = null;
      target.cacheText = null;
      target.versionName = null;
      titleRightView.setOnClickListener(null);
      target.titleRight = null;
      ivAvatarView.setOnClickListener(null);
      target.ivAvatar = null;
      target.rlBox = null;
      llMobileView.setOnClickListener(null);
      target.llMobile = null;
      target.view = null;
      target.view1 = null;
      target.view2 = null;
      target.view3 = null;
      target.view4 = null;
      target.view5 = null;
      target.titleName = null;
      target.relive = null;
      clearCacheView.setOnClickListener(null);
      target.clearCache = null;
      target.relative2 = null;
      target.relative1 = null;
      target.relative3 = null;
      target.textView = null;
      target.textView1 = null;
      target.titleLeft = null;
      target.textView4 = null;
      target.liner = null;
      target.liner1 = null;
      target.signature = null;
      rlChooseTagView.setOnClickListener(null);
      target.rlChooseTag = null;
      target.tvRightArrow = null;
      target.tvNickNameHint = null;
      target.line1 = null;
      target.line2 = null;
    }
  }
}
