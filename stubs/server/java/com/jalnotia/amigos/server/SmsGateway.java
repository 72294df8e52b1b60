// Part of the stand-in for the app's REST server (the real server can't be had, so this small local
// replacement answers the app's calls): the SMS gateway's stand-in. Nothing is sent anywhere; each
// message is printed on the server's console ("OTP for <number>: <code>" for one-time codes) and kept
// in an outbox that tests running in the same JVM can read.
package com.jalnotia.amigos.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SmsGateway {

    private static final Map<String, List<String>> OUTBOX = new LinkedHashMap<>();
    private static final Map<String, String> LAST_OTP = new LinkedHashMap<>();

    private SmsGateway() {
    }

    static synchronized void sendOtp(String number, String code) {
        System.out.println("OTP for " + number + ": " + code);
        LAST_OTP.put(number, code);
        keep(number, code + " is your Just Wash verification code. It is valid for 10 minutes.");
    }

    static synchronized void send(String number, String text) {
        System.out.println("SMS to " + number + ": " + text);
        keep(number, text);
    }

    private static void keep(String number, String text) {
        OUTBOX.computeIfAbsent(number, n -> new ArrayList<>()).add(text);
    }

    /** The text of the last message sent to number, or null. */
    public static synchronized String lastMessageTo(String number) {
        List<String> messages = OUTBOX.get(number);
        return messages == null || messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The last one-time code sent to number (four digits), or null. */
    public static synchronized String lastOtpTo(String number) {
        return LAST_OTP.get(number);
    }

    /** Every message sent to number, oldest first. */
    public static synchronized List<String> messagesTo(String number) {
        List<String> messages = OUTBOX.get(number);
        return messages == null ? new ArrayList<>() : new ArrayList<>(messages);
    }

    /** Empties the outbox. */
    public static synchronized void clear() {
        OUTBOX.clear();
        LAST_OTP.clear();
    }
}
