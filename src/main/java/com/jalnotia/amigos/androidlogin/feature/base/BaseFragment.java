package com.jalnotia.amigos.androidlogin.feature.base;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of every fragment screen: the loading spinner, messages, the network check, the keyboard and
 * the snackbar are the host activity's (a BaseActivity). getActivity() comes from Fragment. Calls
 * arriving while the fragment is detached (a late network callback) are ignored.
 */
public abstract class BaseFragment extends Fragment implements MvpView {

    private BaseActivity host() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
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

    @Override
    public void hideKeyboard() {
        if (host() != null) {
            host().hideKeyboard();
        }
    }

    @Override
    public void showActionSnackBar(String message) {
        if (host() != null) {
            host().showActionSnackBar(message);
        }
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
