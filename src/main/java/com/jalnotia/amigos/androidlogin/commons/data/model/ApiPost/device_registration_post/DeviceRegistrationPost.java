/*
 * Request body for device registration, filled only through setters. There are no getters, so the
 * object is only serialized. Gson writes each field under its @SerializedName key. Any setter left
 * uncalled leaves its field null, and Gson's default settings omit null fields from the JSON.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.device_registration_post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Registers this device and its push token for the signed-in user. All values are Strings.
 */
public class DeviceRegistrationPost {

    /**
     * SDK level as a string, for example "29".
     */
    @SerializedName("os_version")
    @Expose
    private String osVersion;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * Sent as given; this class neither checks nor formats it.
     */
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    /**
     * "1" for Android.
     */
    @SerializedName("os_type")
    @Expose
    private String osType;
    @SerializedName("device_token")
    @Expose
    private String deviceToken;
    @SerializedName("app_version")
    @Expose
    private String appVersion;

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    /**
     * A null token is omitted from the JSON under Gson's default settings, not sent as an empty
     * value.
     */
    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * Takes the version as an opaque string, with no parsing.
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
