/*
 * Shows the sign-up form and hands the name, email, mobile and referral widgets to a
 * SignUpPresenter. It then shows the field errors, messages and navigation the presenter reports
 * back. onCreate must bind views and inject Retrofit and Session before the presenter is built,
 * because the presenter is given those two objects and setUp reads the views. setUp also checks
 * READ_SMS on API 23 and up, asking for it when needed. The outcome, kept in
 * smsPermissionAccepted, decides whether the user is told to type the one-time code by hand.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_up;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.JustWash;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.feature.base.BaseActivity;
import com.jalnotia.amigos.androidlogin.feature.otp.OTPActivity;
import com.jalnotia.amigos.androidlogin.feature.sign_in.SignInActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class SignUpActivity extends BaseActivity implements SignUpMvpView {

    private final static String TAG = "SignUpActivity";

    @BindView(R.id.sign_up_name)
    MaterialEditText signUpName;

    @BindView(R.id.sign_up_email)
    MaterialEditText signUpEmail;

    @BindView(R.id.sign_up_mobile)
    MaterialEditText signUpMobile;

    @BindView(R.id.navigate_sign_up)
    TextView tvNavigateSignUp;

    @BindView(R.id.sign_up_refer_code)
    MaterialEditText etReferCode;

    @BindView(R.id.sign_up_submit)
    ImageView signUpSubmit;

    @Inject
    Retrofit retrofit;

    @Inject
    Session session;

    private SignUpPresenter<SignUpMvpView> mPresenter;

    /**
     * Set in setUp when READ_SMS is already held (always below API 23), and in
     * onRequestPermissionsResult after a request.
     */
    private boolean smsPermissionAccepted = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Must run before setUp, which calls methods on every bound view.
        ButterKnife.bind(this);
        // Fills retrofit and session, which are read on the next line, so this must come before
        // the presenter is made.
        JustWash.getInstance().getComponent().inject(this);
        mPresenter = new SignUpPresenter<>(retrofit, session);
        // The presenter creates its interactor in onAttach, so doSignUp can only work after this
        // call.
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        // Each input and the submit image is raised to the top of its parent's drawing order and
        // redrawn, so that no sibling view in the layout covers it.
        signUpName.bringToFront();
        signUpName.invalidate();
        signUpEmail.bringToFront();
        signUpEmail.invalidate();
        signUpMobile.bringToFront();
        signUpMobile.invalidate();
        etReferCode.bringToFront();
        etReferCode.invalidate();
        signUpSubmit.bringToFront();
        signUpSubmit.invalidate();

        // Runtime permission requests exist only from API 23 (M); on older versions permissions
        // granted at install are treated as held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            smsPermissionAccepted = checkAndRequestPermissions();
        } else {
            smsPermissionAccepted = true;
        }
    }

    @OnClick({R.id.sign_up_submit, R.id.navigate_sign_up})
    public void OnClick(View view) {
        // Both views share this handler through the view binder, and the view's id picks the
        // action.
        switch (view.getId()) {
            case R.id.sign_up_submit:
                mPresenter.doSignUp(signUpName, signUpEmail, signUpMobile, etReferCode);
                break;
            case R.id.navigate_sign_up:
                navigateSignInScreen();
                break;
        }
    }

    @Override
    public void onEmailError() {
        signUpEmail.setError(getString(R.string.enter_email));
    }

    @Override
    public void onValidEmailError() {
        signUpEmail.setError(getString(R.string.valid_email_id));
    }

    @Override
    public void onNameError() {
        signUpName.setError(getString(R.string.enter_name));
    }

    @Override
    public void onMobileNumError() {
        signUpMobile.setError(getString(R.string.enter_mobile));
    }

    @Override
    public void navigateOTPScreen() {
        startActivity(new Intent(this, OTPActivity.class));
        finish();
    }

    @Override
    public void navigateSignInScreen() {
        startActivity(new Intent(this, SignInActivity.class));
        finish();
    }

    /**
     * Shows the enter-OTP hint unless the SMS permission is held.
     */
    @Override
    public void manuallyPutOTPMessage() {
        if(!smsPermissionAccepted) {
            showMessage(R.string.enter_otp);
        }
    }

    /**
     * Returns true when READ_SMS is already held and false after a request is started. The answer
     * arrives in onRequestPermissionsResult under the SMS_PERMISSION_REQUEST code. setUp keeps
     * the return value.
     */
    private boolean checkAndRequestPermissions() {
        int smsPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_SMS);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (smsPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_SMS);
        }
        // Only READ_SMS is checked, so the list holds zero or one entry and is non-empty exactly
        // when a request must be made.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), getResources().getInteger(R.integer.SMS_PERMISSION_REQUEST));
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is read from the same integer resource that checkAndRequestPermissions
        // uses, so the two always match.
        if (requestCode == getResources().getInteger(R.integer.SMS_PERMISSION_REQUEST)) {
            // Seeded with READ_SMS as granted; the loop below overwrites the seed with the
            // system's answer for each permission it returns.
            Map<String, Integer> perms = new HashMap<>();
            // Fill with results
            perms.put(Manifest.permission.READ_SMS, PackageManager.PERMISSION_GRANTED);

            // An empty result, as when the request is interrupted, leaves smsPermissionAccepted
            // unchanged, which is false after a request started in setUp.
            if (grantResults.length > 0) {
                // Pairs each permission name with its result by index, so permissions and
                // grantResults are taken to be the same length.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check for the SMS permission
                if (perms.get(Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "onRequestPermissionsResult success");
                    smsPermissionAccepted = true;
                } else {
                    smsPermissionAccepted = false;
                }
            }
        }
    }
}
