/*
 * Drives the app from its launch through the prediction game on home's tab, its own activity, the
 * leaderboard, the help pages and the profile opened from the drawer. Expected values are read
 * straight from the backend the app talks to. setUp marks setup as done and signs out, so every
 * test starts as a guest unless signIn first creates a server user and writes the session the app
 * reads. The nested Ui class finds views by id and flattens their visible texts into '|'-joined
 * strings. AppHost.waitFor polls those strings until the asynchronous loads have landed.
 */
package com.landenex.mysport.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landenex.mysport.AppHost;
import com.landenex.mysport.R;

import app.util.AppPreferences;
import app.util.UserSession;
import backend.BackendServer;

import java.util.ArrayDeque;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The prediction game (home's fourth tab and EplPredictorActivity), its leaderboard and help,
 * and the profile opened from the drawer header, driven from the app's start against the backend
 * replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class PredictionGameProfileTest {

    /**
     * Upper bound in milliseconds for each AppHost.waitFor poll, long enough for round trips to
     * the backend.
     */
    private static final long WAIT = 20000;

    /**
     * Base of the backend API. json() appends endpoint paths with their queries to it, so expected
     * values come from the server rather than from the app's own screens.
     */
    private String api;

    @Before
    public void setUp() throws Exception {
        // The trailing "/api/" is needed because json() appends paths such as "userAuth?token=..."
        // with no leading slash.
        api = AppHost.prepare().getBaseUrl() + "/api/";
        // Written before any activity starts, because the app reads these flags on launch.
        AppPreferences.getInstance().putInt("isSetupped", 1).putBoolean("updateLeagues", false)
                .putBoolean("showDateFilterShowCase", true);
        // Signing out here means a test that needs a user must call signIn or set UserSession
        // itself, before startApp.
        UserSession.logout();
    }

    @Test
    public void gameTabSignsAGuestInListsTheCurrentWeekAndStoresAPrediction() throws Exception {
        Activity home = AppHost.startApp();
        // Home's tab index 3 is the game tab. As a guest, the tab shows the sign-in view instead
        // of fixtures.
        Ui.clickHomeTab(home, 3);
        View login = Ui.game(home).findViewById(R.id.lin_user_login_view);
        assertTrue(login.isShown());

        // A distinct account name per test keeps each test's server user apart from the others'.
        System.setProperty("facebook.account", "a8-predictor");
        login.performClick();
        // the current week is the round that ends today or later first: week 2 (days -1..+1)
        assertTrue(AppHost.waitFor(() -> Ui.rowText(home, 0).contains("Riverside United|Eastport City"), WAIT));
        // The spinner's selected label is the week the app judged current.
        assertEquals("Week 2", Ui.selectedWeek(home));
        assertTrue(UserSession.isLoggedIn());

        // week 3 starts in six days, so its scores may still be predicted
        Ui.game(home).findViewById(R.id.ivNextWeek).performClick();
        assertTrue(AppHost.waitFor(() -> Ui.rowText(home, 0).contains("Northbridge FC|Eastport City"), WAIT));
        // Tapping a score field opens the bottom sheet with the two wheel pickers. settle lets the
        // sheet finish expanding before its state is read.
        Ui.row(home, 0).findViewById(R.id.etTeam1Score).performClick();
        AppHost.settle(200);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, Ui.sheetState(home));
        assertEquals("Northbridge FC", Ui.text(Ui.game(home).findViewById(R.id.bottom_sheet), R.id.tvTeam1));
        // Wheel positions 2 and 1 become the home and away scores, which the row then shows as
        // "(2-1)".
        Ui.wheels(home, 2, 1);
        Ui.game(home).findViewById(R.id.btnSubmit).performClick();
        boolean placed = AppHost.waitFor(() -> Ui.rowText(home, 0).contains("(2-1)"), WAIT);
        // The latest toast is added to the failure message, so a submission the server refuses
        // shows its reason.
        assertTrue(Ui.rowText(home, 0) + " / " + ShadowToast.getTextOfLatestToast(), placed);

        // back and forth reloads the week from the server, which now holds the prediction
        Ui.game(home).findViewById(R.id.ivPreviousWeek).performClick();
        assertTrue(AppHost.waitFor(() -> Ui.rowText(home, 0).contains("Riverside United"), WAIT));
        Ui.game(home).findViewById(R.id.ivNextWeek).performClick();
        assertTrue(AppHost.waitFor(() -> Ui.rowText(home, 0).contains("Northbridge FC"), WAIT));
        // Both score fields are refilled from the server's copy after the reload, which shows the
        // prediction was stored and not only drawn on screen.
        assertEquals("2", Ui.text(Ui.row(home, 0), R.id.etTeam1Score));
        assertEquals("1", Ui.text(Ui.row(home, 0), R.id.etTeam2Score));
    }

    @Test
    public void anUnreachableServerEndsTheGameTabsSignInOnTheNoDataPanel() throws Exception {
        // The test gets its own backend so it can stop it mid-test. The finally block stops it
        // again, so it never outlives a failed assertion.
        BackendServer own = AppHost.ownBackend();
        try {
            Activity home = AppHost.startApp();
            Ui.clickHomeTab(home, 3);
            View login = Ui.game(home).findViewById(R.id.lin_user_login_view);
            assertTrue(login.isShown());

            // the server is gone when the user signs in: the connection is refused
            own.stop();
            System.setProperty("facebook.account", "a8-unreachable");
            login.performClick();
            View noData = Ui.game(home).findViewById(R.id.layoutNoRecords);
            // The no-data panel appears with the progress bar hidden and the session still a
            // guest. This shows a refused connection ends the sign-in rather than leaving it
            // loading.
            assertTrue(AppHost.waitFor(noData::isShown, WAIT));
            assertFalse(Ui.game(home).findViewById(R.id.progressBarLeaderBoard).isShown());
            assertFalse(UserSession.isLoggedIn());
        } finally {
            own.stop();
        }
    }

    @Test
    public void leaderboardShowsTheSeasonAndThenTheWeekFromTheServer() throws Exception {
        // signIn writes the session before startApp, so the app opens already signed in.
        signIn("a8-leaderboard");
        Activity home = AppHost.startApp();
        Ui.clickHomeTab(home, 3);
        // Waiting for the week spinner to fill makes sure the weeks have loaded before the
        // leaderboard tab is opened.
        assertTrue(AppHost.waitFor(() -> Ui.selectedWeek(home) != null, WAIT));
        // Tab 1 of htab_tabs is the leaderboard page.
        Ui.clickTab(Ui.game(home), R.id.htab_tabs, 1);

        // the week list arrives (its first selection is the current week) and every answer is in
        assertTrue(AppHost.waitFor(() -> "Week 2".equals(Ui.text(Ui.game(home), R.id.tvWeekWise)), WAIT));
        // Waiting on the second season row means the list has arrived. Each row reads as
        // "rank|name|points|".
        assertTrue(AppHost.waitFor(() -> Ui.leaderRow(home, R.id.recyclerViewSeason, 1).startsWith("2|Mia Carter"), WAIT));
        // Lets the remaining rows bind before they are read.
        AppHost.settle(1000);
        // season 2024/2025: Leo's 3 + 0 + 3 lead (finished matches only)
        assertTrue(Ui.game(home).findViewById(R.id.recyclerViewSeason).isShown());
        assertEquals("1|Leo Brooks|6|", Ui.leaderRow(home, R.id.recyclerViewSeason, 0));
        // leader() takes the server's own ranking for season_id=10001, so the row at index 1 must
        // match whatever the server puts second.
        assertEquals(leader("season_id=10001", 1), Ui.leaderRow(home, R.id.recyclerViewSeason, 1));

        // linWeek switches from the season ranking to the week ranking, and that hides the season
        // list, as the last assertion checks.
        Ui.game(home).findViewById(R.id.linWeek).performClick();
        // Waiting until a third row with rank 3 exists means the whole week ranking has bound.
        assertTrue(AppHost.waitFor(() -> Ui.leaderRow(home, R.id.recyclerViewWeek, 2).startsWith("3|"), WAIT));
        assertEquals("Week 2", Ui.text(Ui.game(home), R.id.tvWeekWise));
        assertEquals("1|Leo Brooks|3|", Ui.leaderRow(home, R.id.recyclerViewWeek, 0));
        assertEquals(leader("round_id=30002", 1), Ui.leaderRow(home, R.id.recyclerViewWeek, 1));
        assertEquals(leader("round_id=30002", 2), Ui.leaderRow(home, R.id.recyclerViewWeek, 2));
        assertFalse(Ui.game(home).findViewById(R.id.recyclerViewSeason).isShown());
    }

    @Test
    public void helpOpensFromTheGameTabWithItsFourPages() throws Exception {
        signIn("a8-help");
        Activity home = AppHost.startApp();
        Ui.clickHomeTab(home, 3);
        View help = home.findViewById(R.id.txt_help);
        assertTrue(help.isShown());
        help.performClick();
        // AppHost.follow launches the activity the help tap started, which is the help screen.
        Activity page = AppHost.follow(home);
        AppHost.settle(200);

        String[] titles = {"How to play", "Scoring system", "Rules", "FAQ"};
        // The tab count must equal the four titles exactly, so an extra or missing page fails
        // here.
        assertEquals(titles.length, Ui.tabCount(page));
        for (int i = 0; i < titles.length; i++) {
            // openPage returns "" when the pager did not move, so a wrong or empty page fails with
            // its title as the message.
            assertTrue(titles[i], Ui.openPage(page, i).startsWith(titles[i] + "|"));
        }
    }

    @Test
    public void profileShowsTheServersDetailsAndHistoryAndLogOutLeavesAGuest() throws Exception {
        // Writes the session for existing server user 1 directly instead of signIn, so the fixed
        // profile and history of that user are read.
        UserSession.setLoggedIn(true);
        UserSession.setUserId("1");
        UserSession.setUserName("Mia Carter");
        JsonObject user = json("GetUserProfileById?user_id=1").getAsJsonObject("data");
        // First history page of size 10, the same page the profile requests, gives the expected
        // row count and the newest entry.
        JsonObject history = json("GetUserPredictionHistory?user_id=1&pageNo=1&size=10").getAsJsonObject("data");
        Activity home = AppHost.startApp();
        home.findViewById(R.id.linUserProfile).performClick();
        // The request is peeked, not taken, so AppHost.follow can still launch it. It is kept so
        // the profile's result can be handed back to home later.
        Intent request = shadowOf(home).peekNextStartedActivityForResult().intent;
        Activity profile = AppHost.follow(home);

        // Games played is filled only once the server's profile has arrived, so it gates every
        // other assertion.
        assertTrue(AppHost.waitFor(() -> !Ui.text(profile, R.id.etGamePlayed).isEmpty(), WAIT));
        assertEquals("Mia Carter", Ui.text(profile, R.id.tvProfileName));
        assertEquals("Mia Carter", Ui.text(profile, R.id.etUsername));
        assertEquals("mia@example.com", Ui.text(profile, R.id.etEmail));
        assertEquals(user.get("totalPrediction").getAsString(), Ui.text(profile, R.id.etGamePlayed));
        // The field with id etTotalPoints shows the server's totalCorrectedPrediction, and
        // etTotalScore shows totalScore.
        assertEquals(user.get("totalCorrectedPrediction").getAsString(), Ui.text(profile, R.id.etTotalPoints));
        assertEquals(user.get("totalScore").getAsString(), Ui.text(profile, R.id.etTotalScore));

        Ui.clickTab(profile, R.id.htab_tabs, 1);
        int rows = history.getAsJsonArray("data").size();
        // Ui.rows returns -1 until the history list and its adapter exist, so the wait continues
        // until the count equals the server page's length.
        assertTrue(AppHost.waitFor(() -> Ui.rows(profile) == rows, WAIT));
        JsonObject latest = history.getAsJsonArray("data").get(0).getAsJsonObject();
        AppHost.settle(200);
        // The newest history row must contain the local team of the server's first entry.
        assertTrue(Ui.historyRow(profile, 0).contains(latest.getAsJsonArray("localTeam").get(0).getAsString() + "|"));

        // The logout button is on the details tab, so the test returns to tab 0 first.
        Ui.clickTab(profile, R.id.htab_tabs, 0);
        profile.findViewById(R.id.btnLogoutCard).performClick();
        assertTrue(profile.isFinishing());
        assertFalse(UserSession.isLoggedIn());
        // Robolectric does not deliver results between activities on its own, so the profile's
        // result code is passed to home by hand. Home then greets a guest.
        shadowOf(home).receiveResult(request, shadowOf(profile).getResultCode(), null);
        AppHost.settle(200);
        assertEquals(home.getString(R.string.txt_hello_guest), Ui.text(home, R.id.tvUserName));
        Ui.clickHomeTab(home, 3);
        assertTrue(Ui.game(home).findViewById(R.id.lin_user_login_view).isShown());
    }

    @Test
    public void renamingIsSavedOnTheServerAndAnEmptyNameIsRefused() throws Exception {
        // signIn returns the new user's server id, which is used to read the stored name back.
        String id = signIn("a8-rename");
        Activity home = AppHost.startApp();
        home.findViewById(R.id.linUserProfile).performClick();
        Activity profile = AppHost.follow(home);
        assertTrue(AppHost.waitFor(() -> !Ui.text(profile, R.id.etGamePlayed).isEmpty(), WAIT));
        View name = profile.findViewById(R.id.etUsername);
        View edit = profile.findViewById(R.id.ivEditUserName);
        // The name field stays disabled until the edit icon is tapped. A second tap saves.
        assertFalse(name.isEnabled());

        edit.performClick();
        Ui.type(name, "  ");
        edit.performClick();
        // A name of only spaces is treated as empty and refused with this toast.
        assertEquals("Please enter username", ShadowToast.getTextOfLatestToast());
        AppHost.settle(300);
        // After the pause, the server still holds the generated name starting "Fan ", so the
        // refused name was never sent.
        assertTrue(json("GetUserProfileById?user_id=" + id).getAsJsonObject("data").get("name").getAsString().startsWith("Fan "));

        edit.performClick();
        Ui.type(name, "Casey Rowe");
        edit.performClick();
        assertTrue(AppHost.waitFor(() -> "Casey Rowe".equals(Ui.text(profile, R.id.tvProfileName)), WAIT));
        // Saving disables the field again.
        assertFalse(name.isEnabled());
        assertEquals("Casey Rowe", json("GetUserProfileById?user_id=" + id).getAsJsonObject("data").get("name").getAsString());
        // The session's cached name follows the saved one.
        assertEquals("Casey Rowe", UserSession.getUserName());
    }

    @Test
    public void aNewPlayersProfileHasZeroAccuracyAndAnEmptyHistory() throws Exception {
        signIn("a8-newcomer");
        Activity home = AppHost.startApp();
        home.findViewById(R.id.linUserProfile).performClick();
        Activity profile = AppHost.follow(home);
        assertTrue(AppHost.waitFor(() -> !Ui.text(profile, R.id.etGamePlayed).isEmpty(), WAIT));
        assertEquals("0", Ui.text(profile, R.id.etGamePlayed));
        // With zero predictions, accuracy shows as "0.0%".
        assertEquals("0.0%", Ui.text(profile, R.id.etAccuracy));

        Ui.clickTab(profile, R.id.htab_tabs, 1);
        // Looked up inside the pager, so the history page's own no-data layout is the one found.
        View empty = profile.findViewById(R.id.htab_viewpager).findViewById(R.id.layoutNoRecords);
        assertTrue(AppHost.waitFor(empty::isShown, WAIT));
        assertEquals(profile.getString(R.string.txt_no_matces_found), Ui.text(empty, R.id.tvnodata));
    }

    @Test
    public void eplPredictorActivityStartedAloneSignsInAndShowsTheGame() throws Exception {
        // started inside the running app (the splash screen has stored the server's address)
        Activity home = AppHost.startApp();
        home.startActivity(new Intent().setClassName(home, "com.landenex.mysport.ui.activity.EplPredictorActivity"));
        Activity game = AppHost.follow(home);
        View login = game.findViewById(R.id.lin_user_login_view);
        assertTrue(login.isShown());

        System.setProperty("facebook.account", "a8-activity");
        login.performClick();
        assertTrue(AppHost.waitFor(() -> Ui.allText(Ui.row(game, 0)).contains("Riverside United|Eastport City"), WAIT));
        // Ui.text on a spinner returns its shown texts with the separators removed.
        assertEquals("Week 2", Ui.text(game, R.id.spinnerWeek));
        Ui.clickTab(game, R.id.htab_tabs, 1);
        assertTrue(AppHost.waitFor(() -> Ui.leaderRow(game, R.id.recyclerViewSeason, 0).equals("1|Leo Brooks|6|"), WAIT));

        game.findViewById(R.id.txt_help).performClick();
        // getNextStartedActivity takes the intent without launching it, so only its target class
        // is checked.
        Intent help = shadowOf(game).getNextStartedActivity();
        assertEquals("com.landenex.mysport.ui.activity.HelpActivity", help.getComponent().getClassName());
    }

    /** Signs a new server user in (the preferences the app keeps for a signed-in user); its id. */
    private String signIn(String token) throws Exception {
        // userAuth with a new token answers with a server user whose id and name are then written
        // to the session as a signed-in app would keep them.
        JsonObject user = json("userAuth?token=" + token).getAsJsonObject("data");
        UserSession.setLoggedIn(true);
        UserSession.setUserId(user.get("id").getAsString());
        UserSession.setUserName(user.get("name").getAsString());
        return user.get("id").getAsString();
    }

    /** A leaderboard row as the server ranks it: "rank|name|points|". */
    private String leader(String scope, int index) throws Exception {
        // Row index 1 of the server's first 20 for the scope is ranked 2, so it yields, for
        // example, "2|name|points|". The name is the first element of _id.name.
        JsonObject row = json("GetUserAggregation?limit=20&" + scope).getAsJsonArray("data").get(index).getAsJsonObject();
        return (index + 1) + "|" + row.getAsJsonObject("_id").getAsJsonArray("name").get(0).getAsString() + "|"
                + row.get("earn_point").getAsInt() + "|";
    }

    private JsonObject json(String path) throws Exception {
        // AppHost.fetch returns the response body, which must be a JSON object.
        return JsonParser.parseString(AppHost.fetch(api + path)).getAsJsonObject();
    }

    /** App and library views are touched only here (the runner checks the test class outside the sandbox). */
    static final class Ui {

        static View game(Activity a) {
            // The cast requires the home activity. The fragment's view is null before it is
            // created, and callers such as rowText return "" in that case.
            return ((com.landenex.mysport.ui.activity.MainSidebarActivity) a).getEplFragment().getView();
        }

        /** The home's bottom tabs (the news page in the pager has a TabLayout of the same id). */
        static void clickHomeTab(Activity a, int index) {
            // Breadth-first search from the drawer that does not enter the pager. This skips the
            // news page's TabLayout with the same id, which a plain findViewById could return. If
            // no tab bar is found, it returns without a click.
            ArrayDeque<View> todo = new ArrayDeque<>();
            todo.add(a.findViewById(R.id.drawer_layout));
            while (!todo.isEmpty()) {
                View v = todo.poll();
                if (v.getId() == R.id.tabs && v instanceof TabLayout) {
                    ((TabLayout) v).getTabAt(index).view.performClick();
                    // Lets the tab switch and the page's first load start before the caller reads
                    // views.
                    AppHost.settle(200);
                    return;
                }
                if (v instanceof ViewGroup && v.getId() != R.id.viewpager) {
                    for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) todo.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }

        static int tabCount(Activity a) {
            return ((TabLayout) a.findViewById(R.id.htab_tabs)).getTabCount();
        }

        /** Taps a tab of the activity's pager and returns the texts of the page it shows. */
        static String openPage(Activity a, int index) {
            clickTab(a, R.id.htab_tabs, index);
            ViewPager pager = a.findViewById(R.id.htab_viewpager);
            // If the click did not move the pager, returns "" so the caller's startsWith check
            // fails.
            if (pager.getCurrentItem() != index) return "";
            return allText(((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView());
        }

        /**
         * Sets the text directly, with no key events, as a user's edit would leave it.
         */
        static void type(View field, String text) {
            ((TextView) field).setText(text);
        }

        static void clickTab(Object root, int id, int index) {
            // Accepts either an activity or a view as the search root.
            View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
            ((TabLayout) v).getTabAt(index).view.performClick();
            AppHost.settle(200);
        }

        static View row(Object root, int position) {
            return row(root, R.id.recyclerview, position);
        }

        static View row(Object root, int id, int position) {
            // Activity roots are searched only inside their pager. View roots are searched
            // directly.
            View v = root instanceof Activity ? ((Activity) root).findViewById(R.id.htab_viewpager) : (View) root;
            RecyclerView r = v == null ? null : v.findViewById(id);
            RecyclerView.ViewHolder h = r == null ? null : r.findViewHolderForAdapterPosition(position);
            if (h == null && r != null && r.getAdapter() != null && position < r.getAdapter().getItemCount()) {
                // scrolled away (the app scrolls the row being predicted to the top): scroll back
                r.scrollToPosition(position);
            }
            // Returns null while the row is not bound. allText turns that into "", so a caller's
            // waitFor retries after the scroll back.
            return h == null ? null : h.itemView;
        }

        static int rows(Activity a) {
            RecyclerView r = a.findViewById(R.id.htab_viewpager).findViewById(R.id.recyclerview);
            // Returns -1 when the list or its adapter is missing, which tells that case apart from
            // an empty list's 0.
            return r == null || r.getAdapter() == null ? -1 : r.getAdapter().getItemCount();
        }

        /** The texts shown in a prediction row of the home's game tab. */
        static String rowText(Activity a, int position) {
            View game = game(a);
            // Returns "" before the game fragment has a view, so waitFor keeps polling.
            return game == null ? "" : allText(row(game, position));
        }

        static String historyRow(Activity a, int position) {
            return allText(row(a, position));
        }

        static String leaderRow(Object root, int id, int position) {
            // A home activity has a drawer and is searched through its game fragment's view. Any
            // other activity is searched through its pager.
            View v = root instanceof Activity && ((Activity) root).findViewById(R.id.drawer_layout) != null ? game((Activity) root) : null;
            // Removes the column header's texts, so a first row reads, for example, "1|name|6|".
            return allText(row(v != null ? v : root, id, position)).replace("#|Player|Points|", "");
        }

        /** The selected week's label on the prediction page, or null before the weeks arrive. */
        static String selectedWeek(Activity a) {
            View game = game(a);
            android.widget.Spinner s = game == null ? null : game.findViewById(R.id.spinnerWeek);
            // Returns null until the spinner has a selection, which is what the wait for weeks
            // polls on.
            return s == null || s.getSelectedItem() == null ? null : String.valueOf(s.getSelectedItem());
        }

        static int sheetState(Activity a) {
            // Reads the behaviour attached to the sheet's layout params, which the tap on a score
            // field sets to expanded.
            return BottomSheetBehavior.from(game(a).findViewById(R.id.bottom_sheet)).getState();
        }

        static void wheels(Activity a, int home, int away) {
            ((WheelPicker) game(a).findViewById(R.id.team1_wheelpicker)).setSelectedItemPosition(home);
            ((WheelPicker) game(a).findViewById(R.id.team2_wheelpicker)).setSelectedItemPosition(away);
        }

        static String text(Object root, int id) {
            View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
            if (v == null) return "";
            // A spinner is not a TextView, so its shown texts are joined and the separators
            // removed: "Week 2|" becomes "Week 2".
            if (v instanceof android.widget.Spinner) return allText(v).replace("|", "");
            // Any other view must be a TextView, or the cast fails.
            return ((TextView) v).getText().toString();
        }

        /** The shown texts under a view, each followed by '|', in breadth-first order. */
        static String allText(View root) {
            // Invisible and gone views are skipped with their whole subtree, and so are empty
            // texts. Newlines become spaces, so a two-line label stays one field. A null root
            // gives "". Two visible labels A and B that are adjacent in breadth-first order read
            // "A|B|".
            StringBuilder b = new StringBuilder();
            ArrayDeque<View> todo = new ArrayDeque<>();
            if (root != null) todo.add(root);
            while (!todo.isEmpty()) {
                View v = todo.poll();
                if (v.getVisibility() != View.VISIBLE) continue;
                if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                    b.append(((TextView) v).getText().toString().replace('\n', ' ')).append('|');
                }
                if (v instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) todo.add(((ViewGroup) v).getChildAt(i));
                }
            }
            return b.toString();
        }
    }
}
