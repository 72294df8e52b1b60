/*
 * Gson-mapped address that forms one element of AddressDataResponseModel's address list. Unlike
 * ProfilePostModel, which posts coordinates as doubles, every field here is read as a String, lat
 * and long included. Callers must parse the coordinates before any numeric use and must handle
 * null when a key is missing.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressDataModel implements Serializable {

  @SerializedName("locale_address")
  @Expose
  private String localeAddress;
  @SerializedName("locale")
  @Expose
  private String locale;
  @SerializedName("lat")
  @Expose
  private String lat;
  /**
   * The JSON key "long" is a Java keyword, so the field is named lon.
   */
  @SerializedName("long")
  @Expose
  private String lon;
  @SerializedName("pincode")
  @Expose
  private String pinCode;
  @SerializedName("place_id")
  @Expose
  private String placeId;
  @SerializedName("address_type")
  @Expose
  private String addressType;
  @SerializedName("id")
  @Expose
  private String id;

  public String getLocaleAddress() {
    return localeAddress;
  }

  public String getLocale() {
    return locale;
  }

  public String getLat() {
    return lat;
  }

  public String getLon() {
    return lon;
  }

  public String getPinCode() {
    return pinCode;
  }

  public String getPlaceId() {
    return placeId;
  }

  public String getAddressType() {
    return addressType;
  }

  public void setLocaleAddress(String localeAddress) {
    this.localeAddress = localeAddress;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }

  public void setLat(String lat) {
    this.lat = lat;
  }

  public void setLon(String lon) {
    this.lon = lon;
  }

  public void setPinCode(String pinCode) {
    this.pinCode = pinCode;
  }

  public void setPlaceId(String placeId) {
    this.placeId = placeId;
  }

  public void setAddressType(String addressType) {
    this.addressType = addressType;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }
}
