/* Stand-in for Firebase Realtime Database, which is not served here: reads come from the JSON
 * file that the system property firebase.database.file names. */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * The data at one path, mapped onto a class with Gson.
 */
public class DataSnapshot {

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /**
     * Returns null when there is no data at this path.
     */
    public <T> T getValue(Class<T> valueType) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        // Gson sets private fields too, while Firebase maps through setters and public fields.
        return new Gson().fromJson(value, valueType);
    }
}
