/*
 * Read-only Gson mapping of one store entry: its id and name, both kept as Strings and set only by
 * Gson.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.available_stores;

import com.google.gson.annotations.SerializedName;

public class StoreModel {
    @SerializedName("store_id")
    private String storeId;

    @SerializedName("store_name")
    private String storeName;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }
}
