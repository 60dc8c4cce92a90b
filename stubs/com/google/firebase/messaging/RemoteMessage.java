/* Stand-in for Firebase Cloud Messaging, which is not served here: messages reach the service
 * only when a caller hands it one. */
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/**
 * A data message: string keys and values.
 */
public final class RemoteMessage {

    private final Map<String, String> data;

    private RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }

    /**
     * Builds a RemoteMessage for a destination.
     */
    public static class Builder {

        private final Map<String, String> data = new HashMap<>();

        /**
         * This stub drops the destination, while Firebase's builder keeps it as the message's to
         * field.
         */
        public Builder(String to) {
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(new HashMap<>(data));
        }
    }
}
