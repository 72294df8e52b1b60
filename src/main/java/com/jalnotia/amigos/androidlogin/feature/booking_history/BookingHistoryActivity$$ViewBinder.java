/*
 * Attaches BookingHistoryActivity's recycler, empty-state text and toolbar title to their views by
 * id, and sends clicks on the toolbar back view to OnBackClick. bind fails at the first id that is
 * missing from the layout. The returned unbinder nulls the three fields and removes the back
 * listener. It keeps its own reference to the back view because the activity has no field for it,
 * and it can run only once.
 */
package com.jalnotia.amigos.androidlogin.feature.booking_history;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class BookingHistoryActivity$$ViewBinder<T extends BookingHistoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string repeats the field name exactly as the activity spells it, so the two
    // must change together.
    view = finder.findRequiredView(source, R.id.booking_history, "field 'bookingHisotryRecyclerview'");
    target.bookingHisotryRecyclerview = finder.castView(view, R.id.booking_history, "field 'bookingHisotryRecyclerview'");
    view = finder.findRequiredView(source, R.id.no_bookings, "field 'noBookings'");
    target.noBookings = finder.castView(view, R.id.no_bookings, "field 'noBookings'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_back_back, "method 'OnBackClick'");
    // Stored so unbind can remove this listener later.
    unbinder.toolbarBackBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BookingHistoryActivity> implements Unbinder {
    private T target;

    View toolbarBackBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of clearing a target that is already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.bookingHisotryRecyclerview = null;
      target.noBookings = null;
      target.toolbarTitle = null;
      toolbarBackBack.setOnClickListener(null);
    }
  }
}
