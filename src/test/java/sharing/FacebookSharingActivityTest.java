/*
 * Tests sharing to Facebook through the activity's own dialog, activity.dialog, with its login,
 * yes and no buttons. The intent carries sharingType, contentToShare and an optional contentType.
 * Before each test the shared static login state is cleared, so every test starts signed out
 * unless it sets a token and profile itself. Pressing yes shows a toast, finishes the activity and
 * opens a second dialog that shows the quote as text with a link, or the image file as a photo.
 */
package sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.Profile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import veldevia.Inspirations.R;

@RunWith(RobolectricTestRunner.class)
public class FacebookSharingActivityTest {

    @Before
    public void signOut() {
        // AccessToken.current and the current Profile are static. Clearing them keeps one test's
        // login from reaching the next.
        AccessToken.current = null;
        Profile.setCurrent(null);
    }

    private static FacebookSharingActivity open(String type, String content) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FacebookSharingActivity.class)
                .putExtra("sharingType", "Facebook").putExtra("contentToShare", content);
        // Without contentType, the content is handled as quote text.
        if (type != null) intent.putExtra("contentType", type);
        return Robolectric.buildActivity(FacebookSharingActivity.class, intent).setup().get();
    }

    /** The dialog shown after the sharing activity's own one: the share dialog. */
    private static ViewGroup shareDialogContent(FacebookSharingActivity activity) {
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        // Fails if no new dialog was opened after the activity's own one, or if it is not showing.
        assertNotSame(activity.dialog, shown);
        assertTrue(shown.isShowing());
        return (ViewGroup) shadowOf(shown).getView();
    }

    private static String toastText() {
        ViewGroup toast = (ViewGroup) ShadowToast.getLatestToast().getView();
        // Reads the text from the last child of the toast's view.
        return ((TextView) toast.getChildAt(toast.getChildCount() - 1)).getText().toString();
    }

    private static void clickYes(FacebookSharingActivity activity) {
        activity.dialog.findViewById(R.id.sh_yesButton).performClick();
        // Every successful yes click must show this toast and finish the activity.
        assertEquals("Sharing to Facebook...", toastText());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quoteIsSharedAsLinkAfterLoggingIn() {
        FacebookSharingActivity activity = open(null, "Be kind.");
        // Signed out: the label asks to sign in and the share button stays disabled.
        assertEquals(activity.getString(R.string.sign_in), activity.displayLabel.getText().toString());
        assertFalse(activity.shareButton.isEnabled());

        activity.dialog.findViewById(R.id.sh_loginButton).performClick();
        AlertDialog login = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(login).getView()).setText("Ada");
        login.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the posted login result so the label and button update before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hello, Ada", activity.displayLabel.getText().toString());
        assertTrue(activity.shareButton.isEnabled());

        clickYes(activity);
        // The shared text is the quote, a newline, then the app link.
        assertEquals("Be kind.\nhttps://share.example/app", ((TextView) shareDialogContent(activity).getChildAt(0)).getText().toString());
    }

    @Test
    public void imageFileIsSharedAsPhoto() throws Exception {
        // Signed in before open, so the greeting shows at once and no login step is needed.
        AccessToken.current = new AccessToken("t", Collections.<String>emptyList());
        Profile.setCurrent(new Profile("Ada"));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The written PNG is 6 by 4, and the width checked below confirms this image is the
            // one shared.
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FacebookSharingActivity activity = open("image", file.getPath());
        assertEquals("Hello, Ada", activity.displayLabel.getText().toString());
        clickYes(activity);
        Bitmap shared = ((BitmapDrawable) ((ImageView) shareDialogContent(activity).getChildAt(0)).getDrawable()).getBitmap();
        assertEquals(6, shared.getWidth());
    }

    @Test
    public void unreadableImageFailsToShare() {
        AccessToken.current = new AccessToken("t", Collections.<String>emptyList());
        Profile.setCurrent(new Profile("Ada"));
        FacebookSharingActivity activity = open("image", "/no/such/file.png");
        activity.dialog.findViewById(R.id.sh_yesButton).performClick();
        // A file that cannot be read gives the failure toast. No share dialog opens, so the latest
        // dialog is still the activity's own.
        assertEquals("Sharing failed!", toastText());
        assertSame(activity.dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void noCloses() {
        FacebookSharingActivity activity = open(null, "Be kind.");
        activity.dialog.findViewById(R.id.sh_noButton).performClick();
        // No finishes the activity without opening a share dialog.
        assertTrue(activity.isFinishing());
        assertSame(activity.dialog, ShadowDialog.getLatestDialog());
    }
}
