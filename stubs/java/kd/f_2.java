// Stand-in for Open Measurement's device volume observer: a is the last known device volume (0..1).
package kd;

public class f_2 {
    private static final f_2 instance = new f_2();
    public float a;

    public static f_2 a() {
        return instance;
    }
}
