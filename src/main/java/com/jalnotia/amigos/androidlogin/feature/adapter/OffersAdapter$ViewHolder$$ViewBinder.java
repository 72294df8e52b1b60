/*
 * Binds the four view fields of an OffersAdapter.ViewHolder to views found in a source by resource
 * id, and returns an unbinder that later clears them. bind looks up each view with
 * findRequiredView and then casts it to the field's type with castView. The quoted field name
 * passed with each id is only used to describe the failing field if a lookup or cast fails. The
 * InnerUnbinder holds the holder until unbind is called, then nulls the fields and drops its
 * reference, so a second call throws.
 */
package com.jalnotia.amigos.androidlogin.feature.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class OffersAdapter$ViewHolder$$ViewBinder<T extends OffersAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so the same object can be returned once all four fields are set;
    // createUnbinder is protected so a subclass can supply its own unbinder.
    OffersAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.adapter_offers_image, "field 'offerImage'");
    target.offerImage = finder.castView(view, R.id.adapter_offers_image, "field 'offerImage'");
    view = finder.findRequiredView(source, R.id.offer_code, "field 'offerCode'");
    target.offerCode = finder.castView(view, R.id.offer_code, "field 'offerCode'");
    view = finder.findRequiredView(source, R.id.offer_cash_back_text, "field 'offerCashBack'");
    target.offerCashBack = finder.castView(view, R.id.offer_cash_back_text, "field 'offerCashBack'");
    view = finder.findRequiredView(source, R.id.offer_valid_duration, "field 'offerDuration'");
    target.offerDuration = finder.castView(view, R.id.offer_valid_duration, "field 'offerDuration'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OffersAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call becomes an error instead of a
      // silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference both releases the holder and marks this unbinder as used for the
      // check above.
      target = null;
    }

    /**
     * Clears exactly the four fields that bind set.
     */
    protected void unbind(T target) {
      target.offerImage = null;
      target.offerCode = null;
      target.offerCashBack = null;
      target.offerDuration = null;
    }
  }
}
