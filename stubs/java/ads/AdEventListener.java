// Stand-in for the Mobile Ads AdListener under another name: onAdLoaded() is k7.a_2's e().
package ads;

public abstract class AdEventListener extends k7.a_2 {
    @Override
    public void e() {
        onAdLoaded();
    }

    public void onAdLoaded() {
    }
}
