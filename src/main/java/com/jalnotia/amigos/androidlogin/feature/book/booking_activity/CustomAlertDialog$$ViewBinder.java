/*
 * Connects a CustomAlertDialog to its content view. bind stores the message TextView and wires the
 * OK button to OnOkay. The returned unbinder keeps the button so it can remove that listener
 * later, since the dialog has no field for the button.
 */
package com.jalnotia.amigos.androidlogin.feature.book.booking_activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

/**
 * Binds the message field and the OK click. Both ids are required.
 */
public class CustomAlertDialog$$ViewBinder<T extends CustomAlertDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_custom_alert_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_custom_alert_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.button_custom_alert_ok, "method 'OnOkay'");
    unbinder.okayButton = view;
    // The click goes through a DebouncingOnClickListener, so a quick double tap does not call
    // OnOkay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnOkay(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomAlertDialog> implements Unbinder {
    private T target;

    View okayButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvMessage = null;

      // Removing the listener drops the anonymous listener's reference to the dialog.
      okayButton.setOnClickListener(null);
    }
  }
}
