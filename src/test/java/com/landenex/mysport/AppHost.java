/*
 * Gives the Robolectric start-up and the tests one shared set-up. prepare resets the app's
 * singletons, signs the package, sets the networks and starts a single backend per JVM. waitFor
 * and settle drive the main looper while real background threads deliver HTTP answers. launch,
 * startApp and follow turn started-activity intents into running activities, and fetch and
 * screenshot read the backend or draw a screen.
 */
package com.landenex.mysport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import app.util.AppPreferences;
import backend.BackendServer;
import io.socket.client.Socket;

/**
 * What the start and the tests share: the backend replacement on a free loopback port, the
 * Firebase stand-in pointed at it, the Facebook stand-in's account, a device's signed package and
 * named networks, and the main looper driven while the app's network answers come in.
 */
public final class AppHost {

    /**
     * Shared by every test in the JVM; it is started on the first prepare and never stopped here.
     */
    private static BackendServer backend;

    private AppHost() {
    }

    /**
     * Starts the backend once per JVM, points the stand-ins at it and signs the installed package
     * as a device would (the splash screen reads its signatures).
     */
    public static synchronized BackendServer prepare() throws Exception {
        // Each test has a new Application, as a new process would: its singletons start anew too.
        ReflectionHelpers.setStaticField(AppPreferences.class, "instance", null);
        // A socket left open by an earlier test is disconnected and cleared, so the new
        // Application opens its own.
        Socket socket = ReflectionHelpers.getStaticField(MySportApp.class, "socket");
        if (socket != null && socket.connected()) {
            socket.disconnect();
        }
        ReflectionHelpers.setStaticField(MySportApp.class, "socket", null);
        Context context = RuntimeEnvironment.getApplication();
        // The installed package gets a single fixed signature, so code that reads signatures finds
        // one.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[] {new Signature(new byte[] {1, 2, 3, 4})};
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // Wi-Fi connected and mobile disconnected is reset on every prepare, so a test that turns
        // both off does not affect the next one.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", true));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
        if (backend == null) {
            backend = new BackendServer();
            // Port 0 lets the system choose a free port, which getPort then reports.
            backend.start(0);
            Path firebase = Files.createTempFile("firebase", ".json");
            // The Firebase file and the two system properties are written only with the first
            // backend, because they point at its port.
            BackendServer.writeFirebaseFile(firebase, backend.getPort());
            System.setProperty("firebase.database.file", firebase.toString());
            System.setProperty("facebook.account", "fan-1");
        }
        return backend;
    }

    private static NetworkInfo network(int type, String name, boolean connected) {
        // The arguments are the state, the network type, subtype 0, available true, and whether it
        // is connected.
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
        // The type name is set by reflection so the info reports "WIFI" or "MOBILE".
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    /**
     * A backend of the caller's own, whose live clock no other test has moved, stored as the
     * addresses the app's next start uses. The caller stops it.
     */
    public static BackendServer ownBackend() throws Exception {
        // prepare runs first so the preferences written below land in the fresh preferences
        // instance.
        prepare();
        BackendServer own = new BackendServer();
        own.start(0);
        // nURL is the backend's base address followed by "/rss/".
        AppPreferences.getInstance().putBoolean("updateBaseUrl", false).putString("base", own.getBaseUrl())
                .putString("baseend", BackendServer.API).putString("nURL", own.getBaseUrl() + "/rss/");
        return own;
    }

    /** Runs the main looper until the condition holds or the time is up; tells which. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        // Each round idles the looper and then sleeps 20 ms of real time, letting HTTP threads
        // post their answers. A 100 ms wait is about five rounds, and the condition is checked
        // once more after the deadline.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Lets network answers arrive and delayed posts (up to the given time) run. */
    public static void settle(long millis) {
        // The condition is never true, so each wait lasts the full time. Between the two, the
        // looper clock jumps three seconds so posts delayed up to that long run, and anything they
        // start gets the second wait.
        waitFor(() -> false, millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> false, millis);
    }

    /** Starts the activity that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; its class is loaded by name.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume to visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Starts the app as its launcher icon does and returns the screen the splash screen routes to
     * (what it routes to depends on the preferences a test has set).
     */
    public static Activity startApp() throws Exception {
        prepare();
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        Intent next = null;
        // At most 60 rounds of 100 ms real time plus 500 ms of looper time, which is about 6 s of
        // waiting and 30 s on the clock, before giving up with null.
        for (int i = 0; i < 60 && next == null; i++) {
            waitFor(() -> false, 100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next == null ? null : launch(next);
    }

    /** The activity's next started activity, launched; null when it started none. */
    public static Activity follow(Activity activity) throws ClassNotFoundException {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // An intent without a component, such as an implicit view intent, is not followed.
        return next == null || next.getComponent() == null ? null : launch(next);
    }

    /** The text a GET of the url answers (the tests read the backend's own answers with it). */
    public static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A fixed 1080 by 1920 size measured exactly makes every picture the same size.
        int width = 1080;
        int height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Missing folders are created; the mkdirs result is not checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is restored instead of being lost.
            Thread.currentThread().interrupt();
        }
    }
}
