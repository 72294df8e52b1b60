/*
 * Shows a title-less dialog that lets the user continue or cancel after a pin-code area check.
 * onCreate inflates the layout and binds both buttons. Each button closes the dialog, then reports
 * the choice to the listener given at construction: true for continue, false for cancel.
 */
package com.jalnotia.amigos.androidlogin.feature.location_map;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotia.amigos.androidlogin.R;

public class PinCodeAreaDialog extends Dialog {


    private PinCodeAreaDialog.OnActionListener listener;
    private Context context;

    public PinCodeAreaDialog(Context context, OnActionListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pincode_alert_dialog);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.button_continue)
    public void OnContinue(View view) {
        // The listener is called after dismiss. A null listener passed to the constructor throws
        // here, once the dialog has already closed.
        dismiss();
        listener.onAction(true);
    }

    @OnClick(R.id.button_cancel)
    public void OnCancel(View view) {
        dismiss();
        listener.onAction(false);
    }

    public interface OnActionListener {
        void onAction(boolean proceed);
    }
}
