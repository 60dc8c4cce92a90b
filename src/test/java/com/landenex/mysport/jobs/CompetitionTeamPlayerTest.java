/*
 * Drives the app under Robolectric against a local backend, from the start screen into a
 * competition's page, a team's page and a player's page, and checks what their lists show against
 * the server's data. Each test starts from the preferences set in setUp, reaches the home list
 * through startHome, and usually moves on through openCompetition. The inner Ui class reads lists
 * by binding RecyclerView rows and flattening their visible text. AppHost.waitFor, settle and
 * follow pace the app's background loads and started activities. The server helper reads the same
 * backend's API directly, so assertions can compare the screen with the JSON it came from.
 */
package com.landenex.mysport.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landenex.mysport.AppHost;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.SelectedTeam;
import com.landenex.mysport.ui.activity.CompetitionDetailActivity;
import com.landenex.mysport.ui.activity.MainSidebarActivity;
import com.landenex.mysport.ui.activity.NewsDetailActivity;
import com.landenex.mysport.ui.activity.PlayerDetailActivity;
import com.landenex.mysport.ui.activity.TeamDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.fragment.CompetitionWeekFragment;
import app.fragment.LeagueListFragment;
import app.fragment.MatchesFragment;
import app.fragment.NewsFragment;
import app.fragment.PlayerCareerFragment;
import app.fragment.PlayerOverviewFragment;
import app.fragment.StandingsFragment;
import app.fragment.TeamMatchesFragment;
import app.fragment.TeamPlayersFragment;
import app.fragment.TeamUpcomingFragment;
import app.fragment.TopPlayersFragment;
import app.fragment.TopTeamFragment;
import app.util.AppPreferences;
import app.util.FavoriteTeams;
import app.util.LeagueCache;
import app.util.UserSession;
import backend.BackendServer;

