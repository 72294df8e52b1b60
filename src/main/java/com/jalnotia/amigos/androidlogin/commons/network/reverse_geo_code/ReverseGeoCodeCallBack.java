package com.jalnotia.amigos.androidlogin.commons.network.reverse_geo_code;

import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.profile.ProfilePostModel;

/**
 * Result of {@link ReverseGeoCoding#getGeoCodeAddressDetails}. Exactly one of the two methods is
 * called per request.
 */
public interface ReverseGeoCodeCallBack {

    /**
     * The model carries pincode, locale, locale_address and place_id. Coordinates, address type
     * and group are left unset for the caller to fill in.
     */
    void onReverseGeoSuccess(ProfilePostModel geoAddressModel);

    /**
     * A message that can be shown to the user as it is.
     */
    void onReverseGeoError(String geoMessage);
}
