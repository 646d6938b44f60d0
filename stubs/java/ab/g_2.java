// Stand-in for Play Core's TaskCompletionSource: owns a task and completes it.
package ab;

public class g_2<T> {
    public final i_2<T> a = new i_2<>();

    public void b(T result) {
        a.b(result);
    }

    public void c(Exception e) {
        a.d(e);
    }
}
