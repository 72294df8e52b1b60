/*
 * Dialog fragment that asks for a phone number and email and forwards them to
 * PhoneDialogPresenter. It creates and attaches the presenter in onCreateView and detaches it in
 * onDestroyView. The presenter calls back through PhoneDialogMvpView to close the dialog or to
 * open the OTP or location map screen.
 */
package com.jalnotia.amigos.androidlogin.feature.sign_in.phone_dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.JustWash;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.feature.base.BaseDialog;
import com.jalnotia.amigos.androidlogin.feature.location_map.LocationMapActivity;
import com.jalnotia.amigos.androidlogin.feature.otp.OTPActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class PhoneSubmitDialog extends BaseDialog implements PhoneDialogMvpView {

    private static final String TAG="PhoneSubmitDialog";

    @Inject
    Session mSession;

    @Inject
    Retrofit mRetrofit;

    /**
     * Created for each view in onCreateView, so submitPhone and cancelPhone rely on the view
     * having been created.
     */
    private PhoneDialogPresenter<PhoneDialogMvpView> mPresenter;

    @BindView(R.id.phone_mobile_num)
    MaterialEditText phoneNum;
    @BindView(R.id.phone_email)
    MaterialEditText phoneEmail;


    @OnClick(R.id.submit_phone)
    public void submitPhone() {

     mPresenter.submitPhone(CommonUtils.textField(phoneNum),CommonUtils.textField(phoneEmail));

    }
    @OnClick(R.id.cancel_phone_dialog)
    public void cancelPhone() {

      mPresenter.onCancelClicked();

    }

    public static PhoneSubmitDialog newInstance() {
        return new PhoneSubmitDialog();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.dialog_phone_submit,
                container, false);

        // Injection must come first: the presenter below is built from mSession and mRetrofit,
        // which are null until inject runs.
        JustWash.getInstance().getComponent().inject(this);
        // Binding fills phoneNum and phoneEmail, which submitPhone reads.
        ButterKnife.bind(this, view);
        mPresenter=new PhoneDialogPresenter<>(mRetrofit,mSession);
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    public void show(FragmentManager manager) {
        // Shown under TAG, the same tag that dismissDialog passes to BaseDialog.dismissDialog.
        super.show(manager, TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setUp(View view) {

        if(mSession.getUserEmail().equalsIgnoreCase("")){

        }

    }


    @Override
    public void dismissDialog() {
        super.dismissDialog(TAG);
    }

    @Override
    public void navigateOTPScreen() {
      startActivity(new Intent(getActivity(), OTPActivity.class));
      // Finishing the host activity removes the sign-in screen from the back stack, so pressing
      // Back on the new screen does not return to it.
      getActivity().finish();
    }

    @Override
    public void navigateHomeScreen() {
        startActivity(new Intent(getActivity(), LocationMapActivity.class));
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view is torn down; its response callbacks check
        // getMvpView() for null before touching the view.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void showActionSnackBar(String message) {

    }

    /**
     * The host activity must implement this, because PhoneDialogPresenter.onCancelClicked casts
     * the activity to it.
     */
    public interface fbLogoutListener {
        void onCancelClick();
    }
}
