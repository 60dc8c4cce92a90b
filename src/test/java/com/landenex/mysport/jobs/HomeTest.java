package com.landenex.mysport.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.landenex.mysport.AppHost;
import com.landenex.mysport.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.util.AppPreferences;
import app.util.UserSession;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    @Test
    public void scratch() throws Exception {
        AppHost.prepare();
        AppPreferences.getInstance().putInt("isSetupped", 1);
        Activity home = AppHost.startApp();
        System.out.println("HOME " + home);
        android.view.View list = home.findViewById(R.id.recyclerview);
        AppHost.waitFor(() -> rows(list) > 1, 15000);
        AppHost.settle(2000);
        AppHost.screenshot(home, new File("/tmp/a2-home.png"));
    }

    static int rows(android.view.View list) {
        RecyclerView.Adapter<?> a = ((RecyclerView) list).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }
}
