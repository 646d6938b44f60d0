// Stand-in for the Mobile Ads status holder used when init functionality is unavailable.
package t8;

import com.google.android.gms.internal.ads.y6_2;

public class rc0 {
    public final y6_2 settings;

    public rc0(y6_2 settings) {
        this.settings = settings;
    }
}
