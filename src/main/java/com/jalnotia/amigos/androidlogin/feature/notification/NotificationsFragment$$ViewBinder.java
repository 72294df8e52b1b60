/*
 * Connects a NotificationsFragment to its layout. bind finds the list view and the empty-state
 * text by id in the source, casts each to its field's type and stores it, then returns an
 * unbinder. That unbinder clears both fields and can be used only once, since it drops its target
 * afterwards.
 */
package com.jalnotia.amigos.androidlogin.feature.notification;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class NotificationsFragment$$ViewBinder<T extends NotificationsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup passes its field name so a missing view's error points to it. The recycler is
    // resolved first, so if it is missing, binding stops before the text view.
    view = finder.findRequiredView(source, R.id.recycler_view_notifications, "field 'recyclerviewNotifications'");
    target.recyclerviewNotifications = finder.castView(view, R.id.recycler_view_notifications, "field 'recyclerviewNotifications'");
    view = finder.findRequiredView(source, R.id.no_notification, "field 'noNotification'");
    target.noNotification = finder.castView(view, R.id.no_notification, "field 'noNotification'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NotificationsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws rather than clearing a fragment that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerviewNotifications = null;
      target.noNotification = null;
    }
  }
}
