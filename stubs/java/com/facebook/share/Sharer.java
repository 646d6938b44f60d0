// Stand-in for the Facebook SDK's Sharer: its Result holds the id of the post.
package com.facebook.share;

public interface Sharer {
    final class Result {
        public final String a;

        public Result(String postId) {
            a = postId;
        }
    }
}
