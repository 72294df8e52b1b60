package com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.device_registration;

/**
 * Answer to a device registration. Only its status code is used, so no field is read.
 */
public class DeviceRegistrationResponse {
}
