/*
 * Robolectric tests that start the app at its home screen and drive it through the news feed, the
 * video list and the favourite teams and competitions. Expected values are not written into the
 * tests: each one asks the backend replacement at base for the same data (json, rssTitles, names)
 * and compares it, in order, with what the views show. home prepares preferences and the user
 * session before the app starts, and follow stores earlier favourites before home is called. Ui
 * gathers the view helpers: finding views, clicking tabs, scrolling, pulling to refresh and
 * reading row texts.
 */
package com.landenex.mysport.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landenex.mysport.AppHost;
import com.landenex.mysport.R;
import com.landenex.mysport.ui.activity.MainSidebarActivity;
import com.landenex.mysport.ui.activity.SearchTeamActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import app.fragment.NewsListFragment;
import app.fragment.SidebarNewsFragment;
import app.util.AppPreferences;
import app.util.UserSession;

/**
 * News and videos, and favourite teams and competitions, driven from the app's start
 * against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsVideosFavouritesTest {

    /** The backend replacement's address. */
    private static String base;

    /**
     * base is static but set again before every test, so the helpers always join paths to the
     * address returned by the current AppHost.prepare().
     */
    @Before
    public void setUp() throws Exception {
        base = AppHost.prepare().getBaseUrl();
    }

    /** Home for a set-up user: signed in as a fresh server user when a token is given. */
    private static Activity home(String token) throws Exception {
        // The isSetupped value 1 is written before startApp, and the assertion below then expects
        // the app to open MainSidebarActivity.
        AppPreferences.getInstance().putInt("isSetupped", 1);
        // A null token leaves UserSession untouched, so tests that pass null run as a guest.
        if (token != null) {
            // The token is resolved through /api/userAuth, and its data object's id and name fill
            // the session, so later profile queries can use UserSession.getUserId().
            JsonObject user = json("/api/userAuth?token=" + token).getAsJsonObject("data");
            UserSession.setUserId(user.get("id").getAsString());
            UserSession.setUserName(user.get("name").getAsString());
            UserSession.setLoggedIn(true);
        }
        Activity home = AppHost.startApp();
        // The started activity's string is the failure message, so a failure shows which activity
        // opened instead.
        assertTrue(String.valueOf(home), home instanceof MainSidebarActivity);
        return home;
    }

    /**
     * The path is appended to base as is, so it must begin with "/".
     */
    private static String server(String path) throws Exception {
        return AppHost.fetch(base + path);
    }

    /**
     * Gson throws if the body is not a JSON object, which fails the calling test at once.
     */
    private static JsonObject json(String path) throws Exception {
        return JsonParser.parseString(server(path)).getAsJsonObject();
    }

    private static List<String> rssTitles(String category) throws Exception {
        List<String> titles = new ArrayList<>();
        // Only titles wrapped in CDATA match, and the lazy group ends each title at its first
        // "]]>". For example, "<title><![CDATA[Goal]]></title>" yields "Goal". Titles in document
        // order are what the news lists are compared with.
        Matcher m = Pattern.compile("<title><!\\[CDATA\\[(.*?)]]></title>").matcher(server("/rss/" + category));
        while (m.find()) {
            titles.add(m.group(1));
        }
        return titles;
    }

    /** What the tests reach in AndroidX views (kept apart: the test runner reads the outer class without them). */
    static final class Ui {
        /** Clicks tab i of the home's own tab bar (the news page holds another with the same id). */
        static void clickHomeTab(Activity home, int i) {
            // The grandparent of the lowercase viewpager id is the column that holds the home tab
            // bar, and only its direct children are checked. The news page's own tabs sit deeper
            // and are never clicked here.
            ViewGroup column = (ViewGroup) home.findViewById(R.id.viewpager).getParent().getParent();
            for (int c = 0; c < column.getChildCount(); c++) {
                if (column.getChildAt(c).getId() == R.id.tabs) {
                    clickTab(column.getChildAt(c), i);
                }
            }
        }

        /**
         * Stands in for the YouTube IFrame page, which can't run here: its script tells the
         * player's bridge the API and the player are ready. Returns what the player then asked its
         * WebView to run.
         */
        static String playerReady(View playerView) {
            // the player (initialized with handleNetworkEvents) starts once the device reports
            // its default network, which a device does at once and Robolectric never does
            ConnectivityManager connectivity = playerView.getContext().getSystemService(ConnectivityManager.class);
            // Every registered callback is told network 1 is available, standing in for the
            // device's default network.
            for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
                callback.onAvailable(ShadowNetwork.newInstance(1));
            }
            // The player is given time to react to the network before its WebView is looked up.
            AppHost.settle(200);
            // The first WebView found depth-first inside the player view is taken as the player's
            // page.
            WebView web = find(playerView, WebView.class);
            // The bridge object is the one the player registered on the WebView under the name
            // YouTubePlayerBridge.
            YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
            // API-ready comes first and player-ready second, as the page's script would send them.
            bridge.sendYouTubeIFrameAPIReady();
            bridge.sendReady();
            AppHost.settle(200);
            // The last loaded URL is the javascript: call the player made once ready, for example
            // the loadVideo call checked in the videos test.
            return shadowOf(web).getLastLoadedUrl();
        }

        /**
         * A pre-order depth-first search: root itself is checked first, then each child subtree in
         * order. The result is null when nothing matches.
         */
        static <T extends View> T find(View root, Class<T> type) {
            if (type.isInstance(root)) {
                return type.cast(root);
            }
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    T found = find(((ViewGroup) root).getChildAt(i), type);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        /** Clicks tab i of a TabLayout as a user does. */
        static void clickTab(View tabLayout, int i) {
            ((TabLayout) tabLayout).getTabAt(i).view.performClick();
        }

        /** The view of page i of the news tab's pager, once that page is shown. */
        static View newsPage(Activity home, int page) {
            // viewPager, with a capital P, is the news tab's own pager. Its adapter's getItem
            // supplies the fragment for the page.
            ViewPager pager = home.findViewById(R.id.viewPager);
            Fragment fragment = ((SidebarNewsFragment.NewsPagerAdapter) pager.getAdapter()).getItem(page);
            // If the view does not appear within the wait, the method returns null, and the caller
            // fails on its next findViewById.
            AppHost.waitFor(() -> fragment.getView() != null, 5000);
            return fragment.getView();
        }

        /** Scrolls a list down as a finger does, to its end. */
        static void scrollDown(View recycler) {
            RecyclerView list = (RecyclerView) recycler;
            // The wait requires laid-out rows and room to scroll, so a list that fits on one
            // screen stops it only by timing out.
            AppHost.waitFor(() -> list.getChildCount() > 0 && list.canScrollVertically(1), 5000);
            // Each step scrolls one list height and lets the list load more. The cap of 100 steps
            // bounds the loop if pages keep arriving.
            for (int i = 0; i < 100 && list.canScrollVertically(1); i++) {
                list.scrollBy(0, list.getHeight());
                AppHost.settle(50);
            }
        }

        /** A pull on each news page as soon as its view is made, before its first answer is in. */
        static void pullOnceShown(Activity home) {
            ((FragmentActivity) home).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                // Registered recursively, so the news pages, which are fragments nested inside the
                // news tab, are seen too. Only views created after registration get a pull.
                @Override
                public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle saved) {
                    // The pull happens as the page's view is made, before its first load has
                    // answered.
                    if (fragment instanceof NewsListFragment) pullToRefresh(view.findViewById(R.id.swipe_container));
                }
            }, true);
        }

        /** What a pull on a SwipeRefreshLayout does: the app's refresh listener runs. */
        static void pullToRefresh(View swipe) {
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        }

        static boolean refreshing(View swipe) {
            return ((SwipeRefreshLayout) swipe).isRefreshing();
        }

        /**
         * Counts adapter items rather than laid-out children, so rows off screen are included. No
         * adapter counts as 0.
         */
        static int rows(View recycler) {
            RecyclerView list = (RecyclerView) recycler;
            return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        }

        /** The item view at an adapter position, scrolled to if need be. */
        static View row(View recycler, int position) {
            RecyclerView list = (RecyclerView) recycler;
            // A row that is not bound is scrolled to and given time to lay out. If it is still
            // unbound, the itemView read throws.
            if (list.findViewHolderForAdapterPosition(position) == null) {
                list.scrollToPosition(position);
                AppHost.settle(50);
            }
            return list.findViewHolderForAdapterPosition(position).itemView;
        }

        /** The shown texts of a view id in every row, in adapter order. */
        static List<String> texts(View recycler, int id) {
            List<String> out = new ArrayList<>();
            // The row count is read on each pass, so rows added while scrolling are included.
            for (int i = 0; i < rows(recycler); i++) {
                View v = row(recycler, i).findViewById(id);
                // Rows whose view is missing, not a TextView or not visible add nothing. This lets
                // a list with extra rows, like the news ad slot, equal the plain feed titles.
                if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
                    out.add(((TextView) v).getText().toString());
                }
            }
            return out;
        }
    }

    @Test
    public void newsTabListsTheFeedAndOpensAnArticle() throws Exception {
        // The guest opens the home, and tab 1 brings up the news tab, whose page 0 holds the
        // latest feed.
        Activity home = home(null);
        Ui.clickHomeTab(home, 1);
        View list = Ui.newsPage(home, 0).findViewById(R.id.recyclerArtical);
        assertTrue(AppHost.waitFor(() -> Ui.rows(list) > 0, 20000));

        // the feed's items in order, an empty native-ad slot after the first
        List<String> titles = rssTitles("latest");
        // Equality with the feed's titles shows every article appears once and in order, and that
        // the ad row adds no text.
        assertEquals(titles, Ui.texts(list, R.id.tvNewsText));
        // Row 1 is the ad slot: its empty placeholder shows and the ad view is gone.
        View adRow = Ui.row(list, 1);
        assertEquals(View.VISIBLE, adRow.findViewById(R.id.ivEmptyAdsView).getVisibility());
        assertEquals(View.GONE, adRow.findViewById(R.id.ad_view).getVisibility());

        // The tap's intent is recorded rather than run, so the link can be read from its
        // RSSItemLink extra before launching it by hand.
        Ui.row(list, 0).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        String link = open.getStringExtra("RSSItemLink");
        assertTrue(link, link.startsWith(base + "/news/"));
        Activity detail = AppHost.launch(open);
        WebView web = detail.findViewById(R.id.webView);
        // The detail's WebView loads exactly the link that the row passed.
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());

        detail.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        // The share action starts a chooser whose EXTRA_INTENT holds the share intent, and its
        // EXTRA_TEXT is the article link.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));

        // launched alone it is its task's root, so back opens the home
        detail.onBackPressed();
        assertEquals(MainSidebarActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videosTabPlaysTheChosenVideo() throws Exception {
        Activity home = home(null);
        Ui.clickHomeTab(home, 1);
        // The tabs beside viewPager are the news tab's own bar, and tab 1 there is the videos
        // page.
        Ui.clickTab(((View) home.findViewById(R.id.viewPager).getParent()).findViewById(R.id.tabs), 1);
        View list = Ui.newsPage(home, 1).findViewById(R.id.recyclerview);
        assertTrue(AppHost.waitFor(() -> Ui.rows(list) > 0, 20000));

        // the server's first page, then its second once the list is scrolled to the end
        JsonObject page1 = json("/api/GetVideos?pageNo=1&size=20");
        JsonArray served = page1.getAsJsonArray("data");
        // The server has exactly two pages of size 20, so after one scroll to the end the list
        // should hold both pages.
        assertEquals(2, page1.get("pages").getAsInt());
        assertEquals(served.size(), Ui.rows(list));
        Ui.scrollDown(list);
        // served grows in place, and the wait below reads its new size, so it waits for page 2 to
        // be appended.
        served.addAll(json("/api/GetVideos?pageNo=2&size=20").getAsJsonArray("data"));
        assertTrue(AppHost.waitFor(() -> Ui.rows(list) == served.size(), 20000));
        List<String> titles = new ArrayList<>();
        // Each title is read from snippet.title of the video object.
        served.forEach(v -> titles.add(v.getAsJsonObject().getAsJsonObject("snippet").get("title").getAsString()));
        assertEquals(titles, Ui.texts(list, R.id.textViewTitle));

        // The second video, at adapter position 1, is the one played.
        JsonObject chosen = served.get(1).getAsJsonObject();
        View row = Ui.row(list, 1);
        row.findViewById(R.id.btnPlay).performClick();
        AppHost.settle(200);
        // Play swaps the row's thumbnail for the player view.
        assertEquals(View.VISIBLE, row.findViewById(R.id.youtube_view).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.imageViewItem).getVisibility());
        // the player, once its page is ready, loads the chosen video from the start
        String videoId = chosen.getAsJsonObject("id").get("videoId").getAsString();
        // The video id is read from id.videoId, and 0.0 is the start time in the expected call.
        assertEquals("javascript:loadVideo('" + videoId + "',0.0)", Ui.playerReady(row.findViewById(R.id.youtube_view)));
    }

    @Test
    public void drawerFavouritesFollowATeamAndACompetition() throws Exception {
        // A fresh server user is signed in, so its favourites start empty.
        Activity home = home("a7-drawer-fan");
        String userId = UserSession.getUserId();
        ListView drawer = home.findViewById(R.id.list);
        // Drawer item 3 is clicked with a view from the adapter, as a tap would deliver it.
        drawer.performItemClick(drawer.getAdapter().getView(3, null, drawer), 3, 3);
        AppHost.settle(300);
        View favourites = home.findViewById(R.id.content_frame_fragment);
        assertEquals(View.VISIBLE, favourites.getVisibility());
        assertEquals(0, Ui.rows(favourites.findViewById(R.id.recyclerviewTeam)));
        assertEquals(0, Ui.rows(favourites.findViewById(R.id.recyclerviewCompetion)));

        // follow a team found by name
        home.findViewById(R.id.iv_add_team).performClick();
        // The add-team tap starts an activity for a result. Its intent is captured and launched by
        // hand so the result can be fed back later.
        ShadowActivity.IntentForResult forTeam = shadowOf(home).getNextStartedActivityForResult();
        Activity search = AppHost.launch(forTeam.intent);
        View found = search.findViewById(R.id.recyclerViewSuggested);
        ((EditText) search.findViewById(R.id.txt_search)).setText("nor");
        assertTrue(AppHost.waitFor(() -> Ui.rows(found) > 0, 20000));
        List<String> teams = names(json("/api/SearchTeam?q=nor"));
        assertEquals(teams, Ui.texts(found, R.id.tvLeagueName));
        Ui.row(found, 0).performClick();
        AppHost.settle(100);
        // Tapping a row follows the team and fills its heart.
        assertEquals(R.drawable.ic_heart_filled_yellow, heart(Ui.row(found, 0)));
        search.onBackPressed();
        assertTrue(AppHost.waitFor(search::isFinishing, 20000));
        // By the time the search finishes, the server profile's favTeams text contains the
        // followed team's name. This is a substring check, not an exact match.
        assertTrue(json("/api/GetUserProfileById?user_id=" + userId).getAsJsonObject("data").get("favTeams").getAsString().contains(teams.get(0)));
        // Robolectric does not return results on its own, so the search's result intent is
        // delivered to home by hand.
        shadowOf(home).receiveResult(forTeam.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        AppHost.settle(200);
        // Only the first found team is listed as followed.
        assertEquals(teams.subList(0, 1), Ui.texts(favourites.findViewById(R.id.recyclerviewTeam), R.id.tvLeagueName));

        // follow a competition from the server's list
        home.findViewById(R.id.iv_add_league).performClick();
        ShadowActivity.IntentForResult forLeague = shadowOf(home).getNextStartedActivityForResult();
        Activity pick = AppHost.launch(forLeague.intent);
        View all = pick.findViewById(R.id.recyclerviewCompetion);
        assertTrue(AppHost.waitFor(() -> Ui.rows(all) > 0, 20000));
        List<String> leagues = names(json("/api/GetAllLeague"));
        assertEquals(leagues, Ui.texts(all, R.id.tvLeagueName));
        // The competition at position 1 is followed, so the favourites list expects subList(1, 2).
        Ui.row(all, 1).performClick();
        AppHost.settle(100);
        assertEquals(R.drawable.ic_heart_filled_yellow, heart(Ui.row(all, 1)));
        pick.onBackPressed();
        assertTrue(AppHost.waitFor(pick::isFinishing, 20000));
        assertTrue(json("/api/GetUserProfileById?user_id=" + userId).getAsJsonObject("data").get("favComp").getAsString().contains(leagues.get(1)));
        shadowOf(home).receiveResult(forLeague.intent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        AppHost.settle(200);
        // After the result is delivered, the favourites competition list holds just that one
        // league.
        assertEquals(leagues.subList(1, 2), Ui.texts(favourites.findViewById(R.id.recyclerviewCompetion), R.id.tvLeagueName));
    }

    @Test
    public void settingsFavouritesShowTheFollowedAndReloadAfterAChange() throws Exception {
        // a guest who followed a team and two competitions on an earlier visit
        JsonArray leagues = json("/api/GetAllLeague").getAsJsonArray("data");
        JsonArray followed = new JsonArray();
        // The first and third leagues from the server are followed, matching the indices asserted
        // below.
        followed.add(leagues.get(0));
        followed.add(leagues.get(2));
        JsonObject riverside = json("/api/SearchTeam?q=riverside");
        // Favourites are stored before home starts, standing in for an earlier visit.
        follow(riverside.getAsJsonArray("data"), followed);
        Activity home = home(null);

        home.findViewById(R.id.rel_settings).performClick();
        // Settings is started for a result from home, and its intent is captured and launched by
        // hand.
        Activity settings = AppHost.launch(shadowOf(home).getNextStartedActivityForResult().intent);
        settings.findViewById(R.id.layoutFavourites).performClick();
        // The activity AppHost.follow returns after the Favourites tap is the one checked below.
        Activity favourites = AppHost.follow(settings);
        AppHost.settle(300);
        assertEquals(names(riverside), Ui.texts(favourites.findViewById(R.id.recyclerviewTeam), R.id.tvLeagueName));
        List<String> names = names(json("/api/GetAllLeague"));
        // Followed competitions are shown in stored order: league 0, then league 2.
        assertEquals(List.of(names.get(0), names.get(2)), Ui.texts(favourites.findViewById(R.id.recyclerviewCompetion), R.id.tvLeagueName));

        // the picker hearts the followed ones; unfollowing one is saved and the list reloads
        favourites.findViewById(R.id.iv_add_league).performClick();
        ShadowActivity.IntentForResult forLeague = shadowOf(favourites).getNextStartedActivityForResult();
        Activity pick = AppHost.launch(forLeague.intent);
        View all = pick.findViewById(R.id.recyclerviewCompetion);
        // The wait needs every league loaded, not just some, before the hearts are read.
        assertTrue(AppHost.waitFor(() -> Ui.rows(all) == names.size(), 20000));
        assertEquals(R.drawable.ic_heart_filled_yellow, heart(Ui.row(all, 0)));
        assertEquals(R.drawable.ic_heart_empty_gray, heart(Ui.row(all, 1)));
        assertEquals(R.drawable.ic_heart_filled_yellow, heart(Ui.row(all, 2)));
        // Tapping the filled heart at position 0 unfollows league 0, so after the result only
        // league 2 remains.
        Ui.row(all, 0).performClick();
        pick.onBackPressed();
        assertTrue(AppHost.waitFor(pick::isFinishing, 20000));
        shadowOf(favourites).receiveResult(forLeague.intent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        AppHost.settle(200);
        assertEquals(List.of(names.get(2)), Ui.texts(favourites.findViewById(R.id.recyclerviewCompetion), R.id.tvLeagueName));
    }

    @Test
    public void teamSearchNeedsThreeLettersAndTapsToggleFollow() throws Exception {
        JsonObject riverside = json("/api/SearchTeam?q=riverside");
        List<String> followed = names(riverside);
        // One riverside team is followed, with no competitions.
        follow(riverside.getAsJsonArray("data"), new JsonArray());
        home(null);
        Activity search = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), SearchTeamActivity.class));
        EditText field = search.findViewById(R.id.txt_search);
        View list = search.findViewById(R.id.recyclerViewSuggested);
        View clear = search.findViewById(R.id.iv_clear);
        // With the field empty, the list shows the followed teams and the clear icon stays hidden.
        assertEquals(followed, Ui.texts(list, R.id.tvLeagueName));
        assertEquals(View.INVISIBLE, clear.getVisibility());

        // Two letters do not start a search: the followed teams stay, but the clear icon shows.
        field.setText("ea");
        AppHost.settle(300);
        assertEquals(followed, Ui.texts(list, R.id.tvLeagueName));
        assertEquals(View.VISIBLE, clear.getVisibility());
        // The third letter starts a server search, and the list is waited on until it equals the
        // server's answer.
        field.setText("eas");
        List<String> found = names(json("/api/SearchTeam?q=eas"));
        assertTrue(AppHost.waitFor(() -> Ui.texts(list, R.id.tvLeagueName).equals(found), 20000));
        // The first result is not followed until it is tapped.
        assertEquals(R.drawable.ic_heart_empty_gray, heart(Ui.row(list, 0)));
        Ui.row(list, 0).performClick();
        AppHost.settle(100);
        assertEquals(R.drawable.ic_heart_filled_yellow, heart(Ui.row(list, 0)));

        // back below three letters: the followed teams, now two; a tap unfollows
        field.setText("ea");
        AppHost.settle(100);
        // Below three letters the list is the followed teams again: the riverside team, then the
        // one just followed.
        assertEquals(List.of(followed.get(0), found.get(0)), Ui.texts(list, R.id.tvLeagueName));
        // Tapping the riverside team unfollows it, and its heart empties in place.
        Ui.row(list, 0).performClick();
        AppHost.settle(100);
        assertEquals(R.drawable.ic_heart_empty_gray, heart(Ui.row(list, 0)));
        clear.performClick();
        AppHost.settle(100);
        assertEquals("", field.getText().toString());
        // Clearing empties the field and reloads the followed list, which no longer holds the
        // riverside team.
        assertEquals(List.of(found.get(0)), Ui.texts(list, R.id.tvLeagueName));
    }

    @Test
    public void aSignedInUserWhoFollowsNoTeamCanLeaveTheSearch() throws Exception {
        // A signed-in user with no followed teams searches and then leaves. The search must still
        // finish and report RESULT_OK.
        home("a7-no-teams-fan");
        Activity search = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), SearchTeamActivity.class));
        ((EditText) search.findViewById(R.id.txt_search)).setText("eas");
        AppHost.settle(300);
        search.onBackPressed();
        AppHost.settle(100);
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
    }

    @Test
    public void newsCategoryTabListsItsCategoryAndRefreshReplacesTheList() throws Exception {
        Activity home = home(null);
        Ui.clickHomeTab(home, 1);
        // Inner tab 2 opens page 2, whose feed is the premier-league category.
        Ui.clickTab(((View) home.findViewById(R.id.viewPager).getParent()).findViewById(R.id.tabs), 2);
        View page = Ui.newsPage(home, 2);
        View list = page.findViewById(R.id.recyclerArtical);
        List<String> titles = rssTitles("premier-league");
        assertTrue(AppHost.waitFor(() -> Ui.texts(list, R.id.tvNewsText).equals(titles), 20000));
        // The category feed is shorter than latest, so a match shows the page is not listing the
        // latest feed.
        assertTrue(titles.size() < rssTitles("latest").size());

        View swipe = page.findViewById(R.id.swipe_container);
        Ui.pullToRefresh(swipe);
        // A pull sets the refreshing state at once, and its clearing marks the reload as done.
        assertTrue(Ui.refreshing(swipe));
        assertTrue(AppHost.waitFor(() -> !Ui.refreshing(swipe), 20000));
        // The same titles after the reload show the list was replaced, not appended to, which
        // would repeat every title.
        assertEquals(titles, Ui.texts(list, R.id.tvNewsText));
    }

    @Test
    public void anOfflineRefreshOfTheNewsEndsAndTheNextOnlineOneShowsTheArticles() throws Exception {
        Activity home = home(null);
        Ui.clickHomeTab(home, 1);
        View page = Ui.newsPage(home, 0);
        View list = page.findViewById(R.id.recyclerArtical);
        List<String> titles = rssTitles("latest");
        assertTrue(AppHost.waitFor(() -> Ui.texts(list, R.id.tvNewsText).equals(titles), 20000));

        // offline, a pull ends at once on the no-internet view
        View swipe = page.findViewById(R.id.swipe_container);
        View noInternet = page.findViewById(R.id.layoutNoInternet);
        // Every network is off, as the activity's context sees it.
        online(home, false);
        Ui.pullToRefresh(swipe);
        AppHost.settle(100);
        // An offline pull must clear the spinner itself rather than wait for an answer.
        assertFalse(Ui.refreshing(swipe));
        assertEquals(View.VISIBLE, noInternet.getVisibility());

        // back online, the next pull brings the articles back and hides it
        online(home, true);
        // Back online, the next pull must both reload and hide the no-internet view.
        Ui.pullToRefresh(swipe);
        assertTrue(AppHost.waitFor(() -> !Ui.refreshing(swipe), 20000));
        assertEquals(View.GONE, noInternet.getVisibility());
        assertEquals(titles, Ui.texts(list, R.id.tvNewsText));
    }

    @Test
    public void aPullBeforeTheFirstNewsAnswerShowsEachArticleOnce() throws Exception {
        Activity home = home(null);
        Ui.clickHomeTab(home, 1);
        // The callback is registered before page 2 is opened, so its pull lands before the page's
        // first answer.
        Ui.pullOnceShown(home);
        Ui.clickTab(((View) home.findViewById(R.id.viewPager).getParent()).findViewById(R.id.tabs), 2);
        View list = Ui.newsPage(home, 2).findViewById(R.id.recyclerArtical);
        List<String> titles = rssTitles("premier-league");
        assertTrue(AppHost.waitFor(() -> !Ui.texts(list, R.id.tvNewsText).isEmpty(), 20000));
        // After the first rows appear, extra time lets a second answer land. Exact equality then
        // shows no article was added twice.
        AppHost.settle(2000);
        assertEquals(titles, Ui.texts(list, R.id.tvNewsText));
    }

    /** The device's networks, as the activity's own context sees them, all off or all on. */
    private static void online(Activity activity, boolean on) {
        ConnectivityManager networks = activity.getSystemService(ConnectivityManager.class);
        // Wi-Fi and mobile are set the same way, so neither type stays connected.
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            // The arguments are the state, the type, subtype 0, available true, and connected only
            // when on is true.
            NetworkInfo info = ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED
                    : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, on);
            // Setting the type name makes getTypeName report WIFI or MOBILE for the matching type.
            ReflectionHelpers.setField(info, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            shadowOf(networks).setNetworkInfo(type, info);
        }
    }

    /** Followed teams and competitions as the app stores them (a visit before this one). */
    private static void follow(JsonArray teams, JsonArray leagues) {
        // Mode 0 is MODE_PRIVATE. Both lists are stored as JSON text, and commit writes them
        // synchronously, so they are in place before the app starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("MY_FAVORITE_IMAGE", 0).edit()
                .putString("favouriteTeams", teams.toString()).putString("favouriteLeague", leagues.toString()).commit();
    }

    private static List<String> names(JsonObject answer) {
        List<String> names = new ArrayList<>();
        // Names are taken from the name field of each data element, in server order. A missing
        // data array or name throws.
        answer.getAsJsonArray("data").forEach(e -> names.add(e.getAsJsonObject().get("name").getAsString()));
        return names;
    }

    /** The drawable resource a row's heart shows. */
    private static int heart(View row) {
        // getCreatedFromResId gives the resource the heart drawable was built from, so it can be
        // compared with the R.drawable heart ids.
        return shadowOf(((ImageView) row.findViewById(R.id.ivFavoriteStar)).getDrawable()).getCreatedFromResId();
    }
}
