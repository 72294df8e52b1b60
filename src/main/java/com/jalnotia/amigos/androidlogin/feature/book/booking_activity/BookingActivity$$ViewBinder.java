/*
 * Wires the booking screen's views and click handlers into a BookingActivity instance and later
 * undoes that wiring. bind looks up each view by resource id, casts it into the matching field on
 * the target, and attaches a click listener that forwards to the target's handler. Each view that
 * gets a listener is also kept on an InnerUnbinder so unbind can remove the listener later. That
 * unbind also nulls every bound field and can run once per bind.
 */
package com.jalnotia.amigos.androidlogin.feature.book.booking_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.jalnotia.amigos.androidlogin.R;
import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Typed on T so subclasses of BookingActivity can reuse the same lookups; the fields it writes are
 * package-private on the activity, which is why this class sits in the same package.
 */
public class BookingActivity$$ViewBinder<T extends BookingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each listener-bearing view can be stored on it as it is found. The same
    // object is returned at the end for the caller to release later.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The third argument names the field or method that needs the view, for the library's message
    // if the id is missing from source. castView then converts the found view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'");
    target.toolBarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolBarTitle'");
    view = finder.findRequiredView(source, R.id.tv_promo_code, "field 'tvPromoCode' and method 'onViewClicked'");
    target.tvPromoCode = finder.castView(view, R.id.tv_promo_code, "field 'tvPromoCode'");
    // Kept so unbind can clear this listener; the field on the target is nulled separately and
    // can't be relied on for that.
    unbinder.promoCodeView = view;
    // The debouncing listener keeps rapid repeat taps from firing the handler twice in a row;
    // doClick receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Promo code, wallet amount and store pickup all route to the one onViewClicked(View),
        // which tells them apart by the view's id, so the view must be passed through.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_wallet_amount, "field 'etWalletAmount' and method 'onViewClicked'");
    target.etWalletAmount = finder.castView(view, R.id.et_wallet_amount, "field 'etWalletAmount'");
    unbinder.walletAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address field calls a handler that takes no view, unlike the three shared-handler
    // fields.
    view = finder.findRequiredView(source, R.id.address_pick_up, "field 'addressPickup' and method 'onAddressPickup'");
    target.addressPickup = finder.castView(view, R.id.address_pick_up, "field 'addressPickup'");
    unbinder.addressPickupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressPickup();
      }
    });
    view = finder.findRequiredView(source, R.id.store_pick_up, "field 'storePickup' and method 'onViewClicked'");
    target.storePickup = finder.castView(view, R.id.store_pick_up, "field 'storePickup'");
    unbinder.storePickupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views from here to tvTotalAmountText are bound as fields only, with no listener, so they
    // need no slot on the unbinder.
    view = finder.findRequiredView(source, R.id.available_slot_pickerView, "field 'availableSlotPickerView'");
    target.availableSlotPickerView = finder.castView(view, R.id.available_slot_pickerView, "field 'availableSlotPickerView'");
    view = finder.findRequiredView(source, R.id.tv_coupon_hint, "field 'tvCouponHint'");
    target.tvCouponHint = finder.castView(view, R.id.tv_coupon_hint, "field 'tvCouponHint'");
    view = finder.findRequiredView(source, R.id.tv_wallet_hint, "field 'tvWalletHint'");
    target.tvWalletHint = finder.castView(view, R.id.tv_wallet_hint, "field 'tvWalletHint'");
    view = finder.findRequiredView(source, R.id.activity_book_promo_code, "field 'activityBookPromoCode'");
    target.activityBookPromoCode = finder.castView(view, R.id.activity_book_promo_code, "field 'activityBookPromoCode'");
    view = finder.findRequiredView(source, R.id.activity_book_wallet_amount, "field 'activityBookWalletAmount'");
    target.activityBookWalletAmount = finder.castView(view, R.id.activity_book_wallet_amount, "field 'activityBookWalletAmount'");
    view = finder.findRequiredView(source, R.id.booking_time_layout, "field 'bookingTimeLayout'");
    target.bookingTimeLayout = finder.castView(view, R.id.booking_time_layout, "field 'bookingTimeLayout'");
    view = finder.findRequiredView(source, R.id.tv_total_amount_text, "field 'tvTotalAmountText'");
    target.tvTotalAmountText = finder.castView(view, R.id.tv_total_amount_text, "field 'tvTotalAmountText'");
    // Book, cancel and done each get their own no-argument handler on the target.
    view = finder.findRequiredView(source, R.id.button_book, "field 'buttonBook' and method 'OnBook'");
    target.buttonBook = finder.castView(view, R.id.button_book, "field 'buttonBook'");
    unbinder.bookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBook();
      }
    });
    view = finder.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'OnCancel'");
    target.buttonCancel = finder.castView(view, R.id.button_cancel, "field 'buttonCancel'");
    unbinder.cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.button_done, "field 'buttonDone' and method 'OnDone'");
    target.buttonDone = finder.castView(view, R.id.button_done, "field 'buttonDone'");
    unbinder.doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnDone();
      }
    });
    view = finder.findRequiredView(source, R.id.action_button_layout, "field 'actionButtonLayout'");
    target.actionButtonLayout = finder.castView(view, R.id.action_button_layout, "field 'actionButtonLayout'");
    // Tapping the time field opens the slot picker through OnTimeSlotClick, while the date field
    // below calls bookingTimeEdit.
    view = finder.findRequiredView(source, R.id.edit_booking_time, "field 'editBookingTime' and method 'OnTimeSlotClick'");
    target.editBookingTime = finder.castView(view, R.id.edit_booking_time, "field 'editBookingTime'");
    unbinder.bookingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnTimeSlotClick();
      }
    });
    view = finder.findRequiredView(source, R.id.fl_available_slot_layout, "field 'flAvailableSlotLayout'");
    target.flAvailableSlotLayout = finder.castView(view, R.id.fl_available_slot_layout, "field 'flAvailableSlotLayout'");
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, R.id.card_radio, "field 'cardRadio'");
    target.cardRadio = finder.castView(view, R.id.card_radio, "field 'cardRadio'");
    view = finder.findRequiredView(source, R.id.cod_radio, "field 'codRadio'");
    target.codRadio = finder.castView(view, R.id.cod_radio, "field 'codRadio'");
    view = finder.findRequiredView(source, R.id.package_radio, "field 'packageRadio'");
    target.packageRadio = finder.castView(view, R.id.package_radio, "field 'packageRadio'");
    view = finder.findRequiredView(source, R.id.book_radio_option, "field 'bookingRadioGroup'");
    target.bookingRadioGroup = finder.castView(view, R.id.book_radio_option, "field 'bookingRadioGroup'");
    view = finder.findRequiredView(source, R.id.edit_booking_date, "field 'editBookingDate' and method 'bookingTimeEdit'");
    target.editBookingDate = finder.castView(view, R.id.edit_booking_date, "field 'editBookingDate'");
    unbinder.bookingDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookingTimeEdit();
      }
    });
    // These last three views are bound for their click only; no field on the target receives them,
    // so the unbinder reference is the single handle kept for each.
    view = finder.findRequiredView(source, R.id.button_wallet_amount, "method 'OnApplyWalletAmount'");
    unbinder.walletApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnApplyWalletAmount();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_back_back, "method 'pageBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pageBack();
      }
    });
    view = finder.findRequiredView(source, R.id.button_coupon_apply, "method 'OnApplyCoupon'");
    unbinder.couponApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnApplyCoupon();
      }
    });
    // The caller holds this to release the bindings; dropping it leaves the listeners attached to
    // the views.
    return unbinder;
  }

  /**
   * Overridable factory so a subclass binder can supply its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target plus the views that received listeners; target being null marks the bindings
   * as already released.
   */
  protected static class InnerUnbinder<T extends BookingActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared after the first unbind, which is what makes a second
     * unbind call fail.
     */
    private T target;

    /**
     * Each View field below matches one setOnClickListener call in bind, twelve in all, and is
     * cleared in the protected unbind.
     */
    View promoCodeView;

    View walletAmountView;

    View addressPickupView;

    View storePickupView;

    View bookButtonView;

    View cancelButtonView;

    View doneButtonView;

    View bookingTimeView;

    View bookingDateView;

    View walletApplyView;

    View backView;

    View couponApplyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check can't be bypassed; subclasses extend the protected unbind(T)
     * instead.
     */
    @Override
    public final void unbind() {
      // A second call after release throws rather than silently repeating the cleanup.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after unbind(target) so the unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Runs in the same order as bind: for each view with a handler, the listener is removed before
     * the field is nulled, so a later click can't reach a stale target.
     */
    protected void unbind(T target) {
      target.toolBarTitle = null;
      promoCodeView.setOnClickListener(null);
      target.tvPromoCode = null;
      walletAmountView.setOnClickListener(null);
      target.etWalletAmount = null;
      addressPickupView.setOnClickListener(null);
      target.addressPickup = null;
      storePickupView.setOnClickListener(null);
      target.storePickup = null;
      target.availableSlotPickerView = null;
      target.tvCouponHint = null;
      target.tvWalletHint = null;
      target.activityBookPromoCode = null;
      target.activityBookWalletAmount = null;
      target.bookingTimeLayout = null;
      target.tvTotalAmountText = null;
      bookButtonView.setOnClickListener(null);
      target.buttonBook = null;
      cancelButtonView.setOnClickListener(null);
      target.buttonCancel = null;
      doneButtonView.setOnClickListener(null);
      target.buttonDone = null;
      target.actionButtonLayout = null;
      bookingTimeView.setOnClickListener(null);
      target.editBookingTime = null;
      target.flAvailableSlotLayout = null;
      target.tvTotalAmount = null;
      target.cardRadio = null;
      target.codRadio = null;
      target.packageRadio = null;
      target.bookingRadioGroup = null;
      bookingDateView.setOnClickListener(null);
      target.editBookingDate = null;
      walletApplyView.setOnClickListener(null);
      // Back and coupon-apply, like wallet-apply, have only a listener to remove and no field to
      // null.
      backView.setOnClickListener(null);
      couponApplyView.setOnClickListener(null);
    }
  }
}
