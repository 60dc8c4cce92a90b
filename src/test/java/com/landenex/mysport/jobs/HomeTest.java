/*
 * Drives the home screen under Robolectric against a local backend and checks its match list,
 * drawer, tabs, dates, live filter, socket updates, hearts, rate prompt and news strip. startHome
 * starts the app and waits until the list has rows; the Ui class then flattens each match row into
 * a "league|home score away" string that the tests compare. Preferences written in setUp decide
 * the theme, which hints have been seen and which matches are hearted, and many tests read or
 * change them. AppHost paces the background work, while shadow dialogs and toasts expose what the
 * app showed.
 */
package com.landenex.mysport.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.landenex.mysport.AppHost;
import com.landenex.mysport.MySportApp;
import com.landenex.mysport.R;
import com.landenex.mysport.ui.activity.MainSidebarActivity;
import com.landenex.mysport.ui.activity.NewsDetailActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.util.AppPreferences;
import app.util.UserSession;
import backend.BackendServer;

/**
 * The home screen: MainSidebarActivity reached from the app's start as a set-up user, its
 * drawer and tabs, MatchesFragment's list of the day's matches by league (MatchListAdapter2), the
 * calendar strip, the date picker and the jump from an empty day, the live filter, live scores
 * from the socket, hearted matches, the rate prompt and row, and the latest-news strip.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Kept for symmetry with the other tests; socketResponseChangesTheScoreShown declares a local
     * of the same name for its own server.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.prepare();
        // A set-up guest who has seen the date-filter hint, in the light theme, with no favourites.
        AppPreferences prefs = AppPreferences.getInstance();
        // isRatted set to 0 and the other values are written before any activity starts, so every
        // start reads them.
        prefs.putInt("isSetupped", 1).putBoolean("updateLeagues", false).putBoolean("showDateFilterShowCase", true)
                .putBoolean("isNightModeDarkTheme", false).putString("favouriteMatches", "")
                .putInt("isRatted", 0);
        UserSession.logout();
    }

    /**
     * Checks the signed-in list, the drawer and its News item, and the tab bar in one pass,
     * because the drawer's item changes the page the tabs are then checked against.
     */
    @Test
    public void homeListsTodaysMatchesByLeagueWithDrawerAndTabs() throws Exception {
        UserSession.setLoggedIn(true);
        UserSession.setUserId("1");
        UserSession.setUserName("Mia Carter");
        Activity home = startHome();

        List<String> rows = Ui.rows(home);
        // Today: one match to come, two running (their scores move with the server's clock), one
        // finished; a league header above the first match of each league.
        assertEquals(4, rows.size());
        // A match still to come shows "-" in place of a score.
        assertTrue(rows.toString(), rows.contains("Champions League|Riverside United - Puerto Deportivo"));
        // The row after La Liga's first match has an empty league part, since only the first match
        // of a league shows its header.
        assertTrue(rows.toString(), rows.get(rows.indexOf("La Liga|Costa Real 1-0 Valle Atletico") + 1).matches("\\|Puerto Deportivo \\d-\\d Sierra CF"));
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.matches("Premier League\\|Westfield Rovers \\d-\\d Northbridge FC")));

        // Drawer: the signed-in user's header, the five items and the footer with settings and
        // the dark-mode switch.
        Ui.openDrawer(home);
        assertEquals("Mia Carter", text(home, R.id.tvUserName));
        ListView items = home.findViewById(R.id.list);
        // The adapter count includes the footer views, so they are subtracted to count the items
        // alone.
        assertEquals(5, items.getAdapter().getCount() - items.getFooterViewsCount());
        assertNotNull(home.findViewById(R.id.switch_dark_mode_drawer));
        // News in the drawer shows the News tab and closes the drawer.
        items.performItemClick(items.getChildAt(0), 0, 0);
        AppHost.settle(100);
        assertEquals(1, Ui.page(home));
        assertFalse(Ui.drawerOpen(home));

        // Four tabs; Matches brings the calendar strip back.
        assertEquals(4, Ui.selectTab(home, 0));
        // Selecting Matches brings the pager back to page 0 and shows the calendar strip again.
        assertEquals(0, Ui.page(home));
        assertEquals(View.VISIBLE, home.findViewById(R.id.calendar).getVisibility());
    }

    @Test
    public void calendarStripAndDatePickerLoadTheChosenDay() throws Exception {
        Activity home = startHome();

        // Yesterday in the strip.
        dayInStrip(home, -1).performClick();
        // The list is read again until yesterday's finished match appears, because the load runs
        // in the background.
        assertTrue(AppHost.waitFor(() -> Ui.rows(home).contains("Premier League|Riverside United 1-3 Eastport City"), 15000));

        // Three days ago through the date picker.
        home.findViewById(R.id.relSelectDate).performClick();
        // The picker is the latest dialog shown; updateDate followed by a positive click chooses
        // the date as a user would.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = day(-3);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.waitFor(() -> Ui.rows(home).contains("Champions League|Northbridge FC 2-1 Sierra CF"), 15000));
    }

    @Test
    public void emptyDayShowsTheNextDateWithMatchesAndGoesThere() throws Exception {
        Activity home = startHome();
        dayInStrip(home, 2).performClick();

        // The expected date is six days ahead in "MMM dd, yyyy" form under the default locale, for
        // example "Mar 09, 2025".
        String next = new SimpleDateFormat("MMM dd, yyyy").format(day(6).getTime());
        // The empty-day message ends with the next date that has matches; the wait covers the
        // background lookup of that date.
        assertTrue(AppHost.waitFor(() -> text(home, R.id.tvnodata).endsWith(next), 15000));
        View go = home.findViewById(R.id.ivGoto);
        assertEquals(View.VISIBLE, go.getVisibility());
        // The go-to control loads that date, and the list then shows its match still to come.
        go.performClick();
        assertTrue(AppHost.waitFor(() -> Ui.rows(home).contains("Premier League|Northbridge FC - Eastport City"), 15000));
    }

    @Test
    public void backTwiceExits() throws Exception {
        Activity home = startHome();
        // The first back press only shows the press-again toast and leaves the activity open.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(home.getString(R.string.txt_press_again_to_exit), ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void darkModeSwitchRestartsHomeInTheDarkTheme() throws Exception {
        Activity home = startHome();
        Ui.openDrawer(home);
        Switch dark = home.findViewById(R.id.switch_dark_mode_drawer);
        // A tap: the switch is pressed while it is clicked.
        dark.setPressed(true);
        dark.performClick();
        // After the click has settled, the preference holds the dark theme and the old activity is
        // finishing; follow returns the activity started in its place.
        AppHost.settle(300);
        assertTrue(AppPreferences.getInstance().getBoolean("isNightModeDarkTheme", false));
        assertTrue(home.isFinishing());
        Activity again = AppHost.follow(home);
        assertTrue(again instanceof MainSidebarActivity);
        // The switch in the new activity reflects the stored preference.
        assertTrue(((Switch) again.findViewById(R.id.switch_dark_mode_drawer)).isChecked());
    }

    @Test
    public void liveFilterShowsOnlyTodaysLiveMatches() throws Exception {
        Activity home = startHome();
        // The rows that show a running match (a minute or half time); the server's clock moves them.
        List<String> all = Ui.rows(home);
        // The running rows come from the unfiltered list, so the filtered list can be checked
        // against them.
        List<String> running = Ui.runningRows(home);
        assertFalse(running.isEmpty());
        assertTrue(running.size() < all.size());

        home.findViewById(R.id.relLiveMatchBtn).performClick();
        // The filter keeps exactly the running rows.
        assertTrue(AppHost.waitFor(() -> Ui.rows(home).size() == running.size(), 5000));
        // runningRows drops the league part, so the comparison holds even when the filtered list
        // places its headers differently.
        assertEquals(running, Ui.runningRows(home));

        // A second tap turns the filter off and brings back the full list.
        home.findViewById(R.id.relLiveMatchBtn).performClick();
        assertTrue(AppHost.waitFor(() -> Ui.rows(home).size() == all.size(), 5000));
    }

    @Test
    public void socketResponseChangesTheScoreShown() throws Exception {
        // This local hides the shared field, so only this test's server is ticked and stopped.
        BackendServer backend = AppHost.ownBackend();
        try {
            // A first start: the splash screen makes the socket and connects it.
            Activity home = startHome();
            // The socket is read from the application instance; the test waits for it to connect
            // before the clock moves.
            assertTrue(AppHost.waitFor(() -> MySportApp.getInstance().getSocket().connected(), 15000));

            // The server's clock runs the matches on and pushes each minute as a `response` event,
            // until a goal changes a score shown.
            List<String> before = Ui.rows(home);
            // At most 90 ticks; the loop ends as soon as the rows differ, and each tick waits up
            // to the 1000 limit for the push to arrive.
            for (int i = 0; i < 90 && before.equals(Ui.rows(home)); i++) {
                backend.tick();
                AppHost.waitFor(() -> !before.equals(Ui.rows(home)), 1000);
            }
            List<String> after = Ui.rows(home);
            assertNotEquals(before, after);
            // An update changes the text shown but adds no rows and removes none.
            assertEquals(before.size(), after.size());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void heartedMatchIsStoredShownAndKeptAcrossRestarts() throws Exception {
        Activity home = startHome();
        // Westfield Rovers' row is found by its home team, and its star is clicked.
        Ui.matchRow(home, "Westfield Rovers").findViewById(R.id.ivFavoriteStar).performClick();
        AppHost.settle(100);
        // The preference holds exactly one value, so a single match was stored.
        assertEquals("1000004", AppPreferences.getInstance().getString("favouriteMatches", ""));
        // Only the clicked match shows the filled heart, and Costa Real stays unfilled.
        assertTrue(Ui.hearted(home, "Westfield Rovers"));
        assertFalse(Ui.hearted(home, "Costa Real"));

        // A fresh start must read the heart back from the stored preference.
        Activity again = startHome();
        assertTrue(Ui.hearted(again, "Westfield Rovers"));
    }

    @Test
    public void rateDialogOnTheThirdStartAndTheRateUsRow() throws Exception {
        // The library keeps its settings in a static singleton: start from a fresh install.
        Ui.freshRateLibrary();
        // The first two starts must show no dialog; the prompt appears only on the third.
        startHome();
        startHome();
        assertNull(ShadowDialog.getLatestDialog());
        Activity home = startHome();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertNotNull(rate);
        assertTrue(rate.isShowing());

        // The rate-us row above the first match; "Not really" hides it and keeps it hidden.
        View first = Ui.rowView(home.findViewById(R.id.recyclerview), 1);
        // Position 1 is the first match row, since position 0 is the header; only that row shows
        // the rate-us block.
        assertEquals(View.VISIBLE, first.findViewById(R.id.linRateUs).getVisibility());
        assertEquals(View.GONE, Ui.rowView(home.findViewById(R.id.recyclerview), 2).findViewById(R.id.linRateUs).getVisibility());
        first.findViewById(R.id.tvRateNotReally).performClick();
        assertEquals(View.GONE, first.findViewById(R.id.linRateUs).getVisibility());
        // "Not really" stores 0 in isShowRateDialog, which keeps the row hidden on later builds.
        assertEquals(0, AppPreferences.getInstance().getInt("isShowRateDialog", 1));
    }

    @Test
    public void latestNewsStripShowsTheRssFeed() throws Exception {
        Activity home = startHome();
        // Position 0 of the home list is the header holding the news strip.
        View header = Ui.rowView(home.findViewById(R.id.recyclerview), 0);
        View strip = header.findViewById(R.id.recyclerHomeNews);
        assertTrue(AppHost.waitFor(() -> Ui.count(strip) > 0, 15000));
        assertEquals(View.VISIBLE, header.findViewById(R.id.lin_news).getVisibility());
        assertEquals(home.getString(R.string.txt_latest_news), ((TextView) header.findViewById(R.id.tv_league)).getText().toString());

        // The feed is fetched from the same URL the app uses, the stored nURL followed by
        // "latest", so the expected titles are the feed's own.
        String feed = AppHost.fetch(AppPreferences.getInstance().getString("nURL", "") + "latest");
        List<String> titles = new ArrayList<>();
        List<String> links = new ArrayList<>();
        // Each item's CDATA title and the link after it are captured in order, and the strip must
        // show one card per item.
        Matcher m = Pattern.compile("<item>\\s*<title><!\\[CDATA\\[(.*?)]]></title>\\s*<link>(.*?)</link>").matcher(feed);
        while (m.find()) {
            titles.add(m.group(1));
            links.add(m.group(2));
        }
        assertEquals(titles.size(), Ui.count(strip));
        View card = Ui.rowView(strip, 0);
        assertEquals(titles.get(0), ((TextView) card.findViewById(R.id.tvNewsText)).getText().toString());
        card.performClick();
        AppHost.settle(100);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        // The first card opens the news page with the first item's link.
        assertEquals(links.get(0), open.getStringExtra("RSSItemLink"));
    }

    // ---------------------------------------------------------------- helpers

    /** Starts the app as its icon does and waits for the home list. */
    private static Activity startHome() throws Exception {
        Activity home = AppHost.startApp();
        assertTrue(String.valueOf(home), home instanceof MainSidebarActivity);
        // A start counts as done once the list has at least one match row.
        assertTrue(AppHost.waitFor(() -> !Ui.rows(home).isEmpty(), 15000));
        return home;
    }

    /** What the tests reach in AndroidX views (kept apart: the test runner reads the outer class without them). */
    static final class Ui {
        /** Each match row of the home list as "League header|Home score Away" (score "h-a" or "-"). */
        static List<String> rows(Activity home) {
            // Rows start at position 1, skipping the header; with no adapter, or when
            // relScrollview is not visible, as on a day with no matches, the list is empty.
            RecyclerView list = home.findViewById(R.id.recyclerview);
            List<String> rows = new ArrayList<>();
            if (list == null || list.getAdapter() == null || home.findViewById(R.id.relScrollview).getVisibility() != View.VISIBLE) {
                return rows;
            }
            for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
                rows.add(describe(rowView(list, i)));
            }
            return rows;
        }

        /** The item view at an adapter position of a RecyclerView, scrolled to if need be. */
        static View rowView(View recycler, int position) {
            // If the position is not bound, it scrolls there and settles before looking again.
            RecyclerView list = (RecyclerView) recycler;
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                list.scrollToPosition(position);
                AppHost.settle(50);
                holder = list.findViewHolderForAdapterPosition(position);
            }
            return holder.itemView;
        }

        /**
         * Builds "league|home score away": the league only when the header is visible, and "h-a"
         * only when the score views are visible, else "-"; for example "La Liga|Costa Real 1-0
         * Valle Atletico".
         */
        static String describe(View row) {
            String league = row.findViewById(R.id.linLeagueNameHeader).getVisibility() == View.VISIBLE ? text(row, R.id.tvLeagueName) : "";
            String score = row.findViewById(R.id.tvTeam1Score).getVisibility() == View.VISIBLE
                    ? text(row, R.id.tvTeam1Score) + "-" + text(row, R.id.tvTeam2Score) : "-";
            return league + "|" + text(row, R.id.tvTeam1) + " " + score + " " + text(row, R.id.tvTeam2);
        }

        /** The rows whose status shows a running match (a minute, half time), without league headers. */
        static List<String> runningRows(Activity home) {
            // The status counts as running when it is a minute such as "67'" or "90'+", or HT,
            // BREAK or PEN_LIVE; the regex's prefix removal turns "La Liga|A 1-0 B" into "|A 1-0
            // B".
            RecyclerView list = home.findViewById(R.id.recyclerview);
            List<String> rows = new ArrayList<>();
            for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
                View row = rowView(list, i);
                if (text(row, R.id.tvStatusTimeMinute).matches("\\d+'\\+?|HT|BREAK|PEN_LIVE")) {
                    rows.add(describe(row).replaceFirst("^[^|]*", ""));
                }
            }
            return rows;
        }

        /** The row of the match with this home team. */
        static View matchRow(Activity home, String homeTeam) {
            // Returns the first row whose home team equals the name, or null when none does.
            RecyclerView list = home.findViewById(R.id.recyclerview);
            for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
                View row = rowView(list, i);
                if (homeTeam.equals(text(row, R.id.tvTeam1))) {
                    return row;
                }
            }
            return null;
        }

        /**
         * The adapter's item count, with zero when no adapter is set yet.
         */
        static int count(View recycler) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) recycler).getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }

        /**
         * The heart counts as filled when its drawable's constant state equals that of the filled
         * yellow heart resource.
         */
        static boolean hearted(Activity home, String homeTeam) {
            android.widget.ImageView star = matchRow(home, homeTeam).findViewById(R.id.ivFavoriteStar);
            return star.getDrawable().getConstantState().equals(ContextCompat.getDrawable(home, R.drawable.ic_heart_filled_yellow).getConstantState());
        }

        static void openDrawer(Activity home) {
            ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
            // Settling lets the opening finish before the drawer's views are read.
            AppHost.settle(100);
        }

        static boolean drawerOpen(Activity home) {
            return ((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START);
        }

        static int page(Activity home) {
            return ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem();
        }

        /** Taps a tab as a user does; gives the number of tabs. */
        static int selectTab(Activity home, int index) {
            // The activity's own tab bar (the News page holds another view with the same id).
            TabLayout tabs = ReflectionHelpers.getField(home, "tabLayout");
            // Clicks the tab's own view, so the tab bar's click handling runs as it would for a
            // user.
            tabs.getTabAt(index).view.performClick();
            AppHost.settle(100);
            return tabs.getTabCount();
        }

        static void freshRateLibrary() {
            // Clearing the AppRate class's static singleton field makes the next start build the
            // library's state anew.
            ReflectionHelpers.setStaticField(hotchemi.android.rate.AppRate.class, "singleton", null);
        }
    }

    /** The day of the calendar strip that many days from today (the strip shows today's weeks). */
    private static View dayInStrip(Activity home, int offset) {
        // The strip's first child holds the day views; a day is matched only by its day-of-month
        // number, and the test fails when no view shows it.
        ViewGroup days = (ViewGroup) ((ViewGroup) home.findViewById(R.id.calendar)).getChildAt(0);
        String number = String.valueOf(day(offset).get(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < days.getChildCount(); i++) {
            if (number.equals(text(days.getChildAt(i), R.id.tvCalendarDayNumber))) {
                return days.getChildAt(i);
            }
        }
        throw new AssertionError("day not in the strip: " + number);
    }

    /**
     * Today plus the offset in days; Calendar carries the change across month and year ends.
     */
    private static Calendar day(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        return day;
    }

    /**
     * Returns the text as shown, untrimmed, so endsWith checks see any trailing characters.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Trimmed, unlike the activity version, so padding in row labels does not reach the joined row
     * strings.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString().trim();
    }
}
