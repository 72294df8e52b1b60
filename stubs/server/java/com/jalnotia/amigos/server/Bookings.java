// Part of the stand-in for the app's REST server (the real server can't be had, so this small local
// replacement answers the app's calls): catalogue and booking. Prices come from the seeded catalogue,
// coupons and the wallet lower them; a booked slot is no longer free; cash and package bookings are
// placed at once, online ones wait for the payment capture; cancelling refunds what was paid to the
// wallet. Each placed, paid, failed or cancelled booking writes a notification.
package com.jalnotia.amigos.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.jalnotia.amigos.server.Store.obj;
import static com.jalnotia.amigos.server.Store.required;
import static com.jalnotia.amigos.server.Store.str;

class Bookings {

    private final Store store;
    // Prefix of the image links, e.g. "http://127.0.0.1:8089/".
    private final String baseUrl;

    Bookings(Store store, String baseUrl) {
        this.store = store;
        this.baseUrl = baseUrl;
    }

    // ---- Catalogue ----

    RestServer.Reply categories(Store.User user) {
        JsonArray categories = new JsonArray();
        for (Store.Category category : store.categories) {
            JsonArray services = new JsonArray();
            for (Store.Service service : category.services) {
                services.add(obj("service_id", service.serviceId, "service_name", service.serviceName,
                        "is_package_available", service.isPackageAvailable));
            }
            categories.add(obj("name", category.name, "catId", category.catId, "iconlink", baseUrl + category.icon,
                    "services", services));
        }
        return RestServer.Reply.ok(obj("categories", categories));
    }

    /** The items of a service, for a served pincode (the app sends it as city_id). */
    RestServer.Reply services(Store.User user, String serviceId, String pincode) {
        Store.Service service = store.services.get(serviceId);
        if (service == null) {
            throw new ApiError(404, "This service is not available");
        }
        store.checkServed(pincode);
        JsonArray items = new JsonArray();
        for (Store.ServicePackage item : service.packages) {
            JsonArray description = new JsonArray();
            for (Store.KeyValue line : item.description) {
                description.add(obj("key", line.key, "value", line.value));
            }
            items.add(obj("id", item.id, "package_name", item.packageName, "price", String.valueOf(item.price),
                    "image_link", baseUrl + item.image, "description", description));
        }
        return RestServer.Reply.ok(obj("services", items));
    }

    RestServer.Reply cities(Store.User user) {
        JsonArray cities = new JsonArray();
        for (Store.City city : store.cities) {
            cities.add(obj("id", city.id, "city_name", city.cityName));
        }
        return RestServer.Reply.ok(obj("data", cities));
    }

    /** The coupons that have not expired. */
    RestServer.Reply offers(Store.User user) {
        JsonArray offers = new JsonArray();
        for (Store.Coupon coupon : store.coupons) {
            if (!LocalDate.parse(coupon.stopDate).isBefore(LocalDate.now())) {
                offers.add(obj("title", coupon.title, "coupon_code", coupon.couponCode,
                        "start_date", coupon.startDate, "stop_date", coupon.stopDate));
            }
        }
        return RestServer.Reply.ok(obj("data", offers));
    }

    RestServer.Reply notifications(Store.User user) {
        JsonArray list = new JsonArray();
        for (int i = store.notifications.size() - 1; i >= 0; i--) {
            Store.Notification notification = store.notifications.get(i);
            if (notification.userId.equals(user.id)) {
                list.add(obj("title", notification.title, "message", notification.message,
                        "created_on", notification.createdOn));
            }
        }
        return RestServer.Reply.ok(obj("data", list));
    }

    // ---- Stores, slots, packages, coupons, wallet ----

