// Stand-in for Play services Task (the one concrete task class here): completes once with a result or an exception and runs its listeners and continuations on their executor (main thread by default).
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A concrete class that anyone can finish through complete(); the real Task is abstract and is
 * finished through a TaskCompletionSource.
 */
public class Task<T> {
    private boolean done;
    private T result;
    private Exception error;
    private final List<Runnable> waiting = new ArrayList<>();

    /** Completes the task; returns false if it was complete already. */
    public boolean complete(T value, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            if (done) return false;
            done = true;
            result = value;
            error = e;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) r.run();
        return true;
    }

    void whenDone(Executor executor, Runnable r) {
        Runnable onExecutor = () -> executor.execute(r);
        synchronized (this) {
            if (!done) { waiting.add(onExecutor); return; }
        }
        onExecutor.run();
    }

    /**
     * There is no cancellation here, and isCanceled and isComplete are absent, so isSuccessful is
     * false only for failed or unfinished tasks.
     */
    public synchronized boolean isSuccessful() { return done && error == null; }

    public synchronized Exception getException() { return error; }

    public synchronized T getResult() {
        if (!done) throw new IllegalStateException("Task is not yet complete");
        // A failed task throws a plain RuntimeException here; the real getResult throws
        // RuntimeExecutionException, a subclass wrapping the same cause.
        if (error != null) throw new RuntimeException(error);
        return result;
    }

    public synchronized <X extends Throwable> T getResult(Class<X> type) throws X {
        if (type.isInstance(error)) throw type.cast(error);
        return getResult();
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) { return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener); }

    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        whenDone(executor, () -> listener.onComplete(this));
        return this;
    }

    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        whenDone(executor, () -> { if (isSuccessful()) listener.onSuccess(result); });
        return this;
    }

    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        whenDone(executor, () -> { if (!isSuccessful()) listener.onFailure(error); });
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) { return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener); }

    public Task<T> addOnFailureListener(OnFailureListener listener) { return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener); }

    /** The continuation's return value becomes the result of the new task. */
    public <R> Task<R> continueWith(Continuation<T, R> continuation) { return continueWith(TaskExecutors.MAIN_THREAD, continuation); }

    public <R> Task<R> continueWith(Executor executor, Continuation<T, R> continuation) {
        Task<R> next = new Task<>();
        whenDone(executor, () -> {
            try {
                next.complete(continuation.then(this), null);
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    /** The continuation returns a task whose outcome the new task takes. */
    public <R> Task<R> continueWithTask(Executor executor, Continuation<T, Task<R>> continuation) {
        Task<R> next = new Task<>();
        whenDone(executor, () -> {
            try {
                next.follow(continuation.then(this));
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    /** Runs only on success; a failure passes on to the new task. */
    public <R> Task<R> onSuccessTask(SuccessContinuation<T, R> continuation) {
        Task<R> next = new Task<>();
        whenDone(TaskExecutors.MAIN_THREAD, () -> {
            if (!isSuccessful()) { next.complete(null, error); return; }
            try {
                next.follow(continuation.then(result));
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    void follow(Task<T> other) {
        if (other == null) { complete(null, new NullPointerException("Continuation returned null")); return; }
        other.whenDone(Runnable::run, () -> complete(other.result, other.error));
    }
}
