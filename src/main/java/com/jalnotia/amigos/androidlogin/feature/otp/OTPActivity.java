/*
 * Runs the OTP entry screen: it shows the stored mobile number, collects a four-part code in four
 * fields and passes submit and resend requests to an OTPPresenter. onCreate binds views, injects
 * Retrofit and Session and attaches the presenter before setUp, which reads both the session and
 * the views. The presenter answers by filling the fields or opening the map screen, and the
 * phone-edit dialog answers through onAction. An SMS catcher follows the start, stop and
 * permission callbacks.
 */
package com.jalnotia.amigos.androidlogin.feature.otp;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.JustWash;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.feature.base.BaseActivity;
import com.jalnotia.amigos.androidlogin.feature.location_map.LocationMapActivity;
import com.jalnotia.amigos.androidlogin.feature.sign_in.SignInActivity;
import com.stfalcon.smsverifycatcher.OnSmsCatchListener;
import com.stfalcon.smsverifycatcher.SmsVerifyCatcher;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class OTPActivity extends BaseActivity implements OTPMvpView, ChangePhoneNumberDialog.OnPhoneChangelListener {

    //Views

    @BindView(R.id.otp_1) AppCompatEditText otp1;
    @BindView(R.id.otp_2) AppCompatEditText otp2;
    @BindView(R.id.otp_3) AppCompatEditText otp3;
    @BindView(R.id.otp_4) AppCompatEditText otp4;
    @BindView(R.id.otp_phone_num) TextView phoneNum;

    @Inject Retrofit retrofit;
    @Inject Session session;
    public static final String TAG =OTPActivity.class.getSimpleName();
    /**
     * Built in onCreate from the injected fields, so it is null until onCreate runs, and it is
     * detached in onDestroy.
     */
    private OTPPresenter<OTPMvpView> mPresenter;

    private SmsVerifyCatcher smsVerifyCatcher;

    private ChangePhoneNumberDialog changePhoneNumberDialog;

    //OTP input text auto focus

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // One watcher is shared by several fields, so it acts on whichever view has focus
            // rather than the one that changed. Once that view holds text, focus moves to the next
            // focusable view below it. Typing 5 into a focused empty otp1 gives length 1, so focus
            // jumps on, while an emptied field keeps focus.
            View view = OTPActivity.this.getCurrentFocus();
            if (view != null) {
                final TextView focusedView = (TextView) view;
                if (focusedView.length() > 0) {
                    view = focusedView.focusSearch(View.FOCUS_DOWN);
                    if (view != null) {
                        view.requestFocus();
                    }
                }
            }
        }
    };

    @OnClick(R.id.button_edit_phone)
    public void OnPhoneEdit(View view){
        // The dialog starts from the number shown now and reports back to this activity's
        // onAction.
        changePhoneNumberDialog = new ChangePhoneNumberDialog(this,phoneNum.getText().toString(),this);
        changePhoneNumberDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        changePhoneNumberDialog.show();
    }



    @OnClick(R.id.otp_re_sent)
    public void OnResend()
    {
        // Sends whatever number the label shows, which onAction may have just replaced.
        mPresenter.resendOtp(phoneNum.getText().toString());
    }

    @OnClick(R.id.otp_submit)
    public void submitOTP()
    {
        // All four fields must hold text before anything is sent; the presenter then reads the
        // fields itself.
        if (otp1.getText().toString().isEmpty() || otp2.getText().toString().isEmpty() || otp3.getText().toString().isEmpty() || otp4.getText().toString().isEmpty())
        {
            showMessage("Please Enter OTP");
        }
        else
        {
            mPresenter.submitOTP(otp1,otp2,otp3,otp4);
        }
    }

    @OnClick(R.id.back_button)
    public void OnBackPressed()
    {
        // Goes back to sign-in and closes this screen (system back, below, only shows a toast).
        startActivity(new Intent(OTPActivity.this, SignInActivity.class));
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        ButterKnife.bind(this);
        JustWash.getInstance().getComponent().inject(this);
        mPresenter = new OTPPresenter<>(retrofit, session);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The catcher runs only between onStart and onStop; it is created in setUp, so onCreate
        // must have run first.
        smsVerifyCatcher.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        smsVerifyCatcher.onStop();
    }

    @Override
    protected void onDestroy() {
        // Paired with the onAttach call in onCreate; answers that come later are dropped.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // System back stays on this screen and only prompts for the code; the back button handler
        // is the way out.
        Toast.makeText(this,"Please Enter OTP", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void setUp() {

        phoneNum.setText(session.getUserMobile());
        smsVerifyCatcher = new SmsVerifyCatcher(this, new OnSmsCatchListener<String>() {
            @Override
            public void onSmsCatch(String message) {
            }
        });

        //Assign Text Change Listeners

        otp1.addTextChangedListener(textWatcher);
        // The watcher is added to otp1 through otp3 only, so focus moves on after each of them but
        // stays on the last field once it is filled.
        otp2.addTextChangedListener(textWatcher);
        otp3.addTextChangedListener(textWatcher);
    }

    @Override
    public void showOTP(String d1, String d2, String d3, String d4) {
        // Each setText on the first three fields also fires the shared watcher, which may move
        // focus off the focused field.
        otp1.setText(d1);
        otp2.setText(d2);
        otp3.setText(d3);
        otp4.setText(d4);

    }

    @Override
    public void navigateHomeScreen() {
        startActivity(new Intent(this, LocationMapActivity.class));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        smsVerifyCatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onAction(String number, boolean isConfirmed) {
        // A cancelled dialog changes nothing. A confirmed number replaces the label and a code is
        // resent to it, and the session keeps the number only after the presenter's resend
        // succeeds.
        if (isConfirmed)
        {
            phoneNum.setText(number);
            //resendOTP
            OnResend();
        }
    }
}