    RestServer.Reply stores(Store.User user, String pincode) {
        store.checkServed(pincode);
        JsonArray stores = new JsonArray();
        for (Store.Branch branch : storesOf(pincode)) {
            stores.add(obj("store_id", branch.storeId, "store_name", branch.storeName));
        }
        // A served pincode that no store serves yet gets no data list.
        return RestServer.Reply.ok(stores.size() == 0 ? obj("message", "No store serves your area yet")
                : obj("message", stores.size() + " store(s) serve your area", "data", stores));
    }

    /** The slots of the store on that date that no booking holds and that have not started. */
    RestServer.Reply slots(Store.User user, String servicePackageId, String pincode, String date, String storeId) {
        item(servicePackageId);
        store.checkServed(pincode);
        LocalDate day = bookableDate(date);
        Store.Branch branch = null;
        List<Store.Branch> stores = storesOf(pincode);
        if (storeId == null || storeId.isEmpty()) {
            if (stores.size() != 1) {
                throw new ApiError(406, "Please select a store");
            }
            branch = stores.get(0);
        }
        for (Store.Branch candidate : stores) {
            if (candidate.storeId.equals(storeId)) {
                branch = candidate;
            }
        }
        if (branch == null) {
            throw new ApiError(404, "This store does not serve your area");
        }
        JsonArray free = new JsonArray();
        for (Store.Slot slot : branch.slots) {
            if (!isTaken(slot.slotId, day) && !hasStarted(day, slot)) {
                free.add(obj("slot_id", slot.slotId, "start_time", slot.startTime, "stop_time", slot.stopTime));
            }
        }
        return RestServer.Reply.ok(obj("message", free.size() == 0 ? "No free slots on " + day : free.size() + " slots available",
                "slot_timings", free));
    }

    /** The user's bought package that still has a wash of this item's service. */
    RestServer.Reply checkPackage(Store.User user, JsonObject body) {
        Store.ServicePackage item = item(required(body, "service_package_id", "Please choose a service"));
        Store.UserPackage bought = usablePackage(user, item, null);
        if (bought == null) {
            throw new ApiError(404, "You have no package for this service");
        }
        int left = bought.remaining.get(item.service.serviceName);
        return RestServer.Reply.ok(obj("message", left + " x " + item.service.serviceName + " left in your package",
                "package_id", bought.id));
    }

    RestServer.Reply checkCoupon(Store.User user, JsonObject body) {
        String code = required(body, "coupon_code", "Please enter a coupon code");
        Store.ServicePackage item = item(required(body, "service_package_id", "Please choose a service"));
        String pincode = str(body, "pincode");
        if (pincode != null) {
            store.checkServed(pincode);
        }
        Store.Coupon coupon = coupon(code, item);
        int discount = discount(coupon, item);
        return RestServer.Reply.ok(obj("message", "Coupon applied", "coupons", obj("coupon_code", coupon.couponCode,
                "discounted_price", String.valueOf(item.price - discount), "discount", String.valueOf(discount))));
    }

    /** How much of the asked amount the wallet balance covers. */
    RestServer.Reply checkWallet(Store.User user, JsonObject body) {
        int asked = Store.amount(required(body, "amount", "Please enter an amount"), "Please enter a whole amount in rupees");
        if (asked == 0) {
            throw new ApiError(406, "Please enter an amount above 0");
        }
        int balance = store.balance(user.id);
        if (balance <= 0) {
            return RestServer.Reply.ok(obj("message", "Your wallet is empty"));
        }
        int covered = Math.min(asked, balance);
        return RestServer.Reply.ok(obj("discounted_amount", String.valueOf(covered), "wallet_balance", String.valueOf(balance),
                "message", covered < asked ? "Only Rs " + covered + " is in your wallet" : "Rs " + covered + " will be paid from your wallet"));
    }

    // ---- Booking and payment ----

