// Part of the stand-in for the app's REST server (the real server can't be had, so this small local
// replacement answers the app's calls): accounts. Sign-up, sign-in by mobile or email and Facebook
// sign-in all end with a four-digit OTP sent through SmsGateway; verifying it gives the auth token.
// Also the profile with its saved addresses, the pincode check, the geocoder, devices and feedback.
package com.jalnotia.amigos.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Iterator;

import static com.jalnotia.amigos.server.Store.isEmail;
import static com.jalnotia.amigos.server.Store.isMobile;
import static com.jalnotia.amigos.server.Store.obj;
import static com.jalnotia.amigos.server.Store.required;
import static com.jalnotia.amigos.server.Store.str;

class Accounts {

    /** The geocoder answers with the nearest known area within this distance. */
    private static final double GEOCODER_RANGE_KM = 5;

    private final Store store;

    Accounts(Store store) {
        this.store = store;
    }

    // ---- Sign-up, sign-in and OTP ----

    RestServer.Reply register(JsonObject body) {
        String name = required(body, "name", "Please enter your name");
        String email = required(body, "email", "Please enter your email");
        String phone = required(body, "phone_number", "Please enter your mobile number");
        if (!isEmail(email)) {
            throw new ApiError(406, "Please enter a valid email");
        }
        checkMobile(phone);
        String password = str(body, "password");
        if (password != null && !password.equals(str(body, "confirm_password"))) {
            throw new ApiError(406, "The passwords do not match");
        }
        // An account that never verified its number may be signed up again.
        Store.User user = store.userByPhone(phone);
        if (user != null && (user.isPhoneVerified || !phone.equals(user.phoneNumber))) {
            return RestServer.Reply.of(201, obj("message", "This mobile number is already registered, please sign in"));
        }
        Store.User emailOwner = store.userByEmail(email);
        if (emailOwner != null && emailOwner != user) {
            throw new ApiError(403, "This email is already registered with another mobile number");
        }
        if (user == null) {
            user = newUser(name);
        }
        user.name = name;
        user.email = email;
        user.phoneNumber = phone;
        user.password = password;
        store.sendOtp(user, phone);
        return RestServer.Reply.ok(obj("message", "An OTP has been sent to " + phone, "data", obj("id", user.id)));
    }

    /** Sends an OTP to the number of the account with this mobile number or email. */
    RestServer.Reply login(JsonObject body) {
        String value = required(body, "mobile", "Please enter your mobile number or email");
        Store.User user = isEmail(value) ? store.userByEmail(value) : store.userByPhone(value);
        if (user != null && !isEmail(value) && !value.equals(user.phoneNumber)) {
            user = null;
        }
        if (user == null) {
            return RestServer.Reply.of(201, obj("message", "No account found for " + value + ", please sign up first"));
        }
        if (user.phoneNumber == null) {
            throw new ApiError(403, "This account has no mobile number yet, please sign in with Facebook");
        }
        // A link to a Facebook account waits for an OTP of the Facebook flow, not of this one.
        user.pendingSocialId = null;
        store.sendOtp(user, user.phoneNumber);
        if (!user.isPhoneVerified) {
            throw new ApiError(412, "Please verify your mobile number with the OTP sent to it",
                    obj("id", user.id, "phone_number", user.phoneNumber));
        }
        return RestServer.Reply.ok(obj("message", "An OTP has been sent to " + user.phoneNumber,
                "data", obj("id", user.id, "mobile", user.phoneNumber)));
    }

