// Stand-in for the Facebook SDK's broadcast receiver: sorts results of calls to the Facebook app into success and failure.
package a5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class g_2 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String callId = intent.getStringExtra("com.facebook.platform.protocol.CALL_ID");
        String action = intent.getStringExtra("com.facebook.platform.protocol.PROTOCOL_ACTION");
        if (callId == null || action == null) return;
        Bundle extras = intent.getExtras();
        if (extras.containsKey("com.facebook.platform.status.ERROR_TYPE")) b(callId, action, extras);
        else a(callId, action, extras);
    }

    /** A call that succeeded. */
    public void a(String callId, String action, Bundle extras) {
        Log.d("FacebookBroadcastReceiver", "Successful app call " + callId + " " + action);
    }

    /** A call that failed. */
    public void b(String callId, String action, Bundle extras) {
        Log.d("FacebookBroadcastReceiver", "Failed app call " + callId + " " + action);
    }
}
