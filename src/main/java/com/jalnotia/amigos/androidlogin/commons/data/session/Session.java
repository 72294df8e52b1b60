/*
 * Persists login and user details in the app's default SharedPreferences, each value under a key
 * name read from a string resource. The constructor binds the preferences from the given Context.
 * Each setter writes one value with commit(), which blocks until saved, then commits an empty
 * editor through prefsCommit. Each getter reads the same key and falls back to "" for strings, -1
 * for ints and false for booleans, so callers cannot tell an unset value from one stored as that
 * default.
 */
package com.jalnotia.amigos.androidlogin.commons.data.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.jalnotia.amigos.androidlogin.R;

/**
 * A class to store session variables and manage write/get access
 */
public class Session {

    /**
     * Resolves the key names through getResources on every call; if an Activity is passed in, this
     * object keeps a reference to that Activity for as long as the object lives.
     */
    Context context;

    /**
     * Separate Session objects built on the same app read and write this one file, so they see
     * each other's values.
     */
    private SharedPreferences prefs;

    public Session(Context context) {
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Commits a fresh editor that holds no pending changes and returns whether the write
     * succeeded; the setters ignore that result.
     */
    private boolean prefsCommit() {
        return prefs.edit().commit();
    }

    /**
     * Removes every entry in the default preferences file, including the FCM keys and anything
     * other code stored there through getDefaultSharedPreferences.
     */
    public void clearSession() {
        prefs.edit().clear().commit();
    }

    /**
     * The key must be the stored name, meaning the resolved string resource text, not an R.string
     * id.
     */
    public void clearSingleSession(Context context, String key){
        prefs.edit().remove(key).commit();
    }


    // UserAuth Details

    /**
     * Use to set the user logged in status.
     */
    public void setUserAsLoggedIn(int loggedInStatus) {
        // Any int is accepted; because the getter falls back to -1, storing -1 looks the same as
        // never logging in. Changing the sess_key_logged_in resource text would leave the old
        // value stored under the previous name.
        prefs.edit().putInt(context.getResources().getString(R.string.sess_key_logged_in), loggedInStatus).commit();
        prefsCommit();
    }

    /**
     * Returns the stored logged in status, or -1 if none is set.
     */
    public int getUserAsLoggedIn() {
        return prefs.getInt(context.getResources().getString(R.string.sess_key_logged_in), -1);
    }

    public void setAuthToken(String authToken) {
        // Passing null removes the entry, as SharedPreferences treats a null putString value as
        // remove, so getAuthToken then returns "".
        prefs.edit().putString(context.getResources().getString(R.string.sess_key_auth_token), authToken).commit();
        prefsCommit();
    }

    public String getAuthToken() {
        return prefs.getString(context.getResources().getString(R.string.sess_key_auth_token), "");
    }

    public void setFbAuthToken(String fbAuthToken) {
        prefs.edit().putString(context.getResources().getString(R.string.sess_key_fb_auth_token), fbAuthToken).commit();
        prefsCommit();
    }

    public String getFbAuthToken() {
        return prefs.getString(context.getResources().getString(R.string.sess_key_fb_auth_token), "");
    }

    public void setFbId(String fbId) {
        prefs.edit().putString(context.getResources().getString(R.string.sess_key_fb_id), fbId).commit();
        prefsCommit();
    }

    public String getFbId() {
        return prefs.getString(context.getResources().getString(R.string.sess_key_fb_id), "");
    }

    /**
     * This is the setter despite its name; it shares the name of the boolean getter below and
     * differs only by taking a parameter.
     */
    public void isAuthWorking(boolean authStatus) {
        prefs.edit().putBoolean(context.getResources().getString(R.string.sess_key_is_auth_working), authStatus).commit();
        prefsCommit();
    }

    public boolean isAuthWorking() {
        return prefs.getBoolean(context.getResources().getString(R.string.sess_key_is_auth_working), false);
    }

    public void setUserId(String userId) {
        prefs.edit().putString(context.getResources().getString(R.string.sess_key_user_id), userId).commit();
        prefsCommit();
    }

    public String getUserId() {
        return prefs.getString(context.getResources().getString(R.string.sess_key_user_id), "");
    }

    public void setUserName(String userName) {
        prefs.edit().putString(context.getResources().getString(R.string.sess_key_user_name), userName).commit();
        prefsCommit();
    }

    public String getUserName() {
        return prefs.getString(context.getResources().getString(R.string.sess_key_user_name), "");
    }

    public void setUserEmail(String userEmail) {
        prefs.edit().putString(context.getResources().getString(R.string.sess_key_user_email), userEmail).commit();
        prefsCommit();
    }

    public String getUserEmail() {
        return prefs.getString(context.getResources().getString(R.string.sess_key_user_email), "");
    }

    public void setUserReferalCode(String referalCode) {
        prefs.edit().putString(context.getResources().getString(R.string.sess_key_user_referal_code), referalCode).commit();
        prefsCommit();
    }

    public String getUserReferalCode() {
        return prefs.getString(context.getResources().getString(R.string.sess_key_user_referal_code), "");
    }

    public void setUserMobile(String userMobile) {
        prefs.edit().putString(context.getResources().getString(R.string.sess_key_user_mobile), userMobile).commit();
        prefsCommit();
    }

    public String getUserMobile() {
        return prefs.getString(context.getResources().getString(R.string.sess_key_user_mobile), "");
    }

    public void setUserAddressType(String addressType) {
        prefs.edit().putString(context.getResources().getString(R.string.sess_key_user_address_type), addressType).commit();
        prefsCommit();
    }

    public String getUserAddressType() {
        return prefs.getString(context.getResources().getString(R.string.sess_key_user_address_type), "");
    }

    public void setUserAddress(String address) {
        prefs.edit().putString(context.getResources().getString(R.string.sess_key_user_selected_address), address).commit();
        prefsCommit();
    }

    public String getUserAddress() {
        return prefs.getString(context.getResources().getString(R.string.sess_key_user_selected_address), "");
    }

    public void setOrderId(String orderID) {
        prefs.edit().putString(context.getResources().getString(R.string.sess_key_order_id), orderID).commit();
        prefsCommit();
    }

    public String getOrderId() {
        return prefs.getString(context.getResources().getString(R.string.sess_key_order_id), "");
    }

    public void setCatId(String catID) {
        prefs.edit().putString(context.getResources().getString(R.string.sess_key_cat_id), catID).commit();
        prefsCommit();
    }

    public String getCatId() {
        return prefs.getString(context.getResources().getString(R.string.sess_key_cat_id), "");
    }


    public void setFcmToken(String token) {
        // The FCM token and its refreshed flag use fcm_key_* resources rather than sess_key_*, but
        // they live in the same file and are wiped by clearSession as well.
        prefs.edit().putString(context.getResources().getString(R.string.fcm_key_auth), token).commit();
        prefsCommit();
    }

    public String getFcmToken() {
        return prefs.getString(context.getResources().getString(R.string.fcm_key_auth), "");
    }

    public void setFcmTokenRefreshedStatus(boolean status) {
        // When never set, isFcmTokenRefreshed reports false, so the token counts as not refreshed
        // until this is called with true.
        prefs.edit().putBoolean(context.getResources().getString(R.string.fcm_key_auth_changed), status).commit();
        prefsCommit();
    }

    public boolean isFcmTokenRefreshed() {
        return prefs.getBoolean(context.getResources().getString(R.string.fcm_key_auth_changed), false);
    }

    public void setLastBooking(int bookingId) {
        prefs.edit().putInt(context.getResources().getString(R.string.sess_key_last_booking_id), bookingId).commit();
        prefsCommit();
    }

    public int getLastBooking() {
        // A result of -1 means no booking id has been stored, or that the session was cleared.
        return prefs.getInt(context.getResources().getString(R.string.sess_key_last_booking_id), -1);
    }
}
