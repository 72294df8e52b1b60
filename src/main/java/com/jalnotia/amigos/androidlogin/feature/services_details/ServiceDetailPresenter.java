/*
 * Runs the two network calls of the service detail screen through a RestApi proxy built from the
 * inherited Retrofit, sending the device id and the session auth token with each. Both calls show
 * the view's loading state and enqueue asynchronously. Every callback hides loading first, then
 * hands the body to a view method or shows a message. Service details go to one of four view
 * methods chosen by the service's name, and the city list goes to onCitiesResponse. Transport
 * failures map to three string resources by exception type.
 */
package com.jalnotia.amigos.androidlogin.feature.services_details;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.category.ServicesModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.city.CitiesResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.service_details.ServiceDetailsResponse;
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

public class ServiceDetailPresenter<V extends ServiceDetailsMvpView> extends BasePresenter<V> implements ServiceDetailMvpPresenter<V> {
    public ServiceDetailPresenter(Retrofit retrofit, Session session) {
        super(retrofit, session);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void getServiceDetails(String catId, ServicesModel servicesModel, String cityId) {
        getMvpView().showLoading();
        // The service id from servicesModel and the cityId argument identify the request. enqueue
        // returns at once and the callback runs later.
        getRetrofit().create(RestApi.class).getServices(CommonUtils.getDeviceId(getMvpView().getActivity()), getSession().getAuthToken(), servicesModel.getServiceId(), cityId)
                .enqueue(new Callback<ServiceDetailsResponse>() {
                    @Override
                    public void onResponse(Call<ServiceDetailsResponse> call, Response<ServiceDetailsResponse> response) {
                        // Hidden before any branch, so the loading indicator is cleared whether
                        // the response succeeds, fails or matches no service name.
                        getMvpView().hideLoading();
                        // Success needs both a body and exactly status 200. A 201 or 204 takes the
                        // else branch, where Retrofit's errorBody is null for 2xx codes, so
                        // nothing is shown.
                        if (response.body() != null && response.code() == 200) {
                            // Names compare case-insensitively, so "water wash" also selects the
                            // water-wash view. A name outside the four listed reaches no view
                            // method.
                            if (servicesModel.getServiceName().equalsIgnoreCase("Water Wash")) {
                                getMvpView().showWaterWashView(response.body());
                            } else if (servicesModel.getServiceName().equalsIgnoreCase("Package")) {
                                getMvpView().showPackagesView(response.body());
                            } else if (servicesModel.getServiceName().equalsIgnoreCase("Detailing")) {
                                getMvpView().showDetailsView(response.body());
                            } else if (servicesModel.getServiceName().equalsIgnoreCase("Waterless Wash")) {
                                getMvpView().showWaterlessView(response.body());
                            }
                        } else {

                            if (response.errorBody() != null) {
                                // For a non-2xx response, the server's error body is parsed for
                                // its message text.
                                getMvpView().showAPIMessage(CommonUtils.parseMessageFromErrorBody(response.errorBody()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ServiceDetailsResponse> call, Throwable t) {
                        getMvpView().hideLoading();
                        // Both exception types are IOException subclasses. Timeouts and failed
                        // host lookups get specific messages, and everything else falls back to
                        // request_failed.
                        if (t instanceof SocketTimeoutException) {
                            getMvpView().showAPIMessage(getMvpView().getActivity().getString(R.string.socket_connection_error));
                        } else if (t instanceof UnknownHostException) {
                            getMvpView().showAPIMessage(getMvpView().getActivity().getString(R.string.host_connection_error));
                        } else {
                            getMvpView().showAPIMessage(getMvpView().getActivity().getString(R.string.request_failed));
                        }
                    }
                });
    }

    @Override
    public void getCitiesDetails() {
        getMvpView().showLoading();
        getRetrofit().create(RestApi.class).getCitiesId(CommonUtils.getDeviceId(getMvpView().getActivity()), getSession().getAuthToken())
                .enqueue(new Callback<CitiesResponse>() {
                    @Override
                    public void onResponse(Call<CitiesResponse> call, Response<CitiesResponse> response) {
                        getMvpView().hideLoading();
                        // Unlike getServiceDetails, this branch checks only for a body, not for
                        // status 200.
                        if (response.body() != null) {
                            getMvpView().onCitiesResponse(response.body());
                        } else {

                            if (response.message() != null) {
                                // message() is the HTTP reason phrase of the response; the
                                // some_error_occured string is used only when it is null.
                                getMvpView().showAPIMessage(response.message());
                            } else {
                                getMvpView().showAPIMessage(getMvpView().getActivity().getString(R.string.some_error_occured));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CitiesResponse> call, Throwable t) {
                        getMvpView().hideLoading();
                        if (t instanceof SocketTimeoutException) {
                            getMvpView().showAPIMessage(getMvpView().getActivity().getString(R.string.socket_connection_error));
                        } else if (t instanceof UnknownHostException) {
                            getMvpView().showAPIMessage(getMvpView().getActivity().getString(R.string.host_connection_error));
                        } else {
                            getMvpView().showAPIMessage(getMvpView().getActivity().getString(R.string.request_failed));
                        }
                    }
                });
    }
}
