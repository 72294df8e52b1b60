/*
 * Declares the app's REST calls as Retrofit methods; a Retrofit instance, such as the one
 * NetModule provides, builds the implementation. Each method returns a Call that sends nothing
 * until it is executed or enqueued, and a Call can run only once, so a retry needs clone. Typed
 * answers go through the Gson converter, ResponseBody answers stay unparsed and Void drops the
 * body. login's answer holds the user id that verifyOTP's body takes, and verifyOTP returns an
 * auth token; verifyOTP, resendOTP and forgotPassword send no headers.
 */
package com.jalnotia.amigos.androidlogin.commons.network.api;

import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.booking.BookingPackageRequest;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.booking.BookingRequest;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.booking.PaymentCaptureRequest;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.device_registration_post.DeviceRegistrationPost;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.feedback.FeedbackPost;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.login.LoginPostModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.otp.OTPPostModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.profile.ProfileArrayPostModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.register.RegisterPostModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.social_login.SocialAuthLoginVerifyModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.social_login.SocialLoginPostModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.address.AddressResponseModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.available_slots.AvailableSlotResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.available_stores.StoresModelResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.booking_history.BookingHistoryResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.booking_response.BookingPackageResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.booking_response.BookingResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.category.CategoryRootResponseModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.check_package.CheckPackageResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.city.CitiesResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.coupon_validation.CounponValidationResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.device_registration.DeviceRegistrationResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.forget_pass.ForgotPassResponseModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.login.LoginWithOTPResponseModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.notifications.NotificationsResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.offers.CouponResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.otp.OTPResponseModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.profile.ProfileResponseModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.register.RegisterResponseModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.reverse_geo_code.GeoCodeResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.service_details.ServiceDetailsResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.social_login.SocialLoginResponseModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.version.VersionResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.wallet_history.WalletHistoryResponse;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit description of the app's REST server. Paths are relative to the base_url string
 * resource. The device id travels in the "device-id" header and the session's auth token, as
 * stored, in the "Authorization" header; Retrofit leaves a header out when its value is null.
 * Map and model bodies are sent as JSON.
 */
public interface RestApi {

    String DEVICE_ID = "device-id";
    /**
     * Used as a constant the same way; the token string is sent verbatim, so any scheme prefix the
     * server expects must already be part of the stored value.
     */
    String AUTHORIZATION = "Authorization";

    // ---- App start, sign-in, sign-up and OTP ----

    @GET("api/version")
    Call<VersionResponse> getVersionDetail(@Header(DEVICE_ID) String deviceId);

    /**
     * Sends the LoginPostModel as JSON with only the device id, since no token exists yet; the
     * answer's data.id is the user id that verifyOTP's body needs.
     */
    @POST("api/login")
    Call<LoginWithOTPResponseModel> login(@Header(DEVICE_ID) String deviceId,
                                          @Body LoginPostModel body);

    /**
     * Unlike verifyOTP and socialAuth, the parsed answer has no auth token field, only a message
     * and the new user's id.
     */
    @POST("api/register")
    Call<RegisterResponseModel> register(@Header(DEVICE_ID) String deviceId,
                                         @Body RegisterPostModel body);

    /**
     * The answer carries the auth token together with user data parsed as
     * AddressDataResponseModel, so one call both signs in and yields the profile.
     */
    @POST("api/social-login")
    Call<SocialLoginResponseModel> socialAuth(@Header(DEVICE_ID) String deviceId,
                                              @Body SocialLoginPostModel body);

    /**
     * Shares socialAuth's answer type, so code that stores the token and user data from socialAuth
     * can handle this answer unchanged.
     */
    @POST("api/social-login/phone")
    Call<SocialLoginResponseModel> socialAuthPhone(@Header(DEVICE_ID) String deviceId,
                                                   @Body SocialAuthLoginVerifyModel body);

    /**
     * Body: {"id": user id, "otp": 4 digits}.
     */
    @POST("api/otp/verify")
    Call<OTPResponseModel> verifyOTP(@Body OTPPostModel body);

