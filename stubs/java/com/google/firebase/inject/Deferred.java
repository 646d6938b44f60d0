// Stand-in for Firebase components Deferred: its handler is told when the component becomes available.
package com.google.firebase.inject;

/**
 * Lacks whenAvailable, the method Firebase's Deferred declares for registering the handler.
 */
public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
