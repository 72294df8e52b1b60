package com.jalnotia.amigos.androidlogin.feature.base;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;

/**
 * Base of every dialog screen: the loading spinner, messages and the network check are the host
 * activity's (a BaseActivity). Each subclass gives its own showActionSnackBar. Calls arriving while
 * the dialog is detached (a late network callback) are ignored.
 */
public abstract class BaseDialog extends DialogFragment implements MvpView {

    private BaseActivity host() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    /**
     * The host activity while attached to a BaseActivity, otherwise null.
     */
    public BaseActivity getBaseActivity() {
        return host();
    }

    @Override
    public void showLoading() {
        if (host() != null) {
            host().showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (host() != null) {
            host().hideLoading();
        }
    }

    @Override
    public void onError(int resId) {
        showMessage(resId);
    }

    @Override
    public void showMessage(String message) {
        if (host() != null) {
            host().showMessage(message);
        }
    }

    @Override
    public void showMessage(int resId) {
        if (host() != null) {
            host().showMessage(resId);
        }
    }

    @Override
    public boolean isNetworkConnected() {
        return host() != null && host().isNetworkConnected();
    }

    /**
     * The keyboard belongs to the dialog's own window, so it is hidden from the view focused in
     * the dialog, or from the dialog's view.
     */
    @Override
    public void hideKeyboard() {
        Context context = getContext();
        View view = getDialog() != null ? getDialog().getCurrentFocus() : null;
        if (view == null) {
            view = getView();
        }
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Closes this dialog, which was shown under tag. Allows state loss, since a presenter may ask
     * for it from a network callback after the activity has saved its state. Does nothing when
     * the dialog is not shown.
     */
    public void dismissDialog(String tag) {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Called by each dialog from onCreateView once its views are bound and its presenter attached.
     */
    protected abstract void setUp(View view);

    @Override
    public void onDestroyView() {
        hideLoading();
        super.onDestroyView();
    }
}
