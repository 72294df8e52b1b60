/*
 * Connects each WalletHistoryAdapter row holder to the four views of its row layout and later
 * disconnects them. bind finds every view by id in the source, casts it to the holder field's type
 * and stores it, then returns an unbinder that keeps the target. That unbinder's unbind nulls the
 * same four fields and works once per bind.
 */
package com.jalnotia.amigos.androidlogin.feature.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class WalletHistoryAdapter$ViewHolder$$ViewBinder<T extends WalletHistoryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup; createUnbinder is protected so a subclass can return
    // its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the given field text when the id is absent, so a
    // row layout lacking any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.tv_transaction_amount, "field 'tvTransactionAmount'");
    target.tvTransactionAmount = finder.castView(view, R.id.tv_transaction_amount, "field 'tvTransactionAmount'");
    view = finder.findRequiredView(source, R.id.tv_transaction_type, "field 'tvTransactionType'");
    target.tvTransactionType = finder.castView(view, R.id.tv_transaction_type, "field 'tvTransactionType'");
    view = finder.findRequiredView(source, R.id.tv_booking_number, "field 'tvBookingNumber'");
    target.tvBookingNumber = finder.castView(view, R.id.tv_booking_number, "field 'tvBookingNumber'");
    view = finder.findRequiredView(source, R.id.booking_layout_wallet, "field 'bookingLayoutWallet'");
    target.bookingLayoutWallet = finder.castView(view, R.id.booking_layout_wallet, "field 'bookingLayoutWallet'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WalletHistoryAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes a second unbind throw instead of silently
      // repeating.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTransactionAmount = null;
      target.tvTransactionType = null;
      target.tvBookingNumber = null;
      target.bookingLayoutWallet = null;
    }
  }
}
