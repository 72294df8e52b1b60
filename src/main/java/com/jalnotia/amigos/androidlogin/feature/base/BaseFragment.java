package com.jalnotia.amigos.androidlogin.feature.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.commons.utils.KeyboardUtils;

/**
 * Base of every fragment screen. getActivity() comes from Fragment. Calls arriving while the
 * fragment is detached (a late network callback) are ignored.
 */
public abstract class BaseFragment extends Fragment implements MvpView {

    private Dialog mProgressDialog;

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

    @Override
    public void hideKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            KeyboardUtils.hideSoftInput(activity);
        }
    }

    /**
     * A long snackbar at the bottom of the activity's content view, with an OK action that closes
     * it.
     */
    @Override
    public void showActionSnackBar(String message) {
        FragmentActivity activity = getActivity();
        View contentView = activity != null ? activity.findViewById(android.R.id.content) : getView();
        if (contentView == null) {
            return;
        }
        Snackbar.make(contentView,
                message != null ? message : contentView.getContext().getString(R.string.some_error_occured),
                Snackbar.LENGTH_LONG)
                .setAction(android.R.string.ok, v -> { })
                .show();
    }

    /**
     * Called by each fragment from onCreateView once its views are bound and its presenter
     * attached.
     */
    protected abstract void setUp(View view);

    @Override
    public void onDestroyView() {
        hideLoading();
        super.onDestroyView();
    }
}
