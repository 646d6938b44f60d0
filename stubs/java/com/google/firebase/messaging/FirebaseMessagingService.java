// Stand-in for FirebaseMessagingService: hands received messages and new tokens to the app's overrides.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A RECEIVE intent becomes a RemoteMessage of its extras; a NEW_TOKEN intent carries "token". */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
            // Every RECEIVE intent reaches onMessageReceived, while Firebase posts notification
            // messages itself when the app is in the background.
            if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) onMessageReceived(new RemoteMessage(extras));
            else if ("com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) onNewToken(extras.getString("token"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
