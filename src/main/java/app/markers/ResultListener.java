/*
 * Callback for a Firebase database read, receiving either the snapshot or the error.
 */
package app.markers;

public interface ResultListener {
    void onResult(com.google.firebase.database.DataSnapshot data);
    void onError(com.google.firebase.database.DatabaseError error);
}
