/*
 * Turns a map coordinate into an address by calling the server's reverse-geocoding endpoint with
 * the session's auth token, and answers through one of the two callback methods. The coordinate is
 * sent as one "lat,lng" string. On a successful answer the first result is copied into a
 * ProfilePostModel. In every other case an error text is chosen: first the body's own
 * errorMessage, then the message parsed from the error body, then a fixed fallback. A failed
 * request, where no response came back, gives a connection message instead.
 */
package com.jalnotia.amigos.androidlogin.commons.network.reverse_geo_code;

import com.google.android.gms.maps.model.LatLng;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.profile.ProfilePostModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.reverse_geo_code.GeoCodeResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.reverse_geo_code.GeoCodeResult;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.network.api.RestApi;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Turns a map position into an address through the server's reverse-geocoding endpoint.
 */
public class ReverseGeoCoding {

    /**
     * Used when the server did answer but gave no usable result and no readable message.
     */
    private static final String NO_ADDRESS = "No address found for this location";
    /**
     * Sent only from onFailure, where no HTTP response arrived, so the text points at the
     * connection and not at the location.
     */
    private static final String REQUEST_FAILED = "Unable to get the address, please check your connection and try again";

    /**
     * Asks for the address at latLng and reports the best match, or a message, to callBack. The
     * callback runs on Retrofit's callback executor.
     */
    public static void getGeoCodeAddressDetails(Retrofit retrofit, Session session, LatLng latLng,
                                                final ReverseGeoCodeCallBack callBack) {
        // Double.toString always uses '.', whatever the default locale, e.g. "28.6139,77.209".
        String latLngParam = latLng.latitude + "," + latLng.longitude;
        // A new RestApi proxy is built on every call. enqueue makes the request asynchronous, so
        // this method returns before either callback method runs.
        retrofit.create(RestApi.class).reverseGeocode(session.getAuthToken(), latLngParam)
                .enqueue(new Callback<GeoCodeResponse>() {
                    @Override
                    public void onResponse(Call<GeoCodeResponse> call, Response<GeoCodeResponse> response) {
                        GeoCodeResponse body = response.body();
                        // Success needs every check at once: HTTP 200, a parsed body, status "OK"
                        // in any letter case, and at least one result. For example, a 200 with
                        // status "ok" and an empty result list goes to the next branch.
                        if (response.code() == 200 && body != null && "OK".equalsIgnoreCase(body.getStatus())
                                && body.getResults() != null && !body.getResults().isEmpty()) {
                            // The first result is the most precise match.
                            GeoCodeResult result = body.getResults().get(0);
                            // Only the four address fields are set here. The coordinates, type and
                            // group stay unset for the caller.
                            ProfilePostModel geoAddressModel = new ProfilePostModel();
                            geoAddressModel.setPinCode(result.getPostalCode());
                            geoAddressModel.setLocale(result.getLocality());
                            geoAddressModel.setLocale_address(result.getFormattedAddress());
                            geoAddressModel.setPlace_id(result.getPlaceId());
                            callBack.onReverseGeoSuccess(geoAddressModel);
                        } else if (body != null) {
                            // A parsed body that failed the checks above reports the server's own
                            // errorMessage. A null or blank one falls back to NO_ADDRESS.
                            callBack.onReverseGeoError(isEmpty(body.getErrorMessage()) ? NO_ADDRESS : body.getErrorMessage());
                        } else {
                            // With no parsed body, the message stays null unless an error body
                            // exists. A null message then yields NO_ADDRESS.
                            String message = null;
                            if (response.errorBody() != null) {
                                message = CommonUtils.parseMessageFromErrorBody(response.errorBody());
                            }
                            callBack.onReverseGeoError(isEmpty(message) ? NO_ADDRESS : message);
                        }
                    }

                    @Override
                    public void onFailure(Call<GeoCodeResponse> call, Throwable t) {
                        // The Throwable is not shown to the user. Every failure of this kind maps
                        // to the same fixed text.
                        callBack.onReverseGeoError(REQUEST_FAILED);
                    }
                });
    }

    /**
     * Trims before checking, so a whitespace-only server message counts as empty and is replaced
     * by the fallback.
     */
    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
