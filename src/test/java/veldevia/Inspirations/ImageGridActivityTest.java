/*
 * Tests ImageGridActivity, which loads tiles into a grid fragment tagged "ImagesGridActivity".
 * When online, six tiles come from BackendServer, the splash is hidden, and tapping a cell opens
 * ImageDetailActivity at that index. When tiles are already known, the fragment is there right
 * after setup even offline, but no thumbnail loads. When offline, or when the server fails, the
 * splash shows the connection message, the progress indicator is gone and the tile list stays
 * empty.
 */
package veldevia.Inspirations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.feed.AppConfig;
import app.feed.StoriesData;
import backend.BackendServer;
import model.ImageTile;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class ImageGridActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // The static tile list is cleared so each test starts with no known tiles.
        StoriesData.imageTiles.clear();
        AppConfig.language = "en";
    }

    @Test
    public void loadsTilesIntoGridAndTapOpensDetailAtThatTile() {
        ImageGridActivity activity = Robolectric.buildActivity(ImageGridActivity.class).setup().get();
        // Waits for the fragment, which is added once the tiles have loaded.
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag("ImagesGridActivity") != null);
        // The fragment's own grid sits over the activity's layout in the content frame.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The fragment's view is the last child of the content frame, and the grid is looked up
        // inside it.
        GridView grid = content.getChildAt(content.getChildCount() - 1).findViewById(R.id.gridView);
        // Six tiles are served in English.
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals(View.GONE, activity.splashView.getVisibility());

        // The third cell must be laid out and show the colour e9c46a before the tap, so the click
        // lands on a loaded cell.
        Wait.until(() -> grid.getChildCount() > 2
                && ImageDetailActivityTest.colour((ImageView) grid.getChildAt(2)) == 0xe9c46a);

        // performItemClick passes the view, position and id as a real tap would.
        grid.performItemClick(grid.getChildAt(2), 2, grid.getAdapter().getItemId(2));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), started.getComponent().getClassName());
        // The tapped position travels as extra_image.
        assertEquals(2, started.getIntExtra("extra_image", -1));
    }

    private static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void knownTilesShowAtOnceButOfflineNoThumbnailLoads() {
        // One tile is known before start, which leads to the path that shows the grid at once.
        StoriesData.imageTiles.add(new ImageTile("a", "https://image-service.example/png?c=264653"));
        goOffline();
        ImageGridActivity activity = Robolectric.buildActivity(ImageGridActivity.class).setup().get();
        // No wait is needed, because with a known tile the fragment is present right after setup.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ImagesGridActivity"));
        assertEquals(View.GONE, activity.splashView.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        GridView grid = content.getChildAt(content.getChildCount() - 1).findViewById(R.id.gridView);
        // Offline, the first cell has no drawable, because its thumbnail never loaded.
        assertNull(((ImageView) grid.getChildAt(0)).getDrawable());
    }

    @Test
    public void offlineShowsConnectionMessage() {
        goOffline();
        ImageGridActivity activity = Robolectric.buildActivity(ImageGridActivity.class).setup().get();
        assertConnectionMessage(activity);
    }

    @Test
    public void serverErrorShowsConnectionMessage() {
        AppConfig.language = "%"; // the backend cannot decode the query and answers 500
        ImageGridActivity activity = Robolectric.buildActivity(ImageGridActivity.class).setup().get();
        // The error arrives asynchronously, so the test waits for the progress indicator to go
        // before checking the message.
        Wait.until(() -> activity.progressIndicator.getVisibility() == View.GONE);
        assertConnectionMessage(activity);
    }

    private static void assertConnectionMessage(ImageGridActivity activity) {
        assertEquals(View.GONE, activity.progressIndicator.getVisibility());
        assertEquals(activity.getString(R.string.connection_error), activity.infoDisplayArea.getText().toString());
        assertEquals(View.VISIBLE, activity.splashView.getVisibility());
        // A failed load leaves no tiles behind.
        assertTrue(StoriesData.imageTiles.isEmpty());
    }
}
