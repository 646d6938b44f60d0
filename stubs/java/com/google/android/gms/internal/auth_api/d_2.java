// Stand-in for the Play services call that turns off credential auto sign-in; with no saved credentials here it succeeds.
package com.google.android.gms.internal.auth_api;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public class d_2 implements Runnable {
    public final GoogleApiClient client;
    public Status status;

    public d_2(GoogleApiClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        status = Status.SUCCESS;
    }
}
