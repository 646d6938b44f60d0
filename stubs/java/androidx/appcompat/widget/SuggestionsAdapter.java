// Stand-in for AppCompat SuggestionsAdapter: a cursor adapter that asks the searchable's suggestions provider for a query.
package androidx.appcompat.widget;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

public class SuggestionsAdapter extends androidx.cursoradapter.widget.CursorAdapter {
    /** The search view (z) and its searchable info (A). */
    public View z;
    public SearchableInfo A;

    @Override
    public CharSequence convertToString(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        int column = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY);
        // Only the query column is used; AppCompat falls back to the intent data or the text1
        // column when the searchable asks for query rewriting.
        return column < 0 ? null : cursor.getString(column);
    }

    public Cursor getSearchManagerSuggestions(SearchableInfo searchable, String query, int limit) {
        if (searchable == null || searchable.getSuggestAuthority() == null) {
            return null;
        }
        Uri.Builder uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(searchable.getSuggestAuthority());
        if (searchable.getSuggestPath() != null) {
            uri.appendEncodedPath(searchable.getSuggestPath());
        }
        uri.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY);
        String selection = searchable.getSuggestSelection();
        String[] selectionArgs = null;
        if (selection != null) {
            selectionArgs = new String[]{query};
        } else {
            uri.appendPath(query);
        }
        if (limit > 0) {
            uri.appendQueryParameter("limit", String.valueOf(limit));
        }
        return z.getContext().getContentResolver().query(uri.build(), null, selection, selectionArgs, null);
    }
}
