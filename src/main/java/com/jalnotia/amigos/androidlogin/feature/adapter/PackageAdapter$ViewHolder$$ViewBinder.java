/*
 * Binds the three view fields of a PackageAdapter.ViewHolder to views found in a source by
 * resource id: two TextViews and a nested RecyclerView. Each view is found with findRequiredView
 * and cast to its field's type with castView. The quoted field name only labels a failing lookup
 * or cast. The returned InnerUnbinder nulls the same three fields on its first unbind and throws
 * on any later call.
 */
package com.jalnotia.amigos.androidlogin.feature.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class PackageAdapter$ViewHolder$$ViewBinder<T extends PackageAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made first so it can be returned after every field is assigned; the protected factory lets a
    // subclass substitute its own unbinder.
    PackageAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_package_price, "field 'tvPackagePrice'");
    target.tvPackagePrice = finder.castView(view, R.id.tv_package_price, "field 'tvPackagePrice'");
    view = finder.findRequiredView(source, R.id.tv_package_book_button, "field 'tvPackageButton'");
    target.tvPackageButton = finder.castView(view, R.id.tv_package_book_button, "field 'tvPackageButton'");
    view = finder.findRequiredView(source, R.id.rv_sub_list_description, "field 'rvSubListDescription'");
    // castView checks the found view against the field's RecyclerView type, not only TextView.
    target.rvSubListDescription = finder.castView(view, R.id.rv_sub_list_description, "field 'rvSubListDescription'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PackageAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise null already-cleared fields without
      // notice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind exactly, so a field added there must also be cleared here.
     */
    protected void unbind(T target) {
      target.tvPackagePrice = null;
      target.tvPackageButton = null;
      target.rvSubListDescription = null;
    }
  }
}