/**
 * The competitions tab and a competition's page (matches by week, table, top players,
 * top teams, news), the home list's league "More", a team's page (squad, fixtures, results,
 * follow) and a player's page (overview, career), reached from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class CompetitionTeamPlayerTest {

    /**
     * The backend returned by AppHost.prepare; server() and the news-link check build their URLs
     * from its base URL.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Preparation runs before the preferences are written, so the values below are the ones in
        // place when the first activity reads them.
        backend = AppHost.prepare();
        // A set-up guest with no favourites, who has seen the team page's hint.
        AppPreferences.getInstance().putInt("isSetupped", 1).putBoolean("updateLeagues", false)
                .putBoolean("showTeamFavShowCase", true).putString("favouriteLeague", "").putString("favouriteMatches", "");
        // Logging out makes every test start as a guest; tests that need a signed-in user set the
        // session themselves.
        UserSession.logout();
    }

    /**
     * Walks the five tabs of the Premier League page in order; each tab's list loads on its own,
     * so each step waits for its rows before reading them.
     */
    @Test
    public void competitionsTabOpensTheCompetitionWithItsTabs() throws Exception {
        Activity page = openCompetition(startHome(), "Premier League");
        assertEquals("Premier League", ((TextView) page.findViewById(R.id.txt_title)).getText().toString());

        // Matches: the week running today, with its matches as the server lists them.
        View week = Ui.fragment(page, CompetitionWeekFragment.class);
        // Both matches must be bound before the rows are read; the later index-based checks rely
        // on exactly two rows.
        assertTrue(AppHost.waitFor(() -> Ui.rows(week.findViewById(R.id.recyclerview)).size() == 2, 15000));
        assertEquals("Week 2", ((Spinner) week.findViewById(R.id.spinnerWeek)).getSelectedItem());
        List<String> matches = Ui.rows(week.findViewById(R.id.recyclerview));
        // The first row's text is the home team, score, status and away team joined by spaces, for
        // example "Riverside United 1 - 3 FT Eastport City".
        assertTrue(matches.toString(), matches.get(0).contains("Riverside United 1 - 3 FT Eastport City"));
        // The second match's score is matched with digits only, because its value depends on the
        // server's clock.
        assertTrue(matches.toString(), matches.get(1).matches(".*Westfield Rovers \\d - \\d .*Northbridge FC.*"));

        // Table: the teams in the server's order.
        Ui.clickTab(page, R.id.htab_tabs, 1);
        View table = Ui.fragment(page, StandingsFragment.class).findViewById(R.id.recyclerGroup);
        assertTrue(AppHost.waitFor(() -> Ui.rows(table).size() == 4, 15000));
        // Reads the first standings group straight from the API, so the expected order is the
        // server's and not a copy kept in the test.
        JsonObject standings = server("GetStandingBySeasonId", "season_id=10001&league_id=8").getAsJsonArray("data").get(0).getAsJsonObject();
        for (int i = 0; i < 4; i++) {
            String team = standings.getAsJsonObject("standings").getAsJsonArray("data").get(i).getAsJsonObject().get("team_name").getAsString();
            // A space is prepended to the row so the rank can be matched with spaces on both
            // sides; with "1 Alpha FC 9" the row becomes " 1 Alpha FC 9", which contains " 1 Alpha
            // FC ", while rank 1 cannot match a row ranked 11.
            assertTrue(Ui.rows(table).get(i), (" " + Ui.rows(table).get(i)).contains(" " + (i + 1) + " " + team + " "));
        }

        // Top players and top teams, grouped by type.
        Ui.clickTab(page, R.id.htab_tabs, 2);
        View players = Ui.fragment(page, TopPlayersFragment.class).findViewById(R.id.recyclerPlayers);
        // "goal 1 " is the type heading shown on a group's first row followed by rank 1, so the
        // wait ends once the goal group is bound.
        assertTrue(AppHost.waitFor(() -> Ui.rows(players).stream().anyMatch(r -> r.startsWith("goal 1 ")), 15000));
        // The heading is optional in the pattern because only a group's first row carries it.
        assertTrue(Ui.rows(players).toString(), Ui.rows(players).stream().anyMatch(r -> r.matches("(goal )?\\d+ Theo Blake \\d+")));
        Ui.clickTab(page, R.id.htab_tabs, 3);
        View teams = Ui.fragment(page, TopTeamFragment.class).findViewById(R.id.recyclerPlayers);
        // Top teams use the same list id and the same heading format as top players.
        assertTrue(AppHost.waitFor(() -> Ui.rows(teams).stream().anyMatch(r -> r.startsWith("goal 1 ")), 15000));
        // Every team of a group shows, not only its first.
        assertTrue(Ui.rows(teams).toString(), Ui.rows(teams).size() > 3 && Ui.rows(teams).stream().allMatch(r -> r.matches("(\\w+ )?\\d+ .+ \\d+")));

        // News: the league's articles from the JSON feed (asked for over https), an ad slot after the first.
        Ui.clickTab(page, R.id.htab_tabs, 4);
        View news = Ui.fragment(page, NewsFragment.class).findViewById(R.id.recyclerArtical);
        // Five rows: the four articles plus the ad slot placed after the first one.
        assertTrue(AppHost.waitFor(() -> Ui.rows(news).size() == 5, 15000));
        // The ad slot has no visible text, so rows() gives it as "" and the filter drops it;
        // cutting at the last space then removes the trailing token from each article row, leaving
        // the title.
        assertEquals(List.of("Eastport City win at Riverside", "Westfield Rovers look for a new keeper", "Late winner for Northbridge against Riverside",
                "Riverside United extend their manager's contract"),
                Ui.rows(news).stream().filter(r -> !r.isEmpty()).map(r -> r.substring(0, r.lastIndexOf(' '))).collect(Collectors.toList()));
    }

    /**
     * Opens La Liga from the home list instead of the competitions tab and checks that the same
     * competition page and week list appear.
     */
    @Test
    public void leagueMoreOnTheHomeListOpensTheCompetition() throws Exception {
        Activity home = startHome();
        View list = Ui.fragment(home, MatchesFragment.class).findViewById(R.id.recyclerview);
        // Finds the first row whose text starts with "La Liga " and takes its bound item view, so
        // the click hits the More control inside that row.
        View laLiga = Ui.item(list, Ui.rows(list).indexOf(Ui.rows(list).stream().filter(r -> r.startsWith("La Liga ")).findFirst().get()));
        laLiga.findViewById(R.id.tvMoreLeagueDetails).performClick();
        AppHost.settle(100);
        // After the click has settled, follow returns the activity that the home screen started.
        Activity page = AppHost.follow(home);
        assertTrue(String.valueOf(page), page instanceof CompetitionDetailActivity);
        // The page receives the competition as the "selectedCompetitions" string extra.
        assertEquals("564", page.getIntent().getStringExtra("selectedCompetitions"));
        assertEquals("La Liga", ((TextView) page.findViewById(R.id.txt_title)).getText().toString());
        View week = Ui.fragment(page, CompetitionWeekFragment.class);
        assertTrue(AppHost.waitFor(() -> Ui.rows(week.findViewById(R.id.recyclerview)).size() == 2, 15000));
        assertTrue(Ui.rows(week.findViewById(R.id.recyclerview)).toString(),
                Ui.rows(week.findViewById(R.id.recyclerview)).get(0).contains("Costa Real 1 - 0 FT Valle Atletico"));
    }

    /**
     * The Champions League has rounds and a stage without rounds, so the arrows are checked across
     * both kinds and at both ends of the spinner.
     */
    @Test
    public void weekArrowsWalkRoundsAndStagesAndPullingRefreshesTheWeek() throws Exception {
        Activity page = openCompetition(startHome(), "Champions League");
        View week = Ui.fragment(page, CompetitionWeekFragment.class);
        View list = week.findViewById(R.id.recyclerview);
        Spinner spinner = week.findViewById(R.id.spinnerWeek);
        // Week 2 shows a single match; the wait for that count also marks that the first load has
        // finished.
        assertTrue(AppHost.waitFor(() -> Ui.rows(list).size() == 1, 15000));
        // Two rounds and a knock-out stage without rounds; today's round opens.
        assertEquals(List.of("Week 1", "Week 2", "Final"), List.of(spinner.getItemAtPosition(0), spinner.getItemAtPosition(1), spinner.getItemAtPosition(2)));
        assertEquals("Week 2", spinner.getSelectedItem());
        assertTrue(Ui.rows(list).get(0).contains("Riverside United") && Ui.rows(list).get(0).contains("Puerto Deportivo"));

        // From Week 2 the next arrow moves to the Final, the last spinner item, and the next arrow
        // is then hidden.
        week.findViewById(R.id.ivNextWeek).performClick();
        assertTrue(AppHost.waitFor(() -> Ui.rows(list).size() == 1 && Ui.rows(list).get(0).contains("Costa Real"), 15000));
        assertEquals("Final", spinner.getSelectedItem());
        assertTrue(Ui.rows(list).get(0).contains("Northbridge FC"));
        assertEquals(View.GONE, week.findViewById(R.id.ivNextWeek).getVisibility());

        // Two back steps go from the Final through Week 2 to Week 1; the settle between them lets
        // the first step's work run before the second click.
        week.findViewById(R.id.ivPreviousWeek).performClick();
        AppHost.settle(100);
        week.findViewById(R.id.ivPreviousWeek).performClick();
        assertTrue(AppHost.waitFor(() -> Ui.rows(list).size() == 2, 15000));
        assertEquals("Week 1", spinner.getSelectedItem());
        // At the first item the previous arrow is hidden, just as the next arrow is at the last.
        assertEquals(View.GONE, week.findViewById(R.id.ivPreviousWeek).getVisibility());

        // Pulling down reloads the selected week and stops the spinner when it is in.
        assertTrue(Ui.pull(week.findViewById(R.id.swipe_container)));
        // The pull sets the layout refreshing, so this wait ends only when the app turns the
        // indicator off after the reload.
        assertTrue(AppHost.waitFor(() -> !Ui.refreshing(week.findViewById(R.id.swipe_container)), 15000));
        assertEquals(2, Ui.rows(list).size());
        // After the reload the list still shows Week 1, which is the selected week, and not the
        // week running today.
        assertTrue(Ui.rows(list).toString(), Ui.rows(list).get(0).contains("Northbridge FC 2 - 1 FT Sierra CF"));
    }

    @Test
    public void liveScoresFromTheSocketReachTheWeekList() throws Exception {
        // A server of this test's own, so its live match is where the data starts it.
        BackendServer own = AppHost.ownBackend();
        // The finally block stops this test's own server even when an assertion fails.
        try {
            Activity page = openCompetition(startHome(), "Premier League");
            View list = Ui.fragment(page, CompetitionWeekFragment.class).findViewById(R.id.recyclerview);
            assertTrue(AppHost.waitFor(() -> Ui.rows(list).size() == 2, 15000));
            // The second row holds the running match; its minute is read before the clock moves.
            int before = minute(Ui.rows(list).get(1));
            // Each minute of the live clock is pushed to the app; the row follows without a reload.
            own.tick();
            // Only a larger minute ends the wait; no reload is triggered here, so the change can
            // only come from the pushed update.
            assertTrue(AppHost.waitFor(() -> minute(Ui.rows(list).get(1)) > before, 15000));
            // The score stays 0 - 1 while the minute moves, and the minute is matched as any
            // number followed by an apostrophe.
            assertTrue(Ui.rows(list).get(1), Ui.rows(list).get(1).matches(".*Westfield Rovers 0 - 1 \\d+' Northbridge FC"));
        } finally {
            own.stop();
        }
    }

    /**
     * Opens the first La Liga article and checks the intent handed to the news page instead of
     * following it.
     */
    @Test
    public void newsArticleOpensItsPage() throws Exception {
        Activity page = openCompetition(startHome(), "La Liga");
        Ui.clickTab(page, R.id.htab_tabs, 4);
        View news = Ui.fragment(page, NewsFragment.class).findViewById(R.id.recyclerArtical);
        assertTrue(AppHost.waitFor(() -> Ui.rows(news).size() == 2, 15000));
        assertTrue(Ui.rows(news).get(0), Ui.rows(news).get(0).startsWith("Sierra and Costa Real share the points "));
        Ui.item(news, 0).performClick();
        AppHost.settle(100);
        // getNextStartedActivity takes the next intent that the page started from Robolectric's
        // record.
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The article link must point at this backend's base URL, so the test passes for whatever
        // host the backend runs on.
        assertEquals(backend.getBaseUrl() + "/news/3.html", opened.getStringExtra("RSSItemLink"));
    }

    /**
     * Opens Northbridge FC from its table row and checks the squad, fixtures and results tabs.
     */
    @Test
    public void teamPageFromTheTableShowsSquadFixturesAndResults() throws Exception {
        Activity page = openCompetition(startHome(), "Premier League");
        Ui.clickTab(page, R.id.htab_tabs, 1);
        View table = Ui.fragment(page, StandingsFragment.class).findViewById(R.id.recyclerGroup);
        assertTrue(AppHost.waitFor(() -> Ui.rows(table).size() == 4, 15000));
        // The spaces around the name keep it from matching a row where the name is part of a
        // longer one.
        int row = Ui.rows(table).indexOf(Ui.rows(table).stream().filter(r -> r.contains(" Northbridge FC ")).findFirst().get());
        // The click goes to the row's cardView child.
        Ui.item(table, row).findViewById(R.id.cardView).performClick();
        AppHost.settle(100);
        Activity team = AppHost.follow(page);
        assertTrue(String.valueOf(team), team instanceof TeamDetailActivity);
        // The team page receives the team as the "teamId" string extra.
        assertEquals("19", team.getIntent().getStringExtra("teamId"));

        // Squad by position: thirteen players, each group under its heading.
        View squad = Ui.fragment(team, TeamPlayersFragment.class).findViewById(R.id.recyclerview);
        // Thirteen rows: every player, with position headings shown inside rows and not as rows of
        // their own.
        assertTrue(AppHost.waitFor(() -> Ui.rows(squad).size() == 13, 15000));
        // The first row of a position group starts with its heading, so it reads "Attacker 10
        // Callum Shaw"; later rows in the same group have no heading.
        assertEquals("Attacker 10 Callum Shaw", Ui.rows(squad).get(0));
        assertTrue(Ui.rows(squad).contains("Goalkeeper 1 Owen Hale"));

        // Fixtures still to come, and finished results marked won, drawn or lost for this team.
        Ui.clickTab(team, R.id.htab_tabs, 1);
        View fixtures = Ui.fragment(team, TeamMatchesFragment.class).findViewById(R.id.recyclerview);
        // Fixture rows show the kick-off time between the team names, formatted with AM or PM.
        assertTrue(AppHost.waitFor(() -> Ui.rows(fixtures).stream().anyMatch(r -> r.contains("Northbridge FC 03:00 PM Eastport City")), 15000));
        assertTrue(Ui.rows(fixtures).toString(), Ui.rows(fixtures).stream().anyMatch(r -> r.contains("Northbridge FC 08:00 PM Costa Real")));
        Ui.clickTab(team, R.id.htab_tabs, 2);
        View results = Ui.fragment(team, TeamUpcomingFragment.class).findViewById(R.id.recyclerview);
        // At least three results must be bound before the won and drawn checks are run.
        assertTrue(AppHost.waitFor(() -> Ui.rows(results).size() >= 3, 15000));
        List<String> shown = Ui.rows(results);
        // A result row is a day and month as two digit pairs, both teams with their goals, then W,
        // D or L from this team's side.
        assertTrue(shown.toString(), shown.stream().anyMatch(r -> r.matches("\\d\\d-\\d\\d Northbridge FC 2 Sierra CF 1 W")));
        assertTrue(shown.toString(), shown.stream().anyMatch(r -> r.matches("\\d\\d-\\d\\d Northbridge FC 1 Riverside United 1 D")));
    }

    @Test
    public void squadRowOpensThePlayerWithOverviewAndCareer() throws Exception {
        // The team page as a table row opens it.
        startHome();
        // The team page is launched directly with the same extras that a table row passes;
        // startHome first makes sure the app has gone through its start.
        Activity team = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), TeamDetailActivity.class)
                .putExtra("teamId", "19").putExtra("teamSeasonId", "10001").putExtra("teamName", "Northbridge FC"));
        View squad = Ui.fragment(team, TeamPlayersFragment.class).findViewById(R.id.recyclerview);
        assertTrue(AppHost.waitFor(() -> Ui.rows(squad).size() == 13, 15000));
        assertTrue(Ui.headerDrawsTitle(team, "Northbridge FC"));
        // "11 Dylan Ford" has no heading, so it is a row after the first of its position group;
        // the click goes to rowPlayerParentView.
        Ui.item(squad, Ui.rows(squad).indexOf("11 Dylan Ford")).findViewById(R.id.rowPlayerParentView).performClick();
        AppHost.settle(100);
        Activity player = AppHost.follow(team);
        assertTrue(String.valueOf(player), player instanceof PlayerDetailActivity);

        View overview = Ui.fragment(player, PlayerOverviewFragment.class);
        // The overview check sits inside the wait, because the fragment may not exist yet and its
        // fields fill in only after the player loads.
        assertTrue(AppHost.waitFor(() -> overview != null && Ui.text(overview.findViewById(R.id.tvName)).equals("Dylan Ford"), 15000));
        assertEquals("Attacker", Ui.text(overview.findViewById(R.id.tvPosition)));
        assertEquals("Northbridge FC", Ui.text(overview.findViewById(R.id.tvClub)));
        assertTrue(Ui.headerDrawsTitle(player, "Dylan Ford"));
        View career = Ui.fragment(player, PlayerCareerFragment.class).findViewById(R.id.recAthleteLegueCareer);
        // Three career rows: the first carries the club name and column headings before its season
        // line.
        assertTrue(AppHost.waitFor(() -> Ui.rows(career).size() == 3, 15000));
        assertTrue(Ui.rows(career).toString(), Ui.rows(career).stream().anyMatch(r -> r.contains("2023/2024 - Premier League 1 0 0 0")));
        // "Apps Goals YC RC" are the column headings, followed by a season, a competition and four
        // counts.
        assertTrue(Ui.rows(career).toString(), Ui.rows(career).stream().anyMatch(r -> r.startsWith("Northbridge FC Competition Apps Goals YC RC 2024/2025 - Champions League 1 0 0 0")));
    }

    /**
     * Follows and then unfollows a team as a signed-in user, checking both the server profile and
     * the locally stored list after each click.
     */
    @Test
    public void followingATeamIsKeptAndSentToTheServerWhenSignedIn() throws Exception {
        // The user comes from the server's userAuth answer, so the profile read later belongs to
        // the same user the app sends to.
        String user = server("userAuth", "token=a5-follower").getAsJsonObject("data").get("id").getAsString();
        UserSession.setLoggedIn(true);
        UserSession.setUserId(user);
        startHome();
        Activity team = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), TeamDetailActivity.class)
                .putExtra("teamId", "16").putExtra("teamSeasonId", "10001").putExtra("teamName", "Westfield Rovers"));

        team.findViewById(R.id.ivFavorite).performClick();
        // The profile's favTeams is a JSON string; the wait ends when it includes team 16.
        assertTrue(AppHost.waitFor(() -> favTeamsOnServer(user).contains("\"id\":16"), 15000));
        // The local list holds only the followed team's id.
        assertEquals(List.of(16L), ids(FavoriteTeams.readTeams(team)));

        team.findViewById(R.id.ivFavorite).performClick();
        // An unfollow empties the list, which the server then gives as "[]".
        assertTrue(AppHost.waitFor(() -> favTeamsOnServer(user).equals("[]"), 15000));
        assertTrue(FavoriteTeams.readTeams(team).isEmpty());
    }

    @Test
    public void teamPageOpensForATeamCachedByOnboarding() throws Exception {
        // Onboarding keeps the suggested teams as the server sends them; the team page reads its
        // cached entry's news id.
        List<SelectedTeam> suggested = new ArrayList<>();
        // Each suggested team is parsed with Gson into SelectedTeam, the same shape the cache
        // stores.
        for (com.google.gson.JsonElement e : server("GetSuggestedTeam", "").getAsJsonArray("data")) {
            suggested.add(new com.google.gson.Gson().fromJson(e, SelectedTeam.class));
        }
        // The cache is created with the home activity, so startHome must have run before it is
        // saved.
        new LeagueCache(startHome()).saveTeams(suggested);
        // No teamSeasonId extra is passed, so the page must depend on the cached entry for this
        // team.
        Activity again = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), TeamDetailActivity.class)
                .putExtra("teamId", "31").putExtra("teamName", "Sierra CF"));
        View squad = Ui.fragment(again, TeamPlayersFragment.class).findViewById(R.id.recyclerview);
        assertTrue(AppHost.waitFor(() -> Ui.rows(squad).size() == 13, 15000));
    }

    // ---------------------------------------------------------------- paths and the server

    private static Activity startHome() throws Exception {
        // Fails at once when the start does not end on the home activity, then waits for more than
        // one row in MatchesFragment's list before handing the activity back.
        Activity home = AppHost.startApp();
        assertTrue(String.valueOf(home), home instanceof MainSidebarActivity);
        View list = Ui.fragment(home, MatchesFragment.class).findViewById(R.id.recyclerview);
        assertTrue(AppHost.waitFor(() -> Ui.rows(list).size() > 1, 15000));
        return home;
    }

    /** The home's competitions tab, then the competition's row. */
    private static Activity openCompetition(Activity home, String name) throws Exception {
        // Index 2 of the home tab bar is the competitions tab.
        Ui.clickHomeTab(home, 2);
        View list = Ui.fragment(home, LeagueListFragment.class).findViewById(R.id.recyclerviewCompetion);
        // The list must hold all six competitions, in this order, before a row is chosen.
        assertTrue(AppHost.waitFor(() -> Ui.rows(list).size() == 6, 15000));
        assertEquals(List.of("Premier League", "La Liga", "Champions League", "Serie A", "Bundesliga", "Ligue 1"), Ui.rows(list));
        // The row's index is taken from its shown text; a name not in the list gives -1, and
        // item() then returns null.
        Ui.item(list, Ui.rows(list).indexOf(name)).findViewById(R.id.linRowData).performClick();
        AppHost.settle(100);
        Activity page = AppHost.follow(home);
        assertTrue(String.valueOf(page), page instanceof CompetitionDetailActivity);
        return page;
    }

    private JsonObject server(String endpoint, String query) throws Exception {
        // The URL is base URL, API path, endpoint and query; an empty query still leaves a
        // trailing "?".
        return JsonParser.parseString(AppHost.fetch(backend.getBaseUrl() + BackendServer.API + "/" + endpoint + "?" + query)).getAsJsonObject();
    }

    private String favTeamsOnServer(String user) {
        try {
            // Any failure is rethrown as IllegalStateException, so callers such as the waitFor
            // conditions do not have to handle checked exceptions.
            return server("GetUserProfileById", "user_id=" + user).getAsJsonObject("data").get("favTeams").getAsString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The running minute a match row shows, e.g. 31 for "Westfield Rovers 0 - 1 31' Northbridge FC". */
    private static int minute(String row) {
        // Takes the first number followed by an apostrophe with spaces on both sides; "Alpha 2 - 0
        // 67' Beta" gives 67.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(" (\\d+)' ").matcher(row);
        // A row with no running minute fails the test here rather than returning a number.
        assertTrue(row, m.find());
        return Integer.parseInt(m.group(1));
    }

    private static List<Long> ids(List<SelectedTeam> teams) {
        // Maps each stored team to its id, so whole lists can be compared with List.of.
        return teams.stream().map(SelectedTeam::getId).collect(Collectors.toList());
    }

    /** What the tests reach in AndroidX views (kept apart: the test runner reads the outer class without them). */
    static final class Ui {
        /** Clicks a tab once the activity has built its tabs. */
        /** The home's own tab bar (the News page in its pager has a tab bar of the same id). */
        static void clickHomeTab(Activity home, int index) {
            // The tab bar is read from the activity's private tabLayout field through reflection.
            TabLayout tabs = ReflectionHelpers.getField(home, "tabLayout");
            tabs.getTabAt(index).view.performClick();
            AppHost.settle(100);
            // The click only counts as done once the pager shows the same index.
            assertEquals(index, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        }

        /**
         * Waits until the tab bar has more tabs than the index, because the tabs may be added
         * after the activity opens.
         */
        static void clickTab(Activity a, int id, int index) {
            TabLayout tabs = a.findViewById(id);
            assertTrue(AppHost.waitFor(() -> tabs.getTabCount() > index, 15000));
            tabs.getTabAt(index).view.performClick();
            AppHost.settle(100);
        }

        /**
         * The view of the activity's fragment of that class (a pager keeps every tab's view), once
         * the pager has made it.
         */
        static View fragment(Activity a, Class<?> type) {
            // A one-element array lets the lambda store the found view; if the wait runs out, it
            // stays null and null is returned.
            View[] view = new View[1];
            AppHost.waitFor(() -> (view[0] = find(a, type)) != null, 15000);
            return view[0];
        }

        /**
         * Returns the first fragment of the type in the support fragment manager; a fragment whose
         * view is not made yet gives null, so fragment() keeps waiting.
         */
        private static View find(Activity a, Class<?> type) {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    return f.getView();
                }
            }
            return null;
        }

        /** Whether the page's collapsing header has room to draw the name set on it. */
        static boolean headerDrawsTitle(Activity a, String name) {
            // After settling, the header's title must equal the name and the private drawTitle
            // flag of its collapsingTextHelper must be set; reflection reaches both fields.
            CollapsingToolbarLayout header = a.findViewById(R.id.htab_collapse_toolbar);
            AppHost.settle(100);
            return name.equals(String.valueOf(header.getTitle()))
                    && (boolean) ReflectionHelpers.getField(ReflectionHelpers.getField(header, "collapsingTextHelper"), "drawTitle");
        }

        /** Each row's shown text; rows are brought into view one by one. */
        static List<String> rows(View list) {
            // A missing list or adapter counts as zero rows; a row that cannot be bound is listed
            // as "".
            List<String> rows = new ArrayList<>();
            RecyclerView r = (RecyclerView) list;
            int count = r == null || r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
            for (int i = 0; i < count; i++) {
                View item = item(list, i);
                rows.add(item == null ? "" : text(item));
            }
            return rows;
        }

        /**
         * Binds the row at a position even when it is off screen, so callers can read or click it.
         */
        static View item(View list, int position) {
            RecyclerView r = (RecyclerView) list;
            RecyclerView.ViewHolder holder = r.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                // Scrolling and then measuring and laying out at the current size makes the
                // RecyclerView bind the position at once; the lookup is repeated afterwards.
                r.scrollToPosition(position);
                r.measure(View.MeasureSpec.makeMeasureSpec(r.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(r.getHeight(), View.MeasureSpec.EXACTLY));
                r.layout(r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
                holder = r.findViewHolderForAdapterPosition(position);
            }
            // Null when the position is still unbound, for example when it is beyond the adapter's
            // count.
            return holder == null ? null : holder.itemView;
        }

        /** The visible texts under a view, joined by single spaces. */
        static String text(View v) {
            // Hidden and GONE views add nothing, so a GONE child of a row leaves no text in the
            // row's string.
            if (v == null || v.getVisibility() != View.VISIBLE) {
                return "";
            }
            if (v instanceof TextView) {
                // Trimming keeps padding spaces in a label from turning into double spaces in the
                // joined row.
                return ((TextView) v).getText().toString().trim();
            }
            List<String> parts = new ArrayList<>();
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    String t = text(((ViewGroup) v).getChildAt(i));
                    if (!t.isEmpty()) {
                        parts.add(t);
                    }
                }
            }
            // A row with visible texts "1", "Alpha FC" and "9" gives "1 Alpha FC 9"; views that
            // are neither TextView nor ViewGroup give "".
            return String.join(" ", parts);
        }

        /** Pulls the list down as a user does: the layout's refresh listener runs. */
        static boolean pull(View swipe) {
            // The listener is read from the private mListener field; without one, there is nothing
            // to run, and false is returned.
            SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(swipe, "mListener");
            if (listener == null) {
                return false;
            }
            ((SwipeRefreshLayout) swipe).setRefreshing(true);
            // Refreshing is set first, as a real pull does, so refreshing() stays true until the
            // app clears it.
            listener.onRefresh();
            return true;
        }

        /**
         * Reports the layout's refreshing flag, which the reload is expected to clear when it
         * finishes.
         */
        static boolean refreshing(View swipe) {
            return ((SwipeRefreshLayout) swipe).isRefreshing();
        }
    }
}
