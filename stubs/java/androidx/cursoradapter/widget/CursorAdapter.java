// Stand-in for AndroidX CursorAdapter: the cursor it shows, swapped by changeCursor.
package androidx.cursoradapter.widget;

import android.database.Cursor;

import suggestion.CursorFilter;

public abstract class CursorAdapter implements CursorFilter.CursorFilterClient {
    public Cursor mCursor;

    // The old cursor is closed once replaced.
    public void changeCursor(Cursor cursor) {
        // Unlike AndroidX, no data-set observers are told of the swap.
        Cursor old = mCursor;
        mCursor = cursor;
        if (old != null && old != cursor) {
            old.close();
        }
    }

    public CharSequence convertToString(Cursor cursor) {
        return cursor == null ? "" : cursor.toString();
    }
}
