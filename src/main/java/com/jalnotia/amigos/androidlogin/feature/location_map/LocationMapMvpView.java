/*
 * Holds the callbacks a presenter uses to send a geocoded address, a pin-code area result and the
 * move to the home screen back to the view.
 */
package com.jalnotia.amigos.androidlogin.feature.location_map;

import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.profile.ProfilePostModel;
import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

public interface LocationMapMvpView extends MvpView {
    void returnGeoAddress(ProfilePostModel geoAddress);

    void showPincodeAreaDialog(boolean status);

    void openHomeActivity();
}
