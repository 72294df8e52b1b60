/*
 * Gson fills this from the server's list of cities under the "data" key.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.city;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * List of served cities.
 */
public class CitiesResponse {

    /**
     * Stays null, not empty, when "data" is absent.
     */
    @SerializedName("data")
    @Expose
    private List<City> data = null;

    public List<City> getData() {
        return data;
    }
}
