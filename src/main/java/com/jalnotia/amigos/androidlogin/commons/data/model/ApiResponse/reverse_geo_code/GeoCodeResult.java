/*
 * Gson fills one element of GeoCodeResponse's results list from four keys; each field stays null
 * when its key is absent, and getters only read them back.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.reverse_geo_code;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One reverse-geocoding match for a coordinate.
 */
public class GeoCodeResult {

    /**
     * Full readable address.
     */
    @SerializedName("formatted_address")
    @Expose
    private String formattedAddress;
    /**
     * City or town.
     */
    @SerializedName("locality")
    @Expose
    private String locality;
    /**
     * Kept as text, so a leading zero in a postal code survives parsing.
     */
    @SerializedName("postal_code")
    @Expose
    private String postalCode;
    @SerializedName("place_id")
    @Expose
    private String placeId;

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getLocality() {
        return locality;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getPlaceId() {
        return placeId;
    }
}
