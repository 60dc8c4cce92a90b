package com.landenex.mysport.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.landenex.mysport.AppHost;
import com.landenex.mysport.R;
import com.landenex.mysport.ui.activity.MainSidebarActivity;
import com.landenex.mysport.ui.activity.SettingsActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import app.util.AppPreferences;
import app.util.UserSession;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsNotificationsPushTest {

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(AppPreferences.class, "instance", null);
    }

    private MainSidebarActivity home() throws Exception {
        AppPreferences.getInstance().putInt("isSetupped", 1);
        UserSession.setLoggedIn(true);
        UserSession.setUserId("1");
        UserSession.setUserName("Mia Carter");
        Activity home = AppHost.startApp();
        assertTrue(String.valueOf(home), home instanceof MainSidebarActivity);
        return (MainSidebarActivity) home;
    }

    @Test
    public void scratch() throws Exception {
        MainSidebarActivity home = home();
        AppHost.settle(2000);
        home.settingsRow.performClick();
        Activity settings = AppHost.follow(home);
        assertTrue(settings instanceof SettingsActivity);
        AppHost.settle(500);
        AppHost.screenshot(settings, new File("/tmp/a9/settings.png"));
    }
}
