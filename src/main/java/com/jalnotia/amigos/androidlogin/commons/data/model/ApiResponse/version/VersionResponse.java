/*
 * Gson maps the answer's "version" object into a Version; getVersion returns null when that key is
 * absent.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.version;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wraps the latest app version details.
 */
public class VersionResponse {

    @SerializedName("version")
    @Expose
    private Version version;

    public Version getVersion() {
        return version;
    }
}
