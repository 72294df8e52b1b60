// Stand-in for the Facebook SDK's Sharer: sharing to Facebook is an outside service that can't be
// used here, so the stand-in ShareDialog "posts" locally and reports the new post's id in a
// Sharer.Result.
package com.facebook.share;

public interface Sharer {

    final class Result {

        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }
    }
}
