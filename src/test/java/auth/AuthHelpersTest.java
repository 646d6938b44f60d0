package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.EmailAuthCredential;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthHelpersTest {
    private static final String LINK = "https://app.example/auth?mode=signIn&oobCode=abc";

    @Test
    public void emailCredentialsCarryAPasswordOrALink() {
        EmailAuthCredential withPassword = (EmailAuthCredential) EmailAuthCredentials.createEmailCredential("a@b.example", "secret");
        assertEquals("a@b.example", withPassword.email);
        assertEquals("secret", withPassword.password);
        assertNull(withPassword.link);

        EmailAuthCredential withLink = (EmailAuthCredential) EmailAuthCredentials.createEmailLinkCredential("a@b.example", LINK);
        assertEquals(LINK, withLink.link);
        assertNull(withLink.password);
    }

    @Test
    public void emptyValuesAndForeignLinksAreRejected() {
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
        Status plain = new Status(8, "internal", null);
        Exception e = mapper.toException(plain);
        assertEquals(ApiException.class, e.getClass());
        assertSame(plain, ((ApiException) e).o);

        PendingIntent fix = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        assertTrue(mapper.toException(new Status(4, "sign in required", fix)) instanceof ResolvableApiException);
    }
}
