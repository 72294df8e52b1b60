/*
 * Lets a user see and share their referral code. onCreate binds views, injects Session and
 * Retrofit, attaches a ReferPresenter, and creates the share dialog and callback manager before
 * setUp. setUp shows the code cached in the Session or, when that is empty, asks the presenter to
 * fetch it, and the fetched code arrives through showReferalCode. Buttons copy the code to the
 * clipboard or share a referral message through the Facebook link-share dialog, a WhatsApp intent
 * or the SMS app. Share dialog results come back through onActivityResult to the callback manager.
 */
package com.jalnotia.amigos.androidlogin.feature.refer;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.JustWash;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.feature.base.BaseActivity;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ReferActivity extends BaseActivity implements ReferMvpView {

    private ReferPresenter mPresenter;

    @BindView(R.id.refer_code)
    TextView referCode;

    @Inject
    Session session;

    @Inject
    Retrofit retrofit;

    /**
     * Created in onCreate before setUp, so the share dialog's callback can be registered with it;
     * onActivityResult forwards every result to it.
     */
    CallbackManager callbackManager;
    ShareDialog shareDialog;

    @OnClick(R.id.copy_refer_code)
    public void copyReferCode(){
        ClipboardManager clipboard =(ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled referCode, and its text is taken from the referCode view on screen
        // rather than from the Session.
        ClipData clip = ClipData.newPlainText("referCode", CommonUtils.textField(referCode));
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Referral copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.toolbar_back_back)
    public void OnBackPressed(){
        onBackPressed();
    }

    @OnClick(R.id.facebook_share)
    public void fbShare(){

        // Shares only when the SDK reports that the dialog can show link content; otherwise the
        // tap has no effect.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentDescription(getResources().getString(R.string.facebook_refer))
                    .setContentUrl(Uri.parse
                            (getResources().getString(R.string.playstore_link)))
                    .setShareHashtag(new ShareHashtag.Builder()
                            .setHashtag("#JustWash").build())
                    .build();

            new ShareLinkContent.Builder()
                    .setContentTitle("Your Title")
                    .setContentDescription(getResources().getString(R.string.facebook_refer))
                    .setContentUrl(Uri.parse
                            (getResources().getString(R.string.playstore_link)))
                    .build();

            // AUTOMATIC leaves the choice of presentation to the SDK.
            shareDialog.show(linkContent,ShareDialog.Mode.AUTOMATIC);
        }
    }

    @OnClick(R.id.whatsapp_share)
    public void whatsAppShare(){

        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        // Restricting the intent to the WhatsApp package makes startActivity throw
        // ActivityNotFoundException when that app is absent. The catch below turns that into a
        // message.
        whatsappIntent.setPackage("com.whatsapp");
        // Joins the WhatsApp prompt, a space, the Session's referral code, a full stop, then the
        // store prompt and the store link.
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.refer_whatsapp)
                +" "+session.getUserReferalCode()+". "+
                getResources().getString(R.string.refer_whatsapp_playstore)+" "+
                getResources().getString(R.string.playstore_link));

        try {
            startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ex) {

            showMessage("Whatsapp have not been installed.");
        }
    }

    @OnClick(R.id.sms_share)
    public void smsShare(){
        // Unlike the WhatsApp text, here the store link comes first and the referral code follows
        // on a new line.
        String message = getResources().getString(R.string.refer_sms)
                + " "+ getResources().getString(R.string.playstore_link)
                +" \n" +getResources().getString(R.string.use_my_refer_code)
                +" "+session.getUserReferalCode();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String smsPackageName = Telephony.Sms.getDefaultSmsPackage(this);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            if (smsPackageName != null) {//Can be null in case that there is no default, then the user would be able to choose
                // any app that support this intent.
                sendIntent.setPackage(smsPackageName);
            }
            startActivity(sendIntent);

        } else {//For early versions, do what worked for you before.
            // On these versions the message travels in the sms_body extra of a view intent with
            // the SMS MIME type, not in EXTRA_TEXT.
            Intent smsIntent = new Intent(Intent.ACTION_VIEW);
            smsIntent.setType("vnd.android-dir/mms-sms");
            smsIntent.putExtra("address","");
            smsIntent.putExtra("sms_body", message);
            startActivity(smsIntent);
        }
    }




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer);
        // Views are bound before injection and setUp, because setUp may write referCode straight
        // away.
        ButterKnife.bind(this);
        JustWash.getInstance().getComponent().inject(this);
        // The presenter needs the injected retrofit and session, so it is built only after inject.
        // It is attached before setUp because setUp may call getProfile, which reports back to
        // this view.
        mPresenter = new ReferPresenter<>(retrofit, session);
        mPresenter.onAttach(this);

        // Both must exist before setUp, which registers the share callback on shareDialog with
        // this callbackManager.
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        setUp();
    }

    @Override
    protected void setUp() {

        new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("https://www.sample-studio.example"))
                .setShareHashtag(new ShareHashtag.Builder()
                        .setHashtag("#SAMPLESTUDIO")
                        .build())
                .build();
        
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {

            }
        });
        // A non-empty cached code is shown immediately with no network call; only an empty stored
        // code triggers getProfile, whose result later arrives in showReferalCode.
        if(!session.getUserReferalCode().equalsIgnoreCase(""))
        referCode.setText(session.getUserReferalCode());
        else
            mPresenter.getProfile();
    }

    @Override
    public void onBackPressed() {
        finish();  // close this activity and return to previous activity (if there is any)
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the Facebook SDK route share results to the callback registered in
        // setUp.
        callbackManager.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void showReferalCode(String refCode) {
        referCode.setText(refCode);
    }
}
