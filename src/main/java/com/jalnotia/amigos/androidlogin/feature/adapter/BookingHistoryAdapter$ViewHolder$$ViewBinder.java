/*
 * Looks up each of nine booking-row views by resource id in a source and assigns it to the
 * matching field of a BookingHistoryAdapter.ViewHolder, then returns an unbinder that later sets
 * those same fields back to null. bind wraps the target in an InnerUnbinder before any lookup
 * runs. InnerUnbinder.unbind accepts a single call: it clears the fields and drops its reference,
 * so a second call finds no target and throws.
 */
package com.jalnotia.amigos.androidlogin.feature.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class BookingHistoryAdapter$ViewHolder$$ViewBinder<T extends BookingHistoryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so it already holds the target; if a required view is missing,
    // a lookup below throws and no unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each line finds a required view and casts it to the field's type; the description string
    // names the field in the error raised when the id is absent or the cast fails.
    target.tvCarType = finder.castView(finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'"), R.id.tv_car_type, "field 'tvCarType'");
    target.tvServiceType = finder.castView(finder.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType'"), R.id.tv_service_type, "field 'tvServiceType'");
    target.tvBookingNumber = finder.castView(finder.findRequiredView(source, R.id.tv_booking_number, "field 'tvBookingNumber'"), R.id.tv_booking_number, "field 'tvBookingNumber'");
    target.tvBookingTime = finder.castView(finder.findRequiredView(source, R.id.tv_booking_time, "field 'tvBookingTime'"), R.id.tv_booking_time, "field 'tvBookingTime'");
    target.tvPaymentMode = finder.castView(finder.findRequiredView(source, R.id.tv_payment_mode, "field 'tvPaymentMode'"), R.id.tv_payment_mode, "field 'tvPaymentMode'");
    target.tvBookingAmount = finder.castView(finder.findRequiredView(source, R.id.tv_booking_amount, "field 'tvBookingAmount'"), R.id.tv_booking_amount, "field 'tvBookingAmount'");
    target.tvBookingLocation = finder.castView(finder.findRequiredView(source, R.id.tv_booking_location, "field 'tvBookingLocation'"), R.id.tv_booking_location, "field 'tvBookingLocation'");
    target.tvBookingCancelAction = finder.castView(finder.findRequiredView(source, R.id.tv_booking_cancel_action, "field 'tvBookingCancelAction'"), R.id.tv_booking_cancel_action, "field 'tvBookingCancelAction'");
    target.tvBookingDate = finder.castView(finder.findRequiredView(source, R.id.tv_booking_date, "field 'tvBookingDate'"), R.id.tv_booking_date, "field 'tvBookingDate'");
    return unbinder;
  }

  /**
   * Being protected, this can be overridden to return an InnerUnbinder subclass that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BookingHistoryAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the view holder and marks this unbinder as spent.
      this.target = null;
    }

    /**
     * Nulls every field that bind assigned; the two field lists must stay in step when a view is
     * added or removed.
     */
    protected void unbind(T target) {
      target.tvCarType = null;
      target.tvServiceType = null;
      target.tvBookingNumber = null;
      target.tvBookingTime = null;
      target.tvPaymentMode = null;
      target.tvBookingAmount = null;
      target.tvBookingLocation = null;
      target.tvBookingCancelAction = null;
      target.tvBookingDate = null;
    }
  }
}
