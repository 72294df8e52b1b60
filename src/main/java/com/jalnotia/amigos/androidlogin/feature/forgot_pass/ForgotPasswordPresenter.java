/*
 * Validates forgot-password input and, if it passes, posts it to the RestApi forgotPassword
 * endpoint, reporting progress and results to the attached view. The checks run in a fixed order
 * and stop at the first failure, so only one error message appears per submit. The request is
 * asynchronous. Both Retrofit callbacks hide the loading indicator before showing a message, and
 * only an HTTP 200 closes the dialog.
 */
package com.jalnotia.amigos.androidlogin.feature.forgot_pass;

import android.text.TextUtils;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.forget_pass.ForgotPassResponseModel;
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

public class ForgotPasswordPresenter<V extends ForgotPasswordMvpView> extends BasePresenter<V>
        implements ForgotPasswordMvpPresenter<V> {

    public ForgotPasswordPresenter(Retrofit retrofit, Session session) {
        super(retrofit, session);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void callForgotPassApi(String userEmail, String phone) {
        // The keyboard is hidden on every submit, whether or not validation passes.
        getMvpView().hideKeyboard();

        if (TextUtils.isEmpty(userEmail)) {
            getMvpView().onEmailEmptyError();
        } else if (!CommonUtils.isEmailValid(userEmail)) {
            getMvpView().onEmailValidError();
        } else if (TextUtils.isEmpty(phone)) {
            getMvpView().showMessage(R.string.enter_mobile);
        } else if (phone.length() != 10) {
            getMvpView().showMessage(R.string.valid_mobile);
        } else {
            getMvpView().showLoading();

            // enqueue returns at once, and the result arrives later through one of the two
            // callbacks below.
            getRetrofit().create(RestApi.class).forgotPassword(userEmail, phone)
                    .enqueue(new Callback<ForgotPassResponseModel>() {
                        @Override
                        public void onResponse(Call<ForgotPassResponseModel> call,
                                Response<ForgotPassResponseModel> response) {
                            getMvpView().hideLoading();

                            if (response.code() == 200) {
                                getMvpView().showMessage(response.body().getMessage());
                                getMvpView().dismissDialog();
                            } else if (response.code() == 201) {
                                getMvpView().showMessage(response.body().getMessage());
                            } else if (response.code() == 403) {
                                getMvpView().showMessage(CommonUtils.parseMessageFromErrorBody(
                                        response.errorBody()));
                            } else if (response.code() == 406) {
                                getMvpView().showMessage(CommonUtils.parseMessageFromErrorBody(
                                        response.errorBody()));
                            } else {
                                // Any other status, such as 500, gets the generic
                                // some_error_occured text.
                                getMvpView().showMessage(R.string.some_error_occured);
                            }
                        }

                        @Override
                        public void onFailure(Call<ForgotPassResponseModel> call,
                                Throwable t) {
                            getMvpView().hideLoading();

                            // onFailure covers requests that got no response. A timeout and an
                            // unresolved host get specific messages, and any other Throwable gets
                            // request_failed.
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
}
