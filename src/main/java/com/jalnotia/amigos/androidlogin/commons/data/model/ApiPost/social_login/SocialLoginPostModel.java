/*
 * Gson-mapped request body that carries name, social_id, user_group and login_type, each under a
 * JSON key equal to its field name.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.social_login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SocialLoginPostModel implements Serializable {

  @SerializedName("name") private String name;

  @SerializedName("social_id") private String social_id;

  /**
   * The user group is an int, so an unset user group is written as 0 instead of being omitted,
   * unlike the three String fields.
   */
  @SerializedName("user_group") private int user_group;

  @SerializedName("login_type") private String login_type;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getSocial_id() {
    return social_id;
  }

  public void setSocial_id(String social_id) {
    this.social_id = social_id;
  }

  public int getUser_group() {
    return user_group;
  }

  public void setUser_group(int user_group) {
    this.user_group = user_group;
  }

  public String getLogin_type() {
    return login_type;
  }

  public void setLogin_type(String login_type) {
    this.login_type = login_type;
  }


}
