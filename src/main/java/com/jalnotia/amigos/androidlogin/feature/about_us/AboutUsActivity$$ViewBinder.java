/*
 * Connects AboutUsActivity to its layout. It looks up the version view into tvVersion and makes
 * the toolbar back view call pageBack, then returns an Unbinder that undoes both. findRequiredView
 * fails at bind time if either id is missing from the inflated layout.
 */
package com.jalnotia.amigos.androidlogin.feature.about_us;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

/**
 * Binds the version field and the toolbar back click.
 */
public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.about_us_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.about_us_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.toolbar_back_back, "method 'pageBack'");
    // The back view is kept on the unbinder because unbind has to reach it again to remove its
    // click listener.
    unbinder.toolbarBackView = view;
    // DebouncingOnClickListener drops a repeat tap that comes right after one it has just handled,
    // so pageBack is not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pageBack(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AboutUsActivity> implements Unbinder {
    private T target;

    View toolbarBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding works once only. A second call throws because target was set to null after the
      // first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvVersion = null;

      // Removing the listener drops the anonymous listener's hold on the activity, which it
      // reached through target.
      toolbarBackView.setOnClickListener(null);
    }
  }
}
