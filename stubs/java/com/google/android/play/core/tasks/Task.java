// Stand-in for Play Core's Task: the result or failure of a review call, handed to its completion listeners.
package com.google.android.play.core.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        // A failed task throws IllegalStateException here and an unfinished one returns null; Play
        // Core throws RuntimeExecutionException and IllegalStateException.
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /** Completes the task with a result. */
    public void b(T value) {
        finish(value, null);
    }

    /** Completes the task with a failure. */
    public void d(Exception e) {
        finish(null, e);
    }

    private void finish(T value, Exception e) {
        List<OnCompleteListener<T>> waiting;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = e;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<T> listener : waiting) listener.onComplete(this);
    }

    /** Adds a completion listener; it runs at once when the task is already complete. */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }
}
