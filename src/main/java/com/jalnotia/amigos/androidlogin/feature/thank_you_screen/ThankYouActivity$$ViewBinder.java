/*
 * Wires the thank-you screen. Seven views are looked up by id, cast and stored in the activity's
 * fields. The okay button and the toolbar back view get click listeners that call OnClick and
 * pageBack. findRequiredView fails with a message naming the field if an id is absent from the
 * inflated layout, so the layout and the activity must stay in step. The returned unbinder keeps
 * both clickable views so it can detach their listeners later.
 */
package com.jalnotia.amigos.androidlogin.feature.thank_you_screen;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class ThankYouActivity$$ViewBinder<T extends ThankYouActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the click views can be recorded on it during binding.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'");
    target.toolBarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolBarTitle'");
    view = finder.findRequiredView(source, R.id.thank_screen_order_details_recycler, "field 'orderDetailRecycler'");
    target.orderDetailRecycler = finder.castView(view, R.id.thank_screen_order_details_recycler, "field 'orderDetailRecycler'");
    view = finder.findRequiredView(source, R.id.thank_screen_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.thank_screen_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_calendar_booking_details, "field 'tvCalendarBookingDetails'");
    target.tvCalendarBookingDetails = finder.castView(view, R.id.tv_calendar_booking_details, "field 'tvCalendarBookingDetails'");
    view = finder.findRequiredView(source, R.id.tv_booking_location, "field 'tvBookingLocation'");
    target.tvBookingLocation = finder.castView(view, R.id.tv_booking_location, "field 'tvBookingLocation'");
    view = finder.findRequiredView(source, R.id.tv_user_email, "field 'tvUserEmail'");
    target.tvUserEmail = finder.castView(view, R.id.tv_user_email, "field 'tvUserEmail'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    // Click-only views are not stored on the activity; only the unbinder holds them, so it can
    // clear their listeners.
    view = finder.findRequiredView(source, R.id.tv_button_okay, "method 'OnClick'");
    unbinder.okayButtonView = view;
    // Debouncing ignores further clicks until the first has been handled, so a fast double tap
    // finishes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // pageBack takes no View, so p0 is ignored in this listener.
    view = finder.findRequiredView(source, R.id.toolbar_back_back, "method 'pageBack'");
    unbinder.toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pageBack();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind; after that the target is null and another unbind throws.
   */
  protected static class InnerUnbinder<T extends ThankYouActivity> implements Unbinder {
    private T target;

    View okayButtonView;

    View toolbarBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * After this the activity's view fields are null, so any code that touches them after
     * unbinding gets null.
     */
    protected void unbind(T target) {
      target.toolBarTitle = null;
      target.orderDetailRecycler = null;
      target.tvOrderId = null;
      target.tvCalendarBookingDetails = null;
      target.tvBookingLocation = null;
      target.tvUserEmail = null;
      target.tvUserPhone = null;

      // Removing the listeners drops the anonymous listener objects that capture the target.
      okayButtonView.setOnClickListener(null);
      toolbarBackView.setOnClickListener(null);
    }
  }
}
