package com.landenex.mysport.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landenex.mysport.AppHost;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.BenchData;
import com.landenex.mysport.api.models.EventsData;
import com.landenex.mysport.api.models.SMMatch;
import com.landenex.mysport.ui.activity.MainSidebarActivity;
import com.landenex.mysport.ui.activity.MatchDetailActivity;

import app.ui.adapters.MatchEventsAdapter;
import app.util.AppPreferences;
import app.util.UserSession;

import backend.BackendServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The match page (MatchDetailActivity and its tabs) and the who-will-win vote, opened as the app
 * opens them: a set-up user's start lands on the home list, a date is picked, a match row is
 * clicked. What the screens show is checked against what the backend replacement holds.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchPageTest {

    /** Finished: Northbridge FC 2-1 Riverside United, eight days ago, seeded votes 12/4/3. */
    static final long FINISHED = 1000001L;
    /** Live: Puerto Deportivo v Sierra CF, 1-1 at the start, Sierra score at 69'. */
    static final long LIVE = 1000104L;
    /** Live: Westfield Rovers v Northbridge FC, in the first half at the start. */
    static final long LIVE_OTHER = 1000004L;
    /** Finished: Riverside United 1-3 Eastport City yesterday, nobody has voted. */
    static final long NO_VOTES = 1000003L;
    /** Finished: Eastport City 2-0 Westfield Rovers last season, sixteen comments. */
    static final long LONG_COMMENTARY = 1000092L;
    /** Not started: Riverside United v Puerto Deportivo, two and a half hours after the start. */
    static final long NOT_STARTED = 1000203L;
    /** Not started: Northbridge FC v Eastport City in six days, seeded votes 3/2/1. */
    static final long VOTABLE = 1000005L;
    /** No such match in the backend's data: its detail request answers "Match not found". */
    static final long UNKNOWN = 1000999L;

    @Test
    public void finishedMatchShowsEveryTabAsTheServerHoldsIt() throws Exception {
        Activity home = home();
        JsonObject m = server("GetMatchDeatilByMatchId2", "match_id=" + FINISHED).getAsJsonArray("data").get(0).getAsJsonObject();
        Activity page = open(home, FINISHED);

        assertEquals(Arrays.asList(page.getString(R.string.txt_all), page.getString(R.string.txt_key_events), page.getString(R.string.txt_lineups),
                page.getString(R.string.txt_commentry), page.getString(R.string.txt_match_stats), page.getString(R.string.txt_match_head_2_head),
                page.getString(R.string.txt_match_details)), Ui.tabTitles(page));
        JsonObject scores = m.getAsJsonObject("scores");
        assertEquals(scores.get("localteam_score").getAsInt() + " : " + scores.get("visitorteam_score").getAsInt(), Ui.title(page));
        assertEquals("FT", text(page.findViewById(R.id.tvStatus)));
        assertEquals(name(m, "venue"), text(page.findViewById(R.id.tvVenuePlace)));

        // Summary: no vote on a finished match, the server's counts with their total.
        JsonObject votes = server("GetFixturesPredictionByMatchId", "match_id=" + FINISHED).getAsJsonObject("data");
        int local = votes.get("localteam_count").getAsInt(), total = local + votes.get("visitorteam_count").getAsInt() + votes.get("draw_count").getAsInt();
        View summary = Ui.fragmentView(page, "MatchSummaryFragment");
        assertTrue(until(() -> summary.findViewById(R.id.card_view_vote2).isShown(), 10000));
        assertFalse(summary.findViewById(R.id.card_view_vote1).isShown());
        assertEquals(String.valueOf(total), text(summary.findViewById(R.id.tvTotalVotes)));
        assertEquals(new BigDecimal(Float.toString((float) local / total * 100f)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "%",
                text(summary.findViewById(R.id.tvResultTeam1)));

        // Key events, commentary, stats, head-to-head and details, each from the server's answer.
        selectTab(page, 1);
        String events = Ui.rows(Ui.fragmentView(page, "KeyEventsFragment").findViewById(R.id.recyclerKeyEvents));
        for (JsonElement e : m.getAsJsonObject("events").getAsJsonArray("data")) {
            assertTrue(events, events.contains(e.getAsJsonObject().get("player_name").getAsString()));
        }
        selectTab(page, 3);
        String comments = Ui.rows(Ui.fragmentView(page, "MatchCommentaryFragment").findViewById(R.id.recyclerview));
        JsonArray serverComments = server("GetCommentariesByMatchId", "match_id=" + FINISHED).getAsJsonArray("data");
        for (JsonElement c : serverComments) {
            assertTrue(comments, comments.contains(c.getAsJsonObject().get("comment").getAsString()));
        }
        selectTab(page, 4);
        View stats = Ui.fragmentView(page, "MatchStatsFragment");
        JsonArray serverStats = m.getAsJsonObject("stats").getAsJsonArray("data");
        assertEquals(serverStats.get(0).getAsJsonObject().getAsJsonObject("shots").get("total").getAsString(), text(stats.findViewById(R.id.txtTotalAttemptsLeft)));
        assertEquals(serverStats.get(1).getAsJsonObject().getAsJsonObject("shots").get("total").getAsString(), text(stats.findViewById(R.id.txtTotalAttemptsRight)));
        assertEquals(serverStats.get(0).getAsJsonObject().getAsJsonObject("shots").get("offgoal").getAsString(), text(stats.findViewById(R.id.txtTotalShotOffTargetLeft)));
        assertEquals(serverStats.get(1).getAsJsonObject().getAsJsonObject("shots").get("offgoal").getAsString(), text(stats.findViewById(R.id.txtTotalShotOffTargetRight)));
        selectTab(page, 5);
        View h2h = Ui.fragmentView(page, "HeadToHeadFragment").findViewById(R.id.recyclerview);
        int meetings = server("GetHead2Head", "team_id1=" + m.get("localteam_id") + "&team_id2=" + m.get("visitorteam_id")).getAsJsonArray("data").size();
        assertTrue(until(() -> Ui.count(h2h) == meetings, 10000));
        Ui.item(h2h, meetings - 1).performClick();
        until(() -> false, 500);
        Intent earlier = shadowOf(page).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), earlier.getComponent().getClassName());
        assertEquals(server("GetHead2Head", "team_id1=" + m.get("localteam_id") + "&team_id2=" + m.get("visitorteam_id")).getAsJsonArray("data")
                .get(meetings - 1).getAsJsonObject().get("id").getAsLong(), Ui.matchId(earlier));
        selectTab(page, 6);
        String details = text(Ui.fragmentView(page, "MatchDetailFragment"));
        assertTrue(details, details.contains(name(m, "league")) && details.contains(name(m, "venue")));
    }

    @Test
    public void lineupsListBothTeamsAndOpenThePlayerAndTheCrestOpensTheTeam() throws Exception {
        Activity page = open(home(), FINISHED);
        selectTab(page, 2);
        JsonObject lineup = server("GetMatchLinupByMatchId", "match_id=" + FINISHED).getAsJsonArray("data").get(0).getAsJsonObject();
        View[] lists = new View[2];
        assertTrue(until(() -> (lists[0] = Ui.lineupList(page, "LineupFragment")) != null && Ui.count(lists[0]) > 0
                && (lists[1] = Ui.lineupList(page, "VisitorLineupFragment")) != null && Ui.count(lists[1]) > 0, 10000));
        View homeList = lists[0], awayList = lists[1];
        String homeRows = Ui.rows(homeList), awayRows = Ui.rows(awayList);
        JsonObject m = server("GetMatchDeatilByMatchId2", "match_id=" + FINISHED).getAsJsonArray("data").get(0).getAsJsonObject();
        for (String part : new String[] {"lineup", "bench"}) {
            for (JsonElement p : lineup.getAsJsonObject(part).getAsJsonArray("data")) {
                JsonObject player = p.getAsJsonObject();
                String surname = player.get("player_name").getAsString().replaceAll(".* ", "");
                String rows = player.get("team_id").getAsLong() == m.get("localteam_id").getAsLong() ? homeRows : awayRows;
                assertTrue(surname + " in " + rows, rows.contains(surname));
            }
        }

        // A player row opens the player's page with that player.
        Ui.item(homeList, 0).findViewById(R.id.rowPlayerParentView).performClick();
        until(() -> false, 500);
        Intent player = shadowOf(page).getNextStartedActivity();
        assertEquals("com.landenex.mysport.ui.activity.PlayerDetailActivity", player.getComponent().getClassName());
        JsonObject first = lineup.getAsJsonObject("lineup").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(first.get("player_id").getAsLong(), Ui.playerId(player));
        assertEquals(first.get("player_name").getAsString(), Ui.title(AppHost.launch(player)));

        // The home crest opens the home team's page.
        page.findViewById(R.id.civ_profile_image).performClick();
        until(() -> false, 500);
        Intent team = shadowOf(page).getNextStartedActivity();
        assertEquals("com.landenex.mysport.ui.activity.TeamDetailActivity", team.getComponent().getClassName());
        assertEquals(m.get("localteam_id").getAsString(), team.getStringExtra("teamId"));
        assertEquals(m.getAsJsonObject("localTeam").getAsJsonObject("data").get("name").getAsString(), Ui.title(AppHost.launch(team)));
    }

    @Test
    public void liveMatchFollowsTheSocketWhileOpen() throws Exception {
        BackendServer backend = AppHost.ownBackend();
        try {
            Activity page = open(home(), LIVE);
            assertEquals(7, Ui.tabTitles(page).size());
            assertEquals(liveScore(LIVE), Ui.title(page).replace(" ", ""));
            View commentary = Ui.fragmentView(page, "MatchCommentaryFragment").findViewById(R.id.recyclerview);

            // The live clock moves on until the server's score changes; the open page follows it.
            String before = liveScore(LIVE);
            for (int i = 0; i < 40 && liveScore(LIVE).equals(before); i++) {
                backend.tick();
            }
            String after = liveScore(LIVE);
            assertFalse(after.equals(before));
            JsonObject latest = server("GetCommentariesByMatchId", "match_id=" + LIVE).getAsJsonArray("data").get(0).getAsJsonObject();
            assertTrue(until(() -> Ui.title(page).replace(" ", "").equals(after), 20000));
            assertTrue(until(() -> Ui.rows(commentary).contains(latest.get("comment").getAsString()), 20000));
            assertEquals("Firework Animation...", ShadowToast.getTextOfLatestToast());
            selectTab(page, 1);
            JsonArray events = server("GetMatchDeatilByMatchId2", "match_id=" + LIVE).getAsJsonArray("data").get(0).getAsJsonObject()
                    .getAsJsonObject("events").getAsJsonArray("data");
            String scorer = events.get(events.size() - 1).getAsJsonObject().get("player_name").getAsString();
            assertTrue(scorer, Ui.rows(Ui.fragmentView(page, "KeyEventsFragment").findViewById(R.id.recyclerKeyEvents)).contains(scorer));
            assertTrue(until(() -> text(page.findViewById(R.id.tvStatus)).equals(minute(LIVE) + "'"), 20000));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void keyEventRowsBoundAgainShowOwnGoalIconsMinutesAndHalfTime() throws Exception {
        Activity page = open(home(), FINISHED);
        selectTab(page, 1);
        View list = Ui.fragmentView(page, "KeyEventsFragment").findViewById(R.id.recyclerKeyEvents);
        // Northbridge (19) at home to Riverside (18): an own goal of each, on the other side.
        Ui.setEvents(list, events("[{minute:20,type:'own-goal',team_id:'19'},{minute:30,type:'own-goal',team_id:'18'}]"));
        Drawable.ConstantState ownGoal = page.getDrawable(R.drawable.ic_event_own_goal).getConstantState();
        assertEquals(ownGoal, icon(Ui.item(list, 0).findViewById(R.id.ivEventTypeRight)));
        assertEquals(ownGoal, icon(Ui.item(list, 1).findViewById(R.id.ivEventTypeLeft)));

        // Rows that showed shootout kicks show the minutes of the goals they hold next.
        Ui.setEvents(list, events("[{minute:120,type:'pen_shootout_goal',team_id:'19'},{minute:120,type:'pen_shootout_miss',team_id:'18'}]"));
        Ui.item(list, 1); // both kicks bound
        Ui.setEvents(list, events("[{minute:10,type:'goal',team_id:'19'},{minute:60,type:'goal',team_id:'18'}]"));
        assertEquals("10'", text(Ui.item(list, 0).findViewById(R.id.tvMinuteLeft)));
        assertEquals("60'", text(Ui.item(list, 1).findViewById(R.id.tvMinuteRight)));

        // The half-time row stays above the first second-half event when that row is bound again.
        assertEquals(View.VISIBLE, Ui.item(list, 1).findViewById(R.id.linHalfTime).getVisibility());
        Ui.rebind(list, 1);
        until(() -> false, 500);
        assertEquals(View.VISIBLE, Ui.item(list, 1).findViewById(R.id.linHalfTime).getVisibility());
    }

    @Test
    public void headerFollowsTheAppBarAndItsScoreLineSwitches() throws Exception {
        Activity page = open(home(), FINISHED);
        JsonObject m = server("GetMatchDeatilByMatchId2", "match_id=" + FINISHED).getAsJsonArray("data").get(0).getAsJsonObject();
        // The line under the score: half-time score, a tap shows the league, another the score again.
        View line = page.findViewById(R.id.tvHtFtEtScore);
        String halfTime = "(HT " + m.getAsJsonObject("scores").get("ht_score").getAsString() + ")";
        assertEquals(halfTime, Ui.current(line));
        line.performClick();
        assertEquals(name(m, "league"), Ui.current(line));
        line.performClick();
        assertEquals(halfTime, Ui.current(line));

        View flag = page.findViewById(R.id.civ_profile_image), names = (View) page.findViewById(R.id.tvTeam1ShortName).getParent();
        View venue = page.findViewById(R.id.tvVenuePlace), status = page.findViewById(R.id.tvStatus);
        Ui.expand(page, false);
        assertTrue(until(() -> flag.getScaleX() < 0.1f && names.getAlpha() == 0f && venue.getAlpha() == 0f, 5000));
        float collapsedY = status.getY();
        Ui.expand(page, true);
        assertTrue(until(() -> flag.getScaleX() == 1f && names.getAlpha() >= 1f && venue.getAlpha() >= 1f, 5000));
        assertTrue(status.getY() > collapsedY);
    }

    @Test
    public void commentaryShowsFifteenCommentsAndTheNextPageOnScroll() throws Exception {
        Activity page = open(home(), LONG_COMMENTARY);
        selectTab(page, 3);
        JsonArray all = server("GetCommentariesByMatchId", "match_id=" + LONG_COMMENTARY).getAsJsonArray("data");
        assertTrue(all.size() > 15);
        View list = Ui.fragmentView(page, "MatchCommentaryFragment").findViewById(R.id.recyclerview);
        assertEquals(15, Ui.count(list));
        for (int i = 0; i < 10 && Ui.count(list) < all.size(); i++) {
            Ui.scroll(list, 300);
            until(() -> false, 300);
        }
        String rows = Ui.rows(list);
        for (JsonElement c : all) {
            assertTrue(rows, rows.contains(c.getAsJsonObject().get("comment").getAsString()));
        }
        assertEquals(all.size(), rows.split("\n").length);
    }

    @Test
    public void finishedMatchNobodyVotedOnShowsNoVoteCard() throws Exception {
        Activity page = open(home(), NO_VOTES);
        View summary = Ui.fragmentView(page, "MatchSummaryFragment");
        assertTrue(until(() -> !summary.findViewById(R.id.linCardMatchVote).isShown(), 10000));
        assertTrue(summary.findViewById(R.id.linCardKeyEvents).isShown());
    }

    @Test
    public void notStartedMatchShowsItsKickOffAndDetails() throws Exception {
        JsonObject m = server("GetMatchDeatilByMatchId2", "match_id=" + NOT_STARTED).getAsJsonArray("data").get(0).getAsJsonObject();
        Activity page = open(home(), NOT_STARTED);
        assertEquals(Arrays.asList(page.getString(R.string.txt_all), page.getString(R.string.txt_match_details)), Ui.tabTitles(page));
        LocalDateTime kickOff = kickOff(m);
        String hhmm = kickOff.format(DateTimeFormatter.ofPattern("hh:mm"));
        assertTrue(Ui.title(page), Ui.title(page).startsWith(hhmm) || Ui.title(page).startsWith(kickOff.format(DateTimeFormatter.ofPattern("HH:mm"))));
        assertFalse(page.findViewById(R.id.tvStatus).isShown());
        selectTab(page, 1);
        String details = text(Ui.fragmentView(page, "KeyEventsFragment").findViewById(R.id.nsvMatchDetailsView));
        assertTrue(details, details.contains(name(m, "league")) && details.contains(name(m, "venue"))
                && details.contains(kickOff.toLocalDate().toString()));
    }

    @Test
    public void unknownMatchPageEndsItsProgress() throws Exception {
        Activity home = home();
        assertFalse(server("GetMatchDeatilByMatchId2", "match_id=" + UNKNOWN).get("success").getAsBoolean());
        // Opened as a prediction-history row opens a fixture, by its id alone.
        Activity page = AppHost.launch(new Intent(home, MatchDetailActivity.class).putExtra("action_id_fixture", "" + UNKNOWN));
        assertTrue(until(() -> page.findViewById(R.id.progressBarMatchActivity).getVisibility() == View.GONE, 10000));
    }

    @Test
    public void voteWhoWillWinOncePerMatch() throws Exception {
        Activity home = home();
        Activity page = open(home, VOTABLE);
        View summary = Ui.fragmentView(page, "MatchSummaryFragment");
        assertTrue(summary.findViewById(R.id.card_view_vote1).isShown());
        assertFalse(summary.findViewById(R.id.card_view_vote2).isShown());
        int drawBefore = server("GetFixturesPredictionByMatchId", "match_id=" + VOTABLE).getAsJsonObject("data").get("draw_count").getAsInt();

        summary.findViewById(R.id.lin_draw).performClick();
        assertTrue(until(() -> summary.findViewById(R.id.card_view_vote2).isShown(), 10000));
        JsonObject votes = server("GetFixturesPredictionByMatchId", "match_id=" + VOTABLE).getAsJsonObject("data");
        int draw = votes.get("draw_count").getAsInt();
        assertEquals(drawBefore + 1, draw);
        int total = draw + votes.get("localteam_count").getAsInt() + votes.get("visitorteam_count").getAsInt();
        assertEquals(new BigDecimal(Float.toString((float) draw / total * 100f)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "%",
                text(summary.findViewById(R.id.tvResultDraw)));
        assertFalse(summary.findViewById(R.id.card_view_vote1).isShown());

        // Back on the list and in again: the results show, no second vote is offered.
        page.onBackPressed();
        Activity again = open(home, VOTABLE);
        View summary2 = Ui.fragmentView(again, "MatchSummaryFragment");
        assertTrue(until(() -> summary2.findViewById(R.id.card_view_vote2).isShown(), 10000));
        assertFalse(summary2.findViewById(R.id.card_view_vote1).isShown());
        assertEquals(text(summary.findViewById(R.id.tvResultDraw)), text(summary2.findViewById(R.id.tvResultDraw)));
        assertEquals(votes, server("GetFixturesPredictionByMatchId", "match_id=" + VOTABLE).getAsJsonObject("data"));
    }

    @Test
    public void closedPageHandsTheUpdatedMatchBackToTheList() throws Exception {
        BackendServer backend = AppHost.prepare();
        Activity home = home();
        pick(home, LIVE_OTHER);
        View row = row(home, LIVE_OTHER);
        String listed = text(row.findViewById(R.id.tvStatusTimeMinute));
        // The list is covered by the page, as the system pauses it.
        row.findViewById(R.id.relMatchView).performClick();
        Intent opened = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertEquals(4398, shadowOf(home).peekNextStartedActivityForResult().requestCode);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        Activity page = AppHost.follow(home);
        assertTrue(until(() -> tabCount(page) > 0, 20000));

        int from = minute(LIVE_OTHER);
        for (int i = 0; i < 5 && minute(LIVE_OTHER) == from; i++) {
            backend.tick();
        }
        int now = minute(LIVE_OTHER);
        assertTrue(until(() -> text(page.findViewById(R.id.tvStatus)).equals(now + "'"), 20000));

        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        shadowOf(home).receiveResult(opened, shadowOf(page).getResultCode(), result);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        View updated = row(home, LIVE_OTHER);
        assertFalse(listed.equals(now + "'"));
        assertEquals(now + "'", text(updated.findViewById(R.id.tvStatusTimeMinute)));
    }

    // ---------------------------------------------------------------- the app's path

    /** A signed-in, set-up user's start: the splash screen routes to the home list. */
    static Activity home() throws Exception {
        AppHost.prepare();
        AppPreferences.getInstance().putInt("isSetupped", 1);
        AppPreferences.getInstance().putBoolean("showMatchFavShowCase", true);
        UserSession.setLoggedIn(true);
        UserSession.setUserId("1");
        Activity home = AppHost.startApp();
        assertTrue(String.valueOf(home), home instanceof MainSidebarActivity);
        return home;
    }

    /** Picks the match's local day on the home calendar, as the date picker does. */
    static void pick(Activity home, long id) throws Exception {
        LocalDate day = kickOff(server("GetMatchDeatilByMatchId2", "match_id=" + id).getAsJsonArray("data").get(0).getAsJsonObject()).toLocalDate();
        ((MainSidebarActivity) home).onDatePicked(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
    }

    /** Picks the match's day, clicks its row on the home list and opens the page the click starts. */
    static Activity open(Activity home, long id) throws Exception {
        pick(home, id);
        row(home, id).findViewById(R.id.relMatchView).performClick();
        Activity page = AppHost.follow(home);
        assertTrue(String.valueOf(page), page instanceof MatchDetailActivity);
        assertTrue(until(() -> tabCount(page) > 0 && page.findViewById(R.id.progressBarMatchActivity).getVisibility() == View.GONE, 20000));
        until(() -> false, 1500);
        return page;
    }

    /** The home list's row of a match: the one naming both of its teams. */
    static View row(Activity home, long id) throws Exception {
        JsonObject m = server("GetMatchDeatilByMatchId2", "match_id=" + id).getAsJsonArray("data").get(0).getAsJsonObject();
        String a = m.getAsJsonObject("localTeam").getAsJsonObject("data").get("name").getAsString();
        String b = m.getAsJsonObject("visitorTeam").getAsJsonObject("data").get("name").getAsString();
        View list = home.findViewById(R.id.recyclerview);
        View[] row = new View[1];
        assertTrue(a + " v " + b, until(() -> {
            for (int i = 1; i < Ui.count(list) && row[0] == null; i++) {
                View item = Ui.item(list, i);
                String t = item == null ? "" : text(item);
                if (t.contains(a) && t.contains(b) && t.indexOf(a) < t.indexOf(b)) row[0] = item;
            }
            return row[0] != null;
        }, 20000));
        return row[0];
    }

    static int tabCount(Activity page) {
        return Ui.count(page.findViewById(R.id.htab_viewpager));
    }

    /** Clicks a tab of the page as a user does. */
    static void selectTab(Activity page, int i) {
        Ui.tab(page, i).performClick();
        until(() -> false, 1500);
    }

    // ---------------------------------------------------------------- the server's view

    /** The backend replacement's answer to one of the app's endpoints. */
    static JsonObject server(String endpoint, String query) {
        String base = AppPreferences.getInstance().getString("base", "") + AppPreferences.getInstance().getString("baseend", "");
        try {
            return JsonParser.parseString(AppHost.fetch(base + "/" + endpoint + "?" + query)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String liveScore(long id) {
        JsonObject s = server("GetMatchDeatilByMatchId2", "match_id=" + id).getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("scores");
        return s.get("localteam_score").getAsInt() + ":" + s.get("visitorteam_score").getAsInt();
    }

    static int minute(long id) {
        return server("GetMatchDeatilByMatchId2", "match_id=" + id).getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonObject("time").get("minute").getAsInt();
    }

    /** The kick-off on this device's clock. */
    static LocalDateTime kickOff(JsonObject m) {
        String utc = m.getAsJsonObject("time").getAsJsonObject("starting_at").get("date_time").getAsString();
        return LocalDateTime.parse(utc, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).atOffset(ZoneOffset.UTC)
                .atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
    }

    static List<EventsData> events(String json) {
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, EventsData[].class)));
    }

    static String name(JsonObject m, String part) {
        return m.getAsJsonObject(part).getAsJsonObject("data").get("name").getAsString();
    }

    // ---------------------------------------------------------------- the screen

    /** Runs the main looper, moving its clock on, until the condition holds or the time is up. */
    static boolean until(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    /** The visible text of a view and its children, separated by "|". */
    static String text(View v) {
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i))).append('|');
        }
        return b.toString();
    }

    static Drawable.ConstantState icon(View image) {
        Drawable shown = ((ImageView) image).getDrawable();
        return shown == null ? null : shown.getConstantState();
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * What the tests reach in AndroidX and app views, kept apart: the test runner reads the outer
     * class on a class path that lacks the AndroidX libraries.
     */
    static final class Ui {
        /** Items of a RecyclerView's adapter, or pages of a ViewPager's. */
        static int count(View v) {
            if (v instanceof ViewPager) return ((ViewPager) v).getAdapter() == null ? 0 : ((ViewPager) v).getAdapter().getCount();
            RecyclerView.Adapter<?> a = ((RecyclerView) v).getAdapter();
            return a == null ? 0 : a.getItemCount();
        }

        /** The row view the list binds at a position (scrolled to and laid out). */
        static View item(View v, int position) {
            RecyclerView list = (RecyclerView) v;
            list.scrollToPosition(position);
            layout(v);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            return h == null ? null : h.itemView;
        }

        /** Hands the page's key-event list new events, as a live update of the summary does. */
        static void setEvents(View list, List<EventsData> events) {
            ((MatchEventsAdapter) ((RecyclerView) list).getAdapter()).setEvents(events);
        }

        /** Binds a row again, as scrolling it out of sight and back does. */
        static void rebind(View list, int position) {
            ((RecyclerView) list).getAdapter().notifyItemChanged(position);
        }

        /** Scrolls a list down as a finger does. */
        static void scroll(View list, int dy) {
            ((RecyclerView) list).scrollBy(0, dy);
        }

        /** The text of every row of a list. */
        static String rows(View list) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < count(list); i++) b.append(text(item(list, i))).append('\n');
            return b.toString();
        }

        static View tab(Activity page, int i) {
            Object view = ((TabLayout) page.findViewById(R.id.htab_tabs)).getTabAt(i).view;
            return (View) view;
        }

        static List<String> tabTitles(Activity page) {
            TabLayout tabs = page.findViewById(R.id.htab_tabs);
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < tabs.getTabCount(); i++) titles.add(text((View) (Object) tabs.getTabAt(i).view).replace("|", ""));
            return titles;
        }

        /** The score or kick-off the collapsing header draws. */
        static String title(Activity page) {
            return String.valueOf(((CollapsingToolbarLayout) page.findViewById(R.id.htab_collapse_toolbar)).getTitle());
        }

        static View fragmentView(Activity page, String type) {
            return ((Fragment) find(((FragmentActivity) page).getSupportFragmentManager(), type)).getView();
        }

        /** The player list of one team's line-up page, once LineupFragment2 has built its pages. */
        static View lineupList(Activity page, String type) {
            Fragment lineups = (Fragment) find(((FragmentActivity) page).getSupportFragmentManager(), "LineupFragment2");
            for (Fragment f : lineups.getChildFragmentManager().getFragments()) {
                if (f.getClass().getSimpleName().equals(type) && f.getView() != null) return f.getView().findViewById(R.id.recyclerLeftTeamLineups);
            }
            return null;
        }

        /** The fragment of a manager by class name (Object in the signature: see the class comment). */
        static Object find(Object manager, String type) {
            for (Fragment f : ((FragmentManager) manager).getFragments()) {
                if (f.getClass().getSimpleName().equals(type)) return f;
            }
            throw new AssertionError("no " + type);
        }

        /**
         * The text last given to a TextSwitcher's setText. Robolectric's ViewAnimator shadow keeps
         * the shown index apart from the framework's own, so setText always writes the view that
         * getNextView() names: that view holds the text a device would show.
         */
        static String current(View switcher) {
            return ((TextView) ((android.widget.TextSwitcher) switcher).getNextView()).getText().toString();
        }

        static long matchId(Intent intent) {
            return ((SMMatch) intent.getSerializableExtra("matchData")).getMatchId();
        }

        /** Collapses or expands the page's app bar, as a scroll of the page does. */
        static void expand(Activity page, boolean expanded) {
            ((AppBarLayout) page.findViewById(R.id.htab_collapse_toolbar).getParent()).setExpanded(expanded, false);
        }

        static long playerId(Intent intent) {
            return ((BenchData) intent.getSerializableExtra("playerInfo")).getPlayer_id();
        }
    }
}
