/*
 * Runs the app's start, sign-in and onboarding screens under Robolectric and checks which screen
 * each flow reaches and what ends up in local preferences and on the server. Each test starts from
 * AppHost.prepare(). It then opens the launcher through AppHost, clicks views, and polls with
 * AppHost.waitFor until the background work shows up as a started activity, a toast, closed
 * dialogs or laid-out rows. AppHost.follow then moves on to the next screen. The Facebook account
 * to sign in with is passed through the system property facebook.account, which must be set before
 * the button is clicked. Server-side results are read back by serverUser from the address saved
 * under "base".
 */
package com.landenex.mysport.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landenex.mysport.AppHost;
import com.landenex.mysport.MySportApp;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.LeagueData;
import com.landenex.mysport.ui.activity.CompetitionUpdateActivity;
import com.landenex.mysport.ui.activity.FirstScreenActivity;
import com.landenex.mysport.ui.activity.MainSidebarActivity;
import com.landenex.mysport.ui.activity.OnBoardingLoginActivityNew;
import com.landenex.mysport.ui.activity.OnBoardingPreferenceActivity;
import com.landenex.mysport.ui.activity.SplashAct;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.util.AppPreferences;
import app.util.FavoriteLeaguesStore;
import app.util.LeagueCache;
import app.util.UserSession;

