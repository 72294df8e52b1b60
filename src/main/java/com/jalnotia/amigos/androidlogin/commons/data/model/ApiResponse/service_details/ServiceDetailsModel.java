package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.service_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One bookable service package. It travels to the booking screen as intent JSON.
 */
public class ServiceDetailsModel {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Names starting with "Package" are package purchases rather than slot bookings.
     */
    @SerializedName("package_name")
    @Expose
    private String pacakgeName;
    /**
     * Whole number in a string; it goes to Integer.parseInt.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("image_link")
    @Expose
    private String imageLink;
    /**
     * Starts empty, so a response without "description" still gives a list.
     */
    @SerializedName("description")
    @Expose
    private List<SubServiceDescription> description = new ArrayList<>();
    /**
     * Filled by PackageAdapter. Transient, so it is left out of the JSON.
     */
    private transient Map<String, String> descriptionHashMap;

    public String getId() {
        return id;
    }

    public String getPacakgeName() {
        return pacakgeName;
    }

    public String getPrice() {
        return price;
    }

    public String getImageLink() {
        return imageLink;
    }

    public List<SubServiceDescription> getDescription() {
        return description;
    }

    public void setDescriptionHashMap(Map<String, String> descriptionHashMap) {
        this.descriptionHashMap = descriptionHashMap;
    }
}
