// Stand-in for the Mobile Ads AdSize: h is the 320x50 banner, l the 300x250 medium rectangle (dp).
package k7;

public class e_2 {
    public static final e_2 h = new e_2(320, 50);
    public static final e_2 l = new e_2(300, 250);

    public final int width;
    public final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
