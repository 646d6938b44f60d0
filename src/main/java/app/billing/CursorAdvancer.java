/*
 * Shares one stateless object between two callbacks: as an event-store function it moves a cursor
 * forward one row and reports whether a row was there, and as an acknowledgement listener it
 * ignores the billing result.
 */
package app.billing;

import android.database.Cursor;

import billing.InAppProductsActivity;

import billingapi.AcknowledgeListener;
import billingapi.BillingResult;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class CursorAdvancer implements AcknowledgeListener, EventStore.Function {
    public static final CursorAdvancer INSTANCE = new CursorAdvancer(0);

    public CursorAdvancer(int i) {
    }

    @Override // com.google.android.datatransport.runtime.scheduling.persistence.EventStore.Function
    public final Object advance(Object obj) {
        // Returns false once the cursor is past its last row, so callers can loop until false.
        return Boolean.valueOf(((Cursor) obj).moveToNext());
    }

    @Override // billingapi.AcknowledgeListener
    public final void onBillingEvent(BillingResult result) {
        int requestCode = InAppProductsActivity.REQUEST_CODE;
    }
}
