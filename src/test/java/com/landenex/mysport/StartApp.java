/*
 * Walks the app from its launcher activity through at most ten screens, saving a PNG of each.
 * Every step settles the looper for network answers and delayed posts, draws the current activity,
 * then launches the activity it started, and stops when it started none.
 */
package com.landenex.mysport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;


import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): not part of the test suite. Starts the backend replacement, launches
 * the manifest's launcher activity under the manifest's Application, runs the main looper, follows
 * each activity the app starts and writes a picture of every screen it reaches to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.prepare();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = AppHost.launch(launch);
        for (int step = 1; screen != null && step <= 10; step++) {
            // Two seconds of real waiting on each side of a three-second clock jump lets the
            // screen's requests answer before it is drawn.
            AppHost.settle(2000);
            String name = screen.getClass().getSimpleName();
            // Step 3 on an activity named MainActivity becomes
            // "target/screens/03-MainActivity.png".
            File picture = new File("target/screens", String.format("%02d-%s.png", step, name));
            AppHost.screenshot(screen, picture);
            System.out.println("screen " + step + ": " + name + " -> " + picture);
            screen = AppHost.follow(screen);
        }
    }
}
