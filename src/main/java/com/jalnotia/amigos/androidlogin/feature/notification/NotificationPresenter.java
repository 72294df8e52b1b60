/*
 * Fetches the user's notifications and reports the outcome to its view. getAllNotification shows
 * the loading indicator, then sends the device id and the session's auth token through a RestApi
 * call built from the shared Retrofit. The call is enqueued, and its callback hides the indicator
 * before passing the body's data list to showNotifications or showing an error message. onAttach
 * must run first so getMvpView returns the view.
 */
package com.jalnotia.amigos.androidlogin.feature.notification;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.notifications.NotificationsResponse;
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

public class NotificationPresenter <V extends NotificationMvpView> extends BasePresenter<V>
        implements NotificationMvpPresenter<V>{

    public NotificationPresenter(Retrofit retrofit, Session session) {
        super(retrofit, session);
    }

    @Override
    public void getAllNotification() {
        getMvpView().showLoading();
        getRetrofit().create(RestApi.class)
                .getNotificationsData(CommonUtils.getDeviceId(getMvpView().getActivity()), getSession().getAuthToken())
                .enqueue(new Callback<NotificationsResponse>() {
                    @Override
                    public void onResponse(Call<NotificationsResponse> call, Response<NotificationsResponse> response) {
                        getMvpView().hideLoading();
                        // Retrofit gives a null body for error statuses, so those replies show the
                        // generic message rather than the list.
                        if(response.body() != null){
                            // The data list goes to the view unchanged; the empty case is handled
                            // in showNotifications.
                            getMvpView().showNotifications(response.body().getData());
                        } else {
                            getMvpView().showMessage(R.string.some_error_occured);
                        }

                    }

                    @Override
                    public void onFailure(Call<NotificationsResponse> call, Throwable t) {
                        getMvpView().hideLoading();

                        // Timeouts and unknown hosts each get their own message. Any other
                        // Throwable, such as a conversion error, falls back to request_failed.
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
