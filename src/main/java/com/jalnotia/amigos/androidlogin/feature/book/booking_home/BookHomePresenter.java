/*
 * Loads vehicle categories from the server for the booking home view and pairs them with local
 * icons. getCategories shows loading, then sends an asynchronous request with the device id and
 * the session auth token. The callback hides loading, then either passes the categories and icons
 * to the view or reports an error. The view must be attached before getCategories runs, since both
 * the request and the callback reach it through getMvpView.
 */
package com.jalnotia.amigos.androidlogin.feature.book.booking_home;

import android.util.Log;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.category.CategoryRootResponseModel;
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

public class BookHomePresenter<V extends BookHomeMvpView> extends BasePresenter<V> implements BookHomeMvpPresenter<V> {


    public BookHomePresenter(Retrofit retrofit, Session session) {
        super(retrofit, session);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void getCategories() {
        getMvpView().showLoading();
        // A new RestApi client is created from the shared Retrofit on every call.
        RestApi restApi = getRetrofit().create(RestApi.class);
        Call<CategoryRootResponseModel> call = restApi.getCategory(CommonUtils.getDeviceId((getMvpView().getActivity())), getSession().getAuthToken());
        call.enqueue(new Callback<CategoryRootResponseModel>() {
            @Override
            public void onResponse(Call<CategoryRootResponseModel> call, Response<CategoryRootResponseModel> response) {
                getMvpView().hideLoading();
                // A null body or an empty list ends here, with loading hidden and nothing shown.
                if (response.body() != null) {
                    if (response.body().getCategories().size() > 0) {
                        // Icons are matched to categories by position, so the server's order
                        // decides which icon each category gets.
                        int[] icons = getImages();

                        Log.d("BookFragment", "Response size===> " + response.body().getCategories().size());
                        Log.d("BookFragment", "icons size===> " + icons.length);
                        // Each category needs a matching icon
                        if (response.body().getCategories().size() == icons.length) {
                            getMvpView().showCategories(response.body().getCategories(), icons);
                        } else {
                            // Any count other than four, for example three or five categories,
                            // shows the generic error instead of a partial grid.
                            getMvpView().onError(R.string.some_error);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CategoryRootResponseModel> call, Throwable t) {
                getMvpView().hideLoading();
                // Timeouts and unresolved hosts each get their own message; every other failure
                // gets a generic request-failed message.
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

    private int[] getImages() {
        // Four fixed icons, in the order the categories are expected to arrive.
        int[] icons = {R.mipmap.mini_car, R.mipmap.premium_car, R.mipmap.sedan_car, R.mipmap.suv_car};
        return icons;
    }
}
