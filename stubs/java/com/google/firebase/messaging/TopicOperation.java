// Stand-in for FCM TopicOperation: "S" (subscribe) or "U" (unsubscribe) and a topic.
package com.google.firebase.messaging;

public final class TopicOperation {
    public final String operation;
    public final String topic;

    public TopicOperation(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}
