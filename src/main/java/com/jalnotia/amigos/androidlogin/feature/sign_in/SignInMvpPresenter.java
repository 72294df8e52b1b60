/*
 * Presenter contract for the sign-in screen: doLogin takes the input field, and the two Facebook
 * methods take the Gson instance and the Graph profile JSON.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_in;

import com.jalnotia.amigos.androidlogin.feature.base.MvpPresenter;
import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.json.JSONObject;

public interface SignInMvpPresenter<V extends SignInMvpView> extends MvpPresenter<V> {

    void doLogin(MaterialEditText signInMobile);

    /**
     * call social login api
    */

    void callSocialLoginApi(Gson gson, JSONObject object);

    /**
     * save Facebook user details
     */

    void saveFbUserDetails(Gson gson, JSONObject object);
}
