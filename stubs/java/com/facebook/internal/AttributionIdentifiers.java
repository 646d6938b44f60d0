// Stand-in for the Facebook SDK's AttributionIdentifiers: the attribution id the Facebook app provides, when installed.
package com.facebook.internal;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class AttributionIdentifiers {
    public static final Uri PROVIDER = Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider");

    /** Null when the Facebook app gives none. */
    public final String attributionId;

    public AttributionIdentifiers(String attributionId) {
        this.attributionId = attributionId;
    }

    /** Reads the identifiers; null when reading fails. */
    public static AttributionIdentifiers getAttributionIdentifiers(Context context) {
        String id = null;
        // Only the attribution id is read, whereas the Facebook SDK also fetches the advertising
        // id and caches the result.
        try (Cursor cursor = context.getContentResolver().query(PROVIDER, new String[]{"aid"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) id = cursor.getString(0);
        } catch (RuntimeException e) {
            return null;
        }
        return new AttributionIdentifiers(id);
    }
}
