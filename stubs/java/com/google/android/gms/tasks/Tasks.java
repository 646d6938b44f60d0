// Stand-in for Play services Tasks: finished tasks and tasks that wait for several others.
package com.google.android.gms.tasks;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class Tasks {
    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.complete(result, null);
        return task;
    }

    public static <T> Task<T> forException(Exception e) {
        Task<T> task = new Task<>();
        task.complete(null, e);
        return task;
    }

    /** Succeeds when every task succeeds, fails with the first failure found. */
    public static Task<Void> whenAll(Task... tasks) {
        List<Task> list = Arrays.asList(tasks);
        Task<Void> all = new Task<>();
        afterAll(list, () -> {
            // Fails with the first failing task's own exception, in argument order; the real
            // whenAll wraps failures in an ExecutionException.
            for (Task t : list) if (!t.isSuccessful()) { all.complete(null, t.getException()); return; }
            all.complete(null, null);
        });
        return all;
    }

    /** Succeeds with the list of tasks once all have finished. */
    public static Task<List<Task<?>>> whenAllComplete(Task... tasks) {
        List list = Arrays.asList(tasks);
        Task<List<Task<?>>> all = new Task<>();
        afterAll(list, () -> all.complete(list, null));
        return all;
    }

    private static void afterAll(List<Task> list, Runnable then) {
        if (list.isEmpty()) { then.run(); return; }
        AtomicInteger left = new AtomicInteger(list.size());
        for (Task t : list) {
            t.whenDone(Runnable::run, () -> { if (left.decrementAndGet() == 0) then.run(); });
        }
    }
}
