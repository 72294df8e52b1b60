// Stand-in for the app's REST server: the real server can't be had, so this small local replacement
// answers every call of the app's RestApi (commons/network/api/RestApi.java) on http://127.0.0.1:8089/
// with the JDK's HttpServer and Gson. Its state lives in memory, seeded from server-data.json; one-time
// codes go to the SmsGateway stand-in. Start it with `main` (args[0] = port) or, in tests and the
// launcher, with RestServer.start(port) ... stop().
package com.jalnotia.amigos.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class RestServer {

    public static final int DEFAULT_PORT = 8089;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Accounts accounts;
    private final Bookings bookings;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();

    /** Starts a server with fresh state from server-data.json on 127.0.0.1:port (0 = any free port). */
    public static RestServer start(int port) throws IOException {
        RestServer server = new RestServer(port, Store.load(Store.SEED_RESOURCE));
        server.http.start();
        System.out.println("REST server stand-in listening on " + server.baseUrl());
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }

    private RestServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "rest-server-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        accounts = new Accounts(store);
        bookings = new Bookings(store, baseUrl());
        addRoutes();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** E.g. "http://127.0.0.1:8089/", the app's base_url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The version record that api/version answers with; a test may change it. */
    public JsonObject version() {
        return store.version;
    }

    /** Marks the account with this mobile number verified or not; for a test. */
    public void setPhoneVerified(String mobile, boolean verified) {
        synchronized (store) {
            store.userByPhone(mobile).isPhoneVerified = verified;
        }
    }

    /** Runs the action while the server holds its answers back, as on a slow network; for a test. */
    public void whileHeld(Runnable action) {
        synchronized (store) {
            action.run();
        }
    }

    /** The password that the account with this mobile number was signed up with; for a test. */
    public String password(String mobile) {
        synchronized (store) {
            return store.userByPhone(mobile).password;
        }
    }

    /** The device registration that the account with this mobile number holds for the device id; for a test. */
    public JsonObject device(String mobile, String deviceId) {
        synchronized (store) {
            return store.userByPhone(mobile).devices.get(deviceId);
        }
    }

    private void addRoutes() {
        // App start, sign-in, sign-up and OTP
        route("GET", "api/version", call -> Reply.ok(Store.obj("version", store.version)));
        route("POST", "api/login", call -> accounts.login(call.body()));
        route("POST", "api/register", call -> accounts.register(call.body()));
        route("POST", "api/social-login", call -> accounts.socialAuth(call.body()));
        route("POST", "api/social-login/phone", call -> accounts.socialAuthPhone(call.body()));
        route("POST", "api/otp/verify", call -> accounts.verifyOtp(call.body()));
        route("POST", "api/otp/resend", call -> accounts.resendOtp(call.body()));
        route("POST", "api/password/forgot", call -> accounts.forgotPassword(call.form("email"), call.form("phone_number")));
        route("POST", "api/logout", call -> accounts.logout(call.header("Authorization")));
        // Profile, addresses and device
        route("GET", "api/profile", call -> accounts.getProfile(call.user()));
        route("POST", "api/profile/address", call -> accounts.saveAddresses(call.user(), call.body()));
        route("POST", "api/profile/phone", call -> accounts.updatePhone(call.user(), call.body()));
        route("POST", "api/pincode/validate", call -> accounts.validatePincode(call.user(), call.body()));
        route("POST", "api/devices", call -> accounts.registerDevice(call.user(), call.body()));
        route("POST", "api/feedback", call -> accounts.feedback(call.user(), call.body()));
        route("GET", "api/geocode", call -> accounts.geocode(call.query("latlng")));
        // Catalogue
        route("GET", "api/categories", call -> bookings.categories(call.user()));
        route("GET", "api/services/([^/]+)/packages", call -> bookings.services(call.user(), call.path(1), call.query("city_id")));
        route("GET", "api/cities", call -> bookings.cities(call.user()));
        route("GET", "api/offers", call -> bookings.offers(call.user()));
        route("GET", "api/notifications", call -> bookings.notifications(call.user()));
        // Booking
        route("GET", "api/stores", call -> bookings.stores(call.user(), call.query("pincode")));
        route("GET", "api/slots", call -> bookings.slots(call.user(), call.query("service_package_id"),
                call.query("pincode"), call.query("date"), call.query("store_id")));
        route("POST", "api/packages/check", call -> bookings.checkPackage(call.user(), call.body()));
        route("POST", "api/coupons/validate", call -> bookings.checkCoupon(call.user(), call.body()));
        route("POST", "api/wallet/validate", call -> bookings.checkWallet(call.user(), call.body()));
        route("POST", "api/bookings", call -> bookings.book(call.user(), call.body()));
        route("POST", "api/packages/book", call -> bookings.bookPackage(call.user(), call.body()));
        route("POST", "api/payments/capture", call -> bookings.capturePayment(call.user(), call.body()));
        route("GET", "api/bookings", call -> bookings.history(call.user()));
        route("DELETE", "api/bookings/([^/]+)", call -> bookings.cancel(call.user(), call.path(1)));
        route("GET", "api/wallet/history", call -> bookings.walletHistory(call.user()));
        // Pages and pictures
        route("GET", "terms", call -> new Reply(200, "text/html; charset=utf-8", TERMS.getBytes(StandardCharsets.UTF_8)));
        route("GET", "images/([a-z0-9-]+)\\.png", call -> new Reply(200, "image/png", image(call.path(1))));
    }

    // ---- HTTP plumbing ----

    interface Handler {
        Reply handle(Call call) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.handler = handler;
        }
    }

    private void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** A status with a JSON object (or other) body. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply of(int status, JsonObject body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Reply ok(JsonObject body) {
            return of(200, body);
        }
    }

    /** One request: path groups, query, form or JSON body, and the signed-in user. */
    private final class Call {
        final HttpExchange exchange;
        final Matcher matcher;
        final byte[] raw;

        Call(HttpExchange exchange, Matcher matcher) throws IOException {
            this.exchange = exchange;
            this.matcher = matcher;
            this.raw = exchange.getRequestBody().readAllBytes();
        }

        String path(int group) {
            return matcher.group(group);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String query(String name) {
            return decode(exchange.getRequestURI().getRawQuery()).get(name);
        }

        String form(String name) {
            return decode(new String(raw, StandardCharsets.UTF_8)).get(name);
        }

        JsonObject body() {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                return new JsonObject();
            }
            JsonElement json = JsonParser.parseString(text);
            if (!json.isJsonObject()) {
                throw new ApiError(400, "The request body must be a JSON object");
            }
            return json.getAsJsonObject();
        }

        Store.User user() {
            return store.userByToken(header("Authorization"));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Reply reply = null;
        try {
            for (Route route : routes) {
                Matcher matcher = route.path.matcher(path);
                if (route.method.equals(method) && matcher.matches()) {
                    Call call = new Call(exchange, matcher);
                    synchronized (store) {
                        reply = route.handler.handle(call);
                    }
                    break;
                }
            }
            if (reply == null) {
                reply = Reply.of(404, Store.obj("message", "No such call: " + method + " /" + path));
            }
        } catch (ApiError e) {
            reply = Reply.of(e.status, e.body());
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            reply = Reply.of(400, Store.obj("message", "The request could not be read"));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.of(500, Store.obj("message", "Something went wrong on the server"));
        }
        System.out.println(method + " /" + path + " -> " + reply.status);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(reply.status, reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Map<String, String> decode(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** A small picture for an image link: one solid circle, its colour taken from the name. */
    private byte[] image(String name) throws IOException {
        byte[] png = images.get(name);
        if (png == null) {
            BufferedImage picture = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = picture.createGraphics();
            graphics.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 256f, 0.55f, 0.85f));
            graphics.fillOval(8, 8, 80, 80);
            graphics.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", out);
            png = out.toByteArray();
            images.put(name, png);
        }
        return png;
    }

    private static final String TERMS = "<!DOCTYPE html>\n"
            + "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
            + "<title>Just Wash - Terms and Conditions</title></head><body>\n"
            + "<h1>Terms and Conditions</h1>\n"
            + "<p>These terms apply to every booking made with the Just Wash app.</p>\n"
            + "<h2>Bookings</h2>\n"
            + "<p>A booking is confirmed once it is paid online, or at once for cash and package bookings. "
            + "Please keep the vehicle available at the booked address and time slot.</p>\n"
            + "<h2>Cancellation and refunds</h2>\n"
            + "<p>A booking can be cancelled until its slot starts. Whatever was paid for it, online or from "
            + "the wallet, is credited back to the Just Wash wallet.</p>\n"
            + "<h2>Packages</h2>\n"
            + "<p>A package's washes can be used until it expires. An unused package can be cancelled and "
            + "its price is credited to the wallet.</p>\n"
            + "<h2>Coupons and wallet</h2>\n"
            + "<p>One coupon can be used per booking, within its dates. Wallet money can be used for any booking.</p>\n"
            + "</body></html>\n";
}