    RestServer.Reply verifyOtp(JsonObject body) {
        String id = required(body, "id", "Please sign in again");
        String otp = required(body, "otp", "Please enter the OTP");
        Store.User user = store.userById(id);
        if (user == null) {
            throw new ApiError(404, "No account found, please sign up");
        }
        if (user.otp == null) {
            throw new ApiError(403, "Please ask for a new OTP");
        }
        if (System.currentTimeMillis() > user.otpExpiresAt) {
            user.otp = null;
            throw new ApiError(403, "This OTP has expired, please ask for a new one");
        }
        if (!user.otp.equals(otp)) {
            throw new ApiError(403, "Incorrect OTP, please try again");
        }
        user.otp = null;
        if (user.otpNumber.equals(user.pendingPhone)) {
            Store.User owner = store.userByPhone(user.pendingPhone);
            if (owner != user && owner != null && owner.isPhoneVerified) {
                throw new ApiError(403, "This mobile number is already registered");
            }
            user.phoneNumber = user.pendingPhone;
            user.pendingPhone = null;
        }
        if (user.pendingSocialId != null) {
            // The number is proven: the Facebook account now signs in to this account, unless it
            // has meanwhile got a verified number of its own.
            Store.User socialOnly = store.userBySocialId(user.pendingSocialId);
            if (socialOnly == null || !socialOnly.isPhoneVerified) {
                store.users.remove(socialOnly);
                user.socialId = user.pendingSocialId;
            }
            user.pendingSocialId = null;
        }
        user.isPhoneVerified = true;
        return RestServer.Reply.ok(obj("message", "Your mobile number is verified", "auth_token", store.newToken(user),
                "data", obj("id", user.id, "name", user.name, "email", user.email,
                        "phone_number", user.phoneNumber, "last_booking", store.lastBookingToRate(user))));
    }

    RestServer.Reply resendOtp(JsonObject body) {
        String mobile = required(body, "mobile", "Please enter your mobile number");
        checkMobile(mobile);
        Store.User user = store.userByPhone(mobile);
        if (user == null) {
            // A new number typed on the OTP screen: it goes to the account whose code was sent
            // last, and becomes its number once the code sent to it is verified.
            for (Store.User waiting : store.users) {
                if (waiting.otp != null && (user == null || waiting.otpExpiresAt > user.otpExpiresAt)) {
                    user = waiting;
                }
            }
            if (user == null) {
                throw new ApiError(404, "No account found for " + mobile);
            }
            user.pendingPhone = mobile;
        }
        store.sendOtp(user, mobile);
        return RestServer.Reply.ok(obj("message", "A new OTP has been sent to " + mobile));
    }

    RestServer.Reply socialAuth(JsonObject body) {
        String socialId = required(body, "social_id", "Facebook sign-in failed, please try again");
        Store.User user = store.userBySocialId(socialId);
        if (user == null) {
            user = newUser(str(body, "name"));
            user.socialId = socialId;
        }
        if (user.phoneNumber == null) {
            throw new ApiError(406, "Please add your mobile number to continue", obj("id", user.id));
        }
        if (!user.isPhoneVerified) {
            store.sendOtp(user, user.phoneNumber);
            throw new ApiError(412, "Please verify your mobile number with the OTP sent to it",
                    obj("id", user.id, "phone_number", user.phoneNumber));
        }
        return RestServer.Reply.ok(obj("message", "Signed in", "auth_token", store.newToken(user), "data", profile(user)));
    }

    /** The mobile number for a Facebook account: a new number, or the number of an existing account to link. */
    RestServer.Reply socialAuthPhone(JsonObject body) {
        String socialId = required(body, "social_id", "Facebook sign-in failed, please try again");
        String phone = required(body, "phone_number", "Please enter your mobile number");
        checkMobile(phone);
        Store.User social = store.userBySocialId(socialId);
        if (social == null) {
            social = newUser(str(body, "name"));
            social.socialId = socialId;
        }
        Store.User owner = store.userByPhone(phone);
        if (owner == null || owner == social) {
            if (social.isPhoneVerified) {
                if (!phone.equals(social.phoneNumber)) {
                    throw new ApiError(403, "Your Facebook account is linked to another mobile number");
                }
                return RestServer.Reply.ok(obj("message", "Signed in", "auth_token", store.newToken(social),
                        "data", profile(social)));
            }
            boolean sameNumber = phone.equals(social.phoneNumber);
            social.phoneNumber = phone;
            social.email = str(body, "email");
            store.sendOtp(social, phone);
            if (sameNumber) {
                throw new ApiError(412, "Please verify your mobile number with the OTP sent to it",
                        obj("id", social.id, "phone_number", phone));
            }
            return RestServer.Reply.of(201, obj("message", "An OTP has been sent to " + phone, "data", profile(social)));
        }
        if (owner.socialId != null || !phone.equals(owner.phoneNumber)) {
            throw new ApiError(403, "This mobile number is linked to another account");
        }
        owner.pendingSocialId = socialId;
        store.sendOtp(owner, phone);
        throw new ApiError(412, "This mobile number is already registered; verify it with the OTP to link Facebook",
                obj("id", owner.id, "phone_number", phone));
    }

