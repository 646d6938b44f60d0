// Stand-in for the Mobile Ads AdListener: e() is told a banner has loaded.
package k7;

public abstract class a_2 {
    public void e() {
    }
}
