// Part of the stand-in for the app's REST server (the real server can't be had, so this small local
// replacement answers the app's calls): the server's state, kept in memory. It is seeded at start from
// the resource server-data.json (catalogue, stores and slots, coupons, geocoder areas, one user and
// his bookings) and changed only by the calls; nothing is written back.
package com.jalnotia.amigos.server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class Store {

    static final String SEED_RESOURCE = "server-data.json";
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final long OTP_VALIDITY_MILLIS = 10 * 60 * 1000L;

    // ---- Records, read from the seed file with snake_case keys ----

    static class City {
        String id;
        String cityName;
    }

    static class ServedPincode {
        String pincode;
        String cityId;
    }

    static class Slot {
        String slotId;
        String startTime;
        String stopTime;
    }

    /** A car-wash store: the pincodes it serves and its slots of the day. */
    static class Branch {
        String storeId;
        String storeName;
        List<String> pincodes = new ArrayList<>();
        List<Slot> slots = new ArrayList<>();
    }

    static class Category {
        String catId;
        String name;
        String icon;
        List<Service> services = new ArrayList<>();
    }

    /** Water Wash, Waterless Wash, Detailing or Package of one category. */
    static class Service {
        String serviceId;
        String serviceName;
        String isPackageAvailable;
        List<ServicePackage> packages = new ArrayList<>();
        transient Category category;
    }

    static class KeyValue {
        String key;
        String value;
    }

    static class Include {
        String serviceName;
        int count;
    }

    /** One bookable item of a service, with its price; "Package ..." items carry washes to use later. */
    static class ServicePackage {
        String id;
        String packageName;
        int price;
        String image;
        List<KeyValue> description = new ArrayList<>();
        List<Include> includes = new ArrayList<>();
        int validityDays;
        transient Service service;

        boolean isPackage() {
            return packageName.startsWith("Package");
        }
    }

    static class Coupon {
        String couponCode;
        String title;
        String discountType;
        int discount;
        int maxDiscount;
        int minPrice;
        String startDate;
        String stopDate;
    }

    /** A place the geocoder stand-in knows. */
    static class Area {
        double lat;
        double lng;
        String locality;
        String address;
        String pincode;
        String placeId;
    }

    static class Address {
        String id;
        String addressType;
        String locale;
        String localeAddress;
        String lat;
        @SerializedName("long")
        String lon;
        String pincode;
        String placeId;
    }

    static class User {
        String id;
        String name;
        String email;
        String phoneNumber;
        String socialId;
        boolean isPhoneVerified;
        String referralCode;
        String password;
        List<Address> addresses = new ArrayList<>();
        // A number or Facebook id that becomes the account's once an OTP sent to it is verified.
        String pendingPhone;
        String pendingSocialId;
        String otp;
        String otpNumber;
        long otpExpiresAt;
        Map<String, JsonObject> devices = new LinkedHashMap<>();
    }

    /** A slot booking ("bookings") or a package purchase ("packages"). Amounts are whole rupees. */
    static class Booking {
        String bookingId;
        String userId;
        String type;
        String servicePackageId;
        String date;
        String slotId;
        String paymentType;
        String pincode;
        String location;
        String couponCode;
        String userPackageId;
        int price;
        int couponDiscount;
        int walletAmount;
        int amountDue;
        int paidOnline;
        String paymentId;
        // pending_payment, confirmed, cancelled or payment_failed
        String status;
        boolean feedbackDone;
        int rating;
        String comment;
    }

    /** A bought package: washes left per service name. */
    static class UserPackage {
        String id;
        String userId;
        String servicePackageId;
        String bookingId;
        String validUntil;
        Map<String, Integer> remaining = new LinkedHashMap<>();
        boolean active = true;
    }

    static class WalletEntry {
        String userId;
        String type;
        int amount;
        String refBookingId;
    }

    static class Notification {
        String userId;
        String title;
        String message;
        String createdOn;
    }

    static class Seed {
        JsonObject version;
        List<City> cities = new ArrayList<>();
        List<ServedPincode> servedPincodes = new ArrayList<>();
        List<Branch> stores = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        List<Area> areas = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Booking> bookings = new ArrayList<>();
        List<WalletEntry> wallet = new ArrayList<>();
        List<Notification> notifications = new ArrayList<>();
    }

    // ---- State ----

    final JsonObject version;
    final List<City> cities;
    final Map<String, String> servedPincodes = new LinkedHashMap<>();
    final List<Branch> stores;
    final List<Category> categories;
    final Map<String, Service> services = new LinkedHashMap<>();
    final Map<String, ServicePackage> servicePackages = new LinkedHashMap<>();
    final List<Coupon> coupons;
    final List<Area> areas;
    final List<User> users;
    final List<Booking> bookings;
    final List<UserPackage> userPackages = new ArrayList<>();
    final List<WalletEntry> wallet;
    final List<Notification> notifications;
    final Map<String, String> tokens = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    private int lastUserId;
    private int lastAddressId;
    private int lastBookingId = 1000;
    private int lastUserPackageId;

    private Store(Seed seed) {
        version = seed.version;
        cities = seed.cities;
        for (ServedPincode served : seed.servedPincodes) {
            servedPincodes.put(served.pincode, served.cityId);
        }
        stores = seed.stores;
        categories = seed.categories;
        for (Category category : categories) {
            for (Service service : category.services) {
                service.category = category;
                services.put(service.serviceId, service);
                for (ServicePackage item : service.packages) {
                    item.service = service;
                    servicePackages.put(item.id, item);
                }
            }
        }
        coupons = seed.coupons;
        areas = seed.areas;
        users = seed.users;
        for (User user : users) {
            lastUserId = Math.max(lastUserId, Integer.parseInt(user.id));
            for (Address address : user.addresses) {
                lastAddressId = Math.max(lastAddressId, Integer.parseInt(address.id));
            }
        }
        bookings = seed.bookings;
        for (Booking booking : bookings) {
            lastBookingId = Math.max(lastBookingId, Integer.parseInt(booking.bookingId));
        }
        wallet = seed.wallet;
        notifications = seed.notifications;
    }

    static Store load(String resource) throws IOException {
        InputStream in = Store.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            throw new IOException("Seed data " + resource + " is not on the class path");
        }
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(gson.fromJson(reader, Seed.class));
        }
    }

    // ---- Ids, tokens, codes ----

    String newUserId() {
        return String.valueOf(++lastUserId);
    }

    String newAddressId() {
        return String.valueOf(++lastAddressId);
    }

    String newBookingId() {
        return String.valueOf(++lastBookingId);
    }

    String newUserPackageId() {
        return String.valueOf(++lastUserPackageId);
    }

    String newToken(User user) {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), user.id);
        return token.toString();
    }

    /** Sends a new four-digit code to number; it replaces any earlier code of the user. */
    void sendOtp(User user, String number) {
        user.otp = String.format("%04d", random.nextInt(10000));
        user.otpNumber = number;
        user.otpExpiresAt = System.currentTimeMillis() + OTP_VALIDITY_MILLIS;
        SmsGateway.sendOtp(number, user.otp);
    }

    // ---- Look-ups ----

    /** The signed-in user of an Authorization header value ("<token>" or "Bearer <token>"). */
    User userByToken(String header) {
        String token = tokenOf(header);
        User user = token.isEmpty() ? null : userById(tokens.get(token));
        if (user == null) {
            throw new ApiError(405, "Your session has expired, please sign in again");
        }
        return user;
    }

    static String tokenOf(String header) {
        String token = header == null ? "" : header.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) {
            token = token.substring(7).trim();
        }
        return token;
    }

    /** The first item of list that matches, or null. */
    static <T> T first(List<T> list, Predicate<T> matches) {
        for (T item : list) {
            if (matches.test(item)) {
                return item;
            }
        }
        return null;
    }

    User userById(String id) {
        return first(users, user -> user.id.equals(id));
    }

    /** The user whose number, or number waiting for its OTP, is phone. */
    User userByPhone(String phone) {
        User user = first(users, u -> phone.equals(u.phoneNumber));
        return user != null ? user : first(users, u -> phone.equals(u.pendingPhone));
    }

    User userByEmail(String email) {
        return first(users, user -> user.email != null && user.email.equalsIgnoreCase(email));
    }

    User userBySocialId(String socialId) {
        return first(users, user -> socialId.equals(user.socialId));
    }

    Booking booking(String bookingId) {
        return first(bookings, booking -> booking.bookingId.equals(bookingId));
    }

    Branch storeOfSlot(String slotId) {
        return first(stores, store -> slot(store, slotId) != null);
    }

    Slot slot(String slotId) {
        Branch store = storeOfSlot(slotId);
        return store == null ? null : slot(store, slotId);
    }

    private static Slot slot(Branch store, String slotId) {
        return first(store.slots, slot -> slot.slotId.equals(slotId));
    }

    /** Refuses a pincode no store serves. */
    void checkServed(String pincode) {
        if (!servedPincodes.containsKey(pincode)) {
            throw new ApiError(404, "Sorry, we don't serve your area yet");
        }
    }

    // ---- Wallet and notifications ----

    int balance(String userId) {
        int balance = 0;
        for (WalletEntry entry : wallet) {
            if (entry.userId.equals(userId)) {
                balance += "credit".equals(entry.type) ? entry.amount : -entry.amount;
            }
        }
        return balance;
    }

    void addWalletEntry(String userId, String type, int amount, String refBookingId) {
        if (amount > 0) {
            WalletEntry entry = new WalletEntry();
            entry.userId = userId;
            entry.type = type;
            entry.amount = amount;
            entry.refBookingId = refBookingId;
            wallet.add(entry);
        }
    }

    void notify(String userId, String title, String message) {
        Notification notification = new Notification();
        notification.userId = userId;
        notification.title = title;
        notification.message = message;
        notification.createdOn = LocalDateTime.now().format(STAMP);
        notifications.add(notification);
    }

    // ---- Booking times ----

    /** When a slot booking ends (or starts), or null for a package purchase. */
    LocalDateTime slotTime(Booking booking, boolean start) {
        Slot slot = booking.slotId == null ? null : slot(booking.slotId);
        return slot == null ? null : LocalDate.parse(booking.date).atTime(LocalTime.parse(start ? slot.startTime : slot.stopTime));
    }

    /** A confirmed slot booking whose slot has ended. */
    boolean isCompleted(Booking booking) {
        LocalDateTime end = slotTime(booking, false);
        return "confirmed".equals(booking.status) && end != null && end.isBefore(LocalDateTime.now());
    }

    /** The id of the user's latest completed booking that has no feedback yet, or 0. */
    int lastBookingToRate(User user) {
        Booking last = null;
        for (Booking booking : bookings) {
            if (booking.userId.equals(user.id) && isCompleted(booking)
                    && (last == null || slotTime(booking, false).isAfter(slotTime(last, false)))) {
                last = booking;
            }
        }
        return last == null || last.feedbackDone ? 0 : Integer.parseInt(last.bookingId);
    }

    // ---- JSON helpers ----

    /** A JSON object of key/value pairs; null values are left out. */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value == null) {
                continue;
            }
            JsonElement element;
            if (value instanceof JsonElement) {
                element = (JsonElement) value;
            } else if (value instanceof Number) {
                element = new JsonPrimitive((Number) value);
            } else if (value instanceof Boolean) {
                element = new JsonPrimitive((Boolean) value);
            } else {
                element = new JsonPrimitive(value.toString());
            }
            object.add((String) keysAndValues[i], element);
        }
        return object;
    }

    /** A body value as trimmed text, or null when absent, null or empty. */
    static String str(JsonObject body, String key) {
        JsonElement value = body == null ? null : body.get(key);
        if (value == null || value instanceof JsonNull || !value.isJsonPrimitive()) {
            return null;
        }
        String text = value.getAsString().trim();
        return text.isEmpty() ? null : text;
    }

    static String required(JsonObject body, String key, String message) {
        String value = str(body, key);
        if (value == null) {
            throw new ApiError(406, message);
        }
        return value;
    }

    static boolean isMobile(String value) {
        return value != null && value.matches("[6-9][0-9]{9}");
    }

    static boolean isEmail(String value) {
        return value != null && value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** A whole number of rupees from text such as "50"; a fraction or other text is refused. */
    static int amount(String value, String message) {
        try {
            int amount = Integer.parseInt(value == null ? "" : value.trim());
            if (amount < 0) {
                throw new ApiError(406, message);
            }
            return amount;
        } catch (NumberFormatException e) {
            throw new ApiError(406, message);
        }
    }

    static LocalDate date(String value, String message) {
        try {
            return LocalDate.parse(value == null ? "" : value);
        } catch (DateTimeParseException e) {
            throw new ApiError(406, message);
        }
    }
}
