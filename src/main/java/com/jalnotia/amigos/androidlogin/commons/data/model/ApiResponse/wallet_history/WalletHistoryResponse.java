/*
 * Gson fills the transaction list from the "data" key of the wallet history answer.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.wallet_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wallet transactions of the signed-in user.
 */
public class WalletHistoryResponse {

    /**
     * Left null if "data" is missing; an empty array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<WalletTransaction> data = null;

    public List<WalletTransaction> getData() {
        return data;
    }
}
