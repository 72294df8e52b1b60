// Stand-in for the Facebook SDK's LoginResult: Facebook sign-in is an outside sign-in service that
// can't be used here, so the stand-in LoginManager signs in a locally configured account and
// reports it with this result.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    private final AccessToken accessToken;

    LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
