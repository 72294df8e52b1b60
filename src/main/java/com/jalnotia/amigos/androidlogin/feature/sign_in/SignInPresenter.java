/*
 * Drives the sign-in screen's two login paths against the REST API and stores the results in the
 * Session. doLogin validates the typed email-or-mobile through the interactor, then callLoginApi
 * posts it and, on success, stores user id and mobile before opening the OTP screen. The Facebook
 * path first parses a Graph API JSON profile with Gson: saveFbUserDetails only stores name and
 * email and opens the phone dialog, while callSocialLoginApi also stores the Facebook id and posts
 * a social-auth request. The status code of that request picks the home screen, the OTP screen,
 * the phone dialog or an error message. onAttach must run before doLogin, because it creates the
 * interactor.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_in;

import android.util.Log;

import com.facebook.login.LoginManager;
import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.login.LoginPostModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.social_login.SocialLoginPostModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.fb_graph_response.FbGraphApiResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.login.LoginData;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.login.LoginWithOTPResponseModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.social_login.SocialLoginResponseModel;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.network.api.RestApi;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.feature.base.BasePresenter;
import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SignInPresenter<V extends SignInMvpView> extends BasePresenter<V>
        implements SignInMvpPresenter<V> {

    /**
     * Validator for the sign-in field; it is null until onAttach runs, so calling doLogin earlier
     * would throw a NullPointerException.
     */
    private SignInInteractor interactor;

    public SignInPresenter(Retrofit retrofit, Session session) {
        super(retrofit, session);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        this.interactor = new SignInInteractorImpl();
    }


    @Override
    public void doLogin(final MaterialEditText email_or_mobile) {
        getMvpView().hideKeyboard();
        // The validation result arrives through this listener: an invalid entry only reports the
        // error to the view, and a valid one hands over the accepted value as data.
        interactor.checkSignInFields(CommonUtils.textField(email_or_mobile), new SignInInteractor.OnSignInFinishedListener() {
            @Override
            public void onValidEmailORMobileError() {
                getMvpView().onValidEmailORMobileError();
            }

            @Override
            public void onSuccess(String data) {
                getMvpView().hideKeyboard();
                getMvpView().showLoading();

                LoginPostModel model = new LoginPostModel();
                // The accepted value is sent as the mobile field, even though the input may be an
                // email or a mobile number.
                model.setMobile(data);
                // Loading is shown before this check, so the offline branch must hide it again;
                // otherwise the spinner would stay up with no request pending.
                if (getMvpView().isNetworkConnected()) {
                    callLoginApi(model);
                } else {
                    getMvpView().hideLoading();
                    getMvpView().showMessage(R.string.no_internet);
                }
            }
        });
    }

    @Override
    public void saveFbUserDetails(Gson gson, JSONObject object) {
        // Gson maps the Graph response onto FbGraphApiResponse after the JSONObject is turned back
        // into a string.
        FbGraphApiResponse fbProfile = gson.fromJson(object.toString(), FbGraphApiResponse.class);
        if (fbProfile != null) {
            // The name is built as first name, a space, then last name: "Ana" and "Ray" give "Ana
            // Ray". A missing last name becomes the text "null" through Java string concatenation,
            // giving "Ana null".
            getSession().setUserName(fbProfile.getFirstName() + " " + fbProfile.getLastName());
            getSession().setUserEmail(fbProfile.getEmail());
            // The phone dialog's presenter later reads the stored user name back from its Session
            // when it builds its request.
            getMvpView().showPhoneDialog();
        } else {
            getMvpView().showMessage("Error getting user details");
        }
    }

    @Override
    public void callSocialLoginApi(Gson gson, JSONObject object) {
        FbGraphApiResponse fbProfile = gson.fromJson(object.toString(), FbGraphApiResponse.class);
        if (fbProfile != null) {
            getMvpView().showLoading();
            SocialLoginPostModel model = new SocialLoginPostModel();
            // This login type matches the value PhoneDialogPresenter.submitPhone sends in its
            // follow-up request.
            model.setLogin_type("3");
            model.setName(fbProfile.getFirstName() + " " + fbProfile.getLastName());
            model.setSocial_id(fbProfile.getId());
            // The user group comes from an integer resource, so it is the same for every user of
            // the app.
            model.setUser_group(getMvpView().getActivity().getResources().getInteger(R.integer.USER_GROUP));
            // Session is written before the request, so the Graph email, name and Facebook id stay
            // stored even if the call fails. The phone dialog reads the stored name and Facebook
            // id for its own request.
            getSession().setUserEmail(fbProfile.getEmail());
            getSession().setUserName(fbProfile.getFirstName() + " " + fbProfile.getLastName());
            getSession().setFbId(fbProfile.getId());
            Log.d("TAGGER request : ", CommonUtils.getGson().toJson(model));
            // The device id is passed alongside the body. enqueue runs the call asynchronously and
            // reports back through exactly one of the two callback methods.
            getRetrofit()
                    .create(RestApi.class)
                    .socialAuth(CommonUtils.getDeviceId(getMvpView().getActivity()), model)
                    .enqueue(new Callback<SocialLoginResponseModel>() {
                        @Override
                        public void onResponse(Call<SocialLoginResponseModel> call,
                                               Response<SocialLoginResponseModel> response) {
                            // Every branch below dereferences the view, so returning here avoids a
                            // NullPointerException when it is null.
                            if (getMvpView() == null) return; // the screen is gone
                            getMvpView().hideLoading();
                            if (response.code() == HttpURLConnection.HTTP_OK) {
                                // A 200 overwrites the Graph-derived name and email with the
                                // server's copy and adds id, mobile, auth token and last booking
                                // before going home. A 201 opens the OTP screen without writing to
                                // Session.
                                getSession().setUserId(response.body().getData().getId());
                                getSession().setUserName(response.body().getData().getName());
                                getSession().setUserEmail(response.body().getData().getEmail());
                                getSession().setUserMobile(response.body().getData().getPhoneNumber());
                                getSession().setAuthToken(response.body().getAuthToken());
                                getSession().setLastBooking(response.body().getData().getLastBooking());

                                getMvpView().navigateHomeScreen();
                            } else if (response.code() == HttpURLConnection.HTTP_CREATED) {
                                // navigate to verify screen

                                getMvpView().navigateOTPScreen();

                            } else if (response.code() == 403) {
                                // navigate to phone dialog screen
                                getMvpView().showPhoneDialog();

                                // For 403 and 406 the phone dialog opens and the user id is taken
                                // from the error body through CommonUtils.parseIdFromErrorBody.
                                getSession().setUserId(CommonUtils.parseIdFromErrorBody
                                        (response.errorBody()));

                            } else if (response.code() == 412) {
                                // Both values default to empty strings. If the error body is
                                // missing or unparsable, the exceptions are only printed, so
                                // Session receives empty values and the OTP screen still opens.
                                String otpId = "";
                                String mobileNumber = "";
                                try {
                                    // Expects an error body shaped like
                                    // {"data":{"id":...,"phone_number":...}}; a missing key throws
                                    // JSONException.
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string()).getJSONObject("data");
                                    otpId = jsonObject.getString("id");
                                    mobileNumber = jsonObject.getString("phone_number");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                getSession().setUserId(otpId);

                                getSession().setUserMobile(mobileNumber);
                                getMvpView().navigateOTPScreen();
                            } else if (response.code() == 406) {

                                // navigate to phone dialog screen
                                getMvpView().showPhoneDialog();

                                getSession().setUserId(CommonUtils.parseIdFromErrorBody
                                        (response.errorBody()));
                            }
                            // error
                            else if (response.errorBody() != null) {
                        /*
                         show action snack bar with the error message
                         */
                                getMvpView().showActionSnackBar(CommonUtils.parseMessageFromErrorBody
                                        (response.errorBody()));
                            }

                            // Facebook login state is cleared after every handled response,
                            // whatever its code, so the Facebook session does not outlive this
                            // sign-in attempt. The try keeps a failure here from escaping the
                            // callback.
                            try {
                                LoginManager.getInstance().logOut();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<SocialLoginResponseModel> call, Throwable t) {
                            if (getMvpView() == null) return; // the screen is gone
                            getMvpView().hideLoading();
                            try {
                                LoginManager.getInstance().logOut();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Failures map to messages by type: a timeout gives
                            // socket_connection_error, an unresolved host gives
                            // host_connection_error, and any other Throwable gives request_failed.
                            if (t instanceof SocketTimeoutException) {
                                getMvpView().showMessage(R.string.socket_connection_error);
                            } else if (t instanceof UnknownHostException) {
                                getMvpView().showMessage(R.string.host_connection_error);
                            } else {
                                getMvpView().showMessage(R.string.request_failed);
                            }
                        }
                    });
        } else {
            getMvpView().showMessage("Error getting user details");
        }

    }

    /**
     * Posts the mobile model and turns the status code into navigation or a message. The caller
     * has already shown the loading indicator, and each callback path hides it first.
     */
    private void callLoginApi(LoginPostModel model) {
        getMvpView().hideKeyboard();
        Log.d("DEVICE ID : ", CommonUtils.getDeviceId(getMvpView().getActivity()));
        getRetrofit()
                .create(RestApi.class)
                .login(CommonUtils.getDeviceId(getMvpView().getActivity()), model)
                .enqueue(new Callback<LoginWithOTPResponseModel>() {
                    @Override
                    public void onResponse(Call<LoginWithOTPResponseModel> call, Response<LoginWithOTPResponseModel> response) {
                        if (getMvpView() == null) return; // the screen is gone
                        getMvpView().hideLoading();

                        try {
                            // A 200 with a null data object does not match here and falls through
                            // to the final else, which shows some_error_occured.
                            if (response.code() == 200 && response.body().getData() != null) {
                                LoginData data = response.body().getData();
                                getSession().setUserId(data.getId());
                                getSession().setUserMobile(data.getMobile());

                                getMvpView().navigateOTPScreen();

                            } else if (response.code() == 412) {

                                // errorBody().string() can throw IOException and the parsing can
                                // throw JSONException. Both are caught below and only printed,
                                // which leaves the loading hidden with no message and no
                                // navigation.
                                JSONObject obj = new JSONObject(response.errorBody().string());
                                getSession().setUserId(obj.getJSONObject("data").getString("id"));
                               getSession().setUserMobile(obj.getJSONObject("data").getString("phone_number"));

                                getMvpView().navigateOTPScreen();

                            } else if (response.code() == 201) {
                                // 201 arrives as a successful response, so its message comes from
                                // the body rather than the error body.
                                getMvpView().showMessage(response.body().getMessage());

                            } else if (response.code() == 403) {
                                // 403 and 406 are error responses, so their text is parsed from
                                // errorBody() by CommonUtils.parseMessageFromErrorBody.
                                getMvpView().showMessage(CommonUtils.parseMessageFromErrorBody(response.errorBody()));

                            } else if (response.code() == 406) {
                                getMvpView().showMessage(CommonUtils.parseMessageFromErrorBody(response.errorBody()));

                            } else {
                                getMvpView().showMessage(R.string.some_error_occured);

                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginWithOTPResponseModel> call, Throwable t) {
                        if (getMvpView() == null) return; // the screen is gone
                        getMvpView().hideLoading();

                        // Same mapping as the social path's onFailure, without the Facebook
                        // logout.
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
