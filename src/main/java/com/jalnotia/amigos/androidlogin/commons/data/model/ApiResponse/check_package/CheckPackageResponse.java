package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.check_package;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Tells whether the user owns a package usable for the service.
 */
public class CheckPackageResponse {

    /**
     * Id of the user's package; null or empty when there is none.
     */
    @SerializedName("package_id")
    @Expose
    private String packageId;

    public String getPackageId() {
        return packageId;
    }
}