/**
 * The start's routes, the Facebook sign-in on the first screen and the onboarding pages,
 * driven from the launcher against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class StartSignInOnboardingTest {

    /**
     * The upper bound handed to every AppHost.waitFor poll in this class, in whatever unit waitFor
     * takes. A step that never completes fails its assertTrue only after this limit.
     */
    private static final long WAIT = 20000;

    /**
     * Runs before every test, so each test begins from whatever state AppHost.prepare sets. The
     * later preference and session checks assume nothing is left over from an earlier test.
     */
    @Before
    public void prepare() throws Exception {
        AppHost.prepare();
    }

    /**
     * On a first start the launcher must reach FirstScreenActivity. The saved "base" must be an
     * http or https origin and "baseend" exactly "/api"; serverUser relies on that same "base"
     * value.
     */
    @Test
    public void freshInstallStoresTheAddressesAndOpensTheFirstScreen() throws Exception {
        Activity first = AppHost.startApp();

        assertTrue(first instanceof FirstScreenActivity);
        assertTrue(AppPreferences.getInstance().getString("base", "").startsWith("http"));
        assertEquals("/api", AppPreferences.getInstance().getString("baseend", ""));
        assertNotNull(MySportApp.getInstance().getSocket());
    }

    /**
     * The three starts share state and must run in this order, each adding one preference on top
     * of the last. Logged in alone gives the preference screen, isSetupped=1 then gives the main
     * screen, and updateLeagues=true then wins over both and gives the competition update screen.
     */
    @Test
    public void startRoutesBySignInSetupAndLeagueUpdate() throws Exception {
        UserSession.setLoggedIn(true);
        assertTrue(AppHost.startApp() instanceof OnBoardingPreferenceActivity);

        AppPreferences.getInstance().putInt("isSetupped", 1);
        assertTrue(AppHost.startApp() instanceof MainSidebarActivity);

        AppPreferences.getInstance().putBoolean("updateLeagues", true);
        assertTrue(AppHost.startApp() instanceof CompetitionUpdateActivity);
    }

    @Test
    public void withoutNetworkTheStartShowsItsToastAndStays() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<SplashAct> start = Robolectric.buildActivity(SplashAct.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // The device's networks as the splash screen's own context sees them.
        ConnectivityManager networks = start.get().getSystemService(ConnectivityManager.class);
        // Both WIFI and MOBILE are marked disconnected on the splash activity's own
        // ConnectivityManager before setup(). That way whatever check runs while the activity
        // starts already sees no network.
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            NetworkInfo off = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, false);
            // newInstance takes no type name, so the name field is set by reflection. Code that
            // reads the network's name then sees WIFI or MOBILE instead of an empty value.
            ReflectionHelpers.setField(off, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            shadowOf(networks).setNetworkInfo(type, off);
        }

        Activity splash = start.setup().get();
        // Gives the splash screen time to run its check and post the toast before the assertions
        // read it.
        AppHost.settle(500);

        assertEquals(context.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        // A null next activity means the splash screen stayed where it was instead of routing
        // onward.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void facebookSignInHoldsTheUserAndOpensOnboarding() throws Exception {
        // An account the server has no profile for, so sign-in should create a new user and route
        // to onboarding rather than home.
        Activity next = signIn("a1-new-fan");

        assertTrue(next instanceof OnBoardingPreferenceActivity);
        assertTrue(UserSession.isLoggedIn());
        assertFalse(UserSession.getUserId().isEmpty());
        assertTrue(UserSession.getUserName().startsWith("Fan "));
    }

    @Test
    public void savedServerPreferencesAreRestoredAndGoStraightHome() throws Exception {
        Activity next = signIn("seed-user-1");

        assertTrue(next instanceof MainSidebarActivity);
        assertEquals("1", UserSession.getUserId());
        // The level the server keeps (seed-user-1: 1, basic) is applied: goals from 1, reminders at 2.
        int level = Integer.parseInt(serverUser("1").getString("notificationPref"));
        // The -1 fallback makes a missing key fail the test. With level 1 the goal flag must be 1
        // and the reminder flag 0; a level of 2 or more would require both to be 1.
        assertEquals(level > 0 ? 1 : 0, AppPreferences.getInstance().getInt("isNotiGoalEnabled", -1));
        assertEquals(level > 1 ? 1 : 0, AppPreferences.getInstance().getInt("isNotiMatchReminderEnabled", -1));
    }

    @Test
    public void aFailedSignInShowsTheServersMessage() throws Exception {
        Activity first = AppHost.startApp();
        // A blank token is refused by the server.
        System.setProperty("facebook.account", " ");
        first.findViewById(R.id.btnFB).performClick();

        // The toast must carry the server's exact message text. The user must stay signed out and
        // no screen may start.
        assertTrue(AppHost.waitFor(() -> "Login failed: no access token".equals(ShadowToast.getTextOfLatestToast()), WAIT));
        assertFalse(UserSession.isLoggedIn());
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void onboardingChoicesAreSentAndDoneLandsHomeWithThem() throws Exception {
        Activity onboarding = signIn("a1-onboarding");
        View next = onboarding.findViewById(R.id.tv_next);

        // Each Next is followed by saved(), so the page's save dialog has closed before the next
        // page is used.
        next.performClick(); // language: English
        saved();
        clickRow(rows(onboarding, R.id.recyclerviewCompetion), "Champions League");
        next.performClick();
        saved();
        clickRow(rows(onboarding, R.id.recyclerViewSuggested), "Northbridge FC");
        next.performClick();
        saved();
        onboarding.findViewById(R.id.rel_professional).performClick();
        // On the last page the Next button's label becomes Done. The same click then finishes
        // onboarding instead of paging.
        assertEquals(onboarding.getString(R.string.txt_done), ((TextView) next).getText().toString());
        next.performClick();

        // Uses peek rather than get, so the started intent stays queued for AppHost.follow below.
        assertTrue(AppHost.waitFor(() -> shadowOf(onboarding).peekNextStartedActivity() != null, WAIT));
        JSONObject user = serverUser(UserSession.getUserId());
        // The default English choice is stored as "0", and choosing rel_professional is stored as
        // notificationPref "2".
        assertEquals("0", user.getString("languegePref"));
        assertEquals("2", user.getString("notificationPref"));
        assertTrue(user.getString("favComp").contains("Champions League"));
        assertTrue(user.getString("favTeams").contains("Northbridge FC"));

        // Home's competitions tab lists the chosen competition first.
        Activity home = AppHost.follow(onboarding);
        assertTrue(home instanceof MainSidebarActivity);
        View competitions = rows(home, R.id.recyclerviewCompetion);
        assertEquals("Champions League", rowText(competitions, 0));
    }

    @Test
    public void skipInstallsTheFirstFiveCompetitionsAndGoesHome() throws Exception {
        Activity onboarding = signIn("a1-skip");
        View skip = onboarding.findViewById(R.id.tv_skip_all_settings);
        onboarding.findViewById(R.id.tv_next).performClick(); // language, then the competitions page shows Skip
        rows(onboarding, R.id.recyclerviewCompetion);
        // Skip waits for the server's competitions in the cache (more than five).
        assertTrue(AppHost.waitFor(() -> skip.getVisibility() == View.VISIBLE && new LeagueCache(onboarding).loadLeagues().size() > 5, WAIT));
        // The first five ids in cache order. Skip must store exactly these, in the same order.
        List<Long> firstFive = ids(new LeagueCache(onboarding).getCachedLeagues()).subList(0, 5);
        skip.performClick();

        assertEquals(firstFive, ids(FavoriteLeaguesStore.readLeagues(onboarding)));
        // The preference holds the same ids joined by commas. For example, cached ids 4, 9, 2, 7
        // and 11 give "4,9,2,7,11".
        assertEquals(firstFive.stream().map(String::valueOf).collect(Collectors.joining(",")),
                AppPreferences.getInstance().getString("favouriteLeague", ""));
        String[] keys = {"isNotificationEnabled", "isNotiMatchStartEnabled", "isNotiMatchReminderEnabled", "isNotiMatchLineupSetEnabled",
                "isNotiHalfTimeEnabled", "isNotiMatchResultEnabled", "isNotiGoalEnabled", "isNotiYellowCardEnabled",
                "isNotiRedCardEnabled", "isNotiYellowRedCardEnabled", "isNotiPenMissEnabled"};
        // Defaults are matched to keys by index, so both arrays must keep the same length and
        // order. The key name is the assertion message, and -1 marks a key that skip never wrote.
        int[] defaults = {1, 1, 0, 0, 0, 1, 1, 0, 0, 0, 0};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], defaults[i], AppPreferences.getInstance().getInt(keys[i], -1));
        }
        // Skip finishes the onboarding activity itself, and the activity it started is the main
        // screen.
        assertTrue(onboarding.isFinishing());
        assertTrue(AppHost.follow(onboarding) instanceof MainSidebarActivity);
    }

    @Test
    public void aTeamFoundInSearchComesBackToTheTeamsPage() throws Exception {
        Activity first = AppHost.startApp();
        // Next on the first screen, without signing in, opens the onboarding pages.
        first.findViewById(R.id.tv_next).performClick();
        Activity onboarding = AppHost.follow(first);
        rows(onboarding, R.id.recyclerViewSuggested);

        onboarding.findViewById(R.id.lin_search).performClick();
        // The search screen is opened for a result with request code 666. Robolectric only records
        // the intent, so the test launches it itself.
        ShadowActivity.IntentForResult request = shadowOf(onboarding).getNextStartedActivityForResult();
        assertEquals(666, request.requestCode);
        Activity search = AppHost.launch(request.intent);
        ((EditText) search.findViewById(R.id.txt_search)).setText("Valle");
        clickRow(rows(search, R.id.recyclerViewSuggested), "Valle Atletico");
        // Pressing back must finish the search screen with a result. That result is then handed to
        // the onboarding activity by hand, using the recorded request intent.
        search.onBackPressed();

        assertTrue(search.isFinishing());
        shadowOf(onboarding).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        TextView header = onboarding.findViewById(R.id.tv_teams_selection_option);
        // Receiving the chosen team switches the teams header to its "selected teams" text.
        assertEquals(onboarding.getString(R.string.txt_selected_teams), header.getText().toString());
    }

    @Test
    public void theOlderLoginOnboardingShowsItsPagesAndSignsIn() throws Exception {
        AppHost.startApp(); // stores the server's addresses
        Activity login = Robolectric.buildActivity(OnBoardingLoginActivityNew.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = login.findViewById(R.id.viewPager);
        // The adapter reports two pages. After settling, both pages must be attached as children
        // of the pager.
        assertEquals(2, pager.getAdapter().getCount());
        AppHost.settle(200);
        assertEquals(2, pager.getChildCount());

        System.setProperty("facebook.account", "a1-older-login");
        login.findViewById(R.id.btnFB).performClick();

        assertTrue(AppHost.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, WAIT));
        // Uses get here, which takes the started intent off the queue. No follow is needed because
        // only the target class is checked.
        assertEquals(MainSidebarActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserSession.isLoggedIn());
    }

    /** Starts the app on the first screen, signs in with the account and opens the next screen. */
    private static Activity signIn(String account) throws Exception {
        // The property is read when the button is clicked, so it is set after the start and before
        // the click. The wait uses peek so that follow can still open the started screen.
        Activity first = AppHost.startApp();
        System.setProperty("facebook.account", account);
        first.findViewById(R.id.btnFB).performClick();
        assertTrue(AppHost.waitFor(() -> shadowOf(first).peekNextStartedActivity() != null, WAIT));
        return AppHost.follow(first);
    }

    /** Waits, as a user must, until the pages' save dialogs are gone. */
    private static void saved() {
        // Looks at every dialog shown so far and passes once none is still showing. If no dialog
        // was ever shown, it passes at once.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()), WAIT));
    }

    /** The activity's RecyclerView, once its rows are laid out. */
    private static View rows(Activity activity, int id) {
        // Looks the view up again on each poll. It waits until the adapter has items and position
        // 0 has a bound view holder, not merely until the view exists.
        assertTrue(AppHost.waitFor(() -> Ui.hasRows(activity.findViewById(id)), WAIT));
        return activity.findViewById(id);
    }

    private static List<Long> ids(List<LeagueData> leagues) {
        // Keeps the list's order, so two results compare equal only when the same ids come in the
        // same order.
        return leagues.stream().map(LeagueData::getId).collect(Collectors.toList());
    }

    private static String rowText(View list, int position) {
        // The row at this position must be bound. Ui.row gives null for a row with no view holder,
        // and this line would then throw.
        return ((TextView) Ui.row(list, position).findViewById(R.id.tvLeagueName)).getText().toString();
    }

    private static void clickRow(View list, String name) {
        // Only bound rows are compared; rows without a holder are skipped. The first row whose
        // name matches gets its linRowData view clicked, followed by a short settle so the click's
        // effects can run.
        for (int i = 0; i < Ui.count(list); i++) {
            if (Ui.row(list, i) != null && name.equals(rowText(list, i))) {
                Ui.row(list, i).findViewById(R.id.linRowData).performClick();
                AppHost.settle(100);
                return;
            }
        }
        // Reached when no bound row carries the name, which can also mean the row exists but is
        // scrolled out of view.
        throw new AssertionError("no row " + name);
    }

    /**
     * What touches RecyclerView, kept apart: the test runner verifies the outer class outside
     * Robolectric, where the AndroidX classes are not loadable.
     */
    private static final class Ui {
        static boolean hasRows(View recycler) {
            RecyclerView list = (RecyclerView) recycler;
            // Null checks run in order, so a missing view or adapter gives false instead of an
            // exception. A true result needs a bound holder at position 0.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                    && list.findViewHolderForAdapterPosition(0) != null;
        }

        static int count(View recycler) {
            // The adapter's item count, which can include rows that are not laid out. clickRow
            // therefore still checks each row for null.
            return ((RecyclerView) recycler).getAdapter().getItemCount();
        }

        static View row(View recycler, int position) {
            RecyclerView.ViewHolder holder = ((RecyclerView) recycler).findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        }
    }

    /** What the server holds for the user. */
    private static JSONObject serverUser(String id) throws Exception {
        // Builds "base" + "/api/GetUserProfileById?user_id=" + id, fetches it through AppHost and
        // returns the response's "data" object. It throws if the body is not JSON or has no "data"
        // object.
        return new JSONObject(AppHost.fetch(AppPreferences.getInstance().getString("base", "") + "/api/GetUserProfileById?user_id=" + id))
                .getJSONObject("data");
    }
}
