package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.booking_response;

/**
 * Answer to a package purchase request. HTTP 200 means it is confirmed; HTTP 201 means it was created
 * and must be paid online first, for the amount given here.
 */
public class BookingPackageResponse extends BookingResponse {
}
