/*
 * Dialog that collects an email and phone number for a password reset. onCreateView binds the
 * views with ButterKnife, injects Retrofit and Session from JustWash's component, then builds the
 * presenter with them and attaches it. Submit passes the two text values to the presenter, which
 * validates them, calls the API and reports back through onEmailEmptyError, onEmailValidError,
 * showMessage and dismissDialog. Cancel only dismisses, under the same TAG used by show.
 */
package com.jalnotia.amigos.androidlogin.feature.forgot_pass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.JustWash;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.feature.base.BaseDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ForgotPasswordDialog extends BaseDialog implements
        ForgotPasswordMvpView {

    private static final String TAG = "ForgetPasswordDialog";

    private ForgotPasswordPresenter<ForgotPasswordMvpView> mPresenter;

    @Inject
    Retrofit retrofit;

    @Inject
    Session session;

    @BindView(R.id.forget_pass_email)
    MaterialEditText email;

    @BindView(R.id.forget_pass_phone)
    MaterialEditText phone;

    public static ForgotPasswordDialog newInstance() {
        ForgotPasswordDialog fragment = new ForgotPasswordDialog();
        // Attaches an empty arguments bundle, so getArguments() is non-null even though nothing is
        // put in it.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.submit_forgot_pass)
    public void submitEmail() {
        // Raw field text goes to the presenter unchecked; the validation happens there.
        mPresenter.callForgotPassApi(CommonUtils.textField(email),
                CommonUtils.textField(phone));
    }

    @OnClick(R.id.button_cancel)
    public void OnCancel() {
        dismissDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_forgot_pass, container, false);
        ButterKnife.bind(this, view);
        // Injection has to come before the presenter constructor, because retrofit and session
        // stay null until this call fills them.
        JustWash.getInstance().getComponent().inject(this);
        mPresenter = new ForgotPasswordPresenter<>(retrofit, session);
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {

    }

    /**
     * Shows under TAG, the same tag dismissDialog hands to the base class.
     */
    public void show(FragmentManager manager) {
        super.show(manager, TAG);
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog(TAG);
    }

    @Override
    public void onEmailEmptyError() {
        showMessage(R.string.enter_email);
    }

    @Override
    public void onEmailValidError() {
        showMessage(R.string.valid_email_id);
    }

    @Override
    public void showActionSnackBar(String message) {

    }
}
