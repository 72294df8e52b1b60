/*
 * Gson-mapped address entry that travels inside ProfileArrayPostModel's address list. It holds
 * coordinates, place and locale data, an address type and a group id.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfilePostModel implements Serializable
{
  /**
   * The getter and setter use pinCode, while the JSON key is "pincode".
   */
  @SerializedName("pincode") private String pinCode;

  /**
   * The JSON key "long" is a Java keyword and cannot be a field name, so the field is named lon.
   */
  @SerializedName("long") private double lon;

  @SerializedName("locale") private String locale;

  @SerializedName("place_id") private String place_id;

  @SerializedName("address_type") private String address_type;

  @SerializedName("locale_address") private String locale_address;

  /**
   * lat and lon are doubles, so unset coordinates are written as 0.0 rather than omitted.
   * AddressDataModel reads the same keys back as strings.
   */
  @SerializedName("lat") private double lat;

  /**
   * The group id is an int, so a group id that is never set is sent as 0.
   */
  @SerializedName("group_id") private int group_id;

  public String getPinCode() {
    return pinCode;
  }

  public void setPinCode(String pinCode) {
    this.pinCode = pinCode;
  }

  public double getLon() {
    return lon;
  }

  public void setLon(double lon) {
    this.lon = lon;
  }

  public String getLocale() {
    return locale;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }

  public String getPlace_id() {
    return place_id;
  }

  public void setPlace_id(String place_id) {
    this.place_id = place_id;
  }

  public String getAddress_type() {
    return address_type;
  }

  public void setAddress_type(String address_type) {
    this.address_type = address_type;
  }

  public String getLocale_address() {
    return locale_address;
  }

  public void setLocale_address(String locale_address) {
    this.locale_address = locale_address;
  }

  public double getLat() {
    return lat;
  }

  public void setLat(double lat) {
    this.lat = lat;
  }

  public int getGroup_id() {
    return group_id;
  }

  public void setGroup_id(int group_id) {
    this.group_id = group_id;
  }
}
