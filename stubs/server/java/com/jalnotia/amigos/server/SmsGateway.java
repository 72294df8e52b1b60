// Part of the stand-in for the app's REST server (the real server can't be had, so this small local
// replacement answers the app's calls): the SMS gateway's stand-in. Nothing is sent anywhere; each
// message is printed on the server's console ("OTP for <number>: <code>" for one-time codes), and the
// last code per number is kept for tests running in the same JVM.
package com.jalnotia.amigos.server;

import java.util.HashMap;
import java.util.Map;

public final class SmsGateway {

    private static final Map<String, String> LAST_OTP = new HashMap<>();

    private SmsGateway() {
    }

    static synchronized void sendOtp(String number, String code) {
        System.out.println("OTP for " + number + ": " + code);
        LAST_OTP.put(number, code);
    }

    static void send(String number, String text) {
        System.out.println("SMS to " + number + ": " + text);
    }

    /** The last one-time code sent to number (four digits), or null. */
    public static synchronized String lastOtpTo(String number) {
        return LAST_OTP.get(number);
    }

    public static synchronized void clear() {
        LAST_OTP.clear();
    }
}
