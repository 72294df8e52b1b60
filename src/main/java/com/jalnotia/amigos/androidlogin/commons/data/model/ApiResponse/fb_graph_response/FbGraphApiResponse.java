/*
 * Holds the four fields of the Graph answer, read only through getters, and each stays null when
 * its key is absent.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.fb_graph_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The Facebook Graph "me" answer requested with fields id, first_name, last_name and email.
 */
public class FbGraphApiResponse {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    /**
     * Null when the answer carries no email key.
     */
    @SerializedName("email")
    @Expose
    private String email;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }
}