    RestServer.Reply book(Store.User user, JsonObject body) {
        Store.ServicePackage item = item(required(body, "service_package_id", "Please choose a service"));
        if (item.isPackage()) {
            throw new ApiError(406, "A package is bought through the package booking");
        }
        String pincode = required(body, "pincode", "Please select the Address");
        store.checkServed(pincode);
        LocalDate day = bookableDate(required(body, "date", "Please select the Date"));
        String slotId = required(body, "slot_id", "Please select Time");
        Store.Branch branch = store.storeOfSlot(slotId);
        if (branch == null) {
            throw new ApiError(404, "This time slot does not exist");
        }
        if (!branch.pincodes.contains(pincode)) {
            throw new ApiError(406, "This store does not serve your area");
        }
        if (hasStarted(day, store.slot(slotId))) {
            throw new ApiError(406, "This time slot has already started, please pick a later one");
        }
        if (isTaken(slotId, day)) {
            throw new ApiError(409, "This time slot was just booked, please pick another one");
        }
        String paymentType = paymentType(body);
        Store.Booking booking = newBooking(user, "bookings", item, body, day, paymentType);
        booking.slotId = slotId;
        if ("package".equals(paymentType)) {
            Store.UserPackage bought = usablePackage(user, item, str(body, "user_package_id"));
            if (bought == null) {
                throw new ApiError(406, "Your package does not cover this service");
            }
            bought.remaining.merge(item.service.serviceName, -1, Integer::sum);
            booking.userPackageId = bought.id;
        } else {
            price(user, booking, item, body);
        }
        return place(user, booking, item);
    }

    /** Buys a package; its washes can be used once it is paid. */
    RestServer.Reply bookPackage(Store.User user, JsonObject body) {
        Store.ServicePackage item = item(required(body, "service_package_id", "Please choose a package"));
        if (!item.isPackage()) {
            throw new ApiError(406, "Please choose a package");
        }
        String pincode = required(body, "pincode", "Please select the Address");
        store.checkServed(pincode);
        LocalDate day = bookableDate(required(body, "start_date", "Please select the Date"));
        String paymentType = paymentType(body);
        if ("package".equals(paymentType)) {
            throw new ApiError(406, "A package can't be paid with another package");
        }
        Store.Booking booking = newBooking(user, "packages", item, body, day, paymentType);
        price(user, booking, item, body);
        return place(user, booking, item);
    }

    RestServer.Reply capturePayment(Store.User user, JsonObject body) {
        Store.Booking booking = ownBooking(user, required(body, "booking_id", "The booking is missing"));
        String type = str(body, "booking_type");
        if (type != null && !type.equals(booking.type)) {
            throw new ApiError(406, "The booking type does not match");
        }
        if (!"pending_payment".equals(booking.status)) {
            throw new ApiError(409, "Booking #" + booking.bookingId + " is not waiting for a payment");
        }
        String status = str(body, "status");
        if ("success".equalsIgnoreCase(status)) {
            booking.paymentId = required(body, "payment_id", "The payment id is missing");
            booking.paidOnline = booking.amountDue;
            store.notify(user.id, "Payment received", "Rs " + booking.paidOnline + " received for booking #" + booking.bookingId + ".");
            confirm(user, booking, store.servicePackages.get(booking.servicePackageId));
            return RestServer.Reply.ok(obj("message", "Payment received, booking #" + booking.bookingId + " is confirmed",
                    "booking_id", booking.bookingId));
        }
        if ("fail".equalsIgnoreCase(status)) {
            booking.status = "payment_failed";
            store.addWalletEntry(user.id, "credit", booking.walletAmount, booking.bookingId);
            store.notify(user.id, "Payment failed", "The payment for booking #" + booking.bookingId + " failed; the booking is not placed."
                    + (booking.walletAmount > 0 ? " Rs " + booking.walletAmount + " is back in your wallet." : ""));
            throw new ApiError(402, "Payment failed, booking #" + booking.bookingId + " is not placed");
        }
        throw new ApiError(406, "Unknown payment status");
    }

