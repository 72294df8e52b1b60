/*
 * Binds five view fields of a ServiceDetailAdapter.ViewHolder to views found in a source by
 * resource id: a RoundedImageView, a nested RecyclerView and three TextViews, one of which acts as
 * the book button. bind finds each view with findRequiredView and casts it with castView, which
 * checks it against the field's declared type. The quoted field name only labels a failed lookup
 * or cast. The InnerUnbinder clears all five fields on its first unbind and throws on any later
 * call.
 */
package com.jalnotia.amigos.androidlogin.feature.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ServiceDetailAdapter$ViewHolder$$ViewBinder<T extends ServiceDetailAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made first so it can be returned once every field is assigned; a subclass may override
    // createUnbinder to supply its own.
    ServiceDetailAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_details_image, "field 'ivDetailsImage'");
    // The cast target is RoundedImageView, so the view under this id must be one or a subclass.
    target.ivDetailsImage = finder.castView(view, R.id.iv_details_image, "field 'ivDetailsImage'");
    view = finder.findRequiredView(source, R.id.tv_service_description, "field 'tvServiceDescription'");
    target.tvServiceDescription = finder.castView(view, R.id.tv_service_description, "field 'tvServiceDescription'");
    view = finder.findRequiredView(source, R.id.rv_sub_list_description, "field 'rvSubListDescription'");
    target.rvSubListDescription = finder.castView(view, R.id.rv_sub_list_description, "field 'rvSubListDescription'");
    view = finder.findRequiredView(source, R.id.button_detailing_book, "field 'buttonBook'");
    target.buttonBook = finder.castView(view, R.id.button_detailing_book, "field 'buttonBook'");
    view = finder.findRequiredView(source, R.id.tv_detailing_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_detailing_price, "field 'tvPrice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ServiceDetailAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder already ran, so a second call is rejected rather than
      // ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the holder and arms the check above for any later call.
      target = null;
    }

    /**
     * Clears the same five fields bind assigned; keep the two lists in step when fields change.
     */
    protected void unbind(T target) {
      target.ivDetailsImage = null;
      target.tvServiceDescription = null;
      target.rvSubListDescription = null;
      target.buttonBook = null;
      target.tvPrice = null;
    }
  }
}
