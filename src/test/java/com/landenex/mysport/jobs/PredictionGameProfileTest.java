package com.landenex.mysport.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.landenex.mysport.AppHost;
import com.landenex.mysport.R;
import com.landenex.mysport.ui.activity.MainSidebarActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.fragment.EplPredictionFragment;
import app.fragment.PredictorFragment;
import app.util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PredictionGameProfileTest {

    private static MainSidebarActivity home() throws Exception {
        AppHost.prepare();
        AppPreferences.getInstance().putInt("isSetupped", 1);
        return (MainSidebarActivity) AppHost.startApp();
    }

    @Test
    public void explore() throws Exception {
        MainSidebarActivity home = home();
        TabLayout tabs = home.findViewById(R.id.tabs);
        tabs.getTabAt(3).view.performClick();
        AppHost.settle(500);
        PredictorFragment game = (PredictorFragment) home.getEplFragment();
        View login = game.getView().findViewById(R.id.lin_user_login_view);
        AppHost.screenshot(home, new File("/tmp/a8/01-guest.png"));
        System.out.println("login visible " + (login.getVisibility() == View.VISIBLE));
        System.setProperty("facebook.account", "a8-explore");
        login.performClick();
        ViewPager pager = game.getView().findViewById(R.id.htab_viewpager);
        boolean ok = AppHost.waitFor(() -> {
            RecyclerView rv = game.getView().findViewById(R.id.recyclerview);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
        }, 20000);
        System.out.println("rows " + ok);
        AppHost.settle(500);
        AppHost.screenshot(home, new File("/tmp/a8/02-game.png"));
    }
}
