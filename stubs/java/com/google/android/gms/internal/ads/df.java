// Stand-in for the Mobile Ads overlay callback: O() is called on an overlay event.
package com.google.android.gms.internal.ads;

public interface df {
    void O();
}
