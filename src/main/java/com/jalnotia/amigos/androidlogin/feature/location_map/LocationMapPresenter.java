/*
 * Drives the location-map screen. makeGeoCodeApiCall turns a tapped LatLng into an address through
 * ReverseGeoCoding and keeps it as currentProfileModel. checkPinCodeArea asks the server whether a
 * pin code is served. saveProfile stamps an address type on currentProfileModel and posts it. All
 * three share currentProfileModel, which onAttach resets, so a geocode must succeed before
 * saveProfile or a blank model carrying only its type is posted. Every result goes back through
 * the attached view, and transport failures become timeout, unknown-host or generic messages.
 */
package com.jalnotia.amigos.androidlogin.feature.location_map;

import android.os.Build;
import android.util.Log;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.device_registration_post.DeviceRegistrationPost;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.feedback.FeedbackPost;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.profile.ProfileArrayPostModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.profile.ProfilePostModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.address.AddressDataModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.device_registration.DeviceRegistrationResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.profile.ProfileResponseModel;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.network.api.RestApi;
import com.jalnotia.amigos.androidlogin.commons.network.reverse_geo_code.ReverseGeoCodeCallBack;
import com.jalnotia.amigos.androidlogin.commons.network.reverse_geo_code.ReverseGeoCoding;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.feature.base.BasePresenter;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LocationMapPresenter<V extends LocationMapMvpView> extends BasePresenter<V> implements LocationMapMvpPresenter<V> {


    /**
     * Codes saveProfile accepts for the selected address type; -1 means the user picked none.
     */
    private static final int homeRadioButton = 1;
    private static final int workRadioButton = 2;
    private static final int otherRadioButton = 3;
    private static final int noRadioButton = -1;

    /**
     * Address being edited. It is replaced whole on each successful reverse geocode, and it is the
     * object saveAddress posts, not the model the view passes in.
     */
    private ProfilePostModel currentProfileModel;


    public LocationMapPresenter(Retrofit retrofit, Session session) {
        super(retrofit, session);
    }


    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // Each attach marks the session logged in with flag 1 and drops any earlier geocoded
        // address by starting an empty model.
        getSession().setUserAsLoggedIn(1);
        currentProfileModel = new ProfilePostModel();
    }

    @Override
    public void saveProfile(int addressType, ProfilePostModel profileModel, boolean isProfileUpdate) {
        Log.d("LocationMapActivity","checkAddress===> "+profileModel );
        // Only the address type is copied onto the passed profileModel; the request always sends
        // currentProfileModel. For example, addressType 2 sets "office" on both and posts
        // currentProfileModel. A value other than 1, 2, 3 or -1 matches no case, so nothing is
        // shown and nothing is sent.
        switch (addressType){
            case homeRadioButton:
                profileModel.setAddress_type("home");
                currentProfileModel.setAddress_type("home");
                saveAddress(currentProfileModel);

                break;
            case workRadioButton:
                profileModel.setAddress_type("office");
                currentProfileModel.setAddress_type("office");

                saveAddress(currentProfileModel);
                break;

            case otherRadioButton:
                profileModel.setAddress_type("other");
                currentProfileModel.setAddress_type("other");

                saveAddress(currentProfileModel);

                break;

            // No type selected: a prompt is shown and no request is made.
            case noRadioButton:
                getMvpView().showMessage(R.string.empty_select_address_type);
                break;

        }
    }


    @Override
    public void makeGeoCodeApiCall(LatLng latlng) {
        // On success the returned object itself becomes currentProfileModel. Lat and lon are then
        // taken from the tapped point, not the geocoder, and are visible on the same object handed
        // to returnGeoAddress.
        ReverseGeoCoding.getGeoCodeAddressDetails(getRetrofit(), getSession(), latlng, new ReverseGeoCodeCallBack() {
            @Override
            public void onReverseGeoSuccess(ProfilePostModel geoAddressModel) {
                currentProfileModel = geoAddressModel;
                currentProfileModel.setLat(latlng.latitude);
                currentProfileModel.setLon(latlng.longitude);
                currentProfileModel.setPinCode(geoAddressModel.getPinCode());
                getMvpView().returnGeoAddress(geoAddressModel);
            }

            @Override
            public void onReverseGeoError(String geoMessage) {
                // This method never shows a loading indicator. The error path hides one the caller
                // may have shown before it reports the geocoder's message.
                getMvpView().hideLoading();
                getMvpView().showActionSnackBar(geoMessage);
            }
        });
    }

    @Override
    public void checkPinCodeArea(ProfilePostModel profileModel) {

        getMvpView().showLoading();
        // The request body carries only the pin code, under the key "pincode". The device id and
        // auth token travel as separate arguments.
        Map<String, Object> requestModel = new HashMap<>();
        requestModel.put("pincode", profileModel.getPinCode());
        getRetrofit().create(RestApi.class).postValidatePinCode(CommonUtils.getDeviceId(getMvpView().getActivity()), getSession().getAuthToken(), requestModel).
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        getMvpView().hideLoading();
                        // Only an exact 200 counts as a served area; any other status, other 2xx
                        // codes included, opens the same dialog with false.
                        if (response.code() == 200) {
                            getMvpView().showPincodeAreaDialog(true);
                        } else {
                            getMvpView().showPincodeAreaDialog(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure opens no dialog. SocketTimeoutException is checked
                        // before UnknownHostException, and every other throwable gets the generic
                        // request-failed message.
                        getMvpView().hideLoading();
                        getMvpView().hideKeyboard();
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

    /**
     * Wraps the single model in a one-element list set as the address list of a
     * ProfileArrayPostModel, logs that list as JSON, and posts it with the device id and auth
     * token while loading is shown.
     */
    private void saveAddress(ProfilePostModel savedModel) {
        getMvpView().showLoading();
        Gson gson = new Gson();
        ProfileArrayPostModel profileArrayPostModel = new ProfileArrayPostModel();
        List<ProfilePostModel> profilePostModels = new ArrayList<>();
        profilePostModels.add(savedModel);
        profileArrayPostModel.setAddress(profilePostModels);
        Log.d("Profile json", gson.toJson(profilePostModels));
        getRetrofit().create(RestApi.class).postProfileData(CommonUtils.getDeviceId(getMvpView().getActivity()), getSession().getAuthToken(), profileArrayPostModel).enqueue(new Callback<ProfileResponseModel>() {
            @Override
            public void onResponse(Call<ProfileResponseModel> call, Response<ProfileResponseModel> response) {
                getMvpView().hideLoading();
                // A 200 shows the server's message, keeps the saved address in the session and opens
                // home. A 403 shows the message parsed from the error body. Any other status shows a
                // generic error.
                if (response.code() == 200) {

                    // The saved address is copied field by field into an AddressDataModel, with
                    // lat and lon turned to strings (12.97 becomes "12.97"). It is stored as JSON
                    // in the session before openHomeActivity, so the home screen can read the new
                    // address.
                    getMvpView().showMessage(response.body().getMessage());
                    AddressDataModel addressDataModel = new AddressDataModel();
                    addressDataModel.setAddressType(savedModel.getAddress_type());
                    addressDataModel.setLat(String.valueOf(savedModel.getLat()));
                    addressDataModel.setLon(String.valueOf(savedModel.getLon()));
                    addressDataModel.setLocale(savedModel.getLocale());
                    addressDataModel.setLocaleAddress(savedModel.getLocale_address());
                    addressDataModel.setPinCode(savedModel.getPinCode());
                    addressDataModel.setPlaceId(savedModel.getPlace_id());
                    getSession().setUserAddress(CommonUtils.getGson().toJson(addressDataModel));
                    getMvpView().openHomeActivity();

                } else if (response.code() == 403) {
                    getMvpView().showMessage(CommonUtils.parseMessageFromErrorBody(response.errorBody()));

                } else {
                    getMvpView().showMessage(R.string.some_error_occured);
                }
            }

            @Override
            public void onFailure(Call<ProfileResponseModel> call, Throwable t) {
                // Same failure mapping as checkPinCodeArea: timeout, then unknown host, then
                // generic. Loading and the keyboard are hidden first.
                getMvpView().hideLoading();
                getMvpView().hideKeyboard();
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


    /**
     * Registers this device: the OS version is SDK_INT as text (API 33 gives "33"), the OS type is
     * fixed at "1", and the user id, device id, push token and app version are added. Only the
     * auth token goes as a separate argument. A 200 clears the FCM token-refreshed flag. Other
     * statuses and failures leave that flag as it was and show nothing beyond hiding loading.
     */
    public void deviceRegistration(String versionName, String deviceToken) {
        getMvpView().showLoading();
        String osVersion = String.valueOf(Build.VERSION.SDK_INT);
        String userId = getSession().getUserId();
        DeviceRegistrationPost post = new DeviceRegistrationPost();
        post.setOsVersion(osVersion);
        post.setUserId(userId);
        post.setDeviceId(CommonUtils.getDeviceId(getMvpView().getActivity()));
        post.setOsType("1");
        post.setDeviceToken(deviceToken);
        post.setAppVersion(versionName);

        getRetrofit().create(RestApi.class).deviceRegistration(getSession().getAuthToken(), post).enqueue(new Callback<DeviceRegistrationResponse>() {
            @Override
            public void onResponse(Call<DeviceRegistrationResponse> call, Response<DeviceRegistrationResponse> response) {
                getMvpView().hideLoading();
                if (response.code() == 200) {
                    getSession().setFcmTokenRefreshedStatus(false);
                }
            }

            @Override
            public void onFailure(Call<DeviceRegistrationResponse> call, Throwable t) {
                getMvpView().hideLoading();
            }
        });
    }

    /**
     * Posts feedback with the auth token. A 200 reads the body and any other status reads the
     * error body. Either way, a "message" field is shown only if present. A read or JSON error is
     * printed and the user sees nothing. Each body is read once with string(), which consumes it.
     */
    public void setFeedBack(FeedbackPost feedbackPost) {
        getMvpView().showLoading();
        getRetrofit().create(RestApi.class).postFeedback(getSession().getAuthToken(), feedbackPost).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                getMvpView().hideLoading();
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.has("message")) {
                            getMvpView().showMessage(jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        if (jsonObject.has("message")) {
                            getMvpView().showMessage(jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                getMvpView().hideLoading();
                getMvpView().hideKeyboard();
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
