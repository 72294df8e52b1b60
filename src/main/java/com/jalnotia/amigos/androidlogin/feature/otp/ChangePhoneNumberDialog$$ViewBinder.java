/*
 * Connects a ChangePhoneNumberDialog to its layout. bind stores the phone input field on the
 * target and puts debouncing click listeners on the cancel and done buttons, which forward to
 * OnCancel and OnContinue. The unbinder keeps the two button views so that unbind can later null
 * the input field and remove both listeners. After one unbind the target is dropped, and a second
 * call throws.
 */
package com.jalnotia.amigos.androidlogin.feature.otp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ChangePhoneNumberDialog$$ViewBinder<T extends ChangePhoneNumberDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_change_phone, "field 'etChangePhone'");
    target.etChangePhone = finder.castView(view, R.id.et_change_phone, "field 'etChangePhone'");
    view = finder.findRequiredView(source, R.id.button_cancel, "method 'OnCancel'");
    // The button view is kept on the unbinder because the dialog has no field for it, and unbind
    // still needs it to clear its listener.
    unbinder.cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnCancel(v);
      }
    });
    view = finder.findRequiredView(source, R.id.button_done, "method 'OnContinue'");
    unbinder.doneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnContinue(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChangePhoneNumberDialog> implements Unbinder {
    private T target;

    View cancelButton;

    View doneButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etChangePhone = null;

      cancelButton.setOnClickListener(null);
      doneButton.setOnClickListener(null);
    }
  }
}
