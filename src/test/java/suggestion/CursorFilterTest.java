/*
 * Checks that CursorFilter queries the suggestion provider named by a searchable and hands the
 * returned cursor to its SuggestionsAdapter. It also checks that a throwing query, or a hidden
 * view, makes the filter report zero results and leaves the shown cursor alone. setUp registers
 * the Words provider under the authority that the SearchableInfo names, so the filter's query URI
 * lands in Words.query, which records it in the static field asked. The provider and the test
 * share the static fields asked and failure, which are cleared before each test. The filter helper
 * blocks until the filter's listener has delivered a count.
 */
package suggestion;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.SuggestionsAdapter;

import java.lang.reflect.Constructor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testing.Wait;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // windows are shown only with native graphics
public class CursorFilterTest {
    /**
     * Last URI the provider was queried with; null means no query has run since the test last
     * cleared it.
     */
    static Uri asked;
    /**
     * When set, Words.query records the URI first and then throws this, so a failing provider can
     * be exercised.
     */
    static RuntimeException failure;
    private SuggestionsAdapter adapter;

    // The suggestions provider: every word starting with the query, the last path segment.
    public static class Words extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            asked = uri;
            if (failure != null) throw failure;
            MatrixCursor c = new MatrixCursor(new String[]{"_id", SearchManager.SUGGEST_COLUMN_QUERY});
            // The query text arrives as the last path segment, so "ho" matches hope and home and
            // gives two rows; the word's length is used as the _id value.
            for (String w : new String[]{"hope", "home", "joy"}) if (w.startsWith(uri.getLastPathSegment())) c.addRow(new Object[]{w.length(), w});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        asked = null;
        failure = null;
        // The authority must equal the searchSuggestAuthority given to the SearchableInfo below,
        // or the filter's query would not reach Words.
        Robolectric.setupContentProvider(Words.class, "words.example");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new SuggestionsAdapter();
        // The search view, shown in the activity's window, and its searchable naming the provider.
        adapter.z = new View(activity);
        activity.setContentView(adapter.z);
        // The constructor is reached by reflection and made accessible before use; the attribute
        // set gives the label and the provider's authority.
        Constructor<SearchableInfo> searchable = SearchableInfo.class.getDeclaredConstructor(Context.class, AttributeSet.class, ComponentName.class);
        searchable.setAccessible(true);
        adapter.A = searchable.newInstance(activity, Robolectric.buildAttributeSet().addAttribute(android.R.attr.label, "@string/app_name")
                .addAttribute(android.R.attr.searchSuggestAuthority, "words.example").build(), activity.getComponentName());
    }

    // Runs the filter as its widget does and returns the count it reports.
    private int filter(CursorFilter filter, CharSequence constraint) {
        // -1 means "no count yet", because any real count is zero or more; a one-element array
        // lets the lambda write the value.
        int[] count = {-1};
        filter.filter(constraint, c -> count[0] = c);
        // Android's Filter runs the work on a background thread and posts the result to the main
        // looper, so Wait keeps idling that looper until the listener has fired.
        Wait.until(() -> count[0] >= 0);
        return count[0];
    }

    @Test
    public void filtersSuggestionsThroughItsAdapter() {
        CursorFilter filter = new CursorFilter(adapter);
        assertEquals(2, filter(filter, "ho"));
        assertEquals(2, adapter.mCursor.getCount());
        // The URI shows how the filter builds its query: the constraint becomes the last path
        // segment, and a limit of 50 is appended as a parameter.
        assertEquals("content://words.example/search_suggest_query/ho?limit=50", asked.toString());

        Cursor shown = adapter.mCursor;
        shown.moveToFirst();
        // With the cursor on its first row, the string conversion yields that row's suggest-query
        // column, "hope".
        assertEquals("hope", filter.convertResultToString(shown));
    }

    @Test
    public void noQueryWhileHiddenAndAFailingQueryGivesNoResults() {
        CursorFilter filter = new CursorFilter(adapter);
        // A null constraint still issues a query, with an empty segment where the text would go.
        filter(filter, null);
        assertEquals("content://words.example/search_suggest_query/?limit=50", asked.toString());
        Cursor shown = adapter.mCursor;

        failure = new IllegalStateException("provider gone");
        // The provider now throws; the filter reports 0, and the next assertion shows the earlier
        // cursor is still the adapter's cursor.
        assertEquals(0, filter(filter, "ho"));
        assertSame(shown, adapter.mCursor);

        asked = null;
        // Once the view set up in setUp is GONE, filtering reports 0 and never calls the provider,
        // which is why asked stays null.
        adapter.z.setVisibility(View.GONE);
        assertEquals(0, filter(filter, "jo"));
        assertNull(asked);
    }
}
