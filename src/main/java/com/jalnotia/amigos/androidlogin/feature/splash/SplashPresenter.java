/*
 * Runs the splash network flow for an attached view. checkInternetAndProceed stops at the offline
 * dialog, or else waits three seconds and calls versionCheck, which fetches version details for
 * the device id and passes a 200 body to the view. The view then may call checkPhoneIfValid, which
 * fetches address data with the stored token. A verified phone saves the referral code and last
 * booking and opens the map; an unverified one clears the session and sends the user to sign-in.
 * Both requests show loading before they are sent and hide it first in each callback.
 */
package com.jalnotia.amigos.androidlogin.feature.splash;

import android.os.Handler;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.address.AddressResponseModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.version.VersionResponse;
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

public class SplashPresenter<V extends SplashMvpView> extends BasePresenter<V> implements SplashMvpPresenter<V> {

    /**
     * Built without a Looper argument, so it uses the looper of the thread that creates the
     * presenter, the activity's main thread in onCreate, and the delayed call runs there.
     */
    final Handler handler = new Handler();

    public SplashPresenter(Retrofit retrofit, Session session) {
        super(retrofit, session);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void checkInternetAndProceed() {
        // Offline, the internet-error dialog shows; it goes on once a connection comes back.
        if (!getMvpView().isNetworkConnected()) {
            getMvpView().showInternetErrorDialog();
            return;
        }
        // The 3000 ms delay keeps the splash visible for at least three seconds before the version
        // request starts.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                    versionCheck();
            }
        }, 3000);
    }

    @Override
    public void checkPhoneIfValid() {
        getMvpView().showLoading();
        RestApi api = getRetrofit().create(RestApi.class);
        // The device id and the auth token are read at call time, so the token is whatever the
        // session holds now.
        api.getAddressData(CommonUtils.getDeviceId(getMvpView().getActivity()), getSession().getAuthToken())
                .enqueue(new Callback<AddressResponseModel>() {
                    @Override
                    public void onResponse(Call<AddressResponseModel> call, Response<AddressResponseModel> response) {
                        getMvpView().hideLoading();
                        if (response.code() == 200) {
                            // Only "1", in any case, counts as verified; any other value clears
                            // the session so sign-in starts fresh.
                            if (response.body().getData().getIsPhoneVerified().equalsIgnoreCase("1")) {
                                getSession().setUserReferalCode(response.body().getData().getReferralCode());
                                getSession().setLastBooking(response.body().getData().getLastBooking());
                                getMvpView().openMapActivity();
                            } else {
                                getSession().clearSession();
                                getMvpView().openLoginScreen();
                            }
                        } else if (response.code() == 403) {
                            getMvpView().showMessage(CommonUtils.parseMessageFromErrorBody(response.errorBody()));
                        } else if (response.code() == 405) {
                            getMvpView().showMessage(CommonUtils.parseMessageFromErrorBody(response.errorBody()));
                            getSession().clearSession();
                            getMvpView().openLoginScreen();
                        } else {
                            // Parsing the error body may throw, and then the generic error string
                            // is shown instead.
                            try {
                                getMvpView().showMessage(CommonUtils.parseMessageFromErrorBody(response.errorBody()));
                            } catch (Exception e) {
                                getMvpView().showMessage(R.string.some_error_occured);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AddressResponseModel> call, Throwable t) {
                        getMvpView().hideLoading();
                        // Timeout and unknown host get their own messages and every other failure
                        // gets the generic one; no navigation follows, so the user stays on the
                        // splash.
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

    @Override
    public void versionCheck() {
        getMvpView().showLoading();
        RestApi api = getRetrofit().create(RestApi.class);
        api.getVersionDetail(CommonUtils.getDeviceId(getMvpView().getActivity())).enqueue(new Callback<VersionResponse>() {
            @Override
            public void onResponse(Call<VersionResponse> call, Response<VersionResponse> response) {
                getMvpView().hideLoading();
                // The body is forwarded as is; checkVersion treats a null body like missing
                // version data and takes the token route.
                if (response.code() == 200) {
                    getMvpView().checkVersion(response.body());
                }
            }

            @Override
            public void onFailure(Call<VersionResponse> call, Throwable t) {
                getMvpView().hideLoading();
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
