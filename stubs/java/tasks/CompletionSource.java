// Stand-in for Play services TaskCompletionSource: a task its owner completes by hand.
package tasks;

import com.google.android.gms.tasks.c_2;

public class CompletionSource<T> {
    public final c_2<T> task = new c_2<>();

    public void setResult(T result) { task.complete(result, null); }

    public void setException(Exception e) { task.complete(null, e); }
}
