/*
 * Connects a ChangePhoneDialog to its layout: it finds the phone field and the cancel and done
 * buttons, assigns the field, and routes debounced button clicks to OnCancel and OnSubmit. The
 * returned unbinder keeps the two buttons so it can detach their listeners and clear the field
 * later, and it can be used only once.
 */
package com.jalnotia.amigos.androidlogin.feature.change_phone;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ChangePhoneDialog$$ViewBinder<T extends ChangePhoneDialog> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the member in that
    // error.
    view = finder.findRequiredView(source, R.id.et_change_phone, "field 'etChangePhone'");
    target.etChangePhone = finder.<MaterialEditText>castView(view, R.id.et_change_phone, "field 'etChangePhone'");
    view = finder.findRequiredView(source, R.id.button_cancel, "method 'OnCancel'");
    // Kept on the unbinder because unbind needs the view to remove its listener.
    unbinder.buttonCancel = view;
    // The debouncing listener drops clicks that arrive before it re-enables, so a quick double tap
    // calls OnCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.button_done, "method 'OnSubmit'");
    unbinder.buttonDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnSubmit();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChangePhoneDialog> implements Unbinder {
    private T target;

    View buttonCancel;

    View buttonDone;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the field and both listeners so the dialog no longer holds its views or receives
     * clicks.
     */
    protected void unbind(T target) {
      target.etChangePhone = null;

      buttonCancel.setOnClickListener(null);
      buttonDone.setOnClickListener(null);
    }
  }
}
