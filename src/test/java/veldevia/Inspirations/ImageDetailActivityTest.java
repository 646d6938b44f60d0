/*
 * Tests ImageDetailActivity's pager over four tiles placed in StoriesData by setUp. Each tile's
 * URL carries a colour as its c parameter, and the tests compare the first pixel of the shown
 * bitmap with that colour. They also check that the counter text follows the pager and that the
 * banner shows unless ad-free is restored.
 */
package veldevia.Inspirations;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.android.billingclient.api.a_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.feed.StoriesData;
import backend.BackendServer;
import billing.InAppProductsActivity;
import model.ImageTile;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class ImageDetailActivityTest {
    /**
     * Hex RGB strings; colour() returns the same value as an int, such as 0xe9c46a.
     */
    private static final String[] COLOURS = {"264653", "2a9d8f", "e9c46a", "f4a261"};

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        a_2.resetForTest();
        StoriesData.adFree = false;
        StoriesData.imageTiles.clear();
        for (String c : COLOURS)
            StoriesData.imageTiles.add(new ImageTile(c, "https://image-service.example/png?c=" + c));
    }

    private static ImageDetailActivity open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDetailActivity.class)
                .putExtra("extra_image", index);
        return Robolectric.buildActivity(ImageDetailActivity.class, intent).setup().get();
    }

    /** The colour an image view shows, or -1 while it shows no bitmap. */
    static int colour(ImageView image) {
        // The pixel is masked with 0xffffff to drop alpha, so an opaque 0xffe9c46a compares equal
        // to 0xe9c46a.
        return image.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0) & 0xffffff : -1;
    }

    /** Waits until the page in view shows the colour. */
    private static void waitForShown(ImageDetailActivity activity, int rgb) {
        Wait.until(() -> {
            for (int i = 0; i < activity.pager.getChildCount(); i++) {
                View page = activity.pager.getChildAt(i);
                // The pager keeps neighbouring pages as children too; getLeft() being 0 picks the
                // page scrolled into view.
                if (page.getLeft() == 0 && colour(page.findViewById(R.id.imageView)) == rgb) return true;
            }
            return false;
        });
    }

    @Test
    public void pagesShowEachTileAndCounterFollowsThePager() {
        ImageDetailActivity activity = open(2);
        assertEquals(2, activity.pager.getCurrentItem());
        // The counter shows position plus one, a separator and the total, so index 2 of 4 gives
        // "3\n---\n4".
        assertEquals("3\n---\n4", activity.topDisplayArea.getText().toString());
        waitForShown(activity, 0xe9c46a);

        activity.pager.setCurrentItem(3);
        assertEquals("4\n---\n4", activity.topDisplayArea.getText().toString());
        waitForShown(activity, 0xf4a261);
        // When the user is not ad-free, the banner becomes visible once loading settles.
        Wait.until(() -> activity.adView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void adFreeKeepsTheBannerHidden() throws Exception {
        // The purchase is registered as owned before the products screen starts, so tapping
        // restore there can find it.
        a_2.addOwnedPurchaseForTest("exampledev.adfree", "inapp");
        InAppProductsActivity products = Robolectric.buildActivity(InAppProductsActivity.class).setup().get();
        // Runs queued main-thread work, so the products screen finishes its setup before the
        // click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        products.findViewById(R.id.restore_adfree_button).performClick();

        ImageDetailActivity activity = open(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After the restore, the detail screen keeps the banner GONE.
        assertEquals(View.GONE, activity.adView.getVisibility());
    }
}
