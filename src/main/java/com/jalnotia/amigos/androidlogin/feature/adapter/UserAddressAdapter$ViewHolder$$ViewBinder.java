/*
 * Connects a UserAddressAdapter.ViewHolder to its row layout. bind looks up the three required
 * TextViews in the row view and stores them in the holder's fields, and the unbinder it returns
 * later nulls those same fields. bind must come first, since the unbinder only holds the target
 * that bind gave it.
 */
package com.jalnotia.amigos.androidlogin.feature.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

/**
 * Fills addressType, addressText and addressPincode from the row view by id, and clears them on
 * unbind.
 */
public class UserAddressAdapter$ViewHolder$$ViewBinder<T extends UserAddressAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before the lookups, so a subclass that overrides createUnbinder can
    // supply its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.addressType = finder.castView(finder.findRequiredView(source, R.id.adapter_address_type, "field 'addressType'"), R.id.adapter_address_type, "field 'addressType'");
    target.addressText = finder.castView(finder.findRequiredView(source, R.id.adapter_address_text, "field 'addressText'"), R.id.adapter_address_text, "field 'addressText'");
    target.addressPincode = finder.castView(finder.findRequiredView(source, R.id.adapter_address_pincode, "field 'addressPincode'"), R.id.adapter_address_pincode, "field 'addressPincode'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserAddressAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.addressType = null;
      target.addressText = null;
      target.addressPincode = null;
    }
  }
}
