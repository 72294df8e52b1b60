package com.jalnotia.amigos.androidlogin.feature.about_us;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.feature.base.BaseActivity;

/**
 * Shows the app name, the installed version and a short description. It needs no presenter, since
 * nothing here comes from the server.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.about_us_version)
    TextView tvVersion;

    @OnClick(R.id.toolbar_back_back)
    public void pageBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        setUp();
    }

    @Override
    protected void setUp() {
        // The version is read from the installed package, so it always matches the build.
        String versionName = getVersionName();
        if (versionName.isEmpty()) {
            tvVersion.setVisibility(View.GONE);
        } else {
            tvVersion.setText(getString(R.string.about_us_version, versionName));
        }
    }
}
