// Stand-in for the Facebook SDK's ShareContent: sharing to Facebook is an outside service that
// can't be used here, so the SDK is replaced by a small local stand-in. This is the base of the
// content the stand-in ShareDialog accepts; it keeps the link and hashtag being shared.
package com.facebook.share.model;

import android.net.Uri;

public abstract class ShareContent {

    private final Uri contentUrl;
    private final ShareHashtag shareHashtag;

    protected ShareContent(Uri contentUrl, ShareHashtag shareHashtag) {
        this.contentUrl = contentUrl;
        this.shareHashtag = shareHashtag;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }
}
