/*
 * Connects BookHomeFragment's fields and click handler to views in an inflated layout, and returns
 * an unbinder that later detaches them. bind looks up the recycler and the address field by id,
 * keeps the address view in the unbinder, and sends its clicks to addressEdit. unbind clears both
 * fields and that listener. unbind must follow bind and can run only once, because a second call
 * finds the target already cleared and throws.
 */
package com.jalnotia.amigos.androidlogin.feature.book.booking_home;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class BookHomeFragment$$ViewBinder<T extends BookHomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the layout, and the string names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.home_vehicle_recycler, "field 'mVehicleRecycler'");
    target.mVehicleRecycler = finder.castView(view, R.id.home_vehicle_recycler, "field 'mVehicleRecycler'");
    view = finder.findRequiredView(source, R.id.map_address_picker, "field 'mapUserAddress' and method 'addressEdit'");
    target.mapUserAddress = finder.castView(view, R.id.map_address_picker, "field 'mapUserAddress'");
    // Kept here so unbind can remove the click listener without going back through the target.
    unbinder.mapAddressPicker = view;
    // The debouncing wrapper filters out rapid repeat taps before it calls addressEdit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressEdit();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BookHomeFragment> implements Unbinder {
    private T target;

    View mapAddressPicker;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbind that has already run, so a double unbind is stopped here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mVehicleRecycler = null;
      mapAddressPicker.setOnClickListener(null);
      target.mapUserAddress = null;
    }
  }
}
