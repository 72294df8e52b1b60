/*
 * Wires PhoneSubmitDialog to its layout. bind looks up the two input fields and the submit and
 * cancel buttons by id, assigns the fields, and attaches click listeners that call the dialog's
 * submitPhone and cancelPhone. The returned InnerUnbinder keeps the button views so it can later
 * remove those listeners and clear the fields.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_in.phone_dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnotia.amigos.androidlogin.R;

public class PhoneSubmitDialog$$ViewBinder<T extends PhoneSubmitDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        PhoneSubmitDialog$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the layout lacks the id, using the quoted description in its
        // error message.
        view = finder.findRequiredView(source, R.id.phone_mobile_num, "field \'phoneNum\'");
        target.phoneNum = finder.castView(view, R.id.phone_mobile_num, "field \'phoneNum\'");
        view = finder.findRequiredView(source, R.id.phone_email, "field \'phoneEmail\'");
        target.phoneEmail = finder.castView(view, R.id.phone_email, "field \'phoneEmail\'");
        view = finder.findRequiredView(source, R.id.submit_phone, "method \'submitPhone\'");
        unbinder.submitPhoneView = view;
        // DebouncingOnClickListener drops clicks that arrive right after another one, so a double
        // tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitPhone();
            }
        });
        view = finder.findRequiredView(source, R.id.cancel_phone_dialog, "method \'cancelPhone\'");
        unbinder.cancelPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelPhone();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PhoneSubmitDialog> implements Unbinder {
        private T target;

        View submitPhoneView;

        View cancelPhoneView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding twice throws, because target is cleared after the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.phoneNum = null;
            target.phoneEmail = null;
            // Listeners are removed so the views stop holding references to the dialog.
            submitPhoneView.setOnClickListener(null);
            cancelPhoneView.setOnClickListener(null);
        }
    }
}
