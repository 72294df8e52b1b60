/*
 * Wires a VersionDialog to its layout. bind looks up the two text views and the two buttons in the
 * given source, assigns the text views to the dialog's fields and routes button clicks to OnCancel
 * and OnContinue. The returned unbinder keeps the button views so that unbind can remove their
 * listeners and null the fields. Unbinding works once; a second call throws because the target
 * reference has been cleared.
 */
package com.jalnotia.amigos.androidlogin.feature.splash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class VersionDialog$$ViewBinder<T extends com.jalnotia.amigos.androidlogin.feature.splash.VersionDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent, so the dialog layout must contain all four
    // ids.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvValidationTitle = finder.castView(finder.findRequiredView(source, R.id.tv_validation_title, "field 'tvValidationTitle'"), R.id.tv_validation_title, "field 'tvValidationTitle'");
    unbinder.viewSource1 = finder.findRequiredView(source, R.id.button_cancel, "method 'OnCancel'");
    // The debouncing listener drops a second click that comes in quick succession, so a double tap
    // does not report the choice twice.
    unbinder.viewSource1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCancel(p0);
      }
    });
    unbinder.viewSource2 = finder.findRequiredView(source, R.id.button_continue, "method 'OnContinue'");
    unbinder.viewSource2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnContinue(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.jalnotia.amigos.androidlogin.feature.splash.VersionDialog> implements Unbinder {
    private T target;

    View viewSource1;

    View viewSource2;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after unbinding, so this check rejects any later unbind call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvValidationTitle = null;
      viewSource1.setOnClickListener(null);
      viewSource2.setOnClickListener(null);
    }
  }
}
