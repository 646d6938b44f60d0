// Stand-in for the Mobile Ads AdSize under another name: MEDIUM is k7.e_2.l (300x250).
package ads;

public class BannerSize {
    public static final k7.e_2 MEDIUM = k7.e_2.l;
}
