package com.landenex.mysport.jobs;

import android.app.Activity;
import android.view.View;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import com.landenex.mysport.AppHost;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class A1ScratchTest {
    @Test
    public void explore() throws Exception {
        ReflectionHelpers.setStaticField(app.util.AppPreferences.class, "instance", null);
        Activity first = AppHost.startApp();
        System.out.println("ROUTE " + first);
        AppHost.settle(1000);
        AppHost.screenshot(first, new File("/tmp/a1/first.png"));
        System.setProperty("facebook.account", "a1-explore");
        first.findViewById(com.landenex.mysport.R.id.btnFB).performClick();
        AppHost.waitFor(() -> shadowOf(first).peekNextStartedActivity() != null, 10000);
        Activity next = AppHost.follow(first);
        System.out.println("NEXT " + next);
        for (int i = 0; i < 4 && next != null; i++) {
            AppHost.settle(2000);
            AppHost.screenshot(next, new File("/tmp/a1/onb" + i + ".png"));
            View nb = next.findViewById(com.landenex.mysport.R.id.tv_next);
            if (nb == null) break;
            nb.performClick();
        }
        AppHost.settle(2000);
        Activity home = AppHost.follow(next);
        System.out.println("HOME " + home);
        if (home != null) { AppHost.settle(3000); AppHost.screenshot(home, new File("/tmp/a1/home.png")); }
    }
}
