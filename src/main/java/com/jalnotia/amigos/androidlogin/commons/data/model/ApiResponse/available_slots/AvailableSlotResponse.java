/*
 * Gson-mapped reply that pairs a message with a list of SlotTiming entries. Both fields have
 * setters, so the object can also be built by hand.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.available_slots;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailableSlotResponse {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when slot_timings is absent, so callers should check it before iterating.
     */
    @SerializedName("slot_timings")
    @Expose
    private List<SlotTiming> slotTimings = null;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<SlotTiming> getSlotTimings() {
        return slotTimings;
    }

    public void setSlotTimings(List<SlotTiming> slotTimings) {
        this.slotTimings = slotTimings;
    }

}
