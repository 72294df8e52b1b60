/*
 * Assigns the title, message and timestamp views of a NotificationsAdapter.ViewHolder by resource
 * id and returns an InnerUnbinder that sets those three fields back to null. The unbinder holds
 * the target from before any lookup, so it exists even while the views are being bound, and
 * accepts a single unbind call; a second call throws IllegalStateException because the target
 * reference is gone.
 */
package com.jalnotia.amigos.androidlogin.feature.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class NotificationsAdapter$ViewHolder$$ViewBinder<T extends NotificationsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails, naming the field, if the id is absent from the row; castView then
    // casts the view to the field's TextView type.
    target.notificationTitle = finder.castView(finder.findRequiredView(source, R.id.notification_title, "field 'notificationTitle'"), R.id.notification_title, "field 'notificationTitle'");
    target.notificationMessage = finder.castView(finder.findRequiredView(source, R.id.notification_message, "field 'notificationMessage'"), R.id.notification_message, "field 'notificationMessage'");
    target.notificationTimestamp = finder.castView(finder.findRequiredView(source, R.id.notification_timestamp, "field 'notificationTimestamp'"), R.id.notification_timestamp, "field 'notificationTimestamp'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NotificationsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran and cleared the reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls the three fields assigned in bind; add or remove lines here whenever bind changes.
     */
    protected void unbind(T target) {
      target.notificationTitle = null;
      target.notificationMessage = null;
      target.notificationTimestamp = null;
    }
  }
}
