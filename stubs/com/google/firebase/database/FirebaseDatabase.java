/* Stand-in for Firebase Realtime Database, which is not served here: reads come from the JSON
 * file that the system property firebase.database.file names. */
package com.google.firebase.database;

/**
 * The database; its data is the JSON file that the system property firebase.database.file names.
 */
public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }
}
