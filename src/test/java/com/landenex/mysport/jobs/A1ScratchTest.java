package com.landenex.mysport.jobs;

import android.app.Activity;
import android.widget.EditText;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import com.landenex.mysport.AppHost;
import com.landenex.mysport.R;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class A1ScratchTest {
    @Test
    public void explore() throws Exception {
        ReflectionHelpers.setStaticField(app.util.AppPreferences.class, "instance", null);
        Activity first = AppHost.startApp();
        first.findViewById(R.id.tv_next).performClick();
        Activity onb = AppHost.follow(first);
        AppHost.settle(1500);
        onb.findViewById(R.id.tv_next).performClick();
        AppHost.settle(500);
        onb.findViewById(R.id.tv_skip_all_settings).performClick();
        System.out.println("SKIP toast: " + ShadowToast.getTextOfLatestToast() + " started=" + shadowOf(onb).peekNextStartedActivity());
        onb.findViewById(R.id.tv_next).performClick();
        AppHost.settle(1500);
        onb.findViewById(R.id.lin_search).performClick();
        ShadowActivity.IntentForResult req = shadowOf(onb).getNextStartedActivityForResult();
        Activity search = AppHost.launch(req.intent);
        ((EditText) search.findViewById(R.id.txt_search)).setText("Valle");
        AppHost.settle(1500);
        AppHost.screenshot(search, new File("/tmp/a1/search.png"));
        search.onBackPressed();
        shadowOf(onb).receiveResult(req.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        AppHost.settle(500);
        AppHost.screenshot(onb, new File("/tmp/a1/teams-after-search.png"));
        Activity login = Robolectric.buildActivity(com.landenex.mysport.ui.activity.OnBoardingLoginActivityNew.class).setup().get();
        AppHost.settle(500);
        AppHost.screenshot(login, new File("/tmp/a1/older-login.png"));
    }
}
