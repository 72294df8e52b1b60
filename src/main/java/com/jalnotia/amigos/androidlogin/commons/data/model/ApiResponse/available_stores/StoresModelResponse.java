package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.available_stores;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped reply that holds a message and a list of StoreModel entries under "data". getData
 * returns null when that key is missing.
 */
public class StoresModelResponse {
    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<StoreModel> data;

    public List<StoreModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
