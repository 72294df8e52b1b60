/*
 * Fills a description row holder's two text views, descripKey and descripValue, by id from the row
 * view. It returns an Unbinder that sets both fields back to null. Each view is looked up as
 * required and cast to its field's type, so a missing id or a wrong view type fails during bind.
 */
package com.jalnotia.amigos.androidlogin.feature.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

/**
 * Fills descripKey and descripValue from the row view by id, and clears them on unbind.
 */
public class ServiceDetailDescripAdapter$ViewHolder$$ViewBinder<T extends ServiceDetailDescripAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The view is found first and then cast. Both calls take the field name so that a failure
    // message names the field.
    target.descripKey = finder.castView(finder.findRequiredView(source, R.id.adapter_descrip_key, "field 'descripKey'"), R.id.adapter_descrip_key, "field 'descripKey'");
    target.descripValue = finder.castView(finder.findRequiredView(source, R.id.adapter_descrip_value, "field 'descripValue'"), R.id.adapter_descrip_value, "field 'descripValue'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ServiceDetailDescripAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A one-shot guard: after the first unbind, target is null, so any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Holds the actual clearing. The final unbind() above handles the guard and the state change
     * around it.
     */
    protected void unbind(T target) {
      target.descripKey = null;
      target.descripValue = null;
    }
  }
}
