// Stand-in for AndroidX CursorAdapter: the cursor it shows, swapped by changeCursor.
package suggestion;

import android.database.Cursor;

public abstract class CursorAdapter implements CursorFilter.CursorFilterClient {
    public Cursor q;

    // The old cursor is closed once replaced.
    public void changeCursor(Cursor cursor) {
        Cursor old = q;
        q = cursor;
        if (old != null && old != cursor) {
            old.close();
        }
    }

    public CharSequence convertToString(Cursor cursor) {
        return cursor == null ? "" : cursor.toString();
    }
}
