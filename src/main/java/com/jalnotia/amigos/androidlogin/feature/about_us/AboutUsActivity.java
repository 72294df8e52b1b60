package com.jalnotia.amigos.androidlogin.feature.about_us;

import android.content.pm.PackageInfo;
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

    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.about_us_app_name)
    TextView tvAppName;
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
        toolBarTitle.setText(getString(R.string.about_us_title));
        // Name and version are read from the installed package, so they always match the build.
        tvAppName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            tvVersion.setText(getString(R.string.about_us_version, pInfo.versionName));
        } catch (Exception e) {
            e.printStackTrace();
            tvVersion.setVisibility(View.GONE);
        }
    }
}
