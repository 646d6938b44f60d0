/*
 * Robolectric tests cover the prompt that gates the home screen's 'More' buttons. A first tap
 * shows PremiumContentDialog and starts nothing; the button pressed in the dialog then decides
 * what starts. assertStarted checks that screen by class and request code: 3 for content, 5 for
 * purchase. premiumPromptPending is static and is reset before each test, because it carries over
 * between tests and between screens. Rewarded-video access is kept as JSON in default shared
 * preferences, which the last two tests read back or write directly.
 */
package veldevia.Inspirations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.Toolbar;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Date;

import app.feed.StoriesData;
import app.rewards.PremiumContentDialog;
import backend.BackendServer;
import billing.InAppProductsActivity;
import testing.Wait;

/** The premium gate on the 'More' buttons: prompt, buy, ignore, and the rewarded video. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityPremiumTest {
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        BackendServer.start();
        StoriesData.adFree = false;
        StoriesData.premiumPromptPending = false;
    }

    private MainActivity home() {
        return activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void press(int button) {
        // The prompt must be the latest dialog; the cast fails if another dialog came after it.
        PremiumContentDialog prompt = (PremiumContentDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(button).performClick();
        // Each button dismisses the prompt before its screen starts.
        assertFalse(prompt.isShowing());
    }

    private void assertStarted(Class<?> screen, int code) {
        IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        assertEquals(code, next.requestCode);
    }

    @Test
    public void firstMoreTapPromptsAndTheNextOpensTheSection() {
        home().onClickMoreStories(null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The prompt shows only once, so the second tap goes straight to the stories screen.
        activity.onClickMoreStories(null);
        assertStarted(StoriesActivity.class, 3);
    }

    @Test
    public void ignoreOpensTheSectionThatAsked() {
        home().onClickMoreImages(null);
        // Ignoring still opens the section that raised the prompt, here the image grid.
        press(R.id.ignoreButton);
        assertStarted(ImageGridActivity.class, 3);
    }

    @Test
    public void buyOpensThePurchaseScreen() {
        home().onClickMoreVideos(null);
        press(R.id.buyProButton);
        assertStarted(InAppProductsActivity.class, 5);
    }

    @Test
    public void watchingTheVideoGrantsSavedAccessAndAFullStar() {
        home();
        // The watch button needs a loaded rewarded ad, so the test waits for one first.
        Wait.until(() -> activity.premiumManager.rewardedAd != null);
        activity.onClickMoreQuotes(null);
        press(R.id.watchVideoButton);
        // Access turns on only after the click has returned, so it is polled.
        Wait.until(activity::hasPremiumAccess);
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // The toolbar's own menu now shows the full star, checked through the resource the icon
        // was created from.
        assertEquals(R.drawable.ic_star_full, shadowOf(menu.findItem(R.id.action_premium_content).getIcon()).getCreatedFromResId());
        // The activation was saved: the next home screen reads it back.
        StoriesData.premiumPromptPending = false;
        home().onClickMoreQuotes(null);
        assertStarted(QuotesActivity.class, 3);
    }

    @Test
    public void anActivationOlderThanThirtyDaysHasExpired() {
        // 31L keeps the product in long: 31 × 24 × 3600 × 1000 = 2,678,400,000, which is above
        // Integer.MAX_VALUE (2,147,483,647) and would overflow as int. This puts the activation
        // one day past thirty.
        Date old = new Date(System.currentTimeMillis() - 31L * 24 * 3600 * 1000);
        // commit() writes synchronously, so the screen built next reads this map back.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("RewardedVideoActivations",
                new Gson().toJson(Collections.singletonMap("InspirationsPremiumContent", old))).commit();
        assertFalse(home().hasPremiumAccess());
    }
}
