/*
 * Drives the booking screen's server calls. Each public request method shows the view's loading
 * state and sends one Retrofit request with the session's auth token; all but the coupon and
 * wallet calls also send the device id. When the asynchronous callback runs, it hides loading and
 * hands the parsed result, a null "rejected" result or an error message back to the view.
 * Transport failures in all eight requests share one mapping from exception type to a fixed string
 * resource. From either booking call, HTTP 200 reports success, while 201 hands the booking id and
 * amount to the view's callPayment. validateData is a local pre-submit check that returns a
 * numeric code without any network call.
 */
package com.jalnotia.amigos.androidlogin.feature.book.booking_activity;

import android.annotation.SuppressLint;
import android.util.Log;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.booking.BookingPackageRequest;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.booking.BookingRequest;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.booking.PaymentCaptureRequest;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.address.AddressDataModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.available_slots.AvailableSlotResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.available_slots.SlotTiming;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.available_stores.StoresModelResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.booking_response.BookingPackageResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.booking_response.BookingResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.check_package.CheckPackageResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.coupon_validation.CounponValidationResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.service_details.ServiceDetailsModel;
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

public class BookingActivityPresenter<V extends BookingActivityMvpView> extends BasePresenter<V> implements BookingActivityMvpPresenter<V> {

    /**
     * Hands both dependencies to BasePresenter; each request below reads them back through
     * getRetrofit() and getSession() and builds a new RestApi proxy per call.
     */
    public BookingActivityPresenter(Retrofit retrofit, Session session) {
        super(retrofit, session);
    }

