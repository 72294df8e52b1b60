package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.available_slots;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bookable slot. Times arrive as "HH:mm:ss"; BookingActivity rewrites them in place to
 * "HH:mm AM/PM" for display, hence the setters.
 */
public class SlotTiming {

    @SerializedName("slot_id")
    @Expose
    private String slotId;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("stop_time")
    @Expose
    private String stopTime;

    public String getSlotId() {
        return slotId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }
}
