/*
 * Tests the upload form: choosing the kind of content, changing the uploader name, refusing empty
 * content, sending to the local backend, and coping with an unreachable backend or no network.
 * Each test starts the backend, signs out of FirebaseAuth and sets English, since these statics
 * are shared across tests. Messages are read from the latest toast.
 */
package veldevia.Inspirations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;

import app.feed.AppConfig;
import backend.BackendServer;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class UploadActivityTest {

    @Before
    public void reset() throws Exception {
        BackendServer.start();
        FirebaseAuth.getInstance().signOut();
        AppConfig.language = "en";
    }

    private static UploadActivity open() {
        return Robolectric.buildActivity(UploadActivity.class).setup().get();
    }

    /**
     * The message is read from the last child of the toast's view, so the toast's text view must
     * come last in its layout.
     */
    private static String toastText() {
        ViewGroup toast = (ViewGroup) ShadowToast.getLatestToast().getView();
        return ((TextView) toast.getChildAt(toast.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void storySubmittedFromTheDrawerIsAccepted() {
        // Signing in as Ada before the home screen opens lets the form show that name as the
        // uploader.
        FirebaseAuth.getInstance().signIn("Ada", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A PopupMenu supplies a Menu to inflate the drawer items into, so the navigation handler
        // gets the same item the drawer would hand it.
        Menu drawer = new PopupMenu(main, null).getMenu();
        main.getMenuInflater().inflate(R.menu.drawer_menu, drawer);
        main.drawerLayout.openDrawer(GravityCompat.START);
        main.onNavigationItemSelected(drawer.findItem(R.id.nav_upload));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(UploadActivity.class.getName(), started.getComponent().getClassName());

        // The form is built from the intent the home screen started, as the system would build it.
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, started).setup().get();
        assertEquals("Ada", upload.uidLabel.getText().toString());
        upload.storyRadio.performClick();
        upload.titleEdit.setText("A walk");
        upload.contentEdit.setText("  Once upon a time.  ");
        upload.submitButton.performClick();
        // Pressing the lower submit button disables the top one too while the request runs; the
        // screen then finishes with the thank-you toast.
        assertFalse(upload.topSubmitButton.isEnabled());
        Wait.until(upload::isFinishing);
        assertEquals("Thank you! Your submission was sent for review.", toastText());
    }

    @Test
    public void radiosSetTheContentLabel() {
        UploadActivity upload = open();
        upload.videoRadio.performClick();
        assertEquals(upload.getString(R.string.linkContentTitle), upload.contentLabel.getText().toString());
        upload.storyRadio.performClick();
        assertEquals(upload.getString(R.string.storyContentTitle), upload.contentLabel.getText().toString());
        upload.quoteRadio.performClick();
        assertEquals(upload.getString(R.string.quoteContentTitle), upload.contentLabel.getText().toString());
    }

    @Test
    public void uploaderNameIsChangedAndConfirmed() {
        UploadActivity upload = open();
        upload.uidChangeButton.performClick();
        assertEquals(View.VISIBLE, upload.uidEdit.getVisibility());
        assertEquals(upload.getString(R.string.done), upload.uidChangeButton.getText().toString());
        // The name is trimmed, so " Bob " shows as "Bob", and confirming hides the edit field
        // again.
        upload.uidEdit.setText(" Bob ");
        upload.uidChangeButton.performClick();
        assertEquals("Bob", upload.uidLabel.getText().toString());
        assertEquals(View.GONE, upload.uidEdit.getVisibility());
        // A blank name keeps the one before.
        upload.uidChangeButton.performClick();
        upload.uidEdit.setText("  ");
        upload.uidChangeButton.performClick();
        assertEquals("Bob", upload.uidLabel.getText().toString());
        assertEquals(upload.getString(R.string.change), upload.uidChangeButton.getText().toString());
    }

    @Test
    public void emptyContentIsRefused() {
        UploadActivity upload = open();
        upload.contentEdit.setText("   ");
        upload.topSubmitButton.performClick();
        assertEquals("Content field is necessary!", toastText());
        // A refusal leaves the buttons enabled, so the content can be fixed and sent again.
        assertTrue(upload.submitButton.isEnabled());
    }

    @Test
    public void unreachableBackendReportsFailureAndAllowsRetry() throws Exception {
        String port = System.getProperty("backend.port");
        // Binding port 0 gets a free port from the system. Closing the socket straight away leaves
        // a port where nothing listens, so the request fails to connect.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("backend.port", String.valueOf(closed.getLocalPort()));
        }
        try {
            UploadActivity upload = open();
            upload.contentEdit.setText("Be kind.");
            upload.submitButton.performClick();
            Wait.until(() -> upload.submitButton.isEnabled());
            assertEquals("Submission failed. Please try again.", toastText());
            assertTrue(upload.topSubmitButton.isEnabled());
            assertFalse(upload.isFinishing());
        } finally {
            // The original port is restored even if an assertion fails, because later tests read
            // the same property.
            System.setProperty("backend.port", port);
        }
    }

    @Test
    public void offlineAtStartOffersOnlyClosing() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, opening the form shows the connection dialog at once.
        shadowOf(manager).setActiveNetworkInfo(null);
        UploadActivity upload = open();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Connection Error!", shadowOf(dialog).getTitle().toString());
        // The positive button closes the form; idling lets the finish run before the check.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(upload.isFinishing());
    }
}
