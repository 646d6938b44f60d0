// Stand-in for the Mobile Ads AdRequest under another name; the same request as k7.d_2.
package ads;

public class BannerRequest extends k7.d_2 {
    public BannerRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends k7.d_2.a_2 {
    }
}
