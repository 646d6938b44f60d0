// Stand-in for FCM TopicsSubscriber: queues topic operations and applies them to the subscribed set on sync.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class TopicsSubscriber {
    private final Set<String> topics = new LinkedHashSet<>();
    private final List<TopicOperation> pending = new ArrayList<>();
    private final List<Task<Void>> waiting = new ArrayList<>();

    public synchronized Task<Void> scheduleTopicOperation(TopicOperation operation) {
        Task<Void> task = new Task<>();
        pending.add(operation);
        waiting.add(task);
        return task;
    }

    /** Applies every queued operation in order and completes its task. */
    public void startTopicsSyncIfNecessary() {
        List<Task<Void>> done;
        synchronized (this) {
            for (TopicOperation op : pending) {
                if ("S".equals(op.operation)) topics.add(op.topic);
                else topics.remove(op.topic);
            }
            pending.clear();
            done = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Task<Void> task : done) task.complete(null, null);
    }

    public synchronized Set<String> topics() {
        return new TreeSet<>(topics);
    }
}
