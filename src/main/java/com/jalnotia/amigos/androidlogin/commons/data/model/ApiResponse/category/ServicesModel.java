package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One service of a category. It travels between screens as intent JSON.
 */
public class ServicesModel implements Serializable {

    @SerializedName("service_id")
    @Expose
    private String serviceId;
    /**
     * Matched against "Water Wash", "Waterless Wash", "Detailing" and "Package".
     */
    @SerializedName("service_name")
    @Expose
    private String serviceName;
    /**
     * "1" when a package exists for this service. A String, because it is passed on as a
     * String intent extra.
     */
    @SerializedName("is_package_available")
    @Expose
    private String isPackageAvailable;

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getIsPackageAvailable() {
        return isPackageAvailable;
    }
}
