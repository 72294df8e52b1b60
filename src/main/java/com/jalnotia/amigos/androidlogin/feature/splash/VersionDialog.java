/*
 * Shows the update prompt with the server's description and reports the user's choice. Either
 * button dismisses the dialog and then calls the listener with true for continue or false for
 * cancel. The views are bound in onCreate, so the description must come through the constructor
 * before show.
 */
package com.jalnotia.amigos.androidlogin.feature.splash;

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

public class VersionDialog extends Dialog {

    private Context context;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_validation_title)
    TextView tvValidationTitle;
    String description;
    private OnActionListener listener;

    @OnClick(R.id.button_cancel)
    public void OnCancel(View view) {
        dismiss();
        // The dialog is dismissed before the listener runs, because the listener may finish the
        // activity or open the store.
        listener.onAction(false);
    }

    @OnClick(R.id.button_continue)
    public void OnContinue(View view) {
        dismiss();
        listener.onAction(true);
    }

    public VersionDialog(Context context, OnActionListener onActionListener, String description) {
        super(context);
        this.context = context;
        listener = onActionListener;
        this.description = description;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.version_dialog);
        ButterKnife.bind(this);

        tvValidationTitle.setText(description);
    }

    public interface OnActionListener {
        void onAction(boolean update);
    }

}
