// Stand-in for a Mobile Ads internal error callback.
package t8;

import com.google.android.gms.internal.ads.zzhz;

public interface ww0 {
    void e(zzhz error);
}
