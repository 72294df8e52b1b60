package com.jalnotia.amigos.androidlogin.commons.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Patterns;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.JustWash;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import okhttp3.ResponseBody;

/**
 * Static helpers shared by screens, presenters and adapters. Dates and times are formatted with
 * Locale.US, so the digits sent to the server are always ASCII.
 */
public class CommonUtils {

    private static final Gson GSON = new Gson();

    private static final String DEVICE_PREFS = "just_wash_device";
    private static final String DEVICE_ID_KEY = "device_id";

    private static final int[] PLACEHOLDER_COLORS = {
            0xFFB3E5FC, 0xFFC8E6C9, 0xFFFFF9C4, 0xFFFFCCBC, 0xFFD1C4E9, 0xFFCFD8DC
    };

    private static final Random RANDOM = new Random();

    private CommonUtils() {
    }

    public static Gson getGson() {
        return GSON;
    }

    /**
     * The ANDROID_ID of the device. Where there is none, a random id is made once and kept in a
     * preferences file of its own, so logging out (which clears the default preferences) keeps it.
     * A null context falls back to the application.
     */
    public static String getDeviceId(Context context) {
        Context ctx = context != null ? context.getApplicationContext() : JustWash.getInstance();
        String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && !id.isEmpty()) {
            return id;
        }
        SharedPreferences prefs = ctx.getSharedPreferences(DEVICE_PREFS, Context.MODE_PRIVATE);
        id = prefs.getString(DEVICE_ID_KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(DEVICE_ID_KEY, id).commit();
        }
        return id;
    }

    /**
     * The "message" of a JSON error body, or a generic error text when the body is missing, not
     * JSON or has no message. The body is read through a peek, so it can still be read afterwards.
     */
    public static String parseMessageFromErrorBody(ResponseBody errorBody) {
        try {
            String message = new JSONObject(readBody(errorBody)).getString("message");
            if (!message.isEmpty()) {
                return message;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return JustWash.getInstance().getString(R.string.some_error_occured);
    }

    /**
     * The "data"."id" of a JSON error body, or "" when it cannot be read.
     */
    public static String parseIdFromErrorBody(ResponseBody errorBody) {
        try {
            return new JSONObject(readBody(errorBody)).getJSONObject("data").getString("id");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String readBody(ResponseBody body) throws Exception {
        if (body == null) {
            return "";
        }
        return body.source().peek().readUtf8();
    }

    /**
     * The trimmed text of a text field, "" for a null field or text.
     */
    public static String textField(TextView textView) {
        if (textView == null || textView.getText() == null) {
            return "";
        }
        return textView.getText().toString().trim();
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * True for exactly 10 digits.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("\\d{10}");
    }

    /**
     * True for a non-empty string of digits only.
     */
    public static boolean containsOnlyNumbers(String text) {
        return text != null && text.matches("\\d+");
    }

    /**
     * Formats epoch milliseconds with the given pattern, e.g. "yyyy-MM-dd" or "EEEE".
     */
    public static String getDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /**
     * Turns a slot time into 12-hour text, e.g. "09:00:00" into "09:00 AM" and "14:30:00" into
     * "02:30 PM". Also accepts the form BookingActivity writes back into a slot, which keeps the
     * 24-hour digits and adds a marker ("14:30 PM"). Anything else is returned unchanged; null
     * gives "".
     */
    public static String formatStartTime(String time) {
        if (time == null) {
            return "";
        }
        int minutes = minutesOfDay(time);
        if (minutes < 0) {
            return time;
        }
        int hour = minutes / 60;
        int hour12 = hour % 12 == 0 ? 12 : hour % 12;
        return String.format(Locale.US, "%02d:%02d %s", hour12, minutes % 60, hour < 12 ? "AM" : "PM");
    }

    /**
     * Re-formats a "yyyy-MM-dd" date with outPattern, e.g. "dd MMM yyyy". A date that does not
     * parse is returned unchanged; null gives "".
     */
    public static String stringTodateWithDay(String date, String outPattern) {
        if (date == null) {
            return "";
        }
        Date parsed = parseDate(date.trim());
        if (parsed == null) {
            return date;
        }
        return new SimpleDateFormat(outPattern, Locale.US).format(parsed);
    }

    /**
     * True when the slot on date ("yyyy-MM-dd") starting at startTime ("HH:mm:ss" or one of the
     * forms formatStartTime accepts) has already begun. False when either cannot be read.
     */
    public static boolean checkIsPastTime(String date, String startTime) {
        if (date == null || startTime == null) {
            return false;
        }
        Date day = parseDate(date.trim());
        int minutes = minutesOfDay(startTime);
        if (day == null || minutes < 0) {
            return false;
        }
        Calendar start = Calendar.getInstance();
        start.setTime(day);
        start.set(Calendar.HOUR_OF_DAY, minutes / 60);
        start.set(Calendar.MINUTE, minutes % 60);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return !start.after(Calendar.getInstance());
    }

    /**
     * A plain colour placeholder, one of a few light colours picked at random.
     */
    public static Drawable getRandomDrawbleColor() {
        return new ColorDrawable(PLACEHOLDER_COLORS[RANDOM.nextInt(PLACEHOLDER_COLORS.length)]);
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    private static Date parseDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setLenient(false);
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Minutes since midnight for "HH:mm", "HH:mm:ss" and either of those followed by " AM"/" PM",
     * or -1. The hour is always 24-hour: the marker (BookingActivity's form) is dropped.
     */
    private static int minutesOfDay(String time) {
        String t = time.trim().toUpperCase(Locale.US);
        if (t.endsWith("AM") || t.endsWith("PM")) {
            t = t.substring(0, t.length() - 2).trim();
        }
        String[] parts = t.split(":");
        if (parts.length < 2) {
            return -1;
        }
        int hour;
        int minute;
        try {
            hour = Integer.parseInt(parts[0].trim());
            minute = Integer.parseInt(parts[1].trim());
        } catch (NumberFormatException e) {
            return -1;
        }
        if (hour < 0 || hour > 23 || minute < 0 || minute > 59) {
            return -1;
        }
        return hour * 60 + minute;
    }
}
