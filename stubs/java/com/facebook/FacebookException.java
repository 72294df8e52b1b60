// Stand-in for the Facebook SDK's FacebookException: Facebook sign-in and sharing are outside
// services that can't be used here, so the SDK is replaced by a small local stand-in (see
// com.facebook.internal.LocalAccount). This is the error type its callbacks report.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
