/*
 * Detail-screen presenter contract: fetch a service's details for a category and city, and fetch
 * the city list, with results arriving through ServiceDetailsMvpView.
 */
package com.jalnotia.amigos.androidlogin.feature.services_details;

import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.category.ServicesModel;
import com.jalnotia.amigos.androidlogin.feature.base.MvpPresenter;

public interface ServiceDetailMvpPresenter<V extends ServiceDetailsMvpView> extends MvpPresenter<V> {
    void getServiceDetails(String catId, ServicesModel servicesModel, String cityId);

    void getCitiesDetails();
}
