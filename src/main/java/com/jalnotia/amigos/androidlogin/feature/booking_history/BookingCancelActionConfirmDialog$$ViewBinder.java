/*
 * Connects the two buttons of BookingCancelActionConfirmDialog to its OnCancel and OnContinue
 * methods, and returns an unbinder that removes those listeners. No fields on the dialog are set.
 * The unbinder keeps its own references to both button views so it can detach them. unbind can run
 * only once, because the cleared target makes a second call throw.
 */
package com.jalnotia.amigos.androidlogin.feature.booking_history;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class BookingCancelActionConfirmDialog$$ViewBinder<T extends BookingCancelActionConfirmDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.button_cancel_action, "method 'OnCancel'");
    unbinder.buttonCancelAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through to match the handler's View parameter.
        target.OnCancel(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_action_continue, "method 'OnContinue'");
    unbinder.buttonActionContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnContinue(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BookingCancelActionConfirmDialog> implements Unbinder {
    private T target;

    View buttonCancelAction;

    View buttonActionContinue;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Only listeners are cleared here, since bind set no fields on the target.
      buttonCancelAction.setOnClickListener(null);
      buttonActionContinue.setOnClickListener(null);
    }
  }
}
