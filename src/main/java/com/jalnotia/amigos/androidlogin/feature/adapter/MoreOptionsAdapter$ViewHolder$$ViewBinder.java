/*
 * Assigns the image and name views of a MoreOptionsAdapter.ViewHolder by resource id and returns
 * an InnerUnbinder that sets those two fields back to null. The unbinder holds the target from
 * before the lookups and accepts a single unbind call; a second call throws IllegalStateException.
 */
package com.jalnotia.amigos.androidlogin.feature.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class MoreOptionsAdapter$ViewHolder$$ViewBinder<T extends MoreOptionsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails, naming the field, if the id is absent from the row; castView then
    // casts the view to the field's ImageView type.
    target.moreOptionImage = finder.castView(finder.findRequiredView(source, R.id.adapter_more_image, "field 'moreOptionImage'"), R.id.adapter_more_image, "field 'moreOptionImage'");
    target.moreOptionName = finder.castView(finder.findRequiredView(source, R.id.adapter_more_option, "field 'moreOptionName'"), R.id.adapter_more_option, "field 'moreOptionName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MoreOptionsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means this unbinder was already used.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the two fields assigned in bind.
     */
    protected void unbind(T target) {
      target.moreOptionImage = null;
      target.moreOptionName = null;
    }
  }
}
