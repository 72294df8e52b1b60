package com.jalnotia.amigos.androidlogin.commons.network.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;

/**
 * Register with an IntentFilter for ConnectivityManager.CONNECTIVITY_ACTION. On each such
 * broadcast it reports to its listener whether a network is connected now.
 */
public class NetworkReceiver extends BroadcastReceiver {

    private final ConnectivityReceiverListener mListener;

    public NetworkReceiver(ConnectivityReceiverListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener != null && intent != null
                && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            mListener.onNetworkConnectionChanged(CommonUtils.isNetworkConnected(context));
        }
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
