package com.jalnotia.amigos.androidlogin.feature.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.commons.utils.KeyboardUtils;

/**
 * Base of every activity screen: the loading spinner, toasts, the snackbar, the keyboard and the
 * network check that presenters ask for through MvpView.
 */
public abstract class BaseActivity extends AppCompatActivity implements MvpView {

    private Dialog mProgressDialog;

    /**
     * Replaces any spinner already showing, so repeated calls leave only one.
     */
    @Override
    public void showLoading() {
        hideLoading();
        if (!isFinishing()) {
            mProgressDialog = showLoadingDialog();
        }
    }

    /**
     * Shows a modal, non-cancelable spinner on a transparent dialog and returns it, for the
     * caller to dismiss.
     */
    private Dialog showLoadingDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(this));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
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
        Toast.makeText(this, message != null ? message : getString(R.string.some_error_occured),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    @Override
    public boolean isNetworkConnected() {
        return CommonUtils.isNetworkConnected(getApplicationContext());
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * A long snackbar at the bottom of the content view, with an OK action that closes it.
     */
    @Override
    public void showActionSnackBar(String message) {
        View contentView = findViewById(android.R.id.content);
        if (contentView == null) {
            showMessage(message);
            return;
        }
        Snackbar.make(contentView, message != null ? message : getString(R.string.some_error_occured),
                Snackbar.LENGTH_LONG)
                .setAction(android.R.string.ok, v -> { })
                .show();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * The installed version name, or "" when the package cannot be read.
     */
    protected String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Called by each screen from onCreate once its views are bound and its presenter attached.
     */
    protected abstract void setUp();

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
