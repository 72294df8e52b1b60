/*
 * Wires AddressPickActivity's ButterKnife fields to the views of its content layout and connects
 * the back button to toolbarBack. bind looks up nine required views by id, casts each to its field
 * type and assigns it, and installs a debouncing click listener on the back button view. The
 * returned unbinder keeps that view so unbind can detach the listener and then null every field;
 * unbind may run once.
 */
package com.jalnotia.amigos.androidlogin.feature.address_pick;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class AddressPickActivity$$ViewBinder<T extends AddressPickActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.address_radioGroup, "field 'addressRadioGroup'");
    target.addressRadioGroup = finder.castView(view, R.id.address_radioGroup, "field 'addressRadioGroup'");
    view = finder.findRequiredView(source, R.id.address_error, "field 'addressError'");
    target.addressError = finder.castView(view, R.id.address_error, "field 'addressError'");
    view = finder.findRequiredView(source, R.id.address_recycler, "field 'userAddressRecycler'");
    target.userAddressRecycler = finder.castView(view, R.id.address_recycler, "field 'userAddressRecycler'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The description names both the field and the toolbarBack method, so a missing id reports
    // both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.toolbar_back_back, "field 'mToolbarBack' and method 'toolbarBack'");
    target.mToolbarBack = finder.castView(view, R.id.toolbar_back_back, "field 'mToolbarBack'");
    // Stored on the unbinder so unbind can remove the click listener from the exact view it was
    // set on.
    unbinder.toolbarBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a burst of taps yields one toolbarBack call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolbarBack();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.radio_home, "field 'radioHome'");
    target.radioHome = finder.castView(view, R.id.radio_home, "field 'radioHome'");
    view = finder.findRequiredView(source, R.id.radioiWork, "field 'radioWork'");
    target.radioWork = finder.castView(view, R.id.radioiWork, "field 'radioWork'");
    view = finder.findRequiredView(source, R.id.radioOther, "field 'radioOther'");
    target.radioOther = finder.castView(view, R.id.radioOther, "field 'radioOther'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddressPickActivity> implements Unbinder {
    private T target;

    View toolbarBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; throwing makes a second call fail instead of
      // touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.addressRadioGroup = null;
      target.addressError = null;
      target.userAddressRecycler = null;
      target.mToolbar = null;
      // The listener captures the target, so it is cleared to stop the back view from keeping the
      // activity reachable.
      toolbarBackView.setOnClickListener(null);
      target.mToolbarBack = null;
      target.mToolbarTitle = null;
      target.radioHome = null;
      target.radioWork = null;
      target.radioOther = null;
    }
  }
}
