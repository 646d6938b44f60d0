// Stand-in for the Mobile Ads RewardedAdLoadCallback: a() load failed, b() loaded with the ad.
package x7;

public abstract class c_2 {
    public void a(com.google.android.gms.ads.e_2 error) {
    }

    public void b(Object ad) {
    }
}
