/*
 * Stand-in for Firebase Cloud Messaging's service base class (see FirebaseMessaging): a plain
 * service that nothing binds to; the host that delivers a push calls onMessageReceived.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
