/*
 * Wraps one private SharedPreferences file in a lazily created single instance. Reads take a
 * default; writes go through one shared editor, commit at once and return the instance so they can
 * be chained.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.landenex.mysport.MySportApp;

public class AppPreferences {
    private SharedPreferences prefs = MySportApp.getAppContext().getSharedPreferences("MySport2019", Context.MODE_PRIVATE);
    private SharedPreferences.Editor editor = prefs.edit();

    private AppPreferences() {

    }

    private static AppPreferences instance = null;

    /**
     * The first call builds the instance, which also opens the preferences file through the
     * application context; later calls return that same object.
     */
    public static AppPreferences getInstance() {
        if (instance == null)
            instance = new AppPreferences();
        return instance;
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    /**
     * commit writes synchronously, so the value is on disk when the call returns; putInt and
     * putString do the same.
     */
    public AppPreferences putBoolean(String key, boolean val) {
        editor.putBoolean(key, val);
        editor.commit();
        return this;
    }

    public AppPreferences putInt(String key, int val) {
        editor.putInt(key, val);
        editor.commit();
        return this;
    }

    public AppPreferences putString(String key, String val) {
        editor.putString(key, val);
        editor.commit();
        return this;
    }
}
