// Stand-in for the Facebook SDK's ShareDialog: sharing to Facebook is an outside service that can't
// be used here. show() opens no Facebook screen: content with a URL counts as posted and the
// registered callback gets onSuccess with a Sharer.Result carrying a new post id; content without
// a URL is not posted and the callback gets onCancel. The result goes, posted on the main looper,
// through the CallbackManager the callback was registered with.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

import java.util.concurrent.atomic.AtomicLong;

public class ShareDialog {

    public enum Mode {
        AUTOMATIC
    }

    private static final String EXTRA_POST_ID = "com.facebook.share.post_id";
    private static final AtomicLong POST_COUNTER = new AtomicLong();

    private final Activity activity;
    private CallbackManagerImpl resultTarget;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    /** Only link content can be shared through this stand-in. */
    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return contentType != null && ShareLinkContent.class.isAssignableFrom(contentType);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Use a CallbackManager made by CallbackManager.Factory.create().");
        }
        CallbackManagerImpl manager = (CallbackManagerImpl) callbackManager;
        manager.registerCallback(CallbackManagerImpl.SHARE_REQUEST_CODE, new CallbackManagerImpl.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(EXTRA_POST_ID)) {
                    callback.onSuccess(new Sharer.Result(data.getStringExtra(EXTRA_POST_ID)));
                } else {
                    callback.onCancel();
                }
                return true;
            }
        });
        resultTarget = manager;
    }

    public void show(ShareContent content, Mode mode) {
        Intent data = new Intent();
        int resultCode = Activity.RESULT_CANCELED;
        if (content != null && canShow(content.getClass()) && content.getContentUrl() != null) {
            data.putExtra(EXTRA_POST_ID, System.currentTimeMillis() + "_" + POST_COUNTER.incrementAndGet());
            resultCode = Activity.RESULT_OK;
        }
        if (resultTarget != null && activity != null) {
            resultTarget.deliverLater(activity, CallbackManagerImpl.SHARE_REQUEST_CODE, resultCode, data);
        }
    }
}
