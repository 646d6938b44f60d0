// Stand-in for the Mobile Ads InitializationStatus: whether initialisation has completed.
package n7;

public class b_2 {
    public final boolean complete;

    public b_2(boolean complete) {
        this.complete = complete;
    }
}
