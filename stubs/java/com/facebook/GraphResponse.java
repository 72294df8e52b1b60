// Stand-in for the Facebook SDK's GraphResponse: the Graph API is an outside service that can't be
// used here, so GraphRequest answers from the locally signed-in account (see
// com.facebook.internal.LocalAccount) and wraps the answer in this response.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    private final JSONObject object;
    private final String error;

    GraphResponse(JSONObject object, String error) {
        this.object = object;
        this.error = error;
    }

    @Override
    public String toString() {
        return "{GraphResponse object: " + object + ", error: " + error + "}";
    }
}
