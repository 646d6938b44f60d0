// Stand-in for the Mobile Ads RequestConfiguration: content ratings and test device ids.
package k7;

import java.util.List;

public class l_2 {
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;
    public final String maxAdContentRating;
    public final List<String> testDeviceIds;

    public l_2(int childDirected, int underAge, String maxRating, List<String> testDeviceIds) {
        this.tagForChildDirectedTreatment = childDirected;
        this.tagForUnderAgeOfConsent = underAge;
        this.maxAdContentRating = maxRating;
        this.testDeviceIds = testDeviceIds;
    }
}
