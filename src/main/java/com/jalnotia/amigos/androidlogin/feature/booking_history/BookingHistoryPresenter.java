/*
 * Loads the signed-in user's booking history and cancels single bookings, reporting results to the
 * attached view. Both methods send the device id and the session auth token to the REST API, show
 * the view's loading indicator first and hide it in every callback. A fetch keeps the returned
 * list in a field, and a later cancel hands that list back to the view with the cancelled booking
 * so the view can refresh its data. Network failures in both calls are turned into one of three
 * string-resource messages.
 */
package com.jalnotia.amigos.androidlogin.feature.booking_history;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.booking_history.Booking;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.booking_history.BookingHistoryResponse;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.network.api.RestApi;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.feature.base.BasePresenter;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BookingHistoryPresenter<V extends BookingHistoryMvpView> extends BasePresenter<V>
        implements BookingHistoryMvpPresenter<V> {

    /**
     * Holds the list from the last fetch that returned bookings; stays null until one does, so a
     * cancel before that passes null to reloadData.
     */
    private List<Booking> bookingList;

    public BookingHistoryPresenter(Retrofit tRetrofit, Session tSession) {
        super(tRetrofit, tSession);
    }

    @Override
    public void getBookingHistory() {
        // Every path through the callbacks below calls hideLoading, so this indicator is always
        // cleared once the request ends.
        getMvpView().showLoading();
        getRetrofit().create(RestApi.class)
                .getBooking(CommonUtils.getDeviceId(getMvpView().getActivity()), getSession().getAuthToken())
                .enqueue(new Callback<BookingHistoryResponse>() {
                    @Override
                    public void onResponse(Call<BookingHistoryResponse> call, Response<BookingHistoryResponse> response) {
                        getMvpView().hideLoading();
                        // A null body is checked first, so getBookings is only read from a present
                        // body; an empty list or any non-200 status takes the else branch.
                        if (response.body() != null && response.code() == 200
                                && response.body().getBookings().size() > 0) {
                            // Cached so callBookingCancel can return the current list to the view
                            // after a delete.
                            bookingList = response.body().getBookings();
                            getMvpView().showBookings(response.body().getBookings());
                        } else {
                            // The view gets null for both "no bookings" and "request not
                            // successful", so it has to treat null as the empty state.
                            getMvpView().showBookings(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<BookingHistoryResponse> call, Throwable t) {
                        getMvpView().hideLoading();
                        // Timeout, unresolved host and anything else each get their own message;
                        // the same mapping is used in the cancel callback.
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
    public void callBookingCancel(final Booking booking) {
        getMvpView().showLoading();
        Map<String, String > map = new HashMap<>();
        map.put("booking_id", booking.getBookingId());

        // The booking id goes to deleteBooking as a direct argument, next to the device id and
        // auth token.
        getRetrofit().create(RestApi.class)
                .deleteBooking(CommonUtils.getDeviceId(getMvpView().getActivity()), getSession().getAuthToken(),
                        booking.getBookingId())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        getMvpView().hideLoading();
                        // Only a 200 with a body refreshes the view; other statuses just hide the
                        // loading indicator.
                        if (response.body() != null && response.code() == 200) {
                            // Passes the cancelled booking together with the cached list from the
                            // last fetch.
                            getMvpView().reloadData(booking, bookingList);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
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
