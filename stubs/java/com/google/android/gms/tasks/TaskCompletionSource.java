// Stand-in for Play services TaskCompletionSource: a task its owner completes by hand.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() { return task; }

    public void setResult(T result) { task.complete(result, null); }

    public void setException(Exception e) { task.complete(null, e); }
}
