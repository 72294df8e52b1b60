package com.jalnotia.amigos.androidlogin.feature.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

/**
 * Fills detailImage and detailName from the row view by id, and clears them on unbind.
 */
public class ThankOrderDetailAdapter$ViewHolder$$ViewBinder<T extends ThankOrderDetailAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.detailImage = finder.castView(finder.findRequiredView(source, R.id.adapter_order_detail_image, "field 'detailImage'"), R.id.adapter_order_detail_image, "field 'detailImage'");
    target.detailName = finder.castView(finder.findRequiredView(source, R.id.adapter_order_detail_name, "field 'detailName'"), R.id.adapter_order_detail_name, "field 'detailName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ThankOrderDetailAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.detailImage = null;
      target.detailName = null;
    }
  }
}
