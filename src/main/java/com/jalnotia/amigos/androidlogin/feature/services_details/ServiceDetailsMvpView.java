/*
 * Callbacks that the service-details presenter uses to report to its screen: one per kind of
 * service result, each taking the server response, plus a message hook and a callback for the list
 * of served cities.
 */
package com.jalnotia.amigos.androidlogin.feature.services_details;

import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.city.CitiesResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.service_details.ServiceDetailsResponse;
import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

public interface ServiceDetailsMvpView extends MvpView {

    void showServiceDetails();

    void showWaterWashView(ServiceDetailsResponse serviceDetailsResponse);

    void showWaterlessView(ServiceDetailsResponse serviceDetailsResponse);

    void showDetailsView(ServiceDetailsResponse serviceDetailsResponse);

    void showPackagesView(ServiceDetailsResponse serviceDetailsResponse);

    void showAPIMessage(String msg);

    void onCitiesResponse(CitiesResponse citiesResponse);
}
