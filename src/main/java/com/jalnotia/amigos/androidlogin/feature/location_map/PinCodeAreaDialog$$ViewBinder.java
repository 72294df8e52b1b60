/*
 * Wires a PinCodeAreaDialog's cancel and continue buttons to its OnCancel and OnContinue methods.
 * bind looks up both views, which must exist, and attaches debouncing click listeners. It returns
 * an InnerUnbinder holding those views so the listeners can be detached later.
 */
package com.jalnotia.amigos.androidlogin.feature.location_map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class PinCodeAreaDialog$$ViewBinder<T extends PinCodeAreaDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout lacks the button; the description string names the
    // bound method in that error.
    view = finder.findRequiredView(source, R.id.button_cancel, "method 'OnCancel'");
    unbinder.cancelButton = view;
    // The debouncing listener ignores a click arriving right after another, so a double tap cannot
    // call OnCancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCancel(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_continue, "method 'OnContinue'");
    unbinder.continueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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

  protected static class InnerUnbinder<T extends PinCodeAreaDialog> implements Unbinder {
    private T target;

    View cancelButton;

    View continueButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding works once: the listeners are cleared, then target is nulled, so a second call
     * throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      cancelButton.setOnClickListener(null);

      continueButton.setOnClickListener(null);
    }
  }
}