    RestServer.Reply history(Store.User user) {
        List<Store.Booking> mine = new ArrayList<>();
        for (Store.Booking booking : store.bookings) {
            if (booking.userId.equals(user.id) && "confirmed".equals(booking.status)) {
                mine.add(booking);
            }
        }
        mine.sort(Comparator.comparing((Store.Booking b) -> b.date).thenComparing(b -> Integer.parseInt(b.bookingId)).reversed());
        JsonArray list = new JsonArray();
        for (Store.Booking booking : mine) {
            Store.ServicePackage item = store.servicePackages.get(booking.servicePackageId);
            Store.Slot slot = booking.slotId == null ? null : store.slot(booking.slotId);
            list.add(obj("booking_id", booking.bookingId, "car_type", item.service.category.name,
                    "package_name", item.packageName, "date", booking.date,
                    "start_time", slot == null ? null : slot.startTime, "stop_time", slot == null ? null : slot.stopTime,
                    "payment_type", paymentLabel(booking.paymentType),
                    "price", String.valueOf("package".equals(booking.paymentType) ? 0 : booking.price - booking.couponDiscount),
                    "location", booking.location, "status", store.isCompleted(booking) ? "completed" : "confirmed"));
        }
        return RestServer.Reply.ok(obj("bookings", list));
    }

    /** Cancels a booking that has not started; what was paid goes back to the wallet. */
    RestServer.Reply cancel(Store.User user, String bookingId) {
        Store.Booking booking = ownBooking(user, bookingId);
        if (!"confirmed".equals(booking.status)) {
            throw new ApiError(409, "This booking can't be cancelled");
        }
        Store.ServicePackage item = store.servicePackages.get(booking.servicePackageId);
        Store.UserPackage bought = userPackage(booking.userPackageId);
        if ("packages".equals(booking.type) && bought != null) {
            for (Store.Include include : item.includes) {
                if (bought.remaining.getOrDefault(include.serviceName, 0) < include.count) {
                    throw new ApiError(406, "This package is already in use and can't be cancelled");
                }
            }
            bought.active = false;
        } else if ("bookings".equals(booking.type) && !store.slotTime(booking, true).isAfter(LocalDateTime.now())) {
            throw new ApiError(406, "This booking has already started and can't be cancelled");
        } else if (bought != null) {
            bought.remaining.merge(item.service.serviceName, 1, Integer::sum);
        }
        booking.status = "cancelled";
        int refund = booking.walletAmount + booking.paidOnline;
        store.addWalletEntry(user.id, "credit", refund, booking.bookingId);
        String message = "Booking #" + booking.bookingId + " is cancelled."
                + (refund > 0 ? " Rs " + refund + " is back in your wallet." : "")
                + (bought != null && "bookings".equals(booking.type) ? " The wash is back in your package." : "");
        store.notify(user.id, "Booking cancelled", message);
        return RestServer.Reply.ok(obj("message", message));
    }

    RestServer.Reply walletHistory(Store.User user) {
        JsonArray list = new JsonArray();
        for (int i = store.wallet.size() - 1; i >= 0; i--) {
            Store.WalletEntry entry = store.wallet.get(i);
            if (entry.userId.equals(user.id)) {
                list.add(obj("type", entry.type, "amount", String.valueOf(entry.amount),
                        "ref_booking_id", entry.refBookingId == null ? "" : entry.refBookingId));
            }
        }
        return RestServer.Reply.ok(obj("data", list, "balance", String.valueOf(store.balance(user.id))));
    }

    // ---- Helpers ----

    private Store.Booking newBooking(Store.User user, String type, Store.ServicePackage item, JsonObject body,
                                     LocalDate day, String paymentType) {
        Store.Booking booking = new Store.Booking();
        booking.userId = user.id;
        booking.type = type;
        booking.servicePackageId = item.id;
        booking.date = day.toString();
        booking.paymentType = paymentType;
        booking.pincode = str(body, "pincode");
        booking.price = item.price;
        String locationId = str(body, "location_id");
        if (locationId != null) {
            for (Store.Address address : user.addresses) {
                if (address.id.equals(locationId)) {
                    booking.location = address.localeAddress;
                }
            }
            if (booking.location == null) {
                throw new ApiError(404, "This address is not saved, please pick it again");
            }
        } else {
            String localeAddress = str(body, "locale_address");
            booking.location = localeAddress != null ? localeAddress : str(body, "locale");
        }
        return booking;
    }

