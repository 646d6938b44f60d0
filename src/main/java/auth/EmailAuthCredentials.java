/*
 * Builds Firebase email credentials and offers two small helpers: a reflective reader for Android
 * system properties and a lowercase hex encoder. The two credential factories differ only in which
 * constructor slot gets a value. The password form fills the second slot and the link form the
 * third, leaving the other null.
 */
package auth;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.i_2;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthCredential;

import java.lang.reflect.Method;

public class EmailAuthCredentials {

    /**
     * Looks up android.os.SystemProperties.get(String) by reflection; any exception, or a result
     * that is not a String, yields null.
     */
    public static String getSystemProperty(@NonNull String name) {
        try {
            Class<?> systemPropertyClazz = Class.forName("android.os.SystemProperties");
            Method get = systemPropertyClazz.getDeclaredMethod("get", String.class);
            Object value = get.invoke(null, name);
            if(value != null && String.class.isAssignableFrom(value.getClass())) {
                return (String)value;
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static String toHexString(@androidx.annotation.NonNull byte[] bytes) {
        // Each byte becomes exactly two characters, so the capacity is twice the length; e.g. byte
        // -1 masks to 255 and gives "ff", and byte 10 gives "0a".
        StringBuilder ret = new StringBuilder(bytes.length + bytes.length);
        for(byte aByte: bytes) {
            int b = aByte & 0xFF;
            ret.append("0123456789abcdef".charAt(b >> 4));
            ret.append("0123456789abcdef".charAt((b & 0x0F)));
        }
        return ret.toString();
    }

    @NonNull
    public static AuthCredential createEmailCredential(@NonNull String email, @NonNull String password) {
        i_2.e(email);
        i_2.e(password);
        return new EmailAuthCredential(email, password, null, null, false);
    }

    @NonNull
    public static AuthCredential createEmailLinkCredential(@NonNull String email, @NonNull String emailLink) {
        // The link is checked before construction, so a link that fails the check throws
        // IllegalArgumentException and no credential is returned.
        if(!EmailAuthCredential.e0(emailLink)) {
            throw new IllegalArgumentException("Given link is not a valid email link. Please use FirebaseAuth#isSignInWithEmailLink(String) to determine this before calling this function");
        }
        return new EmailAuthCredential(email, null, emailLink, null, false);
    }
}
