// Stand-in for the Facebook SDK's AccessToken: Facebook sign-in is an outside sign-in service that
// can't be used here, so the stand-in LoginManager signs in the one account described by a local
// settings file (see com.facebook.internal.LocalAccount) and hands out tokens of this type.
package com.facebook;

import java.util.Date;

public final class AccessToken {

    private final String token;
    private final String userId;
    private final Date expires;

    public AccessToken(String token, String userId, Date expires) {
        this.token = token;
        this.userId = userId;
        this.expires = new Date(expires.getTime());
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public Date getExpires() {
        return new Date(expires.getTime());
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }

    /** Names the user and the expiry; the token text itself is left out, as it is a secret. */
    @Override
    public String toString() {
        return "{AccessToken userId:" + userId + " expires:" + expires.getTime() + "}";
    }
}
