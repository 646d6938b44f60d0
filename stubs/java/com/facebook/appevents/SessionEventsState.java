// Stand-in for the Facebook SDK's SessionEventsState: the events gathered for one key, up to a limit.
package com.facebook.appevents;

import com.facebook.internal.AttributionIdentifiers;

import java.util.ArrayList;
import java.util.List;

public class SessionEventsState {
    public static final int MAX_EVENTS = 1000;

    public final AttributionIdentifiers attributionIdentifiers;
    public final String anonymousAppDeviceGUID;
    public final List<AppEvent> accumulatedEvents = new ArrayList<>();

    public SessionEventsState(AttributionIdentifiers identifiers, String anonymousAppDeviceGUID) {
        this.attributionIdentifiers = identifiers;
        this.anonymousAppDeviceGUID = anonymousAppDeviceGUID;
    }

    public synchronized void addEvent(AppEvent event) {
        if (accumulatedEvents.size() < MAX_EVENTS) accumulatedEvents.add(event);
    }
}
