/*
 * Lets the user enter a new phone number and reports the choice to a listener. On create the
 * dialog drops its title, sets its layout, binds the input and buttons, injects Retrofit and
 * Session, and fills the input with the stored mobile number. Done accepts only a trimmed
 * ten-character entry that differs from the current number, then dismisses and calls the listener
 * with true. Cancel dismisses and calls it with false. sendOtp posts a number to the update-phone
 * endpoint and reports success through the same listener.
 */
package com.jalnotia.amigos.androidlogin.feature.otp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.JustWash;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.network.api.RestApi;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ChangePhoneNumberDialog extends Dialog {

    @BindView(R.id.et_change_phone)
    MaterialEditText etChangePhone;
    private Context context;
    private OnPhoneChangelListener listener;
    private String phone;
    @Inject
    Retrofit retrofit;
    @Inject
    Session session;

    @OnClick(R.id.button_cancel)
    public void OnCancel(View view) {
        dismiss();
        listener.onAction(phone, false);
    }

    @OnClick(R.id.button_done)
    public void OnContinue(View view) {
        // The entry is trimmed before both tests, so surrounding spaces are ignored. The length
        // test wants exactly ten characters, so a trimmed nine-character entry gets the
        // valid_mobile toast.
        if (etChangePhone.getText() != null && !etChangePhone.getText().toString().trim().isEmpty() && etChangePhone.getText().toString().trim().length() == 10) {
            if (phone.equals(etChangePhone.getText().toString().trim())) {
                Toast.makeText(context, context.getResources().getString(R.string.same_phone), Toast.LENGTH_LONG).show();

            } else {
                // Dismissal and the update of phone happen before the listener runs, so the
                // listener receives the new trimmed number.
                dismiss();
                phone = etChangePhone.getText().toString().trim();
                listener.onAction(phone, true);
            }

        } else {
            Toast.makeText(context, context.getResources().getString(R.string.valid_mobile), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * phone should be non-null, since OnContinue calls equals on it.
     */
    public ChangePhoneNumberDialog(Context context, String phone, OnPhoneChangelListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.phone = phone;
    }

    public void sendOtp(String phone) {

            // Only a number that CommonUtils.isMobile accepts is posted. Otherwise a toast asks
            // for a valid number and no request is sent.
            if (CommonUtils.isMobile(phone)) {

            Map<String, String> obj = new HashMap<>();
            obj.put("phone_number", phone);
            retrofit.create(RestApi.class).postUpdatePhone(CommonUtils.getDeviceId(context), session.getAuthToken(), obj).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    CommonUtils.getGson().toJson(response.body());
                    // Success needs both a body and status 200. For other responses with an error
                    // body, that body is parsed as JSON and its message field is shown, with a
                    // generic toast if reading or parsing fails.
                    if (response.body() != null && response.code() == 200) {
                        listener.onAction(phone, true);
                    } else if (response.errorBody() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        Toast.makeText(context, "Socket time out ", Toast.LENGTH_LONG).show();
                    } else if (t instanceof UnknownHostException) {
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, R.string.request_failed, Toast.LENGTH_LONG).show();
                    }
                }
            });

        } else {
            Toast.makeText(context, "Enter valid phone number", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_change_phone);
        ButterKnife.bind(this);
        JustWash.getInstance().getComponent().inject(this);
        setUp();
    }

    private void setUp() {
        // The try lets the dialog still open if reading the stored mobile number throws; the input
        // then keeps whatever the layout gave it.
        try {
            etChangePhone.setText(session.getUserMobile());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnPhoneChangelListener {

        void onAction(String phone, boolean isUpdated);
    }

}
