/*
 * Dialog that lets the user replace the mobile number stored in the session. onCreateView inflates
 * the layout, binds views, injects Retrofit and Session, builds and attaches a
 * ChangePhonePresenter, then fills the field with the current number. Injection has to run before
 * the presenter is built, because the presenter is given those two fields. Done checks the input
 * locally and passes it to the presenter; on success the presenter calls phoneUpdateSuccess, which
 * saves the number, closes the dialog and opens OTPActivity.
 */
package com.jalnotia.amigos.androidlogin.feature.change_phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.JustWash;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.feature.base.BaseDialog;
import com.jalnotia.amigos.androidlogin.feature.otp.OTPActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ChangePhoneDialog extends BaseDialog implements ChangePhoneMvpView {

    @BindView(R.id.et_change_phone)
    MaterialEditText etChangePhone;

    /**
     * A new presenter is created and attached each time the view is created.
     */
    private ChangePhonePresenter<ChangePhoneMvpView> mPresenter;
    @Inject
    Retrofit retrofit;
    @Inject
    Session session;

    /**
     * Saved in onAttach and used for the toasts in OnSubmit.
     */
    private Context context;
    /**
     * Used as the fragment-manager tag in show.
     */
    private static final String TAG = "ForgetPasswordDialog";

    public ChangePhoneDialog() {
    }

    public static ChangePhoneDialog newInstance() {
        ChangePhoneDialog dialog = new ChangePhoneDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @OnClick(R.id.button_cancel)
    public void OnCancel(){
        dismiss();
    }

    @OnClick(R.id.button_done)
    public void OnSubmit() {
        // The trimmed text must be exactly 10 characters: " 0123456789 " passes, while "12345"
        // falls through to the toast below.
        if (etChangePhone != null && etChangePhone.getText() != null
                && etChangePhone.getText().toString().trim().length() == 10) {
            // If the number matches the session's stored number, no request is sent and only a
            // toast appears.
            if (!session.getUserMobile().equalsIgnoreCase(etChangePhone.getText().toString().trim())) {
                // The presenter runs CommonUtils.isMobile as a second check before it makes any
                // request.
                mPresenter.callChangePhoneApi(etChangePhone.getText().toString().trim());
            } else {
                Toast.makeText(context, context.getString(R.string.same_phone), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(context, "Please enter a valid Number", Toast.LENGTH_LONG).show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_change_phone, container, false);
        ButterKnife.bind(this, view);

        // Runs after binding and before the presenter is created and setUp reads session; both
        // need retrofit and session to be non-null.
        JustWash.getInstance().getComponent().inject(this);

        mPresenter = new ChangePhonePresenter<>(retrofit, session);
        mPresenter.onAttach(this);

        setUp(view);

        return view;
    }

    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, TAG);
    }

    @Override
    protected void setUp(View view) {
        etChangePhone.setText(session.getUserMobile());
    }

    @Override
    public void onPhoneEmptyError() {

    }

    @Override
    public void onPhoneValidError() {

    }

    @Override
    public void showActionSnackBar(String message) {

    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void phoneUpdateSuccess(String phone) {
        // The session is updated before OTPActivity starts, so the new screen sees the new number.
        session.setUserMobile(phone);
        dismissDialog();
        startActivity(new Intent(getContext(), OTPActivity.class));
    }
}
