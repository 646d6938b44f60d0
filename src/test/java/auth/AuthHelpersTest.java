package auth;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.EmailAuthCredential;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthHelpersTest {
    private static final String LINK = "https://app.example/auth?mode=signIn&oobCode=abc";

    @Test
    public void emailCredentialsCarryAPasswordOrALink() {
        EmailAuthCredential withPassword = (EmailAuthCredential) EmailAuthCredentials.createEmailCredential("a@b.example", "secret");
        assertEquals("secret", withPassword.password);
        assertNull(withPassword.link);
        EmailAuthCredential withLink = (EmailAuthCredential) EmailAuthCredentials.createEmailLinkCredential("a@b.example", LINK);
        assertEquals(LINK, withLink.link);
        assertNull(withLink.password);

        assertThrows(IllegalArgumentException.class, () -> EmailAuthCredentials.createEmailCredential("", "secret"));
        assertThrows(IllegalArgumentException.class, () -> EmailAuthCredentials.createEmailCredential("a@b.example", null));
        assertThrows(IllegalArgumentException.class,
                () -> EmailAuthCredentials.createEmailLinkCredential("a@b.example", "https://app.example/?mode=resetPassword&oobCode=abc"));
    }

    @Test
    public void bytesPrintAsLowercaseHexAndSystemPropertiesAreRead() {
        assertEquals("000aff7f80", EmailAuthCredentials.toHexString(new byte[]{0, 10, -1, 127, -128}));
        assertEquals("35", EmailAuthCredentials.getSystemProperty("ro.build.version.sdk"));
    }

    @Test
    public void statusBecomesAnApiExceptionResolvableWhenItHasAResolution() {
        StatusExceptionMapper mapper = new StatusExceptionMapper(0);
        assertEquals(ApiException.class, mapper.getException(new Status(8, "internal", null)).getClass());
        PendingIntent fix = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        assertTrue(mapper.getException(new Status(4, "sign in required", fix)) instanceof ResolvableApiException);
    }

    @Test
    public void referenceHelperPassesItsVisibilityAndElevationToTheReferencedViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConstraintLayout layout = new ConstraintLayout(activity);
        View referenced = new View(activity);
        referenced.setId(7);
        ReferenceViewHelper helper = new ReferenceViewHelper(activity) {};
        helper.o[helper.p++] = 7;
        helper.applyVisibility = helper.applyElevation = true;
        helper.setVisibility(View.INVISIBLE);
        helper.setElevation(3f);
        layout.addView(referenced);
        layout.addView(helper);
        activity.setContentView(layout);
        assertEquals(View.INVISIBLE, referenced.getVisibility());
        assertEquals(3f, referenced.getTranslationZ(), 0f);
        helper.setVisibility(View.GONE);
        assertEquals(View.GONE, referenced.getVisibility());
    }
}
