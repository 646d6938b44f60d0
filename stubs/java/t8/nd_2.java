// Stand-in for the Mobile Ads internal ad request builder: d holds the test device ids.
package t8;

import java.util.ArrayList;
import java.util.List;

public class nd_2 {
    public final List<String> d = new ArrayList<>();
}
