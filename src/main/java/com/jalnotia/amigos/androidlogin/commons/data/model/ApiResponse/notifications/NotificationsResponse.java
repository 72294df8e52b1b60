/*
 * Gson reads the user's notifications from the "data" array into a list.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Notifications of the signed-in user.
 */
public class NotificationsResponse {

    /**
     * Null when the answer has no "data" key, so check it before calling size().
     */
    @SerializedName("data")
    @Expose
    private List<NotificationData> data = null;

    public List<NotificationData> getData() {
        return data;
    }
}
