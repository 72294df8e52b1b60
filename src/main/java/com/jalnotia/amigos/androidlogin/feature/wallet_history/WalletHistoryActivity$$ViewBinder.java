/*
 * Binds the wallet history screen's title, list and empty-message views into the activity's fields
 * and routes taps on the back button to the activity's back handler. bind finds each required view
 * by id in the source, casts it into the matching target field and returns an unbinder that can
 * undo this. The unbinder keeps the target and the back view so unbind can null the fields and
 * detach the click listener. unbind works only once, because the target is cleared after the first
 * call.
 */
package com.jalnotia.amigos.androidlogin.feature.wallet_history;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class WalletHistoryActivity$$ViewBinder<T extends com.jalnotia.amigos.androidlogin.feature.wallet_history.WalletHistoryActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'");
    target.toolBarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolBarTitle'");
    view = finder.findRequiredView(source, R.id.wallet_history, "field 'walletHistoryRecyclerView'");
    target.walletHistoryRecyclerView = finder.castView(view, R.id.wallet_history, "field 'walletHistoryRecyclerView'");
    view = finder.findRequiredView(source, R.id.no_transaction, "field 'noTransaction'");
    target.noTransaction = finder.castView(view, R.id.no_transaction, "field 'noTransaction'");
    // The back view is not stored on the target, so the unbinder keeps it; without it the listener
    // could not be removed in unbind.
    view = finder.findRequiredView(source, R.id.toolbar_back_back, "method 'OnBackClick'");
    unbinder.toolbarBackView = view;
    // The debouncing listener collapses rapid repeat taps, so one burst of taps does not pop the
    // screen several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.OnBackClick(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * A protected factory lets a subclass return its own unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.jalnotia.amigos.androidlogin.feature.wallet_history.WalletHistoryActivity> implements Unbinder {
    private T target;

    View toolbarBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds the target already nulled and fails instead of touching the views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolBarTitle = null;
      target.walletHistoryRecyclerView = null;
      target.noTransaction = null;

      toolbarBackView.setOnClickListener(null);
    }
  }
}