    /**
     * Body: {"mobile": 10-digit number}.
     */
    @POST("api/otp/resend")
    Call<OTPResponseModel> resendOTP(@Body Map<String, String> body);

    /**
     * Unlike the JSON bodies elsewhere, this sends email and phone_number as form fields; Retrofit
     * drops a field whose value is null, so either one may be left out.
     */
    @FormUrlEncoded
    @POST("api/password/forgot")
    Call<ForgotPassResponseModel> forgotPassword(@Field("email") String email,
                                                 @Field("phone_number") String phone);

    /**
     * With a Void type the body is discarded, so only the HTTP status, read through
     * Response.isSuccessful, tells whether logout worked.
     */
    @POST("api/logout")
    Call<Void> logout(@Header(DEVICE_ID) String deviceId,
                      @Header(AUTHORIZATION) String authToken);

    // ---- Profile, addresses and device ----

    /**
     * The user's profile with the saved addresses.
     */
    @GET("api/profile")
    Call<AddressResponseModel> getAddressData(@Header(DEVICE_ID) String deviceId,
                                              @Header(AUTHORIZATION) String authToken);

    /**
     * The answer holds only a message; the saved addresses come back through getAddressData.
     */
    @POST("api/profile/address")
    Call<ProfileResponseModel> postProfileData(@Header(DEVICE_ID) String deviceId,
                                               @Header(AUTHORIZATION) String authToken,
                                               @Body ProfileArrayPostModel body);

    /**
     * Body: {"phone_number": 10-digit number}.
     */
    @POST("api/profile/phone")
    Call<ResponseBody> postUpdatePhone(@Header(DEVICE_ID) String deviceId,
                                       @Header(AUTHORIZATION) String authToken,
                                       @Body Map<String, String> body);

    /**
     * Body: {"pincode": value}. HTTP 200 means the pincode is served.
     */
    @POST("api/pincode/validate")
    Call<ResponseBody> postValidatePinCode(@Header(DEVICE_ID) String deviceId,
                                           @Header(AUTHORIZATION) String authToken,
                                           @Body Map<String, Object> body);

    /**
     * Takes the Authorization header but no device-id header, unlike most calls here.
     */
    @POST("api/devices")
    Call<DeviceRegistrationResponse> deviceRegistration(@Header(AUTHORIZATION) String authToken,
                                                        @Body DeviceRegistrationPost body);

    /**
     * The answer is an unparsed ResponseBody, so success is judged by the HTTP status, and as with
     * any OkHttp ResponseBody it should be closed after use.
     */
    @POST("api/feedback")
    Call<ResponseBody> postFeedback(@Header(AUTHORIZATION) String authToken,
                                    @Body FeedbackPost body);

    /**
     * Reverse geocoding of a "latitude,longitude" pair.
     */
    @GET("api/geocode")
    Call<GeoCodeResponse> reverseGeocode(@Header(AUTHORIZATION) String authToken,
                                         @Query("latlng") String latLng);

    // ---- Catalogue ----

    @GET("api/categories")
    Call<CategoryRootResponseModel> getCategory(@Header(DEVICE_ID) String deviceId,
                                                @Header(AUTHORIZATION) String authToken);

    /**
     * Packages of one service. The only reachable caller passes the address pincode as cityId.
     */
    @GET("api/services/{service_id}/packages")
    Call<ServiceDetailsResponse> getServices(@Header(DEVICE_ID) String deviceId,
                                             @Header(AUTHORIZATION) String authToken,
                                             @Path("service_id") String serviceId,
                                             @Query("city_id") String cityId);

    /**
     * Parsed as CitiesResponse; like getCategory it sends both headers and no parameters.
     */
    @GET("api/cities")
    Call<CitiesResponse> getCitiesId(@Header(DEVICE_ID) String deviceId,
                                     @Header(AUTHORIZATION) String authToken);

    /**
     * The CouponResponse list can be null, so callers should check getData before iterating; each
     * CouponData keeps its dates as strings.
     */
    @GET("api/offers")
    Call<CouponResponse> getOfferData(@Header(DEVICE_ID) String deviceId,
                                      @Header(AUTHORIZATION) String authToken);

