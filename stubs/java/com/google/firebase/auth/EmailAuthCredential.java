// Stand-in for Firebase EmailAuthCredential: an email with a password or a sign-in link.
package com.google.firebase.auth;

import android.net.Uri;

public class EmailAuthCredential extends AuthCredential {
    public final String email, password, link, cachedState;
    public final boolean forLinking;

    public EmailAuthCredential(String email, String password, String link, String cachedState, boolean forLinking) {
        this.email = email;
        this.password = password;
        this.link = link;
        this.cachedState = cachedState;
        this.forLinking = forLinking;
    }

    /** Whether the link is an email sign-in link: mode signIn with an oobCode. */
    public static boolean e0(String link) {
        if (link == null || link.isEmpty()) return false;
        Uri uri = Uri.parse(link);
        return "signIn".equals(uri.getQueryParameter("mode")) && uri.getQueryParameter("oobCode") != null;
    }
}
