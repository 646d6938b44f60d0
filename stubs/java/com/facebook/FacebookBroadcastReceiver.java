// Stand-in for the Facebook SDK's FacebookBroadcastReceiver: sorts results of calls to the Facebook app into success and failure.
package com.facebook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class FacebookBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String callId = intent.getStringExtra("com.facebook.platform.protocol.CALL_ID");
        String action = intent.getStringExtra("com.facebook.platform.protocol.PROTOCOL_ACTION");
        if (callId == null || action == null) return;
        Bundle extras = intent.getExtras();
        if (extras.containsKey("com.facebook.platform.status.ERROR_TYPE")) onFailedAppCall(callId, action, extras);
        else onSuccessfulAppCall(callId, action, extras);
    }

    public void onSuccessfulAppCall(String callId, String action, Bundle extras) {
        // Logs here, whereas in the Facebook SDK both this and onFailedAppCall do nothing unless
        // overridden.
        Log.d("FacebookBroadcastReceiver", "Successful app call " + callId + " " + action);
    }

    public void onFailedAppCall(String callId, String action, Bundle extras) {
        Log.d("FacebookBroadcastReceiver", "Failed app call " + callId + " " + action);
    }
}
