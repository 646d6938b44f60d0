// Stand-in for datatransport's event store: the transport contexts with events waiting and counts of dropped events.
package com.google.android.datatransport.runtime.scheduling.persistence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public class EventStore {
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    // A step run on each query result (a Cursor) of the store.
    public interface Function {
        Object advance(Object value);
    }

    public static final class Metadata {
        public final String key;
        public final String value;
        public final Object extra;

        public Metadata(String key, String value, Object extra) {
            this.key = key;
            this.value = value;
            this.extra = extra;
        }
    }

    public final Set<TransportContext> activeContexts = new LinkedHashSet<>();
    // Dropped counts by log source, then by reason.
    public final Map<String, Map<LogEventDropped.Reason, Long>> dropped = new HashMap<>();

    public synchronized void recordLogEventDropped(long count, LogEventDropped.Reason reason, String source) {
        dropped.computeIfAbsent(source, s -> new HashMap<>()).merge(reason, count, Long::sum);
    }

    public synchronized List<TransportContext> loadActiveContexts() {
        return new ArrayList<>(activeContexts);
    }
}
