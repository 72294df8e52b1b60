/*
 * Fetches the user's coupon offers from the server and reports the outcome to the attached offers
 * view. getOffers shows a loading state, sends the device id and the session's auth token through
 * RestApi, and returns at once. The callback then hides loading and picks showOffers, an error
 * resource or a network message. A view must be attached before getOffers is called, since the
 * method and both callbacks read getMvpView().
 */
package com.jalnotia.amigos.androidlogin.feature.offers;

import android.util.Log;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.offers.CouponResponse;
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

public class OffersPresenter<V extends OffersMvpView> extends BasePresenter<V> implements OffersMvpPresenter<V> {

    public OffersPresenter(Retrofit retrofit, Session session) {
        super(retrofit, session);

    }

    @Override
    public void getOffers() {
        getMvpView().showLoading();
        // The device id is computed twice, once for this debug log and again for the request
        // below.
        Log.d("DEVICE_ID: ", CommonUtils.getDeviceId(getMvpView().getActivity()));
        getRetrofit().create(RestApi.class).getOfferData(CommonUtils.getDeviceId(getMvpView().getActivity()), getSession().getAuthToken())
                .enqueue(new Callback<CouponResponse>() {
                    @Override
                    public void onResponse(Call<CouponResponse> call, Response<CouponResponse> response) {
                        getMvpView().hideLoading();
                        // A body with null data counts as an error. A success without a body is
                        // shown as no offers, and an error status as an error.
                        if (response.body() != null) {
                            if (response.body().getData() != null) {
                                Log.d("BookFragment", "Response size===> " + response.body().getData().size());
                                // The list is passed on as is, so an empty list reaches the view,
                                // which shows its no-offers state.
                                getMvpView().showOffers(response.body().getData());
                            } else {
                                getMvpView().onError(R.string.some_error);
                            }
                        } else if (response.isSuccessful()) {
                            getMvpView().showOffers(null);
                        } else {
                            getMvpView().onError(R.string.some_error);
                        }
                    }

                    @Override
                    public void onFailure(Call<CouponResponse> call, Throwable t) {
                        getMvpView().hideLoading();
                        // Transport failures go through showMessage, not onError. A timeout and an
                        // unresolved host each get their own message, and any other throwable
                        // falls to the request_failed one.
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
