package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.wallet_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wallet transaction. All values are Strings because they go to setText.
 */
public class WalletTransaction {

    /**
     * "credit" or "debit".
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * Booking a debit was spent on.
     */
    @SerializedName("ref_booking_id")
    @Expose
    private String refBookingId;

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getRefBookingId() {
        return refBookingId;
    }
}
