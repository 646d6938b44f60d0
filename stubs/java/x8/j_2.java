// Stand-in for a Play services result callback: completes its task source with the service's answer.
package x8;

public class j_2 {
    public final p9.e_2 source;

    public j_2(p9.e_2 source) {
        this.source = source;
    }
}
