/*
 * Holds the version-check data that Gson fills from an API response, with each SerializedName
 * annotation mapping a snake_case JSON key onto an iOS or Android field. Gson writes the private
 * fields directly, so the setters and getters serve code that builds or reads the object
 * afterwards. A key missing from the JSON leaves the Java default in place: 0, 0.0, false or null.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.version;

import com.google.gson.annotations.SerializedName;

public class Version {

    /**
     * Kept as an int, whereas the two version fields below are doubles that can carry a fractional
     * value such as 2.5.
     */
    @SerializedName("android_version_code")
    private int androidVersionCode;

    @SerializedName("ios_version")
    private double iosVersion;

    @SerializedName("android_version")
    private double androidVersion;

    /**
     * Both skippable flags fall back to false when their key is absent, so a missing flag reads as
     * not skippable.
     */
    @SerializedName("ios_skippable")
    private boolean iosSkippable;

    @SerializedName("android_skippable")
    private boolean androidSkippable;


    @SerializedName("description")
    private String description;

    public void setAndroidVersionCode(int androidVersionCode) {
        this.androidVersionCode = androidVersionCode;
    }

    public int getAndroidVersionCode() {
        return androidVersionCode;
    }

    public void setIosVersion(double iosVersion) {
        this.iosVersion = iosVersion;
    }

    public double getIosVersion() {
        return iosVersion;
    }

    public void setAndroidVersion(double androidVersion) {
        this.androidVersion = androidVersion;
    }

    public double getAndroidVersion() {
        return androidVersion;
    }

    public void setIosSkippable(boolean iosSkippable) {
        this.iosSkippable = iosSkippable;
    }

    public boolean isIosSkippable() {
        return iosSkippable;
    }

    public void setAndroidSkippable(boolean androidSkippable) {
        this.androidSkippable = androidSkippable;
    }

    public boolean isAndroidSkippable() {
        return androidSkippable;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }


    @Override
    public String toString(){
        // Labels each value with its JSON key spelling, and description is not included in the
        // text.
        return
                "Version{" +
                        "android_version_code = '" + androidVersionCode + '\'' +
                        ",ios_version = '" + iosVersion + '\'' +
                        ",android_version = '" + androidVersion + '\'' +
                        ",ios_skippable = '" + iosSkippable + '\'' +
                        ",android_skippable = '" + androidSkippable + '\'' +
                        "}";
    }
}
