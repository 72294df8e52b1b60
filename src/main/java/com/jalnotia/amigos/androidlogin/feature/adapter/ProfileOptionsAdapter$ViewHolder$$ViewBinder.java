/*
 * Binds the two view fields of a ProfileOptionsAdapter.ViewHolder, an image and a name, to views
 * found in a source by resource id. bind finds each view with findRequiredView, casts it to the
 * field's type with castView, and returns an unbinder. The unbinder nulls both fields on its first
 * unbind call and throws if it is called again.
 */
package com.jalnotia.amigos.androidlogin.feature.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class ProfileOptionsAdapter$ViewHolder$$ViewBinder<T extends ProfileOptionsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups so the same object can be returned after both fields are set.
    ProfileOptionsAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.adapter_profile_option_image, "field 'profileOptionImage'");
    // The quoted field name only labels the lookup or cast if it fails.
    target.profileOptionImage = finder.castView(view, R.id.adapter_profile_option_image, "field 'profileOptionImage'");
    view = finder.findRequiredView(source, R.id.adapter_profile_option_name, "field 'profileOptionName'");
    target.profileOptionName = finder.castView(view, R.id.adapter_profile_option_name, "field 'profileOptionName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProfileOptionsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target shows the bindings were already cleared, so the repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same two fields that bind assigned.
     */
    protected void unbind(T target) {
      target.profileOptionImage = null;
      target.profileOptionName = null;
    }
  }
}
