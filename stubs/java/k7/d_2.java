// Stand-in for the Mobile Ads AdRequest and its builder (a_2); a request carries nothing here.
package k7;

public class d_2 {
    public d_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
