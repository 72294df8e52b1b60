/*
 * Lists the operations the location-map screen asks of its presenter: reverse-geocode a map point,
 * check whether a profile's pin code is served, and save the profile under a chosen address type.
 */
package com.jalnotia.amigos.androidlogin.feature.location_map;

import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.profile.ProfilePostModel;
import com.jalnotia.amigos.androidlogin.feature.base.MvpPresenter;
import com.google.android.gms.maps.model.LatLng;

public interface LocationMapMvpPresenter<V extends LocationMapMvpView> extends MvpPresenter<V> {
    void saveProfile(int radioButton,ProfilePostModel profileModel,boolean isProfilePull);

    void checkPinCodeArea(ProfilePostModel profileModel);

    void makeGeoCodeApiCall(LatLng latLng);
}
