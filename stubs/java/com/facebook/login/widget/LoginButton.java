// Stand-in for the Facebook SDK's LoginButton: Facebook sign-in is an outside sign-in service that
// can't be used here. This button, inflated from a layout, starts the stand-in LoginManager's
// sign-in of the locally configured account (see com.facebook.internal.LocalAccount) when clicked,
// including through performClick().
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.login.LoginManager;

public class LoginButton extends Button {

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginManager.getInstance().logIn((Activity) getContext());
            }
        });
    }
}
