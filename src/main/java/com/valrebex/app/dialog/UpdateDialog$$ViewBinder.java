/*
 * Binds an UpdateDialog's seven views by id into its fields and routes clicks on the notice-close
 * icon to the dialog's onclick method. bind handles the views in order and throws on the first one
 * that is missing or of the wrong type. The returned unbinder keeps the notice-close view so
 * unbind can remove its listener, then nulls every field and the dialog reference. A second unbind
 * throws.
 */
package com.valrebex.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrebex.app.R;

public class UpdateDialog$$ViewBinder<T extends UpdateDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
      InnerUnbinder<T> unbinder = createUnbinder(target);
      View view;
      view = finder.findRequiredView(source, R.id.update, "field 'update'");
      target.update = finder.castView(view, R.id.update, "field 'update'");
      view = finder.findRequiredView(source, R.id.no_upgrade, "field 'noUpgrade'");
      target.noUpgrade = finder.castView(view, R.id.no_upgrade, "field 'noUpgrade'");
      view = finder.findRequiredView(source, R.id.liner_download, "field 'linerDownload'");
      target.linerDownload = finder.castView(view, R.id.liner_download, "field 'linerDownload'");
      view = finder.findRequiredView(source, R.id.text_progress, "field 'textProgress'");
      target.textProgress = finder.castView(view, R.id.text_progress, "field 'textProgress'");
      view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
      target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
      view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
      target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
      // This view is both a field and a click source, which is why the description names both and
      // why the view is saved on the unbinder below.
      view = finder.findRequiredView(source, R.id.notice_close, "field 'noticeClose' and method 'onclick'");
      target.noticeClose = finder.castView(view, R.id.notice_close, "field 'noticeClose'");
      unbinder.noticeCloseView = view;
      // The debounced listener forwards to onclick, which dismisses the dialog, and it drops
      // repeat taps in quick succession.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
      return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<>(target);
    }

  protected static class InnerUnbinder<T extends UpdateDialog> implements Unbinder {
    private T target;

    /**
     * Only bind sets this, and unbind dereferences it, so an unbinder must come from bind.
     */
    View noticeCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind()  {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.update = null;
      target.noUpgrade = null;
      target.linerDownload = null;
      target.textProgress = null;
      target.progressbar = null;
      target.textContent = null;
      // The listener is removed through the saved view, because the dialog field is cleared on the
      // next line.
      noticeCloseView.setOnClickListener(null);
      target.noticeClose = null;
    }
  }
}
