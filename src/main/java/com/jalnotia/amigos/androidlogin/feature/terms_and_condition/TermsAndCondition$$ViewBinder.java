/*
 * Wires the TermsAndCondition screen's views to its fields and its back button to OnClick, and
 * returns an unbinder that undoes this. bind looks up each view by id and casts it. A missing id
 * or a wrong view type therefore fails at bind time instead of later. The unbinder keeps the back
 * view so it can clear that view's listener.
 */
package com.jalnotia.amigos.androidlogin.feature.terms_and_condition;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class TermsAndCondition$$ViewBinder<T extends TermsAndCondition> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The string argument only names the field in the failure message when the id is not found in
    // the layout.
    view = finder.findRequiredView(source, R.id.terms_and_condition, "field 'wvTermsAndCondition'");
    target.wvTermsAndCondition = finder.castView(view, R.id.terms_and_condition, "field 'wvTermsAndCondition'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'tvToolBarTitle'");
    target.tvToolBarTitle = finder.castView(view, R.id.toolbar_title, "field 'tvToolBarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_back_back, "method 'OnClick'");
    unbinder.toolbarBackView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // fast double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TermsAndCondition> implements Unbinder {
    private T target;

    View toolbarBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is nulled after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.wvTermsAndCondition = null;
      target.tvToolBarTitle = null;

      toolbarBackView.setOnClickListener(null);
    }
  }
}
