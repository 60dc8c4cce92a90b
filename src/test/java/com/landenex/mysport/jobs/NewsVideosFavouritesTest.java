package com.landenex.mysport.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.landenex.mysport.AppHost;
import com.landenex.mysport.R;
import com.landenex.mysport.ui.activity.MainSidebarActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import app.util.AppPreferences;
import app.util.UserSession;

/** A6 news and videos, A7 favourite teams and competitions, driven from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsVideosFavouritesTest {

    @Before
    public void setUp() throws Exception {
        ReflectionHelpers.setStaticField(AppPreferences.class, "instance", null);
        AppHost.prepare();
    }

    private MainSidebarActivity home(String userId) throws Exception {
        AppPreferences.getInstance().putInt("isSetupped", 1);
        if (userId != null) {
            UserSession.setUserId(userId);
            UserSession.setLoggedIn(true);
        }
        Activity a = AppHost.startApp();
        assertTrue(String.valueOf(a), a instanceof MainSidebarActivity);
        return (MainSidebarActivity) a;
    }

    @Test
    public void explore() throws Exception {
        MainSidebarActivity home = home("1");
        AppHost.settle(1000);
        home.findViewById(R.id.relNewsToolbar).performClick();
        AppHost.settle(3000);
        AppHost.screenshot(home, new File("/tmp/a6-news.png"));
    }
}
