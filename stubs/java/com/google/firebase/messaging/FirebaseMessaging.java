// Stand-in for FirebaseMessaging: topic subscriptions, kept in the TopicsSubscriber so callers can list them.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    public final AutoInit g = new AutoInit();
    public final TopicsSubscriber subscriber = new TopicsSubscriber();
    /** The topics subscriber, as the task callers chain topic operations on. */
    public final Task<TopicsSubscriber> i = Tasks.forResult(subscriber);

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        return i.onSuccessTask(s -> operate(s, "S", topic));
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return i.onSuccessTask(s -> operate(s, "U", topic));
    }

    private static Task<Void> operate(TopicsSubscriber s, String op, String topic) {
        // Topic names go unchecked here; Firebase rejects names outside its allowed pattern with
        // IllegalArgumentException.
        Task<Void> task = s.scheduleTopicOperation(new TopicOperation(op, topic));
        s.startTopicsSyncIfNecessary();
        return task;
    }

    /** The topics subscribed now. */
    public Set<String> subscribedTopics() {
        return subscriber.topics();
    }

    /** Whether the messaging token is made at start-up. */
    public static class AutoInit {
        public boolean enabled = true;

        public boolean b() {
            return enabled;
        }
    }
}
