/*
 * Runs the launch screen. On each resume it asks the presenter to check connectivity and then
 * fetch version details. The result comes back through checkVersion, which either shows a blocking
 * update dialog or routes on the stored auth token: with no token it opens sign-in, otherwise it
 * calls the presenter's phone check. The presenter is built in onCreate only after injection has
 * filled session and retrofit, because it needs both. Each exit starts the next screen and
 * finishes this one, and the dialog callbacks either restart the flow or leave it.
 */
package com.jalnotia.amigos.androidlogin.feature.splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.JustWash;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.version.VersionResponse;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.feature.base.BaseActivity;
import com.jalnotia.amigos.androidlogin.feature.error_dialog.DismissErrorDialog;
import com.jalnotia.amigos.androidlogin.feature.error_dialog.InternetErrorDialog;
import com.jalnotia.amigos.androidlogin.feature.location_map.LocationMapActivity;
import com.jalnotia.amigos.androidlogin.feature.sign_in.SignInActivity;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class SplashActivity extends BaseActivity implements SplashMvpView, DismissErrorDialog, VersionDialog.OnActionListener {

    /**
     * Filled by the component injection in onCreate; read here for the auth token and also handed
     * to the presenter.
     */
    @Inject
    Session session;
    /**
     * Created in onCreate, so onResume and every callback below rely on onCreate having run first.
     */
    private SplashPresenter<SplashMvpView> mPresenter;
    @Inject
    Retrofit retrofit;


    @Override
    protected void setUp() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Must precede the presenter's construction, since retrofit and session stay null until
        // this injection runs.
        JustWash.getInstance().getComponent().inject(this);
        mPresenter = new SplashPresenter<>(retrofit, session);
        // Attaching lets the presenter's getMvpView calls reach the callbacks in this class.
        mPresenter.onAttach(this);
        Log.d("SPlash", "Oncreate");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("SPlash", "onResume");
        // Runs on every resume, so returning to this screen starts the connectivity and version
        // check again.
        mPresenter.checkInternetAndProceed();
    }

    @Override
    protected void onPause() {
        Log.d("SPlash", "onPause");
        super.onPause();
    }

    @Override
    public void openMapActivity() {
        startActivity(new Intent(this, LocationMapActivity.class));
        finish();
    }

    @Override
    public void checkVersion(VersionResponse response) {
        // Stays null if the lookup throws, and the check below then treats it like missing version
        // data.
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null response, a missing version object or missing package info skips the update
        // prompt and takes the token route in the outer else.
        if (response != null && response.getVersion() != null && pInfo != null) {
            // Example: with a server code of 12, an installed code of 10 and not skippable, the
            // dialog shows. With a server code of 10, or with skippable set, the flow takes the
            // token route, so only a newer, non-skippable version blocks.
            if (response.getVersion().getAndroidVersionCode() > pInfo.versionCode
                    && !response.getVersion().isAndroidSkippable()) {

                final VersionDialog dialog = new VersionDialog(this, SplashActivity.this, response.getVersion().getDescription());
                if (dialog.getWindow() != null) {
                    try {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                // A null token, or one that is empty, counts as no signed-in user and opens
                // sign-in. Any other token is checked against the server by the presenter before
                // the map can open.
                if (session.getAuthToken() == null || session.getAuthToken().equalsIgnoreCase(""))
                    openLoginScreen();
                else
                    mPresenter.checkPhoneIfValid();
            }
        } else {
            if (session.getAuthToken() == null || session.getAuthToken().equalsIgnoreCase(""))
                openLoginScreen();
            else
                mPresenter.checkPhoneIfValid();
        }
    }

    @Override
    public void showInternetErrorDialog() {
        InternetErrorDialog.newInstance().show(getSupportFragmentManager(), this);
    }

    @Override
    public void openLoginScreen() {
        startActivity(new Intent(this, SignInActivity.class));
        finish();
    }

    /**
     * This runs when the error dialog shown with this activity as its listener is dismissed, and
     * it goes on with the launch: the version check, then sign-in or the token check.
     */
    @Override
    public void onDialogDismiss() {
        mPresenter.checkInternetAndProceed();
    }

    @Override
    public void onAction(boolean update) {
        // True comes from the dialog's continue button and false from cancel.
        if (update) {
            final String appPackageName = getPackageName();
            try {
                // The market scheme targets an installed store app; when no activity handles it,
                // ActivityNotFoundException falls back to the store's web page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        } else finish();
    }
}
