// Stand-in for FirebaseUI PreambleHandler: puts the terms-of-service and privacy-policy text with links into a TextView.
package com.firebase.ui.auth.util.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.firebase.ui.auth.data.model.FlowParameters;

public class PreambleHandler {
    /** textRes -1 leaves the view alone; buttonTextRes is not used by this stand-in. */
    public static void setup(Context ctx, FlowParameters params, int buttonTextRes, int textRes, TextView textView) {
        if (textRes == -1) return;
        // Labels are fixed English text; FirebaseUI takes them from its string resources.
        String tos = "Terms of Service", pp = "Privacy Policy";
        String text = ctx.getString(textRes, tos, pp);
        SpannableString span = new SpannableString(text);
        link(span, text, tos, params.termsOfServiceUrl);
        link(span, text, pp, params.privacyPolicyUrl);
        textView.setText(span);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void link(SpannableString span, String text, String label, String url) {
        int at = text.indexOf(label);
        if (at >= 0 && url != null) span.setSpan(new URLSpan(url), at, at + label.length(), 0);
    }
}
