/*
 * Dialog shown while the device is offline; it listens for connectivity broadcasts and closes
 * itself when a connection returns. onCreateView builds the NetworkReceiver and attaches the
 * presenter. onResume registers the receiver and onPause unregisters it, so broadcasts arrive only
 * while the dialog is resumed. On a connected report the dialog dismisses itself by TAG and then
 * tells its DismissErrorDialog listener. That listener comes from show or, failing that, from the
 * host activity in onAttach.
 */
package com.jalnotia.amigos.androidlogin.feature.error_dialog;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.network.receiver.NetworkReceiver;
import com.jalnotia.amigos.androidlogin.feature.base.BaseDialog;

public class InternetErrorDialog extends BaseDialog implements InternetErrorDialogMvpView,
        NetworkReceiver.ConnectivityReceiverListener {

    public static final String TAG = "InternetErrorDialog";

    private InternetErrorDialogPresenter<InternetErrorDialogMvpView> mPresenter;

    private NetworkReceiver mNetworkReceiver;

    private DismissErrorDialog dismissListener;

    public static InternetErrorDialog newInstance() {
        return new InternetErrorDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_internet_error, container, false);
        // The receiver gets this dialog as its ConnectivityReceiverListener. mPresenter lives from
        // here until onDestroyView detaches it.
        mNetworkReceiver = new NetworkReceiver(this);
        mPresenter = new InternetErrorDialogPresenter<>();
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {

    }

    /**
     * Uses the same TAG that dismissDialog hands to the base class. The listener is stored right
     * after show, before the fragment attaches, so onAttach keeps it instead of taking the
     * activity.
     */
    public void show(FragmentManager manager, DismissErrorDialog dismissListener) {
        super.show(manager, TAG);
        this.dismissListener = dismissListener;
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog(TAG);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Recreated by the fragment manager, or shown through the base show: the host activity
        // is the listener, as when it shows the dialog itself.
        if (dismissListener == null && context instanceof DismissErrorDialog) {
            dismissListener = (DismissErrorDialog) context;
        }
    }

    @Override
    public void onResume() {
        // register connection status listener
        getBaseActivity().registerReceiver(mNetworkReceiver, new IntentFilter(
                ConnectivityManager
                        .CONNECTIVITY_ACTION));
        super.onResume();
    }

    @Override
    public void onPause() {
        // unregister connection status listener
        getBaseActivity().unregisterReceiver(mNetworkReceiver);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // A report of lost connection (false) is ignored and the dialog stays up. Only a reconnect
        // dismisses it, and the listener is told after the dismissal.
        if (isConnected) {
            dismissDialog();
            dismissListener.onDialogDismiss();
        }
    }

    @Override
    public void showActionSnackBar(String message) {

    }
}
