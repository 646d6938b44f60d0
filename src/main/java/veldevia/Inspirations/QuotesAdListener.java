/*
 * Same pattern as MainAdListener, but for QuotesActivity: a() and b() both clear the held
 * interstitialAd, and only a() requests another through loadInterstitialAd.
 */
package veldevia.Inspirations;

public class QuotesAdListener extends k7.g_2 {
    public final QuotesActivity.QuotesAdHolder owner;

    public QuotesAdListener(QuotesActivity.QuotesAdHolder owner){
        this.owner = owner;
    }

    @Override
    public void a(){
        this.owner.activity.interstitialAd = null;
        this.owner.activity.loadInterstitialAd();
    }

    @Override
    public void b(com.google.android.gms.ads.a_2 adError) {
        this.owner.activity.interstitialAd = null;
    }

    @Override
    public void c() {
    }
}
