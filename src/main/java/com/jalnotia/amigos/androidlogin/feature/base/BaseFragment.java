package com.jalnotia.amigos.androidlogin.feature.base;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of every fragment screen: the loading spinner, messages, the network check, the keyboard and
 * the snackbar are the host activity's (a BaseActivity). getActivity() comes from Fragment. Calls
 * arriving while the fragment is detached (a late network callback) are ignored.
 */
public abstract class BaseFragment extends Fragment implements MvpView {

    private BaseActivity mActivity;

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

    @Override
    public void showLoading() {
        if (mActivity != null) {
            mActivity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mActivity != null) {
            mActivity.hideLoading();
        }
    }

    @Override
    public void onError(int resId) {
        showMessage(resId);
    }

    @Override
    public void showMessage(String message) {
        if (mActivity != null) {
            mActivity.showMessage(message);
        }
    }

    @Override
    public void showMessage(int resId) {
        if (mActivity != null) {
            mActivity.showMessage(resId);
        }
    }

    @Override
    public boolean isNetworkConnected() {
        return mActivity != null && mActivity.isNetworkConnected();
    }

    @Override
    public void hideKeyboard() {
        if (mActivity != null) {
            mActivity.hideKeyboard();
        }
    }

    @Override
    public void showActionSnackBar(String message) {
        if (mActivity != null) {
            mActivity.showActionSnackBar(message);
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
