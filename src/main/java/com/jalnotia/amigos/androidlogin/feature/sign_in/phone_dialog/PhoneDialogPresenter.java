/*
 * Validates a phone number and email typed in the phone dialog and sends them as a social-auth
 * phone request, together with the name and Facebook id already held in Session. The response
 * status decides whether the user goes to the OTP screen, goes to the home screen, or sees the
 * server's message. Cancelling notifies the host activity and closes the dialog. The dialog
 * attaches this presenter in its onCreateView and detaches it in onDestroyView, and the callbacks
 * check for a null view.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_in.phone_dialog;

import android.text.TextUtils;
import android.util.Log;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.social_login.SocialAuthLoginVerifyModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.social_login.SocialLoginResponseModel;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.network.api.RestApi;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.feature.base.BasePresenter;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PhoneDialogPresenter<V extends PhoneDialogMvpView> extends BasePresenter<V>
        implements PhoneDialogMvpPresenter<V> {

    public PhoneDialogPresenter(Retrofit mRetrofit, Session mSession) {
        super(mRetrofit, mSession);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }


    /**
     * The host activity must implement PhoneSubmitDialog.fbLogoutListener; otherwise the cast
     * throws ClassCastException before the dialog is dismissed.
     */
    @Override
    public void onCancelClicked() {
        ((PhoneSubmitDialog.fbLogoutListener) getMvpView().getActivity()).onCancelClick();
        getMvpView().dismissDialog();
    }

    @Override
    public void submitPhone(String phone, String email) {
        // Checks run in order and stop at the first failure: empty phone, a length other than
        // exactly 10, empty email, malformed email. For example, "98765" fails the length check
        // and no request is sent.
        if (TextUtils.isEmpty(phone)) {
            getMvpView().showMessage(R.string.enter_mobile);
        } else if (phone.length() != 10) {
            getMvpView().showMessage("Enter Valid Phone Number");
        } else if (TextUtils.isEmpty(email)) {
            getMvpView().showMessage(R.string.enter_email);
        } else if (!CommonUtils.isEmailValid(email)) {
            getMvpView().showMessage(R.string.valid_email);
        } else {
            getMvpView().showLoading();
            SocialAuthLoginVerifyModel model = new SocialAuthLoginVerifyModel();
            model.setPhoneNumber(phone);
            model.setEmail(email);
            model.setLogin_type("3");
            // Name and Facebook id come from Session, which SignInPresenter fills from the
            // Facebook profile.
            model.setName(getSession().getUserName());
            model.setSocial_id(getSession().getFbId());
            model.setUser_group(getMvpView().getActivity().getResources().getInteger(R.integer.USER_GROUP));
            // The mobile is stored before the call, so it stays in Session even when the request
            // fails.
            getSession().setUserMobile(phone);
            Log.d("TAGGER request : ", CommonUtils.getGson().toJson(model));
            getRetrofit()
                    .create(RestApi.class)
                    .socialAuthPhone(CommonUtils.getDeviceId(getMvpView().getActivity()), model)
                    .enqueue(new Callback<SocialLoginResponseModel>() {
                        @Override
                        public void onResponse(Call<SocialLoginResponseModel> call,
                                               Response<SocialLoginResponseModel> response) {
                            if (getMvpView() == null) return; // the screen is gone
                            getMvpView().hideLoading();

                            // 201 stores the user id from the body and opens the OTP screen; 200
                            // stores only the auth token and goes home.
                            if (response.code() == HttpURLConnection.HTTP_CREATED) {

                                // navigate to verify screen
                                getSession().setUserId(response.body().getData().getId());
                                getMvpView().navigateOTPScreen();

                            } else if (response.code() == HttpURLConnection.HTTP_OK) {

                                // navigate to map screen
                                getSession().setAuthToken(response.body().getAuthToken());
                                getMvpView().navigateHomeScreen();


                            } else if (response.code() == 412) {

                                // navigate to otp screen
                                getMvpView().navigateOTPScreen();

                                // For 412 the user id is taken from the error body rather than
                                // from the success body.
                                getSession().setUserId(CommonUtils.parseIdFromErrorBody
                                        (response.errorBody()));

                            } else if (response.code() == 403) {
                                // show the server's message
                                if (response.errorBody() != null) {
                                    try {
                                        // peek() reads the buffered error body without consuming
                                        // it, so parseIdFromErrorBody below can still read the
                                        // same bytes. Reading with string() here would consume the
                                        // body and leave nothing for it.
                                        String message = new JSONObject(response.errorBody().source().peek().readUtf8()).getString("message");
                                        getMvpView().showMessage(message);
                                    } catch (JSONException e) {
                                        // A body without a message field, or an unreadable body,
                                        // falls back to a fixed text.
                                        e.printStackTrace();
                                        getMvpView().showMessage("Something went wrong");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        getMvpView().showMessage("Something went wrong");
                                    }
                                    getSession().setUserId(CommonUtils.parseIdFromErrorBody
                                            (response.errorBody()));
                                }

                            }
                            // error
                            else if (response.errorBody() != null) {
                        /*
                         show action snack bar with the error message
                         */
                                getMvpView().showActionSnackBar(CommonUtils.parseMessageFromErrorBody
                                        (response.errorBody()));
                            }

                        }

                        @Override
                        public void onFailure(Call<SocialLoginResponseModel> call, Throwable t) {
                            // Network failures only hide the loading indicator; the dialog stays
                            // open with its entered values.
                            if (getMvpView() == null) return; // the screen is gone
                            getMvpView().hideLoading();
                        }
                    });

        }
    }
}