    @Override
    public void validateCoupon(String couponCode, String packageId, String pincode) {
        // Only codes of four or more characters are sent. "ABC", "" or null return at once with no
        // loading shown and no view callback, so the view gets no result for short input.
        if (couponCode != null && !couponCode.equalsIgnoreCase("") && couponCode.length() > 3) {
            // Loading is shown only after the length check passes, so each showLoading here is
            // matched by the hideLoading in whichever callback runs.
            getMvpView().showLoading();
            Map<String, String> map = new HashMap<>();
            map.put("coupon_code", couponCode);
            map.put("pincode", pincode);
            map.put("service_package_id", packageId);

            // Unlike most calls here, no device id is sent, only the auth token and the form map.
            getRetrofit().create(RestApi.class).verifyCouponCode(getSession().getAuthToken(), map)
                    .enqueue(new Callback<CounponValidationResponse>() {
                        @Override
                        public void onResponse(Call<CounponValidationResponse> call,
                                               Response<CounponValidationResponse> response) {
                            getMvpView().hideLoading();
                            // Anything other than a 200 with a body reports (null, null), which
                            // the view must read as an invalid coupon. On success, the code the
                            // user typed is echoed back alongside the server's coupon.
                            if (response.body() != null && response.code() == 200) {
                                getMvpView().couponCodeValidationResult(response.body().getCoupons(), couponCode);
                            } else {
                                getMvpView().couponCodeValidationResult(null, null);
                            }
                        }

                        @Override
                        public void onFailure(Call<CounponValidationResponse> call, Throwable t) {
                            // A network failure only shows a message; couponCodeValidationResult
                            // is not called in this path.
                            getMvpView().hideLoading();
                            // Timeouts and unknown hosts get their own messages. Any other
                            // Throwable, including a response Retrofit could not convert, falls
                            // through to the generic request-failed string; every onFailure below
                            // uses the same mapping.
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

    @Override
    public void getAvailableSlots(String servicePackageId, String pincode, String date, String storeId) {

        // The device id is read from the view's activity at call time, so the view must be
        // attached to a live activity before this runs.
        getMvpView().showLoading();
        getRetrofit().create(RestApi.class).getSlotAvailability(CommonUtils.getDeviceId(getMvpView().getActivity()),
                getSession().getAuthToken(), servicePackageId, pincode, date, storeId)
                .enqueue(new Callback<AvailableSlotResponse>() {
                    @Override
                    public void onResponse(Call<AvailableSlotResponse> call, Response<AvailableSlotResponse> response) {
                        getMvpView().hideLoading();
                        // A non-200 or empty response only hides loading; populateAvailableSlots
                        // is not called, so the view receives nothing.
                        if (response.body() != null && response.code() == 200) {
                            getMvpView().populateAvailableSlots(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<AvailableSlotResponse> call, Throwable t) {
                        getMvpView().hideLoading();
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
    public void getStoreByPincode(String pincode) {

        getMvpView().showLoading();
        getRetrofit().create(RestApi.class).getStoreByPincode(CommonUtils.getDeviceId(getMvpView().getActivity()),
                getSession().getAuthToken(), pincode)
                .enqueue(new Callback<StoresModelResponse>() {
                    @Override
                    public void onResponse(Call<StoresModelResponse> call, Response<StoresModelResponse> response) {
                        getMvpView().hideLoading();
                        // Same silent handling as the slots call: only a 200 with a body reaches
                        // populateAvailableStores.
                        if (response.body() != null && response.code() == 200) {
                            getMvpView().populateAvailableStores(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<StoresModelResponse> call, Throwable t) {
                        getMvpView().hideLoading();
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
    public void checkPackage(String packageId) {
        getMvpView().showLoading();

        Map<String, String> map = new HashMap<>();
        // The package id is posted as a single form field named service_package_id.
        map.put("service_package_id", packageId);

        getRetrofit().create(RestApi.class).postCheckPackage(CommonUtils.getDeviceId(getMvpView().getActivity()),
                getSession().getAuthToken(), map)
                .enqueue(new Callback<CheckPackageResponse>() {
                    @Override
                    public void onResponse(Call<CheckPackageResponse> call, Response<CheckPackageResponse> response) {
                        getMvpView().hideLoading();
                        if (response.body() != null && response.code() == 200) {
                            getMvpView().populateCheckPackageResponse(response.body());
                        } else {
                            // Null here tells the view the server rejected the check or returned
                            // no body. A network failure, by contrast, only shows a message.
                            getMvpView().populateCheckPackageResponse(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckPackageResponse> call, Throwable t) {
                        getMvpView().hideLoading();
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
    public void validateWalletAmount(String amount) {
        getMvpView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("amount", amount);
        // The wallet check sends just the amount string and the auth token, with no device id.
        getRetrofit().create(RestApi.class).verifyWalletAmount(getSession().getAuthToken(), map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        getMvpView().hideLoading();
                        if (response.body() != null && response.code() == 200) {
                            try {
                                // The raw body is parsed by hand, and the presence of
                                // discounted_amount alone decides success. Its value is forwarded
                                // as a string, e.g. {"discounted_amount":"450"} gives "450".
                                JSONObject object = new JSONObject(response.body().string());
                                if (object.has("discounted_amount")) {
                                    getMvpView().validateWalletResult(object.getString("discounted_amount"));
                                } else {
                                    // The null result is delivered before message is read. If
                                    // message is absent, getString throws and the catch only
                                    // prints the trace, so the view has its null result but no
                                    // text.
                                    getMvpView().validateWalletResult(null);
                                    getMvpView().showMessage(object.getString("message"));
                                }
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // For non-200 replies, the server's error message is shown first and
                            // the null result follows.
                            getMvpView().showMessage(CommonUtils.parseMessageFromErrorBody(response.errorBody()));
                            getMvpView().validateWalletResult(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        getMvpView().hideLoading();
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
    @SuppressLint("LongLogTag")
    public void callBooking(BookingRequest bookingRequest) {
        getMvpView().showLoading();
        // Logs the full request as JSON. The SuppressLint annotation covers a tag longer than
        // Android's log-tag length limit.
        Log.d("TAAGER booking request: ", CommonUtils.getGson().toJson(bookingRequest));
        getRetrofit().create(RestApi.class).postBooking(CommonUtils.getDeviceId(getMvpView().getActivity()),
                getSession().getAuthToken(), bookingRequest)
                .enqueue(new Callback<BookingResponse>() {
                    @Override
                    public void onResponse(Call<BookingResponse> call, Response<BookingResponse> response) {
                        getMvpView().hideLoading();
                        if (response.body() != null && response.code() == 200) {
                            // Appending "" turns the id into a String; a null id would become the
                            // text "null".
                            getMvpView().postBookingResponse(response.body().getMessage(), response.body().getBookingId() + "");
                        } else if (response.code() == 201) {
                            getMvpView().callPayment(response.body().getBookingId(),
                                    Integer.parseInt(response.body().getAmount()),
                                    "bookings");
                        } else if (response.errorBody() != null) {
                            getMvpView().showMessage(CommonUtils.parseMessageFromErrorBody(response.errorBody()));
                        }
                    }

                    @Override
                    public void onFailure(Call<BookingResponse> call, Throwable t) {
                        getMvpView().hideLoading();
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
    @SuppressLint("LongLogTag")
    public void callBookingPackage(BookingPackageRequest bookingRequest) {
        getMvpView().showLoading();
        Log.d("TAAGER package request: ", CommonUtils.getGson().toJson(bookingRequest));
        getRetrofit().create(RestApi.class).postBookingPackage(CommonUtils.getDeviceId(getMvpView().getActivity()),
                getSession().getAuthToken(), bookingRequest)
                .enqueue(new Callback<BookingPackageResponse>() {
                    @Override
                    public void onResponse(Call<BookingPackageResponse> call, Response<BookingPackageResponse> response) {
                        getMvpView().hideLoading();
                        if (response.body() != null && response.code() == 200) {
                            getMvpView().postBookingPackageResponse(response.body().getMessage(), response.body().getBookingId() + "");
                        } else if (response.code() == 201) {
                            // Unlike callBooking, this 201 path checks the body, id and amount for
                            // null before parsing, and it tags the payment as "packages".
                            if (response.body() != null && response.body().getBookingId() != null && response.body().getAmount() != null) {
                                getMvpView().callPayment(response.body().getBookingId(),
                                        Integer.parseInt(response.body().getAmount()),
                                        "packages");
                            } else {
                                // When the 201 body is incomplete, the error body is tried for a
                                // message. Any exception from that attempt is swallowed, so the
                                // view may get no message at all.
                                try {
                                    getMvpView().showMessage(CommonUtils.parseMessageFromErrorBody(response.errorBody()));
                                } catch (Exception e) {
                                }
                            }
                        } else if (response.errorBody() != null) {
                            // Statuses other than 200 and 201 are handled as in callBooking:
                            // parsed error message if an error body exists.
                            getMvpView().showMessage(CommonUtils.parseMessageFromErrorBody(response.errorBody()));
                        }
                    }

                    @Override
                    public void onFailure(Call<BookingPackageResponse> call, Throwable t) {
                        getMvpView().hideLoading();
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
    @SuppressLint("LongLogTag")
    public void callPaymentCapture(PaymentCaptureRequest paymentCaptureRequest) {
        getMvpView().showLoading();
        Log.d("TAAGER package request: ", CommonUtils.getGson().toJson(paymentCaptureRequest));
        getRetrofit().create(RestApi.class).postPaymentCapture(CommonUtils.getDeviceId(getMvpView().getActivity()),
                getSession().getAuthToken(), paymentCaptureRequest)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        getMvpView().hideLoading();
                        if (response.body() != null && response.code() == 200) {
                            // Success reports the booking id taken from the request, not from the
                            // response, whose body is never read.
                            getMvpView().paymentCaptureSuccess(paymentCaptureRequest.getBookingId() + "");
                        } else if (response.errorBody() != null) {
                            getMvpView().showMessage(CommonUtils.parseMessageFromErrorBody(response.errorBody()));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        getMvpView().hideLoading();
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

    // Function to validate all the fields
    public int validateData(ServiceDetailsModel serviceDetailsModel, AddressDataModel addressDataModel,
                            String preferredDate, SlotTiming slotTiming, String paymentMode) {
        // Checks run in a fixed order and the first failure's code wins, from 1 (no service) to 5
        // (no payment mode); 0 means all passed. Service details must be checked first because the
        // slot rule reads their package name.
        if (serviceDetailsModel == null) {
            return 1;
        } else if (addressDataModel == null) {
            return 2;
        } else if (preferredDate == null || preferredDate.equalsIgnoreCase("")) {
            return 3;
        } else if (slotTiming == null && !serviceDetailsModel.getPacakgeName().equalsIgnoreCase("package1")) {
            return 4;
        } else if (paymentMode == null) {
            return 5;
        }
        return 0;
    }
}
