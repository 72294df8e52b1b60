package com.jalnotia.amigos.androidlogin.feature.base;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

/**
 * What every screen (activity, fragment or dialog) offers its presenter.
 */
public interface MvpView {

    void showLoading();

    void hideLoading();

    void onError(@StringRes int resId);

    void showMessage(String message);

    void showMessage(@StringRes int resId);

    boolean isNetworkConnected();

    void hideKeyboard();

    void showActionSnackBar(String message);

    /**
     * FragmentActivity because androidx Fragment.getActivity() is final and returns it. Null for a
     * fragment or dialog that is not attached.
     */
    FragmentActivity getActivity();
}
