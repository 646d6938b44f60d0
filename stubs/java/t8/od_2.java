// Stand-in for the Mobile Ads internal ad request built from nd_2.
package t8;

import java.util.ArrayList;
import java.util.List;

public class od_2 {
    public final List<String> testDeviceIds;

    public od_2(nd_2 builder) {
        this.testDeviceIds = new ArrayList<>(builder.d);
    }
}
