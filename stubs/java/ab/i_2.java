// Stand-in for Play Core's internal task implementation: a Task completed from outside (b with a result, d with a failure).
package ab;

public class i_2<T> extends com.google.android.play.core.tasks.Task<T> {
}
