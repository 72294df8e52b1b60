/*
 * One element of ServiceDetailsModel's description list; Gson sets key and value from the JSON
 * names of the same spelling, and either stays null if absent.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.service_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One key/value line of a service description.
 */
public class SubServiceDescription {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
