/*
 * Tests TermsPreambleHelper's preamble and footer setters with flow parameters that carry only a
 * terms URL, only a privacy URL, or both. flow() fills every other constructor argument with null,
 * zero or false.
 */
package ui.helpers;

import static org.junit.Assert.*;

import android.content.Context;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.firebase.ui.auth.data.model.FlowParameters;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsPreambleHelperTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static FlowParameters flow(String tos, String pp) {
        // The terms and privacy URLs are the sixth and seventh constructor arguments.
        return new FlowParameters("app", Collections.emptyList(), null, 0, 0, tos, pp,
                false, false, false, false, false, null, null, null);
    }

    @Test
    public void termsTextLinksBothPagesOnlyWhenBothUrlsAreSet() {
        TextView tv = new TextView(ctx);
        // Both calls have one URL missing, and neither writes any text, so the view stays empty.
        TermsPreambleHelper.setTermsAndPrivacy(ctx, flow("https://t.example", null), tv);
        TermsPreambleHelper.setTermsAndPrivacyFooter(ctx, flow(null, "https://p.example"), tv);
        assertEquals("", tv.getText().toString());

        TermsPreambleHelper.setTermsAndPrivacy(ctx, flow("https://t.example", "https://p.example"), tv);
        assertEquals("By continuing, you accept our Terms of Service and Privacy Policy.", tv.getText().toString());
        // Each page gets its own URLSpan, which gives two links over the text.
        assertEquals(2, ((Spanned) tv.getText()).getSpans(0, tv.length(), URLSpan.class).length);
        // The footer setter replaces the whole preamble with the shorter linked line.
        TermsPreambleHelper.setTermsAndPrivacyFooter(ctx, flow("https://t.example", "https://p.example"), tv);
        assertEquals("Terms of Service and Privacy Policy", tv.getText().toString());
    }
}
