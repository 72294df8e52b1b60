/*
 * Connects SignUpActivity fields to views in a layout and sends two views' clicks to the
 * activity's OnClick. bind looks up each required view by id in the source, casts it to the
 * field's type and stores it on the target. The two clickable views are also kept on the returned
 * unbinder so that unbind can detach their listeners. unbind clears every field and listener once;
 * a second call throws.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_up;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class SignUpActivity$$ViewBinder<T extends com.jalnotia.amigos.androidlogin.feature.sign_up.SignUpActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that the clickable views can be recorded on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.signUpName = finder.castView(finder.findRequiredView(source, R.id.sign_up_name, "field 'signUpName'"), R.id.sign_up_name, "field 'signUpName'");
    target.signUpEmail = finder.castView(finder.findRequiredView(source, R.id.sign_up_email, "field 'signUpEmail'"), R.id.sign_up_email, "field 'signUpEmail'");
    target.signUpMobile = finder.castView(finder.findRequiredView(source, R.id.sign_up_mobile, "field 'signUpMobile'"), R.id.sign_up_mobile, "field 'signUpMobile'");
    // The view is kept in a local because it is used three times: for the cast, for the unbinder
    // and for the listener.
    view = finder.findRequiredView(source, R.id.navigate_sign_up, "field 'tvNavigateSignUp' and method 'OnClick'");
    target.tvNavigateSignUp = finder.castView(view, R.id.navigate_sign_up, "field 'tvNavigateSignUp'");
    unbinder.viewNavigateSignUp = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, so a
    // fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etReferCode = finder.castView(finder.findRequiredView(source, R.id.sign_up_refer_code, "field 'etReferCode'"), R.id.sign_up_refer_code, "field 'etReferCode'");
    view = finder.findRequiredView(source, R.id.sign_up_submit, "field 'signUpSubmit' and method 'OnClick'");
    target.signUpSubmit = finder.castView(view, R.id.sign_up_submit, "field 'signUpSubmit'");
    unbinder.viewSignUpSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.jalnotia.amigos.androidlogin.feature.sign_up.SignUpActivity> implements Unbinder {
    private T target;

    View viewNavigateSignUp;

    View viewSignUpSubmit;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag. It is nulled after the first unbind, so a
      // second call fails here instead of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.signUpName = null;
      target.signUpEmail = null;
      target.signUpMobile = null;
      viewNavigateSignUp.setOnClickListener(null);
      target.tvNavigateSignUp = null;
      target.etReferCode = null;
      viewSignUpSubmit.setOnClickListener(null);
      target.signUpSubmit = null;
    }
  }
}
