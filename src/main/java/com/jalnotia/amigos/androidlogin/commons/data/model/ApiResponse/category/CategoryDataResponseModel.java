/*
 * Read-only Gson mapping of a category's name, catId and iconLink. The icon key here is
 * "iconLink", while CategoryResponseModel reads "iconlink", so the two classes take that field
 * from different keys.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryDataResponseModel implements Serializable {

  @SerializedName("name")
  @Expose
  private String name;
  @SerializedName("catId")
  @Expose
  private String catId;
  @SerializedName("iconLink")
  @Expose
  private String iconLink;

  public String getName() {
    return name;
  }

  public String getCatId() {
    return catId;
  }

  public String getIconLink() {
    return iconLink;
  }
}
