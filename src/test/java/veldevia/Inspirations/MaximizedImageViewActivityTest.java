/*
 * Robolectric tests cover the full-screen image viewer. It takes an index through the
 * "card_image_index" extra and shows that tile from the static StoriesData.overviewItem. setUp
 * gives the two tiles different c values, so the colour shown tells which tile was picked.
 */
package veldevia.Inspirations;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.feed.StoriesData;
import backend.BackendServer;
import model.ImageTile;
import model.OverviewItem;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class MaximizedImageViewActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        StoriesData.overviewItem = new OverviewItem("o", "1", null, Arrays.asList(
                new ImageTile("a", "https://image-service.example/png?c=264653"),
                new ImageTile("b", "https://image-service.example/png?c=e76f51")), null, null);
    }

    @Test
    public void showsTheTappedOverviewImageAndClosesOnTap() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaximizedImageViewActivity.class)
                .putExtra("card_image_index", 1);
        MaximizedImageViewActivity activity = Robolectric.buildActivity(MaximizedImageViewActivity.class, intent).setup().get();
        assertFalse(activity.isFinishing());
        ImageView image = activity.findViewById(R.id.maximized_image_view);
        // Index 1 selects the second tile, so the image must reach that tile's c value. Loading is
        // awaited because it is not done when setup returns.
        Wait.until(() -> ImageDetailActivityTest.colour(image) == 0xe76f51);

        image.performClick();
        // A tap on the image closes the viewer.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAnIndexItFinishes() {
        MaximizedImageViewActivity activity = Robolectric.buildActivity(MaximizedImageViewActivity.class).setup().get();
        // Without the extra there is nothing to show, and the activity finishes during setup.
        assertTrue(activity.isFinishing());
    }
}
