/*
 * Binds the OTP screen's five views onto an OTPActivity and connects four clickable views to its
 * handler methods, returning an InnerUnbinder that keeps those clickable views. Each view is found
 * by id through the Finder and cast to its field's type, and each handler runs through a
 * debouncing listener. A single unbind call nulls the activity's view fields and removes the four
 * listeners. A second call throws, because the unbinder has already dropped its target.
 */
package com.jalnotia.amigos.androidlogin.feature.otp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

/**
 * ButterKnife view binder for OTPActivity, binding its views
 * and click listeners at compile time.
*/

public class OTPActivity$$ViewBinder<T extends OTPActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be stored on it as it is found, since
    // the activity has no fields for those views.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.phoneNum = finder.castView(finder.findRequiredView(source, R.id.otp_phone_num, "field 'phoneNum'"), R.id.otp_phone_num, "field 'phoneNum'");
    target.otp1 = finder.castView(finder.findRequiredView(source, R.id.otp_1, "field 'otp1'"), R.id.otp_1, "field 'otp1'");
    target.otp2 = finder.castView(finder.findRequiredView(source, R.id.otp_2, "field 'otp2'"), R.id.otp_2, "field 'otp2'");
    target.otp3 = finder.castView(finder.findRequiredView(source, R.id.otp_3, "field 'otp3'"), R.id.otp_3, "field 'otp3'");
    target.otp4 = finder.castView(finder.findRequiredView(source, R.id.otp_4, "field 'otp4'"), R.id.otp_4, "field 'otp4'");
    unbinder.editPhoneView = finder.findRequiredView(source, R.id.button_edit_phone, "method 'OnPhoneEdit'");
    // Debouncing stops a quick double tap from running the handler twice.
    unbinder.editPhoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnPhoneEdit(view);
      }
    });
    unbinder.resendView = finder.findRequiredView(source, R.id.otp_re_sent, "method 'OnResend'");
    unbinder.resendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnResend();
      }
    });
    unbinder.submitView = finder.findRequiredView(source, R.id.otp_submit, "method 'submitOTP'");
    unbinder.submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.submitOTP();
      }
    });
    unbinder.backView = finder.findRequiredView(source, R.id.back_button, "method 'OnBackPressed'");
    unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnBackPressed();
      }
    });
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can supply an InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OTPActivity> implements Unbinder {
    private T target;

    View editPhoneView;

    View resendView;

    View submitView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.phoneNum = null;
      target.otp1 = null;
      target.otp2 = null;
      target.otp3 = null;
      target.otp4 = null;

      // Listeners are removed through the views kept during bind, so bind must have completed
      // before unbind is called.
      editPhoneView.setOnClickListener(null);

      resendView.setOnClickListener(null);

      submitView.setOnClickListener(null);

      backView.setOnClickListener(null);
    }
  }
}