    /** Sets a new password and sends it by SMS to the account's number. */
    RestServer.Reply forgotPassword(String email, String phone) {
        if (!isEmail(email)) {
            throw new ApiError(406, "Please enter a valid email");
        }
        checkMobile(phone);
        Store.User user = store.userByEmail(email);
        if (user == null) {
            throw new ApiError(406, "No account found with this email");
        }
        if (!phone.equals(user.phoneNumber)) {
            throw new ApiError(403, "This mobile number does not match the account");
        }
        user.password = String.format("%06d", store.random.nextInt(1000000));
        SmsGateway.send(phone, "Your new Just Wash password is " + user.password);
        return RestServer.Reply.ok(obj("message", "A new password has been sent to your mobile number"));
    }

    /** The new number is the account's once the OTP sent to it is verified. */
    RestServer.Reply updatePhone(Store.User user, JsonObject body) {
        String phone = required(body, "phone_number", "Please enter your mobile number");
        checkMobile(phone);
        if (phone.equals(user.phoneNumber)) {
            throw new ApiError(406, "This is already your mobile number");
        }
        Store.User owner = store.userByPhone(phone);
        if (owner != null && owner != user) {
            throw new ApiError(403, "This mobile number is already registered");
        }
        user.pendingPhone = phone;
        store.sendOtp(user, phone);
        return RestServer.Reply.ok(obj("message", "An OTP has been sent to " + phone));
    }

    RestServer.Reply logout(String authorization) {
        store.userByToken(authorization);
        store.tokens.remove(Store.tokenOf(authorization));
        return RestServer.Reply.ok(obj("message", "Logged out"));
    }

    // ---- Profile and addresses ----

    RestServer.Reply getProfile(Store.User user) {
        return RestServer.Reply.ok(obj("message", "Profile", "is_verified", user.isPhoneVerified ? 1 : 0,
                "data", profile(user)));
    }

