/* Stand-in for Firebase Cloud Messaging, which is not served here: messages reach the service
 * only when a caller hands it one. */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Topic subscriptions, which succeed at once.
 */
public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        // The topic is ignored here, while Firebase registers it with its server asynchronously.
        return Tasks.forResult(null);
    }
}
