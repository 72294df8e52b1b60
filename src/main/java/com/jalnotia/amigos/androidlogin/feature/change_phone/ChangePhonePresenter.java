/*
 * Sends a new mobile number to the API for the signed-in user and reports the result to the
 * attached ChangePhoneMvpView. The number is first checked with CommonUtils.isMobile, then posted
 * in a map under "phone_number" with the device id and auth token. A 200 with a body returns the
 * same number through phoneUpdateSuccess. Error responses show the server's "message" text, and
 * network failures show a string resource. A view must be attached before calling, because
 * getMvpView is used at once.
 */
package com.jalnotia.amigos.androidlogin.feature.change_phone;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.network.api.RestApi;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.feature.base.BasePresenter;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ChangePhonePresenter<V extends ChangePhoneMvpView> extends BasePresenter<V>
        implements ChangePhoneMvpPresenter<V> {

    public ChangePhonePresenter(Retrofit tRetrofit, Session tSession) {
        super(tRetrofit, tSession);
    }

    @Override
    public void callChangePhoneApi(final String mobileNumber) {
        // Returns before showLoading, so a rejected number never leaves a loading indicator that
        // needs hiding.
        if (!CommonUtils.isMobile(mobileNumber)) {
            getMvpView().onPhoneValidError();
            return;
        }

        getMvpView().showLoading();

        Map<String, String > map = new HashMap<>();
        map.put("phone_number", mobileNumber);

        getRetrofit().create(RestApi.class).postUpdatePhone(
                CommonUtils.getDeviceId(getMvpView().getActivity()), getSession().getAuthToken(), map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        getMvpView().hideLoading();
                        CommonUtils.getGson().toJson(response.body());
                        // Success needs both a body and a 200 status; other codes go to error-body
                        // parsing.
                        if (response.body() != null && response.code() == 200) {
                            getMvpView().phoneUpdateSuccess(mobileNumber);
                        } else {
                            // When there is no error body, nothing is shown beyond hiding the
                            // loading indicator.
                            if (response.errorBody() != null) {
                                try {
                                    // The error body is expected as JSON with a "message" key:
                                    // {"message":"Number already in use"} shows that text.
                                    String message = new JSONObject(response.errorBody().string()).getString("message");
                                    getMvpView().showMessage(message);
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                    getMvpView().showMessage("Something went wrong");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        getMvpView().hideLoading();
                        // Failures map to messages the same way as in the booking calls: timeout,
                        // unresolved host, or anything else.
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