    /** Saves the picked addresses; a new home or office address replaces the old one. */
    RestServer.Reply saveAddresses(Store.User user, JsonObject body) {
        JsonElement list = body.get("address");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new ApiError(406, "Please pick an address on the map");
        }
        JsonArray saved = new JsonArray();
        for (JsonElement element : list.getAsJsonArray()) {
            JsonObject posted = element.getAsJsonObject();
            String type = str(posted, "address_type");
            if (!"home".equals(type) && !"office".equals(type) && !"other".equals(type)) {
                throw new ApiError(406, "Please choose home, work or other");
            }
            Store.Address address = new Store.Address();
            address.addressType = type;
            address.lat = coordinate(posted, "lat");
            address.lon = coordinate(posted, "long");
            address.locale = str(posted, "locale");
            address.localeAddress = str(posted, "locale_address");
            address.pincode = str(posted, "pincode");
            address.placeId = str(posted, "place_id");
            for (Iterator<Store.Address> it = user.addresses.iterator(); it.hasNext(); ) {
                Store.Address old = it.next();
                if (type.equals(old.addressType) && (!"other".equals(type)
                        || (address.placeId != null && address.placeId.equals(old.placeId)))) {
                    address.id = old.id;
                    it.remove();
                }
            }
            if (address.id == null) {
                address.id = store.newAddressId();
            }
            user.addresses.add(address);
            saved.add(addressJson(address));
        }
        return RestServer.Reply.ok(obj("message", "Address saved successfully", "data", obj("address", saved)));
    }

    RestServer.Reply validatePincode(Store.User user, JsonObject body) {
        store.checkServed(str(body, "pincode"));
        return RestServer.Reply.ok(obj("message", "We serve your area"));
    }

    /** The nearest known area to "lat,lng", shaped like a geocoding API answer. */
    RestServer.Reply geocode(String latLng) {
        String[] parts = latLng.split(",");
        double lat = Double.parseDouble(parts[0]);
        double lng = Double.parseDouble(parts[1]);
        Store.Area nearest = null;
        double nearestKm = Double.MAX_VALUE;
        for (Store.Area area : store.areas) {
            double km = distanceKm(lat, lng, area.lat, area.lng);
            if (km < nearestKm) {
                nearest = area;
                nearestKm = km;
            }
        }
        if (nearest == null || nearestKm > GEOCODER_RANGE_KM) {
            return RestServer.Reply.ok(obj("status", "ZERO_RESULTS", "results", new JsonArray(),
                    "error_message", "No address found for this location"));
        }
        JsonArray results = new JsonArray();
        results.add(obj("formatted_address", nearest.address, "locality", nearest.locality,
                "postal_code", nearest.pincode, "place_id", nearest.placeId));
        return RestServer.Reply.ok(obj("status", "OK", "results", results));
    }

    // ---- Devices and feedback ----

    RestServer.Reply registerDevice(Store.User user, JsonObject body) {
        String deviceId = required(body, "device_id", "The device id is missing");
        required(body, "device_token", "The device token is missing");
        String userId = str(body, "user_id");
        if (userId != null && !userId.equals(user.id)) {
            throw new ApiError(403, "This device registration is for another user");
        }
        user.devices.put(deviceId, body);
        return RestServer.Reply.ok(obj("message", "Device registered"));
    }

    RestServer.Reply feedback(Store.User user, JsonObject body) {
        Store.Booking booking = store.booking(required(body, "booking_id", "The booking is missing"));
        if (booking == null || !booking.userId.equals(user.id)) {
            throw new ApiError(404, "Booking not found");
        }
        if ("1".equals(str(body, "skipped"))) {
            booking.feedbackDone = true;
            return RestServer.Reply.ok(obj("message", "Feedback skipped"));
        }
        if (booking.feedbackDone) {
            throw new ApiError(409, "You have already rated this booking");
        }
        if (!store.isCompleted(booking)) {
            throw new ApiError(406, "You can rate a booking once it is completed");
        }
        int rating = Store.amount(str(body, "rating"), "Please give a rating from 1 to 5");
        if (rating < 1 || rating > 5) {
            throw new ApiError(406, "Please give a rating from 1 to 5");
        }
        booking.rating = rating;
        booking.comment = str(body, "comment");
        booking.feedbackDone = true;
        return RestServer.Reply.ok(obj("message", "Thank you for your feedback"));
    }

    // ---- Helpers ----

    private Store.User newUser(String name) {
        Store.User user = new Store.User();
        user.id = store.newUserId();
        user.name = name;
        String letters = name == null ? "" : name.replaceAll("[^A-Za-z]", "").toUpperCase();
        user.referralCode = (letters.length() >= 4 ? letters.substring(0, 4) : letters + "JWJW".substring(letters.length()))
                + (1000 + Integer.parseInt(user.id));
        store.users.add(user);
        return user;
    }

    JsonObject profile(Store.User user) {
        JsonArray addresses = new JsonArray();
        for (Store.Address address : user.addresses) {
            addresses.add(addressJson(address));
        }
        return obj("id", user.id, "referral_code", user.referralCode, "name", user.name, "email", user.email,
                "phone_number", user.phoneNumber, "is_phone_verified", user.isPhoneVerified ? "1" : "0",
                "last_booking", store.lastBookingToRate(user), "address", addresses);
    }

    private static JsonObject addressJson(Store.Address address) {
        return obj("id", address.id, "address_type", address.addressType, "locale", address.locale,
                "locale_address", address.localeAddress, "lat", address.lat, "long", address.lon,
                "pincode", address.pincode, "place_id", address.placeId);
    }

    private static String coordinate(JsonObject posted, String key) {
        try {
            return BigDecimal.valueOf(posted.get(key).getAsDouble()).toPlainString();
        } catch (RuntimeException e) {
            throw new ApiError(406, "Please pick the address on the map");
        }
    }

    private static void checkMobile(String phone) {
        if (!isMobile(phone)) {
            throw new ApiError(406, "Please enter a valid 10 digit mobile number");
        }
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
