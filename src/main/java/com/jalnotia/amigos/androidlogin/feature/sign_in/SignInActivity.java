/*
 * Sign-in screen that takes a mobile number or email, or a Facebook login, and hands both to a
 * SignInPresenter that answers through the SignInMvpView callbacks, which open the OTP or home
 * screen, show an input error or show the phone dialog. onCreate binds views, injects Retrofit,
 * Session and Gson, then builds the presenter from them, so injection must come first. setUp
 * creates the CallbackManager and registers the Facebook callback, and onActivityResult must feed
 * that manager for the callback to fire. On API 23 and later it also asks for READ_SMS at start.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_in;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.JustWash;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.feature.base.BaseActivity;
import com.jalnotia.amigos.androidlogin.feature.location_map.LocationMapActivity;
import com.jalnotia.amigos.androidlogin.feature.otp.OTPActivity;
import com.jalnotia.amigos.androidlogin.feature.sign_in.phone_dialog.PhoneSubmitDialog;
import com.jalnotia.amigos.androidlogin.feature.sign_up.SignUpActivity;
import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.Retrofit;

public class SignInActivity extends BaseActivity implements SignInMvpView, PhoneSubmitDialog.fbLogoutListener {

    private static final String TAG = "SignInActivity";
    private SignInPresenter<SignInMvpView> mPresenter;

    @BindView(R.id.sign_in_mobile) MaterialEditText signInMobile;
    @BindView(R.id.sign_in_login) TextView signInButton;

    @BindView(R.id.login_button) LoginButton facebookLoginButton;


    /**
     * Set only by onRequestPermissionsResult; stays false until a READ_SMS result arrives.
     */
    private boolean smsPermissionAccepted = false;


    private CallbackManager callbackManager;
    /**
     * Last token from a successful Facebook login; kept even when it fails the checks that gate
     * storing it in the session.
     */
    private AccessToken accessToken;

    @Inject Retrofit mRetrofit;
    @Inject Session mSession;
    @Inject Gson gson;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        // Must run before the presenter is built below, since mRetrofit and mSession stay null
        // until injected.
        JustWash.getInstance().getComponent().inject(this);
        Log.i("MyFirebase7 " ," "+mSession);
        mPresenter = new SignInPresenter<>(mRetrofit,mSession);
        mPresenter.onAttach(this);

        // setUp creates the CallbackManager that onActivityResult dereferences, so it has to run
        // here in onCreate.
        setUp();
    }

    @Override
    protected void onDestroy() {
        // Paired with the onAttach call in onCreate; answers that come later are dropped.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @OnClick(R.id.sign_in_login_facebook)
    public void facebookSignIn() {
        // Forwards to the Facebook LoginButton, whose login result arrives through the callback
        // registered in facebookCallBack.
        facebookLoginButton.performClick();
    }

    @OnClick({R.id.sign_in_login, R.id.sign_in_no_account})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.sign_in_login:
                // The presenter receives the field itself rather than its text; a rejected entry
                // comes back through onValidEmailORMobileError.
                mPresenter.doLogin(signInMobile);
                break;
            case R.id.sign_in_no_account:
                startActivity(new Intent(SignInActivity.this,SignUpActivity.class));
                finish();
                break;
        }
    }

    /**
     * Registers one callback with LoginManager on callbackManager: on success it fetches the
     * user's profile and passes it to the presenter, and on cancel or error it logs out of
     * Facebook.
     */
    public void facebookCallBack(){


        LoginManager.getInstance().registerCallback(callbackManager,new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                accessToken = loginResult.getAccessToken();
                // The token goes into the session only when present, unexpired and non-empty as
                // text; the Graph request below still uses the login's token either way.
                if(accessToken != null && !accessToken.isExpired() && !accessToken.toString().isEmpty() ){
                    mSession.setFbAuthToken(accessToken.getToken());
                }

                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(
                                    JSONObject object,
                                    GraphResponse response) {
                                Log.v("public", response.toString());
                                System.out.println("fb public profile===> " + object);
                                // The profile JSON goes to callSocialLoginApi together with the
                                // injected Gson.
                                mPresenter.callSocialLoginApi(gson,object);
                            }
                        });
                Bundle parameters = new Bundle();
                // Limits the profile response to these five fields; the request runs
                // asynchronously and answers in onCompleted above.
                parameters.putString("fields", "id,first_name,last_name,email,gender");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                LoginManager.getInstance().logOut();
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
                LoginManager.getInstance().logOut();
            }
        });
    }




    @Override
    protected void setUp() {
        callbackManager = CallbackManager.Factory.create();

        facebookCallBack();

        // Runtime permission requests exist only from API 23; below that, manifest permissions are
        // granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermissions();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding the Facebook login result never reaches the LoginManager
        // callback.
        callbackManager.onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onValidEmailORMobileError() {
        signInMobile.setError(getString(R.string.valid_mobile));
    }

    @Override
    public void navigateHomeScreen() {
        startActivity(new Intent(SignInActivity.this, LocationMapActivity.class));
        finish();
    }

    @Override
    public void showPhoneDialog() {
        PhoneSubmitDialog.newInstance().show(getSupportFragmentManager());
    }

    /**
     * Passes the number and id to OTPActivity as the extras phone_number and id, then finishes
     * this activity so it leaves the back stack.
     */
    @Override
    public void navigateOTPScreen(String number,String id) {
        Intent otp_intent = new Intent(SignInActivity.this,OTPActivity.class);
        otp_intent.putExtra("phone_number",number);
        otp_intent.putExtra("id",id);
        startActivity(otp_intent);
        finish();
    }

    @Override
    public void navigateOTPScreen() {
        startActivity(new Intent(SignInActivity.this,OTPActivity.class));
        finish();
    }


    /**
     * Check the READ_SMS permission and request it if missing
     */

    private  boolean checkAndRequestPermissions() {

        // Returns true when READ_SMS is already granted; otherwise it starts the request and
        // returns false, and the outcome arrives in onRequestPermissionsResult under the
        // SMS_PERMISSION_REQUEST code.
        int readSmsPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_SMS);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (readSmsPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_SMS);
        }


        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    getResources().getInteger(R.integer.SMS_PERMISSION_REQUEST));
            return false;
        }
        return true;
    }

    /**
     * Get Permission callback
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == getResources().getInteger(R.integer.SMS_PERMISSION_REQUEST)) {
            Map<String, Integer> perms = new HashMap<>();
            // READ_SMS is seeded as granted, so a non-empty result that does not list it still
            // sets smsPermissionAccepted true; an empty result leaves the flag unchanged.
            perms.put(Manifest.permission.READ_SMS, PackageManager.PERMISSION_GRANTED);
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                // Example: permissions {READ_SMS} with grantResults {PERMISSION_DENIED} overwrites
                // the seed, so the flag becomes false.
                if (perms.get(Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "onRequestPermissionsResult success");
                    smsPermissionAccepted = true;
                }
                else {
                    smsPermissionAccepted = false;
                }
            }
        }
    }

    @Override
    public void onCancelClick() {
        // Implements PhoneSubmitDialog.fbLogoutListener; a cancel click ends the Facebook login
        // through LoginManager.
        LoginManager.getInstance().logOut();
    }
}
