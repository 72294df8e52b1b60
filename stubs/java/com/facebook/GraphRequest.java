// Stand-in for the Facebook SDK's GraphRequest: the Graph API is an outside service that can't be
// used here. The "me" request is answered from the account that the stand-in LoginManager signed
// in (see com.facebook.internal.LocalAccount): a JSONObject with the fields named in the "fields"
// parameter, delivered asynchronously on the main looper. A token that is not the current sign-in
// gets a null object and a response carrying the error.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.internal.LocalAccount;

import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters != null ? parameters : new Bundle();
    }

    public void executeAsync() {
        final String fields = parameters.getString("fields");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject object = null;
                String error = null;
                try {
                    object = LocalAccount.me(accessToken, fields);
                } catch (FacebookException e) {
                    error = e.getMessage();
                }
                if (callback != null) {
                    callback.onCompleted(object, new GraphResponse(object, error));
                }
            }
        });
    }
}
