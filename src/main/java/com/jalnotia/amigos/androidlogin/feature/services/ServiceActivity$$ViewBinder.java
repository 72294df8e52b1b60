/*
 * Wires ServiceActivity's views by resource id. bind looks up the title TextView and the
 * RecyclerView, stores them in the activity's fields, and routes back-button taps to pageBack. The
 * returned InnerUnbinder keeps the back view so that unbind can later null those fields and drop
 * the listener, and unbind may run only once.
 */
package com.jalnotia.amigos.androidlogin.feature.services;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class ServiceActivity$$ViewBinder<T extends ServiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent from the inflated layout, so setContentView must
    // have run first; the quoted string names the field in that error.
    target.toolBarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'"), R.id.toolbar_title, "field 'toolBarTitle'");
    target.servicesVehicleRecycler = finder.castView(finder.findRequiredView(source, R.id.services_vehicle_recycler, "field 'servicesVehicleRecycler'"), R.id.services_vehicle_recycler, "field 'servicesVehicleRecycler'");
    // Kept on the unbinder rather than the activity, because only unbind needs it, to remove the
    // click listener.
    unbinder.toolbarBackView = finder.findRequiredView(source, R.id.toolbar_back_back, "method 'pageBack'");
    // DebouncingOnClickListener ignores repeat taps that arrive before the first one is handled,
    // so pageBack fires once per burst.
    unbinder.toolbarBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.pageBack();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ServiceActivity> implements Unbinder {
    private T target;

    View toolbarBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolBarTitle = null;
      target.servicesVehicleRecycler = null;

      toolbarBackView.setOnClickListener(null);
    }
  }
}
