/*
 * Reacts to the three callbacks of k7.g_2 for MainActivity: a() and b() both drop the held
 * interstitialAd, and only a() then calls loadAds to request another.
 */
package veldevia.Inspirations;

public class MainAdListener extends k7.g_2 {
    public final MainActivity.MainAdHolder owner;

    public MainAdListener(MainActivity.MainAdHolder owner){
        this.owner = owner;
    }

    @Override
    public void a(){
        this.owner.activity.interstitialAd = null;
        this.owner.activity.loadAds();
    }

    @Override
    public void b(com.google.android.gms.ads.a_2 adError) {
        this.owner.activity.interstitialAd = null;
    }

    @Override
    public void c() {
    }
}
