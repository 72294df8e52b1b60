/*
 * Wires ForgotPasswordDialog's views for ButterKnife. bind looks up the email and phone fields and
 * the submit and cancel buttons in the inflated layout, assigns the two fields, and attaches
 * debounced click listeners that call submitEmail and OnCancel. The returned InnerUnbinder keeps
 * both buttons so unbind can clear their listeners and null the fields, and it can be used once.
 */
package com.jalnotia.amigos.androidlogin.feature.forgot_pass;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class ForgotPasswordDialog$$ViewBinder<T extends ForgotPasswordDialog>
  implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // each of the four bindings here requires its view.
    view = finder.findRequiredView(source, R.id.forget_pass_email, "field 'email'");
    target.email = finder.castView(view, R.id.forget_pass_email, "field 'email'");
    view = finder.findRequiredView(source, R.id.forget_pass_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.forget_pass_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.submit_forgot_pass, "method 'submitEmail'");
    unbinder.submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitEmail();
      }
    });
    view = finder.findRequiredView(source, R.id.button_cancel, "method 'OnCancel'");
    unbinder.cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnCancel();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ForgotPasswordDialog> implements Unbinder {
    private T target;

    View submitButton;

    View cancelButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching
      // cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.email = null;
      target.phone = null;

      submitButton.setOnClickListener(null);
      cancelButton.setOnClickListener(null);
    }
  }
}
