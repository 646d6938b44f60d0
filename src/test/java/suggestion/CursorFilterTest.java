package suggestion;

import static org.junit.Assert.*;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.View;

import androidx.appcompat.widget.SuggestionsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class CursorFilterTest {
    private String askedQuery;
    private int askedLimit;
    private RuntimeException failure;
    private SuggestionsAdapter adapter;

    @Before
    public void setUp() {
        adapter = new SuggestionsAdapter() {
            // The suggestions provider: every word starting with the query.
            @Override public Cursor getSearchManagerSuggestions(SearchableInfo searchable, String query, int limit) {
                askedQuery = query;
                askedLimit = limit;
                if (failure != null) throw failure;
                MatrixCursor c = new MatrixCursor(new String[]{"_id", SearchManager.SUGGEST_COLUMN_QUERY});
                for (String w : new String[]{"hope", "home", "joy"}) if (w.startsWith(query)) c.addRow(new Object[]{w.length(), w});
                return c;
            }
        };
        // The search view, shown in a visible window.
        adapter.z = new View(RuntimeEnvironment.getApplication()) {
            @Override public int getWindowVisibility() { return VISIBLE; }
        };
    }

    // Runs the filter as its widget does and returns the count it reports.
    private int filter(CursorFilter filter, CharSequence constraint) {
        int[] count = {-1};
        filter.filter(constraint, c -> count[0] = c);
        Wait.until(() -> count[0] >= 0);
        return count[0];
    }

    @Test
    public void filtersSuggestionsThroughItsAdapter() {
        CursorFilter filter = new CursorFilter(adapter);
        assertEquals(2, filter(filter, "ho"));
        assertEquals(2, adapter.q.getCount());
        assertEquals("ho", askedQuery);
        assertEquals(50, askedLimit);

        Cursor shown = adapter.q;
        shown.moveToFirst();
        assertEquals("hope", filter.convertResultToString(shown));
    }

    @Test
    public void noQueryWhileHiddenAndAFailingQueryGivesNoResults() {
        CursorFilter filter = new CursorFilter(adapter);
        filter(filter, null);
        assertEquals("", askedQuery);
        Cursor shown = adapter.q;

        failure = new IllegalStateException("provider gone");
        assertEquals(0, filter(filter, "ho"));
        assertSame(shown, adapter.q);

        askedQuery = null;
        adapter.z.setVisibility(View.GONE);
        assertEquals(0, filter(filter, "jo"));
        assertNull(askedQuery);
    }
}
