/*
 * Gson sets the three strings by reflection from title, message and created_on; the class has no
 * setters, so values change only by parsing.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification. All values are shown as they are.
 */
public class NotificationData {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept as the server's raw text; nothing here parses it as a date.
     */
    @SerializedName("created_on")
    @Expose
    private String createdOn;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getCreatedOn() {
        return createdOn;
    }
}
