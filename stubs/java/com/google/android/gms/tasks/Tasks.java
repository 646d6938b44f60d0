// Stand-in for Play services Tasks: finished tasks and tasks that wait for several others.
package com.google.android.gms.tasks;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class Tasks {
    /** forResult. */
    public static <T> c_2<T> e(T result) {
        c_2<T> task = new c_2<>();
        task.complete(result, null);
        return task;
    }

    /** forException. */
    public static <T> c_2<T> forException(Exception e) {
        c_2<T> task = new c_2<>();
        task.complete(null, e);
        return task;
    }

    /** whenAll: succeeds when every task succeeds, fails with the first failure found. */
    public static c_2<Void> g(Task... tasks) {
        List<Task> list = Arrays.asList(tasks);
        c_2<Void> all = new c_2<>();
        afterAll(list, () -> {
            for (Task t : list) if (!t.p()) { all.complete(null, t.k()); return; }
            all.complete(null, null);
        });
        return all;
    }

    /** whenAllComplete: succeeds with the list of tasks once all have finished. */
    public static c_2<List<Task<?>>> h(Task... tasks) {
        List list = Arrays.asList(tasks);
        c_2<List<Task<?>>> all = new c_2<>();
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
