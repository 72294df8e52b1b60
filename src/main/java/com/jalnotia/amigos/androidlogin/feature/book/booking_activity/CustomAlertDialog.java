package com.jalnotia.amigos.androidlogin.feature.book.booking_activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotia.amigos.androidlogin.R;

/**
 * Shows a message with a single button that closes the dialog.
 */
public class CustomAlertDialog extends Dialog {

    private String message;

    @BindView(R.id.tv_custom_alert_message)
    TextView tvMessage;

    public CustomAlertDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_alert);
        // Binding must follow setContentView because the views are looked up in that layout.
        ButterKnife.bind(this);

        tvMessage.setText(message);
    }

    @OnClick(R.id.button_custom_alert_ok)
    public void OnOkay(View view) {
        dismiss();
    }
}
