// Stand-in for Crashlytics Utils: releases a latch once a task finished.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class Utils {
    public static Object c(CountDownLatch latch, Task task) {
        latch.countDown();
        return null;
    }
}
