/*
 * Binds the home screen's views to its fields. bind looks up the bottom navigation bar and the two
 * toolbar icons in source and stores them on the target. It also attaches debounced click
 * listeners to both icons, which forward the clicked view to onViewClicked. The returned unbinder
 * keeps the icon views so it can later remove those listeners and null the fields.
 */
package com.jalnotia.amigos.androidlogin.feature.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HomeNavigationActivity$$ViewBinder<T extends HomeNavigationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is the hook a subclass can override to supply its own InnerUnbinder before
    // any view is looked up.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // this assumes the layout holds all three views.
    view = finder.findRequiredView(source, R.id.navigation, "field 'navigation'");
    target.navigation = finder.castView(view, R.id.navigation, "field 'navigation'");
    view = finder.findRequiredView(source, R.id.logo_toolbar_notification, "field 'mToolbarNotification' and method 'onViewClicked'");
    target.mToolbarNotification = finder.castView(view, R.id.logo_toolbar_notification, "field 'mToolbarNotification'");
    // The view is kept here so unbind can still clear its listener after
    // target.mToolbarNotification has been set to null.
    unbinder.notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.logo_toolbar_cart, "field 'mToolbarCart' and method 'onViewClicked'");
    target.mToolbarCart = finder.castView(view, R.id.logo_toolbar_cart, "field 'mToolbarCart'");
    unbinder.cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeNavigationActivity> implements Unbinder {
    private T target;

    View notificationView;

    View cartView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Clearing target after the first unbind is what makes a second call throw instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.navigation = null;
      notificationView.setOnClickListener(null);
      target.mToolbarNotification = null;
      cartView.setOnClickListener(null);
      target.mToolbarCart = null;
    }
  }
}
