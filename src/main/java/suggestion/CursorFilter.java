/*
 * Runs search-suggestion queries for a SuggestionsAdapter and hands the resulting cursor back to
 * it. performFiltering asks the adapter for up to 50 suggestions on the filter's worker thread.
 * Filter then calls publishResults on the UI thread, which swaps the new cursor into the adapter.
 */
package suggestion;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.SuggestionsAdapter;
import androidx.cursoradapter.widget.CursorAdapter;

public class CursorFilter extends Filter {
    /**
     * Although typed as the empty CursorFilterClient, the client must be a SuggestionsAdapter,
     * since every method casts it to one.
     */
    public CursorFilterClient mClient;
    public interface CursorFilterClient {
    }
    public CursorFilter(CursorFilterClient client) {
        this.mClient = client;
    }
    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return ((SuggestionsAdapter) this.mClient).convertToString((Cursor) resultValue);
    }
    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {
        SuggestionsAdapter adapter = (SuggestionsAdapter) this.mClient;
        String query = constraint == null ? "" : constraint.toString();
        Cursor cursor = null;
        // Only query suggestions while the search view is visible
        if (adapter.z.getVisibility() == View.VISIBLE && adapter.z.getWindowVisibility() == View.VISIBLE) {
            try {
                cursor = adapter.getSearchManagerSuggestions(adapter.A, query, 50);
                if (cursor != null) {
                    // Fill the cursor window on this background thread
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                // A failed query is treated like no results, so FilterResults carries count 0 and
                // null values.
                cursor = null;
            }
        }
        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }
    @Override
    public void publishResults(CharSequence constraint, Filter.FilterResults results) {
        Cursor oldCursor = ((CursorAdapter) this.mClient).mCursor;
        // Null results or the same cursor leave the adapter as it is, so a hidden view or failed
        // query keeps the old suggestions on screen.
        if (results.values != null && results.values != oldCursor) {
            ((SuggestionsAdapter) this.mClient).changeCursor((Cursor) results.values);
        }
    }
}
