// Stand-in for Remote Config's ConfigFetchHandler: its back-off steps and fetch response.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    /** Back-off steps in minutes after failed fetches. */
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    /** A fetch response: its status and the config fetched, if any. */
    public static class FetchResponse {
        public final int status;
        public final ConfigContainer container;

        public FetchResponse(int status, ConfigContainer container) {
            this.status = status;
            this.container = container;
        }
    }
}
