// Stand-in for the Facebook SDK's ShareHashtag: sharing to Facebook is an outside service that
// can't be used here, so the SDK is replaced by a small local stand-in. It holds the hashtag that
// goes with shared content.
package com.facebook.share.model;

public class ShareHashtag {

    private final String hashtag;

    private ShareHashtag(Builder builder) {
        this.hashtag = builder.hashtag;
    }

    public static class Builder {

        private String hashtag;

        public Builder setHashtag(String hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        public ShareHashtag build() {
            return new ShareHashtag(this);
        }
    }
}