    /** Applies the coupon and the wallet amount of the request. */
    private void price(Store.User user, Store.Booking booking, Store.ServicePackage item, JsonObject body) {
        String code = str(body, "coupon_code");
        if (code != null) {
            Store.Coupon coupon = coupon(code, item);
            booking.couponCode = coupon.couponCode;
            booking.couponDiscount = discount(coupon, item);
        }
        int walletAmount = Store.amount(str(body, "wallet_amount") == null ? "0" : str(body, "wallet_amount"),
                "The wallet amount is not valid");
        int balance = store.balance(user.id);
        if (walletAmount > balance) {
            throw new ApiError(406, "Your wallet balance is only Rs " + Math.max(balance, 0));
        }
        booking.walletAmount = Math.min(walletAmount, booking.price - booking.couponDiscount);
        booking.amountDue = booking.price - booking.couponDiscount - booking.walletAmount;
    }

    /** Online bookings with something left to pay wait for the payment (201); the rest are placed at once. */
    private RestServer.Reply place(Store.User user, Store.Booking booking, Store.ServicePackage item) {
        booking.bookingId = store.newBookingId();
        store.bookings.add(booking);
        store.addWalletEntry(user.id, "debit", booking.walletAmount, booking.bookingId);
        if ("online".equals(booking.paymentType) && booking.amountDue > 0) {
            booking.status = "pending_payment";
            return RestServer.Reply.of(201, obj("message", "Please pay Rs " + booking.amountDue + " to confirm the booking",
                    "booking_id", booking.bookingId, "amount", String.valueOf(booking.amountDue)));
        }
        String message = confirm(user, booking, item);
        return RestServer.Reply.ok(obj("message", message, "booking_id", booking.bookingId,
                "amount", String.valueOf(booking.amountDue)));
    }

    private String confirm(Store.User user, Store.Booking booking, Store.ServicePackage item) {
        booking.status = "confirmed";
        String message;
        if ("packages".equals(booking.type)) {
            Store.UserPackage bought = new Store.UserPackage();
            bought.id = store.newUserPackageId();
            bought.userId = user.id;
            bought.servicePackageId = item.id;
            bought.bookingId = booking.bookingId;
            bought.validUntil = LocalDate.parse(booking.date).plusDays(item.validityDays).toString();
            StringBuilder washes = new StringBuilder();
            for (Store.Include include : item.includes) {
                bought.remaining.put(include.serviceName, include.count);
                washes.append(washes.length() == 0 ? "" : ", ").append(include.count).append(" x ").append(include.serviceName);
            }
            store.userPackages.add(bought);
            booking.userPackageId = bought.id;
            message = "Your " + item.packageName + " (" + item.service.category.name + ") is active from " + booking.date
                    + " until " + bought.validUntil + ": " + washes + ".";
            store.notify(user.id, "Package activated", message);
        } else {
            Store.Slot slot = store.slot(booking.slotId);
            message = "Booking #" + booking.bookingId + " for " + item.packageName + " (" + item.service.category.name + ") on "
                    + booking.date + " at " + slot.startTime.substring(0, 5) + " is confirmed."
                    + ("cod".equals(booking.paymentType) ? " Please pay Rs " + booking.amountDue + " at the time of service." : "");
            store.notify(user.id, "Booking confirmed", message);
        }
        return message;
    }

    private Store.ServicePackage item(String id) {
        Store.ServicePackage item = id == null ? null : store.servicePackages.get(id);
        if (item == null) {
            throw new ApiError(404, "This service is not available");
        }
        return item;
    }

