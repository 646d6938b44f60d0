// Stand-in for Remote Config's ConfigFetchHandler: its back-off steps and fetch response.
package com.google.firebase.remoteconfig.internal;

public class c_2 {
    /** Back-off steps in minutes after failed fetches. */
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    /** A fetch response: its status and the config fetched, if any. */
    public static class a_2 {
        public final int status;
        public final b_2 container;

        public a_2(int status, b_2 container) {
            this.status = status;
            this.container = container;
        }
    }
}
