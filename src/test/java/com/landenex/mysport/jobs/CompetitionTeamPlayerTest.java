package com.landenex.mysport.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.landenex.mysport.AppHost;
import com.landenex.mysport.R;

import app.util.AppPreferences;
import app.util.UserSession;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompetitionTeamPlayerTest {

    @Test
    public void explore() throws Exception {
        AppHost.prepare();
        AppPreferences.getInstance().putInt("isSetupped", 1);
        Activity home = AppHost.startApp();
        System.out.println("HOME " + home);
        AppHost.settle(1000);
        TabLayout tabs = home.findViewById(R.id.tabs);
        tabs.getTabAt(2).view.performClick();
        AppHost.settle(1000);
        RecyclerView list = home.findViewById(R.id.recyclerviewCompetion);
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000);
        AppHost.screenshot(home, new File("/tmp/a4/01-leagues.png"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linRowData).performClick();
        Activity comp = AppHost.follow(home);
        System.out.println("COMP " + comp);
        AppHost.settle(3000);
        AppHost.screenshot(comp, new File("/tmp/a4/02-comp.png"));
        TabLayout ct = comp.findViewById(R.id.htab_tabs);
        for (int i = 1; i < ct.getTabCount(); i++) {
            ct.getTabAt(i).view.performClick();
            AppHost.settle(2000);
            AppHost.screenshot(comp, new File("/tmp/a4/0" + (3 + i) + "-tab.png"));
        }
    }
}
