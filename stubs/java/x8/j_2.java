// Stand-in for a Play services result callback: completes its task source with the service's answer.
package x8;

public class j_2 {
    public final com.google.android.gms.tasks.TaskCompletionSource source;

    public j_2(com.google.android.gms.tasks.TaskCompletionSource source) {
        this.source = source;
    }
}
