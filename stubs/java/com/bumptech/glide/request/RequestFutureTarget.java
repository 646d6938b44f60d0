// Stand-in for Glide's RequestFutureTarget: a target and listener whose Future gives the loaded resource.
package com.bumptech.glide.request;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RequestFutureTarget<R> extends CustomTarget implements Future<R>, RequestBuilder.Listener {

    private final CountDownLatch done = new CountDownLatch(1);
    private R resource;
    private Exception error;

    public RequestFutureTarget(int width, int height) {
        super(width, height);
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized void onLoaded(Object resource, Exception error) {
        if (done.getCount() == 0) return;
        this.resource = (R) resource;
        this.error = error;
        done.countDown();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Never cancels, whereas Glide's future clears the request and returns true when the load
        // is not yet done.
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public R get() throws InterruptedException, ExecutionException {
        // There is no thread check here, whereas Glide throws when get is called on the main
        // thread before the load is done.
        done.await();
        return result();
    }

    @Override
    public R get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) throw new TimeoutException();
        return result();
    }

    private synchronized R result() throws ExecutionException {
        if (error != null) throw new ExecutionException(error);
        return resource;
    }
}
