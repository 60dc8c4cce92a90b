/* Stand-in for Firebase Realtime Database, which is not served here: reads come from the JSON
 * file that the system property firebase.database.file names. */
package com.google.firebase.database;

/**
 * Hears the result of a read.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
