// Stand-in for the Mobile Ads AdRequest under another name; the same request as k7.d_2.
package ads;

public class AdRequest extends k7.d_2 {
    public AdRequest(AdRequestBuilder builder) {
        super(builder);
    }

    public static class AdRequestBuilder extends k7.d_2.a_2 {
    }
}
