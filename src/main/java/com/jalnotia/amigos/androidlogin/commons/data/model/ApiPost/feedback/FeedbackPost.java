/*
 * Gson-mapped request body for feedback on a booking: a caller fills it through the setters, and
 * Gson writes each field under its snake_case key.
 */
package com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.feedback;

import com.google.gson.annotations.SerializedName;

public class FeedbackPost {
  @SerializedName("booking_id")
  private String bookingId;
  /**
   * The rating is an int, so a rating that is never set is sent as 0 rather than left out.
   */
  @SerializedName("rating")
  private int rating;
  @SerializedName("comment")
  private String comment;
  @SerializedName("skipped")
  private String skipped;

  public FeedbackPost() {
  }

  public void setBookingId(String bookingId) {
    this.bookingId = bookingId;
  }

  public String getBookingId() {
    return bookingId;
  }

  public void setRating(int rating) {
    this.rating = rating;
  }

  public int getRating() {
    return rating;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public String getComment() {
    return comment;
  }

  public void setSkipped(String skipped) {
    this.skipped = skipped;
  }

  public String getSkipped() {
    return skipped;
  }

  /**
   * Every value is wrapped in quotes, including the int rating, and unset strings print as null.
   * For example, rating 4 with no comment gives rating = '4',comment = 'null'.
   */
  @Override public String toString() {
    return "FeedbackPost{" +
            "booking_id = '" + bookingId + '\'' +
            ",rating = '" + rating + '\'' +
            ",comment = '" + comment + '\'' +
            ",skipped = '" + skipped + '\'' +
            "}";
  }
}
