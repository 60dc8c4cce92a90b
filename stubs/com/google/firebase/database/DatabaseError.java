/* Stand-in for Firebase Realtime Database, which is not served here: reads come from the JSON
 * file that the system property firebase.database.file names. */
package com.google.firebase.database;

/**
 * Why a read was cancelled.
 */
public class DatabaseError {

    public static final int UNAVAILABLE = -10;

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError(" + code + "): " + message;
    }
}
