package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.reverse_geo_code;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the server's reverse-geocoding endpoint, shaped like a geocoding API answer: a
 * status ("OK" or "ZERO_RESULTS"), an optional error_message and the matches, best first.
 */
public class GeoCodeResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("error_message")
    @Expose
    private String errorMessage;
    /**
     * Null when "results" is absent.
     */
    @SerializedName("results")
    @Expose
    private List<GeoCodeResult> results = null;

    public String getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<GeoCodeResult> getResults() {
        return results;
    }
}
