// Stand-in for the Facebook SDK's share result (Sharer.Result): the id of the post.
package com.facebook.share;

public class e_2 {
    public final String a;

    public e_2(String postId) {
        a = postId;
    }
}
