// Stand-in for Play services Task: completes once with a result or an exception and runs its listeners and continuations on their executor (main thread by default).
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import tasks.ExecutorHolder;
import tasks.FailureListener;
import tasks.SuccessCallback;
import tasks.TaskResultListener;

public abstract class Task<T> {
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

    public synchronized boolean p() { return done && error == null; }

    public synchronized Exception k() { return error; }

    public synchronized T l() {
        if (!done) throw new IllegalStateException("Task is not yet complete");
        if (error != null) throw new RuntimeException(error);
        return result;
    }

    public synchronized <X extends Throwable> T getResult(Class<X> type) throws X {
        if (type.isInstance(error)) throw type.cast(error);
        return l();
    }

    public c_2<T> b(TaskResultListener listener) { return addOnCompleteListener(ExecutorHolder.mainThread, listener); }

    public c_2<T> addOnCompleteListener(Executor executor, TaskResultListener listener) {
        whenDone(executor, () -> listener.onTaskResult((c_2) this));
        return (c_2<T>) this;
    }

    public c_2<T> e(Executor executor, SuccessCallback listener) {
        whenDone(executor, () -> { if (p()) listener.onSuccess(result); });
        return (c_2<T>) this;
    }

    public c_2<T> addOnFailureListener(Executor executor, FailureListener listener) {
        whenDone(executor, () -> { if (!p()) listener.onFailure(error); });
        return (c_2<T>) this;
    }

    public c_2<T> addOnSuccessListener(SuccessCallback listener) { return e(ExecutorHolder.mainThread, listener); }

    public c_2<T> addOnFailureListener(FailureListener listener) { return addOnFailureListener(ExecutorHolder.mainThread, listener); }

    /** continueWith: the continuation's return value becomes the result of the new task. */
    public <R> c_2<R> g(Continuation<T, R> continuation) { return continueWith(ExecutorHolder.mainThread, continuation); }

    public <R> c_2<R> continueWith(Executor executor, Continuation<T, R> continuation) {
        c_2<R> next = new c_2<>();
        whenDone(executor, () -> {
            try {
                next.complete(continuation.then(this), null);
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    /** continueWithTask: the continuation returns a task whose outcome the new task takes. */
    public <R> c_2<R> j(Executor executor, Continuation<T, Task<R>> continuation) {
        c_2<R> next = new c_2<>();
        whenDone(executor, () -> {
            try {
                next.follow(continuation.then(this));
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    /** onSuccessTask: runs only on success; a failure passes on to the new task. */
    public <R> c_2<R> q(SuccessContinuation<T, R> continuation) {
        c_2<R> next = new c_2<>();
        whenDone(ExecutorHolder.mainThread, () -> {
            if (!p()) { next.complete(null, error); return; }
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
