// Stand-in for the Mobile Ads flag table: verboseLogging is off until set.
package flags;

import java.util.concurrent.atomic.AtomicReference;

public final class AdsFlags {
    public static final AtomicReference<Boolean> verboseLogging = new AtomicReference<>(Boolean.FALSE);
}