    private Store.Booking ownBooking(Store.User user, String bookingId) {
        Store.Booking booking = store.booking(bookingId);
        if (booking == null || !booking.userId.equals(user.id)) {
            throw new ApiError(404, "Booking not found");
        }
        return booking;
    }

    private Store.UserPackage userPackage(String id) {
        for (Store.UserPackage bought : store.userPackages) {
            if (bought.id.equals(id)) {
                return bought;
            }
        }
        return null;
    }

    /** An active, unexpired package of the user, for the item's category, with a wash of its service left. */
    private Store.UserPackage usablePackage(Store.User user, Store.ServicePackage item, String userPackageId) {
        for (Store.UserPackage bought : store.userPackages) {
            Store.ServicePackage boughtItem = store.servicePackages.get(bought.servicePackageId);
            if (bought.userId.equals(user.id) && bought.active && (userPackageId == null || userPackageId.equals(bought.id))
                    && !LocalDate.parse(bought.validUntil).isBefore(LocalDate.now())
                    && boughtItem.service.category == item.service.category
                    && bought.remaining.getOrDefault(item.service.serviceName, 0) > 0) {
                return bought;
            }
        }
        return null;
    }

    private Store.Coupon coupon(String code, Store.ServicePackage item) {
        for (Store.Coupon coupon : store.coupons) {
            if (coupon.couponCode.equalsIgnoreCase(code)) {
                LocalDate today = LocalDate.now();
                if (today.isBefore(LocalDate.parse(coupon.startDate))) {
                    throw new ApiError(406, "This coupon is not active yet");
                }
                if (today.isAfter(LocalDate.parse(coupon.stopDate))) {
                    throw new ApiError(406, "This coupon has expired");
                }
                if (item.isPackage()) {
                    throw new ApiError(406, "Coupons can't be used for packages");
                }
                if (item.price < coupon.minPrice) {
                    throw new ApiError(406, "This coupon needs an order of Rs " + coupon.minPrice + " or more");
                }
                return coupon;
            }
        }
        throw new ApiError(404, "Invalid coupon code");
    }

    private static int discount(Store.Coupon coupon, Store.ServicePackage item) {
        int discount = "percent".equals(coupon.discountType) ? item.price * coupon.discount / 100 : coupon.discount;
        if (coupon.maxDiscount > 0) {
            discount = Math.min(discount, coupon.maxDiscount);
        }
        return Math.min(discount, item.price);
    }

    private List<Store.Branch> storesOf(String pincode) {
        List<Store.Branch> stores = new ArrayList<>();
        for (Store.Branch branch : store.stores) {
            if (branch.pincodes.contains(pincode)) {
                stores.add(branch);
            }
        }
        return stores;
    }

    private static LocalDate bookableDate(String date) {
        LocalDate day = Store.date(date, "Please select a valid date");
        if (day.isBefore(LocalDate.now())) {
            throw new ApiError(406, "Please select today or a later date");
        }
        return day;
    }

    /** Whether a confirmed booking or one waiting for its payment holds the slot on that day. */
    private boolean isTaken(String slotId, LocalDate day) {
        for (Store.Booking booking : store.bookings) {
            if (slotId.equals(booking.slotId) && day.toString().equals(booking.date)
                    && ("confirmed".equals(booking.status) || "pending_payment".equals(booking.status))) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasStarted(LocalDate day, Store.Slot slot) {
        return !day.atTime(LocalTime.parse(slot.startTime)).isAfter(LocalDateTime.now());
    }

    private static String paymentType(JsonObject body) {
        String type = str(body, "payment_type");
        if (!"online".equals(type) && !"cod".equals(type) && !"package".equals(type)) {
            throw new ApiError(406, "Please select payment mode");
        }
        return type;
    }

    private static String paymentLabel(String paymentType) {
        switch (paymentType) {
            case "cod":
                return "Cash";
            case "package":
                return "Package";
            default:
                return "Online";
        }
    }
}
