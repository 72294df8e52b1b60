/*
 * Connects a SignInActivity to its layout: bind looks up each required view by id, stores the
 * widgets in the activity's fields and attaches click listeners, and returns an InnerUnbinder that
 * later clears those fields and listeners. The unbinder keeps the clickable views itself, because
 * two of them have no field on the activity to reach them through.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_in;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class SignInActivity$$ViewBinder<T extends SignInActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.facebookLoginButton = finder.castView(finder.findRequiredView(source, R.id.login_button, "field 'facebookLoginButton'"), R.id.login_button, "field 'facebookLoginButton'");
    target.signInMobile = finder.castView(finder.findRequiredView(source, R.id.sign_in_mobile, "field 'signInMobile'"), R.id.sign_in_mobile, "field 'signInMobile'");
    // This id is both a field and a click target, so the view is looked up once and reused; the
    // text names both uses for the message raised when the view is absent.
    view = finder.findRequiredView(source, R.id.sign_in_login, "field 'signInButton' and method 'OnClick'");
    target.signInButton = finder.castView(view, R.id.sign_in_login, "field 'signInButton'");
    unbinder.signInLoginView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign_in_login_facebook, "method 'facebookSignIn'");
    unbinder.signInLoginFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookSignIn();
      }
    });
    // Sign-in and no-account clicks share OnClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.sign_in_no_account, "method 'OnClick'");
    unbinder.signInNoAccountView = view;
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

  protected static class InnerUnbinder<T extends SignInActivity> implements Unbinder {
    private T target;

    View signInLoginView;

    View signInLoginFacebookView;

    View signInNoAccountView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here instead of touching the fields of a released target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.facebookLoginButton = null;
      target.signInMobile = null;
      signInLoginView.setOnClickListener(null);
      target.signInButton = null;
      signInLoginFacebookView.setOnClickListener(null);
      signInNoAccountView.setOnClickListener(null);
    }
  }
}
