package app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import testing.Wait;

import veldevia.Inspirations.MySpaceActivity;
import veldevia.Inspirations.R;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogsTest {
    private MySpaceActivity activity;

    /** Opens the dialog with My Space's rate button and returns its layout. */
    private ViewGroup openFromMySpace() {
        activity = Robolectric.buildActivity(MySpaceActivity.class).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Button rate = (Button) ((ViewGroup) page.getChildAt(2)).getChildAt(0);
        assertEquals(activity.getString(R.string.rate_app), rate.getText().toString());
        rate.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (ViewGroup) dialog.findViewById(android.R.id.content);
    }

    private static View child(ViewGroup dialogContent, int index) {
        return ((ViewGroup) dialogContent.getChildAt(0)).getChildAt(index);
    }

    @Test
    public void threeStarsFromMySpaceOpenTheStorePage() {
        ViewGroup content = openFromMySpace();
        assertEquals(activity.getString(R.string.rating_dialog_message), ((TextView) child(content, 0)).getText().toString());
        ((RatingBar) child(content, 1)).setRating(3);
        assertEquals("market://details?id=veldevia.Inspirations", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void twoStarsAskForFeedbackAndSendIt() throws Exception {
        BackendServer.start();
        ViewGroup content = openFromMySpace();
        ((RatingBar) child(content, 1)).setRating(2);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, child(content, 2).getVisibility());
        ((EditText) child(content, 2)).setText("More short stories");
        child(content, 3).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Wait.until(() -> ShadowToast.getLatestToast() != null);
        ViewGroup toast = (ViewGroup) ShadowToast.getLatestToast().getView();
        assertEquals("Thank you for the feedback!", ((TextView) toast.getChildAt(toast.getChildCount() - 1)).getText().toString());
        assertEquals("More short stories", BackendServer.feedback.get(BackendServer.feedback.size() - 1).get("message"));
    }
}
