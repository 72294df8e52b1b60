// Part of the stand-in for the Facebook SDK: Facebook sign-in is an outside sign-in service that
// can't be used here, so the stand-in signs in the one account that a small local settings file
// describes. The file is the class-path resource "facebook_account.properties" (in this project
// stubs/resources/facebook_account.properties) with the keys id, first_name, last_name, email and
// gender. No file, or an empty id, means no account is set, and a sign-in is cancelled.
// A sign-in issues a fresh random token; logOut forgets it, after which Graph requests with it fail.
package com.facebook.internal;

import com.facebook.AccessToken;
import com.facebook.FacebookException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

public final class LocalAccount {

    public static final String SETTINGS_RESOURCE = "facebook_account.properties";

    private static final long TOKEN_LIFETIME_MILLIS = TimeUnit.DAYS.toMillis(60);
    private static final SecureRandom RANDOM = new SecureRandom();

    private static AccessToken currentToken;
    private static Properties currentProfile;

    private LocalAccount() {
    }

    /** Signs in the configured account and returns its new token, or null when no account is set. */
    public static synchronized AccessToken signIn() {
        Properties profile = readSettings();
        String id = profile == null ? null : profile.getProperty("id", "").trim();
        if (id == null || id.isEmpty()) {
            signOut();
            return null;
        }
        currentProfile = profile;
        currentToken = new AccessToken(newTokenText(), id,
                new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS));
        return currentToken;
    }

    public static synchronized void signOut() {
        currentToken = null;
        currentProfile = null;
    }

    /**
     * Answers the Graph "me" request: the signed-in account's values for the comma-separated
     * fields. Fields the account has no value for are left out.
     *
     * @throws FacebookException when token is not the current, unexpired sign-in
     */
    public static synchronized JSONObject me(AccessToken token, String fields) {
        if (token == null || currentToken == null || !currentToken.getToken().equals(token.getToken())) {
            throw new FacebookException("Invalid OAuth access token: it is not the current sign-in.");
        }
        if (token.isExpired()) {
            throw new FacebookException("Error validating access token: the session has expired.");
        }
        JSONObject object = new JSONObject();
        try {
            for (String name : fields.split(",")) {
                String value = currentProfile.getProperty(name, "").trim();
                if (!value.isEmpty()) {
                    object.put(name, value);
                }
            }
        } catch (JSONException e) {
            throw new FacebookException("Could not build the response: " + e.getMessage());
        }
        return object;
    }

    private static Properties readSettings() {
        InputStream in = LocalAccount.class.getClassLoader().getResourceAsStream(SETTINGS_RESOURCE);
        if (in == null) {
            return null;
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Properties properties = new Properties();
            properties.load(reader);
            return properties;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String newTokenText() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
