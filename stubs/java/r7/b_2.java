// Stand-in for the Mobile Ads InterstitialAdLoadCallback: a() load failed, b() loaded with the ad.
package r7;

public abstract class b_2 {
    public void a(com.google.android.gms.ads.e_2 error) {
    }

    public void b(Object ad) {
    }
}
