package com.landenex.mysport.jobs;

import android.app.Activity;
import android.content.Intent;

import com.landenex.mysport.AppHost;
import com.landenex.mysport.R;
import com.landenex.mysport.ui.activity.TeamDetailActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.util.AppPreferences;

/** Scratch (A4 helper): pictures of the screens, deleted after use. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class A4ScratchShots {
    @Test
    public void shots() throws Exception {
        AppHost.prepare();
        AppPreferences.getInstance().putInt("isSetupped", 1).putBoolean("showTeamFavShowCase", true);
        AppHost.startApp();
        Activity team = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), TeamDetailActivity.class)
                .putExtra("teamId", "19").putExtra("teamSeasonId", "10001").putExtra("teamName", "Northbridge FC"));
        AppHost.settle(3000);
        AppHost.screenshot(team, new File("/tmp/a4/30-team.png"));
        com.google.android.material.appbar.CollapsingToolbarLayout c = team.findViewById(R.id.htab_collapse_toolbar);
        System.out.println("CTL title=" + c.getTitle() + " enabled=" + c.isTitleEnabled() + " size=" + c.getExpandedTitleTextSize() + " color=" + Integer.toHexString(c.getExpandedTitleTextColor().getDefaultColor()) + " h=" + c.getHeight() + " scrim=" + c.getScrimVisibleHeightTrigger() + " toolbarTitle=" + ((androidx.appcompat.app.AppCompatActivity) team).getSupportActionBar().getTitle());
        CompetitionTeamPlayerTest.Ui.item(CompetitionTeamPlayerTest.Ui.fragment(team, app.fragment.TeamPlayersFragment.class).findViewById(R.id.recyclerview), 0)
                .findViewById(R.id.rowPlayerParentView).performClick();
        AppHost.settle(500);
        Activity player = AppHost.follow(team);
        AppHost.settle(3000);
        AppHost.screenshot(player, new File("/tmp/a4/31-player.png"));
    }
}
