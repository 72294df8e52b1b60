/*
 * Sends OTP verification and resend requests through Retrofit and turns their asynchronous answers
 * into calls on the attached view. submitOTP joins the four field values into one code and posts
 * it with the session's user id. On success it copies the returned user data and auth token into
 * the Session before navigating home. resendOtp checks the number format first and stores the
 * number as the session mobile only when the reply carries a message. Every callback returns early
 * once the view is detached, and each maps network failures to the same three string resources.
 */
package com.jalnotia.amigos.androidlogin.feature.otp;

import androidx.appcompat.widget.AppCompatEditText;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.otp.OTPPostModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.otp.OTPResponseModel;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.network.api.RestApi;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.feature.base.BasePresenter;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class OTPPresenter <V extends OTPMvpView> extends BasePresenter<V> implements OTPMvpPresenter<V>  {

    public OTPPresenter(Retrofit retrofit, Session session) {
        super(retrofit, session);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void submitOTP(AppCompatEditText otp1, AppCompatEditText otp2, AppCompatEditText otp3, AppCompatEditText otp4) {
        OTPPostModel otp = new OTPPostModel();
        otp.setId(getSession().getUserId());
        // Field values are joined in order, so entries 7, 0, 4 and 2 are sent as the code 7042.
        otp.setOtp(CommonUtils.textField(otp1)+CommonUtils.textField(otp2)+CommonUtils.textField(otp3)+CommonUtils.textField(otp4));
        // Loading is shown before enqueueing, and each callback path hides it again unless the
        // view has already detached.
        getMvpView().showLoading();
        getRetrofit().create(RestApi.class).verifyOTP(otp).enqueue(new Callback<OTPResponseModel>() {
            @Override
            public void onResponse(Call<OTPResponseModel> call, Response<OTPResponseModel> response) {
                if (getMvpView() == null) return; // the screen is gone
                getMvpView().hideLoading();
                // Only code 200 counts as verified. A 403, or any other response carrying an error
                // body, shows the server's parsed message, and other replies show nothing.
                if (response.code() == 200) {

                    //set Session
                    getSession().setUserId(response.body().getData().getId());
                    getSession().setUserName(response.body().getData().getName());
                    getSession().setUserEmail(response.body().getData().getEmail());
                    getSession().setUserMobile(response.body().getData().getPhone_number());
                    getSession().setAuthToken(response.body().getAuthToken());
                    getSession().setLastBooking(response.body().getData().getLastBooking());

                    // Navigation comes after every session write, so the stored user, token and
                    // last booking are complete before this screen finishes.
                    getMvpView().navigateHomeScreen();
                }
                else if (response.code() == 403)
                {
                    getMvpView().showMessage(CommonUtils.parseMessageFromErrorBody(response.errorBody()));
                }
                else if (response.errorBody() != null)
                {
                    getMvpView().showMessage(CommonUtils.parseMessageFromErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<OTPResponseModel> call, Throwable t) {
                if (getMvpView() == null) return; // the screen is gone
                getMvpView().hideLoading();

                // Timeouts, unresolved hosts and all other failures each get their own message
                // resource.
                if (t instanceof SocketTimeoutException)
                    getMvpView().showMessage(R.string.socket_connection_error);
                else if (t instanceof UnknownHostException)
                    getMvpView().showMessage(R.string.host_connection_error);
                else
                    getMvpView().showMessage(R.string.request_failed);
            }
        });
    }

    @Override
    public void resendOtp(String number)
    {
        // An invalid number shows a message without any request or loading indicator.
        if (CommonUtils.isMobile(number))
        {
            getMvpView().showLoading();
            Map<String,String> map = new HashMap<>();
            // The request body is a single entry keyed mobile.
            map.put("mobile",number);
            getRetrofit().create(RestApi.class).resendOTP(map).enqueue(new Callback<OTPResponseModel>() {
                @Override
                public void onResponse(Call<OTPResponseModel> call, Response<OTPResponseModel> response) {
                    if (getMvpView() == null) return; // the screen is gone
                    getMvpView().hideLoading();
                    // Success needs code 200 plus a non-empty message. Only then is the number
                    // saved, so a number changed in the dialog is kept in the session once the
                    // server accepts it.
                    if (response.code() == 200 && response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                    {
                        getMvpView().showMessage(response.body().getMessage());
                        getSession().setUserMobile(number);
                    }
                    else if (response.code() != 403 && response.errorBody() != null)
                    {
                        // Reached for codes other than 403 that carry an error body; a 403 shows
                        // nothing.
                        getMvpView().showMessage(CommonUtils.parseMessageFromErrorBody(response.errorBody()));
                    }
                }

                @Override
                public void onFailure(Call<OTPResponseModel> call, Throwable t) {
                    if (getMvpView() == null) return; // the screen is gone
                    getMvpView().hideLoading();

                    if (t instanceof SocketTimeoutException)
                        getMvpView().showMessage(R.string.socket_connection_error);
                    else if (t instanceof UnknownHostException)
                        getMvpView().showMessage(R.string.host_connection_error);
                    else
                        getMvpView().showMessage(R.string.request_failed);
                }
            });

        }
        else
        {
            getMvpView().showMessage("Please enter valid Phone Number");
        }
    }
}
