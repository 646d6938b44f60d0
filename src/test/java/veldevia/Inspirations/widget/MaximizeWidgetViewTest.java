/*
 * Robolectric tests that launch MaximizeWidgetView with various intent extras and check the text
 * it shows, its button bar, the activity each click starts and when the view finishes. Every test
 * goes through open, which runs the whole setup lifecycle, and press, which clicks a view and
 * takes the intent that click started.
 */
package veldevia.Inspirations.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.feed.StoriesData;
import model.OverviewItem;
import model.Quote;
import sharing.FacebookSharingActivity;
import veldevia.Inspirations.MainActivity;
import veldevia.Inspirations.R;

@RunWith(RobolectricTestRunner.class)
public class MaximizeWidgetViewTest {
    private static MaximizeWidgetView open(Intent intent) {
        return Robolectric.buildActivity(MaximizeWidgetView.class, intent).setup().get();
    }

    /** Clicks a view of the layout (each calls onWidgetsButtonClick) and returns the next started activity. */
    private static Intent press(MaximizeWidgetView view, int id) {
        view.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each press sees only its own
        // click's intent, or null if the click started nothing.
        return shadowOf(view).getNextStartedActivity();
    }

    @Test
    public void widgetQuoteShowsWithShareFacebookAndMore() {
        MaximizeWidgetView view = open(new Intent().putExtra("QOD", "Be kind.\n"));
        assertEquals("Be kind.\n", ((TextView) view.findViewById(R.id.wdm_displayArea)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.wdm_buttons_layout).getVisibility());

        Intent chooser = press(view, R.id.wdm_shareCommonButton);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The link follows the quote directly, and the quote's own trailing newline puts the link
        // on a new line.
        assertEquals("Be kind.\nhttps://share.example/app", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Get Inspired!", send.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent facebook = press(view, R.id.wdm_shareFacebookButton);
        assertEquals(FacebookSharingActivity.class.getName(), facebook.getComponent().getClassName());
        // Facebook gets the bare quote, without the appended link.
        assertEquals("Be kind.\n", facebook.getStringExtra("contentToShare"));

        assertEquals(MainActivity.class.getName(), press(view, R.id.wdm_moreButton).getComponent().getClassName());
        // This is checked after all three presses, so it doesn't show which of them finished the
        // activity.
        assertTrue(view.isFinishing());
    }

    @Test
    public void closeTextTapOrMissingQuoteFinish() {
        MaximizeWidgetView view = open(new Intent().putExtra("QOD", "q"));
        press(view, R.id.wdm_closeButton);
        assertTrue(view.isFinishing());
        view = open(new Intent().putExtra("QOD", "q"));
        press(view, R.id.wdm_displayArea);
        assertTrue(view.isFinishing());
        // With neither QOD nor card_quote_index the activity finishes during setup, with nothing
        // pressed.
        assertTrue(open(new Intent()).isFinishing());
    }

    @Test
    public void overviewQuoteIndexShowsThatQuote() {
        StoriesData.overviewItem = new OverviewItem("ov", "90", Arrays.asList(new Quote("a", "", "First", ""),
                new Quote("b", "", "Second", "")), null, null, null);
        // Index 1 picks the second quote of the list, so "Second" is shown.
        MaximizeWidgetView view = open(new Intent().putExtra("card_quote_index", 1));
        assertEquals("Second", ((TextView) view.findViewById(R.id.wdm_displayArea)).getText().toString());
        // On this path the button bar is hidden, unlike the QOD path.
        assertEquals(View.GONE, view.findViewById(R.id.wdm_buttons_layout).getVisibility());
    }
}
