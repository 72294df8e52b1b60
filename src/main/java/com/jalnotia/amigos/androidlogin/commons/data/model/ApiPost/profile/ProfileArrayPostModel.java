/*
 * Wraps a list of ProfilePostModel entries so that Gson writes them as one JSON array under the
 * "address" key. The list is stored as given, with no copy made.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProfileArrayPostModel implements Serializable
{
  @SerializedName("address") List<ProfilePostModel> address;

  public List<ProfilePostModel> getAddress() {
    return address;
  }

  public void setAddress(List<ProfilePostModel> address) {
    this.address = address;
  }
}