    /**
     * Same shape as getOfferData: one list under data that may be null, so a null check must
     * precede iteration.
     */
    @GET("api/notifications")
    Call<NotificationsResponse> getNotificationsData(@Header(DEVICE_ID) String deviceId,
                                                     @Header(AUTHORIZATION) String authToken);

    // ---- Booking ----

    @GET("api/stores")
    Call<StoresModelResponse> getStoreByPincode(@Header(DEVICE_ID) String deviceId,
                                                @Header(AUTHORIZATION) String authToken,
                                                @Query("pincode") String pincode);

    /**
     * BookingActivity passes (service package id, pincode, date, store id) in this order, whatever
     * the presenter's parameter names say.
     */
    @GET("api/slots")
    Call<AvailableSlotResponse> getSlotAvailability(@Header(DEVICE_ID) String deviceId,
                                                    @Header(AUTHORIZATION) String authToken,
                                                    @Query("service_package_id") String servicePackageId,
                                                    @Query("pincode") String pincode,
                                                    @Query("date") String date,
                                                    @Query("store_id") String storeId);

    /**
     * Body: {"service_package_id": id}.
     */
    @POST("api/packages/check")
    Call<CheckPackageResponse> postCheckPackage(@Header(DEVICE_ID) String deviceId,
                                                @Header(AUTHORIZATION) String authToken,
                                                @Body Map<String, String> body);

    /**
     * Body: {"coupon_code", "pincode", "service_package_id"}.
     */
    @POST("api/coupons/validate")
    Call<CounponValidationResponse> verifyCouponCode(@Header(AUTHORIZATION) String authToken,
                                                     @Body Map<String, String> body);

    /**
     * Body: {"amount": value as typed}. The answer is read as raw JSON.
     */
    @POST("api/wallet/validate")
    Call<ResponseBody> verifyWalletAmount(@Header(AUTHORIZATION) String authToken,
                                          @Body Map<String, String> body);

    /**
     * Shares the api/bookings path with getBooking and differs only in method; Retrofit picks POST
     * from the annotation and sends the BookingRequest as JSON.
     */
    @POST("api/bookings")
    Call<BookingResponse> postBooking(@Header(DEVICE_ID) String deviceId,
                                      @Header(AUTHORIZATION) String authToken,
                                      @Body BookingRequest body);

    /**
     * A separate endpoint from postBooking with its own request and answer types; both carry the
     * device id and token headers.
     */
    @POST("api/packages/book")
    Call<BookingPackageResponse> postBookingPackage(@Header(DEVICE_ID) String deviceId,
                                                    @Header(AUTHORIZATION) String authToken,
                                                    @Body BookingPackageRequest body);

    /**
     * The answer is returned unparsed as ResponseBody; callers see only the status and raw bytes.
     */
    @POST("api/payments/capture")
    Call<ResponseBody> postPaymentCapture(@Header(DEVICE_ID) String deviceId,
                                          @Header(AUTHORIZATION) String authToken,
                                          @Body PaymentCaptureRequest body);

    /**
     * Same path as postBooking, but a GET with no body, answered with BookingHistoryResponse.
     */
    @GET("api/bookings")
    Call<BookingHistoryResponse> getBooking(@Header(DEVICE_ID) String deviceId,
                                            @Header(AUTHORIZATION) String authToken);

    /**
     * Retrofit URL-encodes the bookingId it puts into the path, so a slash in the id cannot reach
     * another path; a null id makes Retrofit throw when the call is built.
     */
    @DELETE("api/bookings/{booking_id}")
    Call<ResponseBody> deleteBooking(@Header(DEVICE_ID) String deviceId,
                                     @Header(AUTHORIZATION) String authToken,
                                     @Path("booking_id") String bookingId);

    /**
     * The list in the answer may be null, so callers check before iterating; each entry's type
     * string tells credit from debit.
     */
    @GET("api/wallet/history")
    Call<WalletHistoryResponse> getWalletHistory(@Header(DEVICE_ID) String deviceId,
                                                 @Header(AUTHORIZATION) String authToken);
}
