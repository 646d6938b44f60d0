/*
 * Tests the videos list against the local backend. Rows show a heading, a description and a loaded
 * thumbnail; a short tap opens the video link, a long press offers sharing, and an offline start
 * shows a bar whose retry loads the list. setUp clears the shared video list and page and turns
 * ads off. loadedList waits until five rows are laid out, and press sends a real down/up touch
 * pair, so the list's own tap and long-press detection decide the outcome.
 */
package veldevia.Inspirations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import app.feed.AppConfig;
import app.feed.StoriesData;
import backend.BackendServer;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class VideosActivityTest {
    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        AppConfig.language = "en";
        StoriesData.videos.clear();
        StoriesData.videosPage = 0;
        StoriesData.adFree = true;
    }

    private static RecyclerView loadedList() {
        VideosActivity activity = Robolectric.buildActivity(VideosActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.videos_list_view);
        Wait.until(() -> list.getChildCount() == 5);
        return list;
    }

    /** Presses the first row for the given time. */
    private static void press(RecyclerView list, long millis) {
        View row = list.getChildAt(0);
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void listsVideosAndATapOpensTheLink() {
        RecyclerView list = loadedList();
        View row = list.getChildAt(0);
        assertEquals("Morning Routine", ((TextView) row.findViewById(R.id.video_heading)).getText().toString());
        assertEquals("Five minutes that set up the whole day.",
                ((TextView) row.findViewById(R.id.video_description)).getText().toString());
        ImageView thumbnail = row.findViewById(R.id.video_thumbnail);
        // The thumbnail arrives asynchronously, so the test waits for a bitmap whose first pixel
        // has the expected colour.
        Wait.until(() -> thumbnail.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(0, 0) == 0xFFE07A5F);
        press(list, 10);
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://videos.example/watch?v=en1", view.getDataString());
    }

    @Test
    public void aTapWithNothingToOpenTheLinkShowsAToast() {
        RecyclerView list = loadedList();
        // checkActivities(true) makes starting an activity that nothing handles fail, and the tap
        // must then end in the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        press(list, 10);
        assertEquals("No application found to play the video!", QuotesActivityTest.toastText());
    }

    @Test
    public void aLongPressOpensTheShareMenuWhichSharesTitleAndLink() {
        RecyclerView list = loadedList();
        press(list, ViewConfiguration.getLongPressTimeout() + 100);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the menu is sharing, and the send text is the title, " -", a newline, then the
        // link.
        menu.getListView().performItemClick(null, 0, 0);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Morning Routine -\nhttps://videos.example/watch?v=en1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void offlineShowsTheSnackbarWhoseRetryLoadsAgain() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is kept so it can be restored before the retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        VideosActivity activity = Robolectric.buildActivity(VideosActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The bar is the last child of the content view; its first child holds the message and its
        // second is the retry action.
        ViewGroup bar = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals(activity.getString(R.string.connection_error_short), ((TextView) bar.getChildAt(0)).getText().toString());
        shadowOf(cm).setActiveNetworkInfo(online);
        bar.getChildAt(1).performClick();
        // Pressing retry removes the bar from the view tree, and a new load fills the five videos.
        assertTrue(bar.getParent() == null);
        Wait.until(() -> StoriesData.videos.size() == 5);
    }
}
