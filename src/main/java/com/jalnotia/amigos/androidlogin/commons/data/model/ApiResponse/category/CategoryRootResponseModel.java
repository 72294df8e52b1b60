package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Vehicle categories for the booking home screen. The screen expects exactly four of them.
 */
public class CategoryRootResponseModel {

    /**
     * Null when "categories" is absent.
     */
    @SerializedName("categories")
    @Expose
    private List<CategoryResponseModel> categories = null;

    public List<CategoryResponseModel> getCategories() {
        return categories;
    }
}
