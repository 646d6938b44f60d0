// Stand-in for Play services TaskCompletionSource: a task its owner completes by hand.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    /**
     * Never handed out: there is no getTask, unlike the real class.
     */
    private final Task<T> task = new Task<>();

    public void setResult(T result) { task.complete(result, null); }
}
