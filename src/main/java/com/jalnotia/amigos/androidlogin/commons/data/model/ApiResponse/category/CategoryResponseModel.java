/*
 * Gson-mapped category with its nested list of ServicesModel entries. Every field is read-only and
 * filled by Gson.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CategoryResponseModel implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("catId")
    @Expose
    private String catId;
    /**
     * The JSON key is the lowercase "iconlink", and the getter is getIconlink while the field is
     * iconLink. Gson matches keys case-sensitively, so a reply that uses "iconLink" leaves this
     * null.
     */
    @SerializedName("iconlink")
    @Expose
    private String iconLink;
    /**
     * Null when the services key is absent.
     */
    @SerializedName("services")
    @Expose
    private List<ServicesModel> services = null;

    public String getName() {
        return name;
    }

    public String getCatId() {
        return catId;
    }

    public String getIconlink() {
        return iconLink;
    }

    public List<ServicesModel> getServices() {
        return services;
    }
}
