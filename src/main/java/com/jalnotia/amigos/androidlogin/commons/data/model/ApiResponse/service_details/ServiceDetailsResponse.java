package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.service_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Packages offered for one service.
 */
public class ServiceDetailsResponse {

    /**
     * Null when "services" is absent.
     */
    @SerializedName("services")
    @Expose
    private List<ServiceDetailsModel> services = null;

    public List<ServiceDetailsModel> getServices() {
        return services;
    }
}
