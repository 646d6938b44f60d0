/*
 * Thin layer over Firebase Messaging topics with one static, unsynchronized field: language
 * remembers the last language topic so that a change can unsubscribe from it first.
 */
package messaging;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Subscribes the device to the push topics: the daily quote and the chosen language.
 */
public class Analytics {
    /**
     * The notification topics the "notifications_list" setting switches.
     */
    public static final String[] topics = {"DailyQuote"};

    /**
     * The subscribed language topic: the saved language (set by MyApp), then each newly chosen one.
     */
    public static String language;

    public static void subscribeToTopic(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    public static void subscribeToLanguage(String newLanguage) {
        // Recorded before subscribing, so the next setLanguage knows which topic to leave.
        language = newLanguage;
        subscribeToTopic(newLanguage);
    }

    /**
     * Moves the language topic from the last subscribed language to newLanguage.
     */
    public static void setLanguage(String newLanguage) {
        // Nothing is unsubscribed when no language is held or it is unchanged; the subscribe still
        // runs.
        if (language != null && !language.equals(newLanguage)) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(language);
        }
        subscribeToLanguage(newLanguage);
    }

    /**
     * option is a value of "notifications_list": the topic to receive, or "Never" for none.
     */
    public static void updateNotifications(String option) {
        for (String topic : topics) {
            // E.g. "DailyQuote" subscribes that topic; "Never" or any value not in topics matches
            // nothing and unsubscribes every topic.
            if (topic.equals(option)) {
                FirebaseMessaging.getInstance().subscribeToTopic(topic);
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
            }
        }
    }
}
