package app.markers;

/**
 * Implementers must provide both callbacks, since neither has a default body.
 */
public interface ResultListener {
    void onResult(ResultData data);
    void onError(com.google.firebase.database.a_2 error);
}
