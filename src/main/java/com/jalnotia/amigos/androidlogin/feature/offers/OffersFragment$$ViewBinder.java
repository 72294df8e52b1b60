/*
 * Wires the offers screen's views into an OffersFragment. bind looks up the list and the
 * empty-state text by id, casts them and stores them in the target's fields, then returns an
 * unbinder that holds the target. Calling unbind on that unbinder nulls both fields and drops the
 * target, so a second unbind call throws.
 */
package com.jalnotia.amigos.androidlogin.feature.offers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class OffersFragment$$ViewBinder<T extends OffersFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error that findRequiredView raises when the
    // layout lacks this id.
    view = finder.findRequiredView(source, R.id.offers_recycler, "field 'offersRecyclerView'");
    target.offersRecyclerView = finder.castView(view, R.id.offers_recycler, "field 'offersRecyclerView'");
    view = finder.findRequiredView(source, R.id.no_offers, "field 'noOffers'");
    target.noOffers = finder.castView(view, R.id.no_offers, "field 'noOffers'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OffersFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.offersRecyclerView = null;
      target.noOffers = null;
    }
  }
}
