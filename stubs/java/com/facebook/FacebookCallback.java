// Stand-in for the Facebook SDK's FacebookCallback: Facebook sign-in and sharing are outside
// services that can't be used here, so the SDK is replaced by a small local stand-in. This is the
// callback through which the stand-in's LoginManager and ShareDialog report their results.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
