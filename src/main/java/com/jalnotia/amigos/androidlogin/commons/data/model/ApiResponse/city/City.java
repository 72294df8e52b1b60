/*
 * One city from the cities answer: an id and a display name, both read as Strings.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.city;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One served city.
 */
public class City {

    /**
     * Kept as a String, so a numeric JSON id arrives as its text.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("city_name")
    @Expose
    private String cityName;

    public String getId() {
        return id;
    }

    public String getCityName() {
        return cityName;
    }
}
