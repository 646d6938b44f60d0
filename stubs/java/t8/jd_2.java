// Stand-in for the Mobile Ads client singleton: d.c reads feature flags.
package t8;

public class jd_2 {
    public static final jd_2 d = new jd_2();
    public final ne_2 c = new ne_2();
}
