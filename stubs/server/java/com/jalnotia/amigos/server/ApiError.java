// Part of the stand-in for the app's REST server (the real server can't be had, so this small local
// replacement answers the app's calls): an error answer, sent as {"message": ..., "data": ...} with
// the HTTP status the app's presenters branch on.
package com.jalnotia.amigos.server;

import com.google.gson.JsonObject;

class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    final int status;
    final JsonObject data;

    ApiError(int status, String message) {
        this(status, message, null);
    }

    ApiError(int status, String message, JsonObject data) {
        super(message);
        this.status = status;
        this.data = data;
    }

    JsonObject body() {
        JsonObject body = new JsonObject();
        body.addProperty("message", getMessage());
        if (data != null) {
            body.add("data", data);
        }
        return body;
    }
}
