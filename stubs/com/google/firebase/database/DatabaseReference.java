/* Stand-in for Firebase Realtime Database, which is not served here: reads come from the JSON
 * file that the system property firebase.database.file names. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * A path in the database. A single-value read parses the file when the listener is added and
 * answers on the main looper: onDataChange with the node at this path (null when absent), or
 * onCancelled when the property is unset or the file cannot be read or parsed.
 */
public class DatabaseReference {

    static final String FILE_PROPERTY = "firebase.database.file";

    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        // The whole string becomes one key, so "a/b" is looked up as a single key, while Firebase
        // splits child paths on slashes.
        childPath[path.length] = pathString;
        return new DatabaseReference(childPath);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        final JsonElement node;
        try {
            // This stub reads and parses the file here, on the caller's thread, while Firebase
            // returns at once and fetches in the background.
            node = read();
        } catch (IOException | RuntimeException e) {
            final DatabaseError error = new DatabaseError(DatabaseError.UNAVAILABLE, "Cannot read the database file: " + e.getMessage());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancelled(error);
                }
            });
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(node));
            }
        });
    }

    private JsonElement read() throws IOException {
        String file = System.getProperty(FILE_PROPERTY);
        if (file == null || file.isEmpty()) {
            throw new IOException("system property " + FILE_PROPERTY + " is not set");
        }
        JsonElement node;
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            node = JsonParser.parseReader(reader);
        }
        for (String key : path) {
            if (node == null || !node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(key);
        }
        return node;
    }
}
