package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import backend.BackendServer;
import model.ImageTile;
import model.OverviewItem;
import sharing.FacebookSharingActivity;
import testing.Wait;
import veldevia.Inspirations.ImageDetailActivity;
import veldevia.Inspirations.MaximizedImageViewActivity;
import veldevia.Inspirations.R;

@RunWith(RobolectricTestRunner.class)
public class ShareImageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File shared;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        StoriesData.imageTiles.clear();
        StoriesData.imageTiles.addAll(Arrays.asList(
                new ImageTile("a", "https://image-service.example/png?c=264653"),
                new ImageTile("b", "https://image-service.example/png?c=e76f51")));
        StoriesData.overviewItem = new OverviewItem("o", "1", null, StoriesData.imageTiles, null, null);
        shared = new File(app.getExternalCacheDir(), "inspirations_vvv.jpg");
        shared.delete();
    }

    private static Activity detailAt(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDetailActivity.class).putExtra("extra_image", index);
        return Robolectric.buildActivity(ImageDetailActivity.class, intent).setup().get();
    }

    private static Intent waitForStart(Activity activity) {
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The shared JPEG shows the tile's colour (within JPEG rounding). */
    private void assertColour(int rgb) {
        int pixel = BitmapFactory.decodeFile(shared.getPath()).getPixel(0, 0);
        for (int shift = 0; shift <= 16; shift += 8)
            assertEquals((rgb >> shift) & 0xff, (pixel >> shift) & 0xff, 2);
    }

    @Test
    public void grantedShareHandsTheWrittenImageToTheChooser() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = detailAt(1);
        activity.findViewById(R.id.ip_shareCommonButton).performClick();

        Intent chooser = waitForStart(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.example.provider", uri.getAuthority());
        try (Cursor file = app.getContentResolver().query(uri, null, null, null, null)) {
            file.moveToFirst();
            assertEquals(shared.getName(), file.getString(0));
            assertEquals(shared.length(), file.getLong(1));
        }
        assertColour(0xe76f51);
    }

    @Test
    public void facebookShareStartsFacebookSharingWithTheFile() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, MaximizedImageViewActivity.class).putExtra("card_image_index", 0);
        Activity activity = Robolectric.buildActivity(MaximizedImageViewActivity.class, intent).setup().get();
        activity.findViewById(R.id.maximized_image_view_share_facebook_button).performClick();

        Intent started = waitForStart(activity);
        assertEquals(FacebookSharingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("image", started.getStringExtra("contentType"));
        assertEquals(shared.getPath(), started.getStringExtra("contentToShare"));
        assertColour(0x264653);
    }

    @Test
    public void unwritableFileShowsErrorAndSharesNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shared.mkdirs(); // a directory where the image file should be written
        Activity activity = detailAt(0);
        activity.findViewById(R.id.ip_shareCommonButton).performClick();

        Wait.until(() -> ShadowToast.getLatestToast() != null);
        ViewGroup toast = (ViewGroup) ShadowToast.getLatestToast().getView();
        assertEquals(app.getString(R.string.something_went_wrong),
                ((TextView) toast.getChildAt(toast.getChildCount() - 1)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deniedShareSharesNothing() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = detailAt(0);
        activity.findViewById(R.id.ip_shareCommonButton).performClick();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(shared.exists());
    }
}
