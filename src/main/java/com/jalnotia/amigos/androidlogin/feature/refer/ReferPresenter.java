/*
 * Fetches the user's referral code over the network for the refer screen. getProfile shows a
 * loading indicator and calls the RestApi getAddressData endpoint with the device id and the
 * session's auth token. On a 200 reply for a verified phone, it stores the returned code in the
 * Session and then hands it to the view. A failed call becomes one of three error messages.
 */
package com.jalnotia.amigos.androidlogin.feature.refer;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.address.AddressResponseModel;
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

public class ReferPresenter<V extends ReferMvpView> extends BasePresenter<V> implements ReferMvpPresenter<V> {



    public ReferPresenter(Retrofit retrofit, Session session) {
        super(retrofit, session);
    }


    @Override
    public void getProfile() {
        getMvpView().showLoading();
        // A fresh RestApi proxy is created from the shared Retrofit each time getProfile runs.
        RestApi restApi = getRetrofit().create(RestApi.class);

        Call<AddressResponseModel> profile = restApi.getAddressData(CommonUtils.getDeviceId(getMvpView().getActivity()), getSession().getAuthToken());
        // enqueue is asynchronous: getProfile returns at once, and each callback looks up the view
        // again through getMvpView when it runs.
        profile.enqueue(new Callback<AddressResponseModel>() {
            @Override
            public void onResponse(Call<AddressResponseModel> call, Response<AddressResponseModel> response) {
                getMvpView().hideLoading();

                // Only status 200 together with isPhoneVerified equal to "1", ignoring case,
                // changes anything. Any other status, or any other flag value, just hides the
                // loading indicator and leaves the shown code as it was.
                if (response.code() == 200) {
                    if (response.body().getData().getIsPhoneVerified().equalsIgnoreCase("1")) {

                        // Writing to the Session first means the view reads back the stored value.
                        // A later setUp then finds a non-empty code and skips this request.
                        getSession().setUserReferalCode(response.body().getData().getReferralCode());
                        getMvpView().showReferalCode(getSession().getUserReferalCode());

                    }
                }
            }

            @Override
            public void onFailure(Call<AddressResponseModel> call, Throwable t) {
                getMvpView().hideLoading();

                // Timeouts and unknown hosts get their own messages; every other throwable falls
                // through to request_failed.
                if (t instanceof SocketTimeoutException) {
                    getMvpView().showMessage(R.string.socket_connection_error);
                } else if (t instanceof UnknownHostException) {
                    getMvpView().showMessage(R.string.host_connection_error);
                } else
                    getMvpView().showMessage(R.string.request_failed);

            }
        });
    }
}
