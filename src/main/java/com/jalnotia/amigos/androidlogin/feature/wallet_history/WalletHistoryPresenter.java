/*
 * Fetches the current user's wallet history in the background and reports the outcome to the
 * attached view. getWalletTransactions shows a loading indicator, builds the REST interface from
 * Retrofit, sends the device id and the session's auth token, and queues the call. Each callback
 * first hides the loading indicator, then passes the view a list, null, or an error message. A
 * view must be attached before the call and still be available when the callbacks run, since
 * getMvpView is used in both places.
 */
package com.jalnotia.amigos.androidlogin.feature.wallet_history;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.wallet_history.WalletHistoryResponse;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.network.api.RestApi;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.feature.base.BasePresenter;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class WalletHistoryPresenter<V extends WalletHistoryMvpView> extends BasePresenter<V>
        implements WalletHistoryMvpPresenter<V> {

    public WalletHistoryPresenter(Retrofit retrofit, Session session) {
        super(retrofit, session);
    }

    @Override
    public void getWalletTransactions() {
        getMvpView().showLoading();
        RestApi restApi = getRetrofit().create(RestApi.class);
        // The device id is read through the view's activity, another reason the view must be
        // attached first.
        String deviceId = CommonUtils.getDeviceId(getMvpView().getActivity());
        String authToken = getSession().getAuthToken();
        Call<WalletHistoryResponse> walletHistory = restApi.getWalletHistory(deviceId, authToken);
        walletHistory.enqueue(new Callback<WalletHistoryResponse>() {
            @Override
            public void onResponse(Call<WalletHistoryResponse> call, Response<WalletHistoryResponse> response) {
                getMvpView().hideLoading();
                // All three checks must hold to show the list. For example, a 200 reply with an
                // empty data list goes to the else branch and the view shows its no-transaction
                // message.
                if (response.body() != null && response.code() == 200 && response.body().getData().size() > 0) {
                    getMvpView().showWalletHistory(response.body().getData());
                } else {
                    getMvpView().showWalletHistory(null);
                }
            }

            @Override
            public void onFailure(Call<WalletHistoryResponse> call, Throwable t) {
                getMvpView().hideLoading();
                // Failures map to messages by exception type: a timeout, a host that cannot be
                // resolved, and everything else.
                if (t instanceof SocketTimeoutException) {
                    getMvpView().showMessage(R.string.socket_connection_error);
                } else if (t instanceof UnknownHostException) {
                    getMvpView().showMessage(R.string.host_connection_error);
                } else {
                    getMvpView().showMessage(R.string.request_failed);
                }
            }
        });
    }
}
