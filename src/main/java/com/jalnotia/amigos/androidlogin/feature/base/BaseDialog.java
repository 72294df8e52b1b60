package com.jalnotia.amigos.androidlogin.feature.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;

/**
 * Base of every dialog screen. Each subclass gives its own showActionSnackBar. Calls arriving
 * while the dialog is detached (a late network callback) are ignored.
 */
public abstract class BaseDialog extends DialogFragment implements MvpView {

    private BaseActivity mActivity;

    private Dialog mProgressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onDetach() {
        mActivity = null;
        super.onDetach();
    }

    /**
     * The host activity while attached to a BaseActivity, otherwise null.
     */
    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    @Override
    public void showLoading() {
        hideLoading();
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            mProgressDialog = CommonUtils.showLoadingDialog(activity);
        }
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    public void onError(int resId) {
        showMessage(resId);
    }

    /**
     * A null message shows the generic error text.
     */
    @Override
    public void showMessage(String message) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, message != null ? message : context.getString(R.string.some_error_occured),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(int resId) {
        Context context = getContext();
        if (context != null) {
            showMessage(context.getString(resId));
        }
    }

    @Override
    public boolean isNetworkConnected() {
        Context context = getContext();
        return context != null && CommonUtils.isNetworkConnected(context);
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
