/* Stand-in for Firebase Performance Monitoring, which is not served here: connections are
 * returned without measuring them. */
package com.google.firebase.perf.network;

import java.io.IOException;

/**
 * Returns the connection it is given.
 */
public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
