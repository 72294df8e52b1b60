/*
 * Validates the sign-up form and registers the user with the server. doSignUp hides the keyboard,
 * reads the widgets' text and hands it to a SignUpInteractorImpl, whose error callbacks are passed
 * straight to the view. On success it builds a RegisterPostModel, and when the network is up,
 * callRegisterApi sends it through Retrofit along with the device id. A 200 response stores the
 * returned user id and the phone number in the Session and opens the OTP screen; every other
 * result only shows a message. onAttach must run before doSignUp because it creates the
 * interactor.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_up;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.register.RegisterPostModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.register.RegisterResponseModel;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.network.api.RestApi;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.feature.base.BasePresenter;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SignUpPresenter<V extends SignUpMvpView> extends BasePresenter<V> implements SignUpMvpPresenter<V> {

    private SignUpInteractor interactor;

    public SignUpPresenter(Retrofit retrofit, Session session) {
        super(retrofit, session);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // The interactor has no fields, so creating a new one on each attach loses nothing.
        interactor = new SignUpInteractorImpl();
    }

    private void callRegisterApi(RegisterPostModel registerPostModel) {
        getMvpView().showLoading();
        // enqueue runs the request in the background, and Retrofit on Android delivers both
        // callbacks on the main thread, so they can update the view directly.
        getRetrofit().create(RestApi.class).register(CommonUtils.getDeviceId(getMvpView().getActivity()), registerPostModel).enqueue(new Callback<RegisterResponseModel>() {
            @Override
            public void onResponse(Call<RegisterResponseModel> call, Response<RegisterResponseModel> response) {
                // Both onResponse and onFailure call hideLoading first, so the indicator is
                // cleared whatever the outcome.
                getMvpView().hideLoading();

                // Only 200 counts as a finished registration. The server's user id and the
                // submitted phone number are saved in the Session before the OTP screen opens.
                if (response.code() == 200) {
                    getMvpView().showMessage(response.body().getMessage());
                    getSession().setUserId(response.body().getData().getId());
                    getSession().setUserMobile(registerPostModel.getPhone_number());
                    // Called before navigateOTPScreen, whose finish() closes this screen. The hint
                    // appears only when the SMS permission is not held.
                    getMvpView().manuallyPutOTPMessage();
                    getMvpView().navigateOTPScreen();
                } else if (response.code() == 201) {
                    getMvpView().showMessage(response.body().getMessage());
                }else if (response.code() == 403) {
                    getMvpView().showMessage(CommonUtils.parseMessageFromErrorBody(response.errorBody()));
                } else {
                    getMvpView().showMessage(CommonUtils.parseMessageFromErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<RegisterResponseModel> call, Throwable t) {
                getMvpView().hideLoading();

                // Network failures map to three messages: a timeout, a host that cannot be
                // resolved, and everything else.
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
    public void doSignUp(MaterialEditText signUpName, MaterialEditText signUpEmail, MaterialEditText signUpMobile, MaterialEditText referCode) {
        getMvpView().hideKeyboard();

        interactor.checkSignUpFields(CommonUtils.textField(signUpName), CommonUtils.textField(signUpEmail), CommonUtils.textField(signUpMobile), new SignUpInteractor.OnSignUpFinishedListener() {
            @Override
            public void onNameError() {
                getMvpView().onNameError();
            }

            @Override
            public void onEmailError() {
                getMvpView().onEmailError();
            }

            @Override
            public void onValidEmailError() {
                getMvpView().onValidEmailError();
            }

            @Override
            public void onMobileNumError() {
                getMvpView().onMobileNumError();
            }

            @Override
            public void onReferralCodeError() {

            }

            @Override
            public void onSuccess(String strName, String strEmail, String strMobileNum) {
                getMvpView().showLoading();

                RegisterPostModel registerPostModel = new RegisterPostModel();
                registerPostModel.setEmail(strEmail);
                registerPostModel.setName(strName);
                // Sign-in goes by one-time code; each account gets a random password of its own.
                String password = UUID.randomUUID().toString();
                registerPostModel.setPassword(password);
                registerPostModel.setConfirm_password(password);
                registerPostModel.setPhone_number(strMobileNum);
                // The user group comes from an integer resource, so it is read through the view's
                // activity.
                registerPostModel.setUser_group(getMvpView().getActivity().getResources().getInteger(R.integer.USER_GROUP));

                // Connectivity is checked only after showLoading, so the offline branch must hide
                // the indicator itself before showing the snackbar.
                if (getMvpView().isNetworkConnected()) {
                    callRegisterApi(registerPostModel);
                } else {
                    getMvpView().hideLoading();
                    getMvpView().showActionSnackBar(getMvpView().getActivity().getResources().getString(R.string.no_internet));
                }
            }
        });
    }
}
