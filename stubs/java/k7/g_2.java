// Stand-in for the Mobile Ads FullScreenContentCallback: a() dismissed, b() failed to show, c() shown.
package k7;

public abstract class g_2 {
    public void a() {
    }

    public void b(com.google.android.gms.ads.a_2 error) {
    }

    public void c() {
    }
}
