package com.landenex.mysport.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landenex.mysport.AppHost;
import com.landenex.mysport.R;

import app.util.AppPreferences;
import app.util.UserSession;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The match page and the who-will-win vote, opened from the home list as the app does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatchPageTest {

    @Test
    public void scratch() throws Exception {
        AppHost.prepare();
        AppPreferences.getInstance().putInt("isSetupped", 1);
        UserSession.setLoggedIn(true);
        UserSession.setUserId("1");
        Activity home = AppHost.startApp();
        assertNotNull(home);
        System.out.println("HOME " + home.getClass());
        RecyclerView list = home.findViewById(R.id.recyclerview);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1, 20000));
        AppHost.screenshot(home, new File("/tmp/a3/home.png"));
        View row = null;
        for (int i = 1; i < list.getAdapter().getItemCount() && row == null; i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && text(h.itemView).contains("Westfield Rovers")) row = h.itemView.findViewById(R.id.relMatchView);
        }
        assertNotNull(row);
        row.performClick();
        Activity page = AppHost.follow(home);
        System.out.println("PAGE " + page);
        AppHost.settle(3000);
        AppHost.screenshot(page, new File("/tmp/a3/page.png"));
    }

    static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
