/*
 * Activity that shows the terms and conditions page in a WebView under a toolbar with a title and
 * a back button. onCreate inflates the layout, binds the views, injects Session and Retrofit,
 * attaches a presenter and then calls setUp. setUp must come last because it uses the bound views.
 * Page loads show the base activity's loading indicator until the WebView reports that the page
 * has finished.
 */
package com.jalnotia.amigos.androidlogin.feature.terms_and_condition;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.JustWash;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.feature.base.BaseActivity;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class TermsAndCondition extends BaseActivity implements TermsAndConditionMvpView {

    private TermsAndConditionPresenter mPresenter;

    @BindView(R.id.terms_and_condition)
    WebView wvTermsAndCondition;

    @BindView(R.id.toolbar_title)
    TextView tvToolBarTitle;

    @Inject
    Session session;

    @Inject
    Retrofit retrofit;

    /**
     * Bound to the toolbar back view; it only delegates to onBackPressed.
     */
    @OnClick(R.id.toolbar_back_back)
    public void OnClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_condition);
        // Binding must come before setUp, or wvTermsAndCondition and tvToolBarTitle would still be
        // null there.
        ButterKnife.bind(this);
        // Fills session and retrofit, which the presenter on the next line is built from, so this
        // order matters.
        JustWash.getInstance().getComponent().inject(this);
        mPresenter = new TermsAndConditionPresenter<>(retrofit, session);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        tvToolBarTitle.setText("T&C");
        wvTermsAndCondition.getSettings().setJavaScriptEnabled(true);
        wvTermsAndCondition.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The link loads in this view; onPageFinished hides the loading again.
                showLoading();
                // Returning false lets the WebView load the request itself instead of handing it
                // to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }
        });
        // shouldOverrideUrlLoading is not called for this initial loadUrl, so only later link
        // loads show the indicator; onPageFinished still runs for this load.
        wvTermsAndCondition.loadUrl(getString(R.string.just_wash_tnc));
    }
}
