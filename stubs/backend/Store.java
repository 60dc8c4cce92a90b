/*
 * Replacement of the app's server, for running and testing the app here (not the real server):
 * the data behind it, read from /backend/data.json, and the work each endpoint does on it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * In-memory data of the replacement server: leagues, seasons, stages, rounds, teams, players and
 * matches from the data file (days counted from the start day), plus the users, predictions and
 * votes that requests add. Every answer is computed from this state.
 */
final class Store {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter HMS = DateTimeFormatter.ofPattern("HH:mm:ss");
    static final String[] POSITIONS = {"", "Goalkeeper", "Defender", "Midfielder", "Attacker"};

    /** Origin that image, link and feed URLs start with; set once the port is known. */
    String base = "http://127.0.0.1";
    final LocalDate today = LocalDate.now(ZoneOffset.UTC);
    final Map<Long, JsonObject> countries = new LinkedHashMap<>(), leagues = new LinkedHashMap<>(),
            seasons = new LinkedHashMap<>(), stages = new LinkedHashMap<>(), rounds = new LinkedHashMap<>(),
            venues = new LinkedHashMap<>(), teams = new LinkedHashMap<>();
    final Map<Long, Player> players = new LinkedHashMap<>();
    final Map<Long, Match> matches = new LinkedHashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, int[]> votes = new HashMap<>();
    final Map<String, int[]> predictions = new LinkedHashMap<>();
    final JsonArray videos, news;
    final JsonObject appVersion;

    static final class Player {
        long id, team;
        int number, pos;
        String name;
    }

    static final class Ev {
        int minute;
        Integer extra;
        String type;
        long id, team, player;
        Long related;
    }

    static final class Match {
        long id, league, season, stage, home, away, venue;
        Long round;
        Instant kickoff;
        String status;
        int minute, htTicks;
        final List<Ev> plan = new ArrayList<>();
    }

    static final class User {
        long id;
        String token, name, email, pic, favTeams = "", favComp = "", notificationPref = "", languegePref = "";
        int changed, pics;
    }

    Store() {
        JsonObject d;
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8)) {
            d = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("cannot read /backend/data.json from the class path", e);
        }
        index(d, "countries", countries);
        index(d, "leagues", leagues);
        index(d, "seasons", seasons);
        index(d, "stages", stages);
        index(d, "rounds", rounds);
        index(d, "venues", venues);
        index(d, "teams", teams);
        for (JsonObject s : stages.values()) {
            s.addProperty("league_id", num(seasons.get(num(s, "season_id")), "league_id"));
        }
        for (JsonObject r : rounds.values()) {
            JsonObject s = stages.get(num(r, "stage_id"));
            r.addProperty("season_id", num(s, "season_id"));
            r.addProperty("league_id", num(s, "league_id"));
            r.addProperty("start", today.plusDays(num(r, "start")).format(DAY));
            r.addProperty("end", today.plusDays(num(r, "end")).format(DAY));
        }
        String pos = d.get("positions").getAsString();
        for (JsonObject t : teams.values()) {
            String[] names = t.remove("squad").getAsString().split(",");
            for (int i = 0; i < names.length; i++) {
                Player p = new Player();
                p.team = num(t, "id");
                p.number = i + 1;
                p.id = 100000 + p.team * 100 + p.number;
                p.pos = "GDMF".indexOf(pos.charAt(i)) + 1;
                p.name = names[i].trim();
                players.put(p.id, p);
            }
        }
        Instant now = Instant.now().truncatedTo(ChronoUnit.MINUTES);
        for (JsonElement e : d.getAsJsonArray("matches")) {
            JsonObject j = e.getAsJsonObject();
            Match m = new Match();
            m.id = num(j, "id");
            m.round = j.has("round_id") ? num(j, "round_id") : null;
            m.stage = m.round != null ? num(rounds.get(m.round), "stage_id") : num(j, "stage_id");
            m.season = num(stages.get(m.stage), "season_id");
            m.league = num(seasons.get(m.season), "league_id");
            m.home = num(j, "home");
            m.away = num(j, "away");
            m.venue = num(teams.get(m.home), "venue_id");
            m.kickoff = j.has("in") ? now.plusSeconds(60 * num(j, "in"))
                    : today.plusDays(num(j, "day")).atTime(LocalTime.parse(j.get("time").getAsString())).toInstant(ZoneOffset.UTC);
            int n = 0;
            for (JsonElement x : j.getAsJsonArray("events")) {
                JsonArray a = x.getAsJsonArray();
                Ev ev = new Ev();
                ev.id = m.id * 100 + ++n;
                ev.minute = a.get(0).getAsInt();
                ev.type = a.get(1).getAsString();
                ev.team = a.get(2).getAsString().equals("h") ? m.home : m.away;
                ev.player = 100000 + ev.team * 100 + a.get(3).getAsInt();
                ev.related = a.get(4).getAsInt() == 0 ? null : 100000 + ev.team * 100 + a.get(4).getAsInt();
                ev.extra = a.size() > 5 ? a.get(5).getAsInt() : null;
                m.plan.add(ev);
            }
            // The state follows the clock: minutes since kick-off, with a 15 minute break at half time.
            long played = ChronoUnit.MINUTES.between(m.kickoff, Instant.now());
            m.status = played < 0 ? "NS" : played < 45 || (played >= 60 && played < 105) ? "LIVE" : played < 60 ? "HT" : "FT";
            m.minute = played < 0 ? 0 : played < 45 ? (int) played + 1 : played < 60 ? 45 : played < 105 ? (int) played - 14 : 90;
            matches.put(m.id, m);
        }
        for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("votes").entrySet()) {
            JsonArray a = e.getValue().getAsJsonArray();
            votes.put(Long.parseLong(e.getKey()), new int[] {a.get(0).getAsInt(), a.get(1).getAsInt(), a.get(2).getAsInt()});
        }
        for (JsonElement e : d.getAsJsonArray("users")) {
            JsonObject j = e.getAsJsonObject();
            User u = new User();
            u.id = num(j, "id");
            u.token = j.get("token").getAsString();
            u.name = j.get("name").getAsString();
            u.email = j.get("email").getAsString();
            u.languegePref = j.get("languegePref").getAsString();
            u.notificationPref = j.get("notificationPref").getAsString();
            users.put(u.id, u);
            for (JsonElement x : j.getAsJsonArray("predictions")) {
                JsonArray a = x.getAsJsonArray();
                predictions.put(u.id + ":" + a.get(0).getAsLong(), new int[] {a.get(1).getAsInt(), a.get(2).getAsInt()});
            }
        }
        videos = d.getAsJsonArray("videos");
        news = d.getAsJsonArray("news");
        appVersion = d.getAsJsonObject("app_version");
    }

    private static void index(JsonObject d, String key, Map<Long, JsonObject> into) {
        for (JsonElement e : d.getAsJsonArray(key)) {
            into.put(num(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
    }

    private static long num(JsonObject o, String key) {
        return o.get(key).getAsLong();
    }

    // ---------------------------------------------------------------- JSON helpers

    /** An object from key, value pairs; null becomes JSON null. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            j.add((String) kv[i], json(kv[i + 1]));
        }
        return j;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) a.add(json(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonObject wrap(Object v) {
        return o("data", v);
    }

    static JsonObject ok(Object data) {
        return o("success", true, "message", "", "data", data);
    }

    static JsonObject fail(String message) {
        return o("success", false, "message", message);
    }

    private static Long lng(Map<String, String> p, String key) {
        try {
            return Long.parseLong(p.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int integer(Map<String, String> p, String key, int fallback) {
        Long v = lng(p, key);
        return v == null ? fallback : v.intValue();
    }

    private static <T> List<T> page(List<T> all, int pageNo, int size) {
        int from = Math.max(0, (pageNo - 1) * size);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    // ---------------------------------------------------------------- entities as the app reads them

    String img(String kind, Object id) {
        return base + "/img/" + kind + "/" + id + ".png";
    }

    JsonObject country(long id) {
        JsonObject c = countries.get(id);
        return o("id", id, "name", c.get("name"), "extra", null);
    }

    JsonObject team(long id) {
        JsonObject t = teams.get(id);
        return o("id", id, "name", t.get("name"), "short_code", t.get("short_code"), "logo_path", img("team", id),
                "country_id", t.get("country_id"), "founded", t.get("founded"), "national_team", false,
                "venue_id", t.get("venue_id"), "twitter", null, "legacy_id", null);
    }

    String teamName(long id) {
        return teams.get(id).get("name").getAsString();
    }

    JsonObject venue(long id) {
        JsonObject v = venues.get(id);
        return o("id", id, "name", v.get("name"), "city", v.get("city"), "address", null, "capacity", v.get("capacity"),
                "surface", "grass", "image_path", img("venue", id), "coordinates", null);
    }

    JsonObject stage(long id) {
        JsonObject s = stages.get(id);
        return o("id", id, "name", s.get("name"), "type", s.get("type"), "league_id", s.get("league_id"), "season_id", s.get("season_id"));
    }

    JsonObject round(long id) {
        JsonObject r = rounds.get(id);
        return o("id", id, "name", r.get("name"), "start", r.get("start"), "end", r.get("end"),
                "season_id", r.get("season_id"), "league_id", r.get("league_id"), "stage_id", r.get("stage_id"));
    }

    /** The round whose end is today or later, else the last; null when the season has no rounds. */
    Long currentRound(long season) {
        Long last = null;
        for (JsonObject r : rounds.values()) {
            if (num(r, "season_id") != season) continue;
            last = num(r, "id");
            if (!LocalDate.parse(r.get("end").getAsString()).isBefore(today)) return last;
        }
        return last;
    }

    Long currentSeason(long league) {
        Long found = null;
        for (JsonObject s : seasons.values()) {
            if (num(s, "league_id") == league && (found == null || s.has("current"))) found = num(s, "id");
        }
        return found;
    }

    Long currentStage(long season) {
        Long round = currentRound(season);
        if (round != null) return num(rounds.get(round), "stage_id");
        return matches.values().stream().filter(m -> m.season == season).map(m -> m.stage).findFirst().orElse(null);
    }

    JsonObject league(long id) {
        JsonObject l = leagues.get(id);
        Long season = currentSeason(id);
        return o("id", id, "name", l.get("name"), "priority", l.get("priority"), "country_id", l.get("country_id"),
                "is_cup", l.get("is_cup"), "legacy_id", null, "live_standings", true,
                "current_season_id", season, "current_stage_id", season == null ? null : currentStage(season),
                "current_round_id", season == null ? null : currentRound(season),
                "country", wrap(country(num(l, "country_id"))),
                "coverage", o("topscorer_goals", true, "topscorer_assists", true, "topscorer_cards", true));
    }

    JsonObject season(long id) {
        JsonObject s = seasons.get(id);
        return o("id", id, "name", s.get("name"), "league_id", s.get("league_id"), "is_current_season", s.has("current"),
                "current_stage_id", currentStage(id), "current_round_id", currentRound(id));
    }

    /** Takes whichever of the two ids is a season; a league id stands for its current season. */
    Long seasonOf(Map<String, String> p) {
        Long a = lng(p, "season_id"), b = lng(p, "league_id");
        if (a != null && seasons.containsKey(a)) return a;
        if (b != null && seasons.containsKey(b)) return b;
        if (a != null && leagues.containsKey(a)) return currentSeason(a);
        if (b != null && leagues.containsKey(b)) return currentSeason(b);
        return null;
    }

    JsonObject position(Player p) {
        return o("id", p.pos, "name", POSITIONS[p.pos]);
    }

    JsonObject playerBrief(Player p) {
        JsonObject t = teams.get(p.team);
        LocalDate born = LocalDate.of(1990 + (int) (p.id % 13), 1 + (int) (p.id % 12), 1 + (int) (p.id % 28));
        String[] n = p.name.split(" ", 2);
        return o("player_id", p.id, "team_id", p.team, "country_id", t.get("country_id"), "position_id", p.pos,
                "common_name", p.name, "fullname", p.name, "firstname", n[0], "lastname", n.length > 1 ? n[1] : "",
                "nationality", countries.get(num(t, "country_id")).get("name"), "birthcountry", countries.get(num(t, "country_id")).get("name"),
                "birthdate", born.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                "birthplace", venues.get(num(t, "venue_id")).get("city"),
                "height", (170 + p.id % 22) + " cm", "weight", (66 + p.id % 17) + " kg", "image_path", img("player", p.id));
    }

    List<Player> squad(long team) {
        return players.values().stream().filter(p -> p.team == team).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- matches

    List<Ev> events(Match m) {
        if (m.status.equals("NS")) return new ArrayList<>();
        if (m.status.equals("FT")) return m.plan;
        return m.plan.stream().filter(e -> e.minute <= m.minute).collect(Collectors.toList());
    }

    static boolean isGoal(Ev e) {
        return e.type.equals("goal") || e.type.equals("penalty");
    }

    int[] score(Match m, List<Ev> evs) {
        int[] s = new int[2];
        for (Ev e : evs) if (isGoal(e)) s[e.team == m.home ? 0 : 1]++;
        return s;
    }

    boolean started(Match m) {
        return !m.status.equals("NS");
    }

    JsonObject match(Match m, boolean full, Long user) {
        List<Ev> evs = events(m);
        int[] sc = score(m, evs);
        int[] ht = score(m, evs.stream().filter(e -> e.minute <= 45).collect(Collectors.toList()));
        boolean ft = m.status.equals("FT");
        ZonedDateTime k = m.kickoff.atZone(ZoneOffset.UTC);
        JsonObject j = o("id", m.id, "league_id", m.league, "season_id", m.season, "stage_id", m.stage, "round_id", m.round,
                "group_id", null, "aggregate_id", null, "venue_id", m.venue, "referee_id", null,
                "localteam_id", m.home, "visitorteam_id", m.away, "commentaries", started(m),
                "time", o("status", m.status, "minute", started(m) ? m.minute : null, "added_time", null, "injury_time", null,
                        "extra_minute", null, "second", null,
                        "starting_at", o("date_time", k.format(DAY) + " " + k.format(HMS), "date", k.format(DAY), "time", k.format(HMS),
                                "timestamp", m.kickoff.getEpochSecond(), "timezone", "UTC")),
                "scores", o("localteam_score", sc[0], "visitorteam_score", sc[1], "localteam_pen_score", null, "visitorteam_pen_score", null,
                        "ht_score", ft || m.minute > 45 ? ht[0] + "-" + ht[1] : null, "ft_score", ft ? sc[0] + "-" + sc[1] : null, "et_score", null),
                "localTeam", wrap(team(m.home)), "visitorTeam", wrap(team(m.away)), "league", wrap(league(m.league)),
                "venue", wrap(venue(m.venue)), "round", m.round == null ? null : wrap(round(m.round)), "stage", wrap(stage(m.stage)),
                "formations", o("localteam_formation", "4-4-2", "visitorteam_formation", "4-4-2"),
                "coaches", o("localteam_coach_id", null, "visitorteam_coach_id", null),
                "events", wrap(eventsJson(m, evs)), "stats", wrap(started(m) ? stats(m, evs) : new JsonArray()),
                "weather_report", null, "attendance", started(m) ? (int) (num(venues.get(m.venue), "capacity") * (80 + m.id % 20) / 100) : null,
                "pitch", "Good", "deleted", false, "winning_odds_calculated", false);
        if (full) {
            j.add("comments", wrap(comments(m)));
            Map<Long, Integer> pos = new HashMap<>();
            List<Row> table = table(m.stage);
            for (int i = 0; i < table.size(); i++) pos.put(table.get(i).team, i + 1);
            j.add("standings", o("localteam_position", pos.get(m.home), "visitorteam_position", pos.get(m.away)));
        }
        int[] pr = user == null ? null : predictions.get(user + ":" + m.id);
        if (pr != null) {
            j.add("predictions", o("_id", user + "-" + m.id, "fixture_id", m.id, "user_id", user, "season_id", m.season,
                    "league_id", m.league, "stage_id", m.stage, "round_id", m.round, "localteam_id", m.home, "visitorteam_id", m.away,
                    "prediction_localteam_score", pr[0], "prediction_visitorteam_score", pr[1], "earn_point", points(m, pr)));
        }
        return j;
    }

    JsonArray eventsJson(Match m, List<Ev> evs) {
        JsonArray a = new JsonArray();
        int[] s = new int[2];
        for (Ev e : evs) {
            if (isGoal(e)) s[e.team == m.home ? 0 : 1]++;
            a.add(o("id", e.id, "fixture_id", m.id, "team_id", String.valueOf(e.team), "type", e.type, "minute", e.minute,
                    "extra_minute", e.extra, "player_id", e.player, "player_name", players.get(e.player).name,
                    "related_player_id", e.related, "related_player_name", e.related == null ? null : players.get(e.related).name,
                    "result", isGoal(e) ? s[0] + "-" + s[1] : null, "injuried", null, "reason", null));
        }
        return a;
    }

    /** Team stats made from the match's own events and id, scaled by the minutes played. */
    JsonArray stats(Match m, List<Ev> evs) {
        double f = m.status.equals("FT") ? 1 : Math.min(1, m.minute / 90.0);
        int seed = (int) (m.id % 97), possession = 40 + seed % 21;
        int[] goals = score(m, evs), onGoal = new int[2];
        for (int side = 0; side < 2; side++) onGoal[side] = goals[side] + (int) Math.round((2 + (seed + side) % 4) * f);
        JsonArray a = new JsonArray();
        for (int side = 0; side < 2; side++) {
            long team = side == 0 ? m.home : m.away;
            int shots = onGoal[side] + (int) Math.round((4 + (seed + 5 * side) % 7) * f);
            int yellow = 0, red = 0, subs = 0;
            for (Ev e : evs) {
                if (e.team != team) continue;
                if (e.type.equals("yellowcard")) yellow++;
                if (e.type.equals("redcard")) red++;
                if (e.type.equals("substitution")) subs++;
            }
            int passes = (int) Math.round((300 + 4 * (side == 0 ? possession : 100 - possession)) * f);
            a.add(o("fixture_id", m.id, "team_id", team, "possessiontime", side == 0 ? possession : 100 - possession,
                    "shots", o("total", shots, "ongoal", onGoal[side], "offgoal", shots - onGoal[side], "blocked", 0,
                            "insidebox", onGoal[side], "outsidebox", shots - onGoal[side]),
                    "attacks", o("attacks", (int) Math.round((80 + seed % 30 + 10 * side) * f), "dangerous_attacks", (int) Math.round((35 + seed % 20) * f)),
                    "corners", (int) Math.round((2 + (3 * seed + side) % 7) * f), "offsides", (int) Math.round(((seed + 2 * side) % 4) * f),
                    "fouls", (int) Math.round((8 + (seed + 3 * side) % 7) * f), "saves", onGoal[1 - side] - goals[1 - side],
                    "yellowcards", yellow, "redcards", red, "substitutions", subs, "free_kick", null, "goal_kick", null,
                    "goal_attempts", shots, "throw_in", null, "ball_safe", null,
                    "passes", o("total", passes, "accurate", passes * 4 / 5, "percentage", 80)));
        }
        return a;
    }

    /** Commentary made from the match's events and state, newest first. */
    JsonArray comments(Match m) {
        List<JsonObject> list = new ArrayList<>();
        if (!started(m)) return new JsonArray();
        String h = teamName(m.home), a = teamName(m.away);
        boolean secondHalf = m.minute > 45 || m.status.equals("FT"), breakShown = false;
        int[] s = new int[2];
        list.add(comment(m, 1, 0, "First Half begins.", false, false));
        for (Ev e : events(m)) {
            if (e.minute > 45 && !breakShown && secondHalf) {
                breakShown = halfTime(m, list, h, a, s);
            }
            String who = players.get(e.player).name, side = teamName(e.team);
            String score = h + " " + s[0] + ", " + a + " " + s[1] + ".";
            switch (e.type) {
                case "goal":
                case "penalty":
                    s[e.team == m.home ? 0 : 1]++;
                    score = h + " " + s[0] + ", " + a + " " + s[1] + ".";
                    list.add(comment(m, e.minute, e.extra, (e.type.equals("penalty") ? "Penalty goal. " : "Goal. ") + who + " - " + score, true, true));
                    break;
                case "yellowcard":
                    list.add(comment(m, e.minute, e.extra, who + " (" + side + ") is shown the yellow card.", false, false));
                    break;
                case "redcard":
                    list.add(comment(m, e.minute, e.extra, who + " (" + side + ") is shown the red card.", false, true));
                    break;
                case "substitution":
                    list.add(comment(m, e.minute, e.extra, "Substitution, " + side + ". " + who + " replaces "
                            + players.get(e.related).name + ".", false, false));
                    break;
                default:
                    list.add(comment(m, e.minute, e.extra, "Penalty missed. " + who + " (" + side + ") fails to score. " + score, false, true));
            }
        }
        if ((secondHalf || m.status.equals("HT")) && !breakShown) {
            if (m.status.equals("HT")) list.add(comment(m, 45, null, "First Half ends, " + h + " " + s[0] + ", " + a + " " + s[1] + ".", false, false));
            else halfTime(m, list, h, a, s);
        }
        if (m.status.equals("FT")) {
            list.add(comment(m, 90, null, "Second Half ends, " + h + " " + s[0] + ", " + a + " " + s[1] + ".", false, false));
            list.add(comment(m, 90, null, "Match ends, " + h + " " + s[0] + ", " + a + " " + s[1] + ".", false, true));
        }
        JsonArray out = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            list.get(i).addProperty("order", i + 1);
            out.add(list.get(i));
        }
        return out;
    }

    private boolean halfTime(Match m, List<JsonObject> list, String h, String a, int[] s) {
        list.add(comment(m, 45, null, "First Half ends, " + h + " " + s[0] + ", " + a + " " + s[1] + ".", false, false));
        list.add(comment(m, 46, null, "Second Half begins " + h + " " + s[0] + ", " + a + " " + s[1] + ".", false, false));
        return true;
    }

    private static JsonObject comment(Match m, int minute, Integer extra, String text, boolean goal, boolean important) {
        return o("fixture_id", m.id, "order", 0, "minute", minute, "extra_minute", extra == null ? 0 : extra,
                "comment", text, "goal", goal, "important", important);
    }

    JsonArray lineup(Match m) {
        JsonArray out = new JsonArray();
        if (m.kickoff.isAfter(Instant.now().plus(1, ChronoUnit.HOURS))) return out;
        JsonArray starters = new JsonArray(), bench = new JsonArray();
        List<Ev> evs = events(m);
        for (long team : new long[] {m.home, m.away}) {
            for (Player p : squad(team)) {
                int goals = 0, yellow = 0, red = 0;
                for (Ev e : evs) {
                    if (e.player != p.id) continue;
                    if (isGoal(e)) goals++;
                    if (e.type.equals("yellowcard")) yellow++;
                    if (e.type.equals("redcard")) red++;
                }
                boolean starts = p.number <= 11;
                (starts ? starters : bench).add(o("fixture_id", m.id, "team_id", team, "player_id", p.id, "player_name", p.name,
                        "number", p.number, "position", "GDMF".substring(p.pos - 1, p.pos), "additional_position", null,
                        "formation_position", starts ? p.number : null, "posx", null, "posy", null, "type", starts ? "lineup" : "bench",
                        "player", wrap(playerBrief(p)),
                        "stats", o("goals", o("scored", goals, "conceded", 0), "cards", o("yellowcards", yellow, "redcards", red))));
            }
        }
        out.add(o("lineup", wrap(starters), "bench", wrap(bench)));
        return out;
    }

    List<Match> find(Predicate<Match> filter, boolean newestFirst) {
        Comparator<Match> c = Comparator.comparing((Match m) -> m.kickoff).thenComparing(m -> m.id);
        return matches.values().stream().filter(filter).sorted(newestFirst ? c.reversed() : c).collect(Collectors.toList());
    }

    JsonArray rows(List<Match> list, Long user) {
        JsonArray a = new JsonArray();
        for (Match m : list) a.add(match(m, false, user));
        return a;
    }

    static ZoneId zone(String id) {
        return id == null || id.isEmpty() ? ZoneOffset.UTC : TimeZone.getTimeZone(id).toZoneId();
    }

    LocalDate localDay(Match m, ZoneId z) {
        return m.kickoff.atZone(z).toLocalDate();
    }

    LocalDate day(Map<String, String> p, ZoneId z) {
        try {
            return LocalDate.parse(p.getOrDefault("date", ""));
        } catch (RuntimeException e) {
            return LocalDate.now(z);
        }
    }

    // ---------------------------------------------------------------- standings and top lists

    static final class Row {
        long team;
        int[] home = new int[6], away = new int[6];
        String form = "";

        int at(int i) {
            return home[i] + away[i];
        }

        int points() {
            return 3 * at(1) + at(2);
        }
    }

    /** The table of one stage from its finished matches (games, won, drawn, lost, for, against). */
    List<Row> table(long stage) {
        Map<Long, Row> rows = new LinkedHashMap<>();
        for (Match m : find(x -> x.stage == stage, false)) {
            Row h = rows.computeIfAbsent(m.home, t -> new Row()), a = rows.computeIfAbsent(m.away, t -> new Row());
            h.team = m.home;
            a.team = m.away;
            if (!m.status.equals("FT")) continue;
            int[] s = score(m, m.plan);
            record(h, h.home, s[0], s[1]);
            record(a, a.away, s[1], s[0]);
        }
        List<Row> list = new ArrayList<>(rows.values());
        list.sort(Comparator.comparingInt(Row::points).thenComparingInt(r -> r.at(4) - r.at(5)).thenComparingInt(r -> r.at(4)).reversed()
                .thenComparing(r -> teamName(r.team)));
        return list;
    }

    private static void record(Row r, int[] rec, int scored, int against) {
        int result = scored > against ? 1 : scored == against ? 2 : 3;
        rec[0]++;
        rec[result]++;
        rec[4] += scored;
        rec[5] += against;
        r.form = (r.form + "WDL".charAt(result - 1));
        if (r.form.length() > 5) r.form = r.form.substring(r.form.length() - 5);
    }

    private static JsonObject record(int[] rec) {
        return o("games_played", rec[0], "won", rec[1], "draw", rec[2], "lost", rec[3], "goals_scored", rec[4], "goals_against", rec[5]);
    }

    JsonArray standings(long season) {
        JsonArray out = new JsonArray();
        for (JsonObject s : stages.values()) {
            long stage = num(s, "id");
            if (num(s, "season_id") != season || rounds.values().stream().noneMatch(r -> num(r, "stage_id") == stage)) continue;
            JsonArray rows = new JsonArray();
            List<Row> table = table(stage);
            for (int i = 0; i < table.size(); i++) {
                Row r = table.get(i);
                int[] all = new int[6];
                for (int k = 0; k < 6; k++) all[k] = r.at(k);
                rows.add(o("position", i + 1, "team_id", r.team, "team_name", teamName(r.team), "group_id", null, "group_name", null,
                        "points", r.points(), "overall", record(all), "home", record(r.home), "away", record(r.away),
                        "total", o("goal_difference", String.valueOf(all[4] - all[5]), "points", r.points()),
                        "recent_form", r.form, "status", "same", "result", null, "team", wrap(team(r.team))));
            }
            out.add(o("_id", String.valueOf(stage), "league_id", s.get("league_id"), "season_id", season, "stage_id", stage,
                    "stage_name", s.get("name"), "name", leagues.get(num(s, "league_id")).get("name"), "standings", wrap(rows)));
        }
        return out;
    }

    /** Counts per event kind of the season's played matches, for players (by player) or teams. */
    JsonArray top(long season, boolean byPlayer) {
        Map<String, Map<Long, Integer>> counts = new LinkedHashMap<>();
        for (String t : byPlayer ? new String[] {"goal", "assist", "yellowcard", "redcard", "missed_penalty", "substitution"}
                : new String[] {"goal", "yellowcard", "redcard"}) {
            counts.put(t, new HashMap<>());
        }
        for (Match m : find(x -> x.season == season, false)) {
            for (Ev e : events(m)) {
                String type = isGoal(e) ? "goal" : e.type;
                if (counts.containsKey(type)) counts.get(type).merge(byPlayer ? e.player : e.team, 1, Integer::sum);
                if (byPlayer && isGoal(e) && e.related != null) counts.get("assist").merge(e.related, 1, Integer::sum);
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Map<Long, Integer>> c : counts.entrySet()) {
            if (c.getValue().isEmpty()) continue;
            JsonArray list = new JsonArray();
            c.getValue().entrySet().stream()
                    .sorted(Map.Entry.<Long, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
                    .forEach(e -> {
                        if (byPlayer) {
                            Player p = players.get(e.getKey());
                            list.add(o("player_id", p.id, "player_name", p.name, "count", e.getValue(), "type", c.getKey()));
                        } else {
                            list.add(o("team_id", e.getKey(), "team_name", teamName(e.getKey()), "logo_path", img("team", e.getKey()),
                                    "count", e.getValue(), "type", c.getKey()));
                        }
                    });
            out.add(o("type", c.getKey(), "data", list));
        }
        return out;
    }

    /** One squad row (SquadData) with the player's numbers from the given season's played matches. */
    JsonObject squadRow(Player p, long season, boolean withSeason) {
        int apps = 0, goals = 0, assists = 0, yellow = 0, red = 0, in = 0, out = 0;
        for (Match m : find(x -> x.season == season && (x.home == p.team || x.away == p.team) && started(x), false)) {
            boolean played = p.number <= 11;
            for (Ev e : events(m)) {
                if (e.type.equals("substitution") && e.player == p.id) {
                    played = true;
                    in++;
                }
                if (e.type.equals("substitution") && e.related != null && e.related == p.id) out++;
                if (isGoal(e) && e.player == p.id) goals++;
                if (isGoal(e) && e.related != null && e.related == p.id) assists++;
                if (e.type.equals("yellowcard") && e.player == p.id) yellow++;
                if (e.type.equals("redcard") && e.player == p.id) red++;
            }
            if (played) apps++;
        }
        long league = num(seasons.get(season), "league_id");
        JsonObject j = o("player_id", p.id, "team_id", p.team, "season_id", season, "league_id", league, "number", p.number,
                "position_id", p.pos, "position", wrap(position(p)), "player", wrap(playerBrief(p)), "appearences", apps,
                "lineups", apps - in, "minutes", apps * 90, "goals", goals, "assists", assists, "yellowcards", yellow,
                "redcards", red, "yellowred", 0, "substitute_in", in, "substitute_out", out, "substitutes_on_bench", 0,
                "injured", false, "type", "squad");
        if (withSeason) {
            j.add("season", wrap(o("id", season, "name", seasons.get(season).get("name"))));
            j.add("league", wrap(league(league)));
            j.add("team", wrap(team(p.team)));
        }
        return j;
    }

    // ---------------------------------------------------------------- users and predictions

    /** 3 for the exact score, 1 for the right outcome, 0 otherwise; null until the match is over. */
    Integer points(Match m, int[] pr) {
        if (!m.status.equals("FT")) return null;
        int[] s = score(m, m.plan);
        if (s[0] == pr[0] && s[1] == pr[1]) return 3;
        return Integer.signum(s[0] - s[1]) == Integer.signum(pr[0] - pr[1]) ? 1 : 0;
    }

    JsonObject user(User u) {
        int total = 0, correct = 0, score = 0;
        for (Map.Entry<String, int[]> e : predictions.entrySet()) {
            if (!e.getKey().startsWith(u.id + ":")) continue;
            total++;
            Integer pts = points(matches.get(Long.parseLong(e.getKey().substring(e.getKey().indexOf(':') + 1))), e.getValue());
            if (pts != null && pts > 0) correct++;
            score += pts == null ? 0 : pts;
        }
        return o("id", String.valueOf(u.id), "name", u.name, "email", u.email, "email_verified", true,
                "pic", u.pic != null ? u.pic : img("user", u.id), "favComp", u.favComp, "favTeams", u.favTeams,
                "languegePref", u.languegePref, "notificationPref", u.notificationPref, "isChangedProfile", u.changed,
                "totalPrediction", total, "totalCorrectedPrediction", correct, "totalScore", score);
    }

    User userOf(Map<String, String> p) {
        Long id = lng(p, "user_id");
        return id == null ? null : users.get(id);
    }

    JsonObject selectedTeam(long id) {
        JsonObject t = team(id);
        t.addProperty("_id", String.valueOf(id));
        t.addProperty("season_id", currentSeason(num(teams.get(id), "league_id")));
        t.addProperty("news_team_id", -1);
        return t;
    }

    // ---------------------------------------------------------------- the endpoints

    /** Answers one API path (without its prefix), or null when the path is none of the app's. */
    synchronized JsonObject api(String path, Map<String, String> p) {
        ZoneId z = zone(p.get("timezone"));
        Long matchId = lng(p, "match_id"), teamId = lng(p, "team_id");
        Match match = matchId == null ? null : matches.get(matchId);
        switch (path) {
            case "GetMatchesByDate":
            case "GetAllLiveMatchesByDate": {
                LocalDate d = day(p, z);
                boolean live = path.equals("GetAllLiveMatchesByDate");
                return ok(rows(find(m -> localDay(m, z).equals(d) || (live && m.status.matches("LIVE|HT")), false), null));
            }
            case "GetNextDate": {
                LocalDate d = day(p, z);
                Match next = find(m -> localDay(m, z).isAfter(d), false).stream().findFirst().orElse(null);
                return ok(next == null ? new JsonArray() : rows(find(m -> localDay(m, z).equals(localDay(next, z)), false), null));
            }
            case "GetMatchDeatilByMatchId2":
                return match == null ? fail("Match not found") : ok(json(List.of(match(match, true, null))));
            case "GetCommentariesByMatchId":
                return match == null ? fail("Match not found") : ok(comments(match));
            case "GetMatchLinupByMatchId":
                return match == null ? fail("Match not found") : ok(lineup(match));
            case "GetFixturesPredictionByMatchId":
            case "CreateFixturesPrediction": {
                if (match == null) return fail("Match not found");
                // A match nobody has voted on has no counts to give (the app reads a failure as "no card").
                if (path.startsWith("Get") && !votes.containsKey(match.id)) return fail("No votes for this match yet");
                int[] v = votes.computeIfAbsent(match.id, k -> new int[3]);
                if (path.startsWith("Create")) {
                    int k = p.containsKey("localteam_count") ? 0 : p.containsKey("visitorteam_count") ? 1 : p.containsKey("draw_count") ? 2 : -1;
                    if (k < 0) return fail("No vote given");
                    v[k]++;
                }
                return ok(o("fixture_id", match.id, "localteam_count", v[0], "visitorteam_count", v[1], "draw_count", v[2]));
            }
            case "GetHead2Head": {
                Long a = lng(p, "team_id1"), b = lng(p, "team_id2");
                if (a == null || b == null) return fail("Two teams are needed");
                return ok(rows(find(m -> m.status.equals("FT") && (m.home == a && m.away == b || m.home == b && m.away == a), true), null));
            }
            case "GetPreviousMatchesTeamById":
                return teamId == null || !teams.containsKey(teamId) ? fail("Team not found")
                        : ok(rows(find(m -> m.status.equals("FT") && (m.home == teamId || m.away == teamId), true), null));
            case "GetNextMatchesTeamById":
                return teamId == null || !teams.containsKey(teamId) ? fail("Team not found")
                        : ok(rows(page(find(m -> !m.status.equals("FT") && (m.home == teamId || m.away == teamId), false),
                        integer(p, "pageNo", 1), integer(p, "size", 10)), null));
            case "GetAllMatchesByRoundId":
            case "GetAllMatchesByRoundIdWithPrediction":
            case "GetAllMatchesByStageId":
            case "GetAllMatchesByStageIdWithPrediction": {
                boolean byRound = path.contains("Round");
                Long id = lng(p, byRound ? "round_id" : "stage_id");
                Long user = path.endsWith("Prediction") ? lng(p, "user_id") : null;
                if (id == null || !(byRound ? rounds : stages).containsKey(id)) return fail(byRound ? "Round not found" : "Stage not found");
                return ok(rows(find(m -> byRound ? id.equals(m.round) : m.stage == id, false), user));
            }
            case "GetAllLeague": {
                List<JsonObject> list = leagues.keySet().stream().map(this::league).collect(Collectors.toList());
                list.sort(Comparator.comparingInt(l -> l.get("priority").getAsInt()));
                return ok(json(list));
            }
            case "GetSeasonByLeagueId": {
                Long league = lng(p, "league_id");
                return ok(json(seasons.values().stream().filter(s -> league != null && num(s, "league_id") == league)
                        .map(s -> season(num(s, "id"))).collect(Collectors.toList())));
            }
            case "GetAllGroupsBySeasonIdAndLeagueId": {
                Long season = seasonOf(p);
                if (season == null) return fail("Season not found");
                JsonArray out = new JsonArray();
                for (JsonObject s : stages.values()) {
                    long stage = num(s, "id");
                    if (num(s, "season_id") != season) continue;
                    List<JsonObject> rs = rounds.values().stream().filter(r -> num(r, "stage_id") == stage).collect(Collectors.toList());
                    for (JsonObject r : rs) {
                        long round = num(r, "id");
                        out.add(o("_id", round, "round_id", round, "round", wrap(round(round)), "stage_id", stage, "stage", wrap(stage(stage)),
                                "time", o("starting_at", o("date", r.get("start"), "time", "00:00:00")),
                                "total", find(m -> m.round != null && m.round == round, false).size()));
                    }
                    List<Match> ms = find(m -> m.stage == stage, false);
                    if (rs.isEmpty() && !ms.isEmpty()) {
                        ZonedDateTime k = ms.get(0).kickoff.atZone(ZoneOffset.UTC);
                        out.add(o("_id", stage, "stage_id", stage, "stage", wrap(stage(stage)),
                                "time", o("starting_at", o("date", k.format(DAY), "time", k.format(HMS))), "total", ms.size()));
                    }
                }
                return ok(out);
            }
            case "GetStandingBySeasonId": {
                Long season = seasonOf(p);
                return season == null ? fail("Season not found") : ok(standings(season));
            }
            case "GetAllTopPlayerByLeagueId":
            case "GetAllTopTeamByLeagueId": {
                Long season = seasonOf(p);
                return season == null ? fail("Season not found") : ok(top(season, path.contains("Player")));
            }
            case "GetTeamDeatilsById": {
                if (teamId == null || !teams.containsKey(teamId)) return fail("Team not found");
                Long season = lng(p, "season_id");
                long s = season != null && seasons.containsKey(season) ? season : currentSeason(num(teams.get(teamId), "league_id"));
                JsonObject t = team(teamId);
                t.addProperty("season_id", s);
                t.add("squad", wrap(json(squad(teamId).stream().map(x -> squadRow(x, s, false)).collect(Collectors.toList()))));
                return ok(json(List.of(t)));
            }
            case "GetPlayerDeatilsById": {
                Player pl = players.get(lng(p, "player_id"));
                if (pl == null) return fail("Player not found");
                JsonObject j = playerBrief(pl);
                j.add("position", wrap(position(pl)));
                j.add("team", wrap(team(pl.team)));
                j.add("stats", wrap(json(seasons.keySet().stream()
                        .filter(s -> matches.values().stream().anyMatch(m -> m.season == s && started(m) && (m.home == pl.team || m.away == pl.team)))
                        .map(s -> squadRow(pl, s, true)).collect(Collectors.toList()))));
                return ok(json(List.of(j)));
            }
            case "GetSuggestedTeam":
                return ok(json(teams.keySet().stream()
                        .sorted(Comparator.comparing((Long t) -> leagues.get(num(teams.get(t), "league_id")).get("priority").getAsInt()).thenComparing(this::teamName))
                        .map(this::selectedTeam).collect(Collectors.toList())));
            case "SearchTeam": {
                String q = p.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
                if (q.isEmpty()) return fail("Enter a team name");
                return ok(json(teams.values().stream()
                        .filter(t -> t.get("name").getAsString().toLowerCase(Locale.ROOT).contains(q)
                                || t.get("short_code").getAsString().toLowerCase(Locale.ROOT).contains(q))
                        .map(t -> selectedTeam(num(t, "id"))).collect(Collectors.toList())));
            }
            case "GetVideos": {
                int size = Math.max(1, integer(p, "size", 20));
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement e : videos) all.add(video(e.getAsJsonObject()));
                all.sort(Comparator.comparing((JsonObject v) -> v.getAsJsonObject("snippet").get("publishedAt").getAsString()).reversed());
                JsonObject r = ok(json(page(all, integer(p, "pageNo", 1), size)));
                r.addProperty("pages", (all.size() + size - 1) / size);
                return r;
            }
            case "GetAppVersion":
                return ok(appVersion);
            case "userAuth": {
                String token = p.getOrDefault("token", "").trim();
                if (token.isEmpty()) return fail("Login failed: no access token");
                User u = users.values().stream().filter(x -> token.equals(x.token)).findFirst().orElse(null);
                if (u == null) {
                    u = new User();
                    u.id = users.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
                    u.token = token;
                    u.name = "Fan " + u.id;
                    u.email = "fan" + u.id + "@example.com";
                    users.put(u.id, u);
                }
                JsonObject r = ok(user(u));
                r.addProperty("message", "Login successful");
                return r;
            }
            case "GetUserProfileById": {
                User u = userOf(p);
                return u == null ? fail("User not found") : ok(user(u));
            }
            case "updateUserProfileName":
            case "updateUserProfile": {
                User u = userOf(p);
                if (u == null) return fail("User not found");
                String name = p.getOrDefault("name", "").trim();
                if (path.equals("updateUserProfileName")) {
                    if (name.isEmpty()) return fail("Name cannot be empty");
                    u.name = name;
                    return o("success", true, "message", "Name updated");
                }
                if (!name.isEmpty()) u.name = name;
                if (p.containsKey("image")) {
                    u.changed = 1;
                    u.pic = img("user", u.id + "-" + ++u.pics);
                }
                JsonObject r = ok(o("user_id", List.of(u.id), "name", List.of(u.name), "pic", List.of(user(u).get("pic")), "isChangedProfile", List.of(u.changed)));
                r.addProperty("message", "Profile updated");
                return r;
            }
            case "updateUserPreferences":
            case "updateUserPreferencesFavTeam":
            case "updateUserPreferencesFavComp":
            case "updateUserPreferencesNotification":
            case "updateUserPreferencesLanguage": {
                User u = userOf(p);
                if (u == null) return fail("User not found");
                if (p.containsKey("favTeams")) u.favTeams = p.get("favTeams");
                if (p.containsKey("favComp")) u.favComp = p.get("favComp");
                if (p.containsKey("notificationPref")) u.notificationPref = p.get("notificationPref");
                if (p.containsKey("languegePref")) u.languegePref = p.get("languegePref");
                return o("success", true, "message", "Preferences updated");
            }
            case "createUserPrediction": {
                User u = userOf(p);
                Match m = matches.get(lng(p, "fixture_id"));
                Long h = lng(p, "prediction_localteam_score"), a = lng(p, "prediction_visitorteam_score");
                if (u == null) return fail("Please log in to predict");
                if (m == null) return fail("Match not found");
                if (h == null || a == null || h < 0 || a < 0) return fail("Enter both scores");
                if (started(m) || !m.kickoff.isAfter(Instant.now())) return fail("Predictions are closed for this match");
                predictions.put(u.id + ":" + m.id, new int[] {h.intValue(), a.intValue()});
                return o("success", true, "message", "Prediction saved");
            }
            case "GetUserPredictionHistory": {
                User u = userOf(p);
                if (u == null) return fail("User not found");
                List<Match> mine = find(m -> predictions.containsKey(u.id + ":" + m.id), true);
                int size = Math.max(1, integer(p, "size", 10));
                JsonArray list = new JsonArray();
                for (Match m : page(mine, integer(p, "pageNo", 1), size)) {
                    int[] pr = predictions.get(u.id + ":" + m.id);
                    int[] s = score(m, events(m));
                    ZonedDateTime k = m.kickoff.atZone(ZoneOffset.UTC);
                    list.add(o("fixture_id", m.id, "season_id", m.season, "league_id", m.league, "stage_id", m.stage, "round_id", m.round,
                            "localteam_id", m.home, "visitorteam_id", m.away, "prediction_localteam_score", pr[0],
                            "prediction_visitorteam_score", pr[1], "earn_point", points(m, pr),
                            "localTeam", List.of(teamName(m.home)), "visitorTeam", List.of(teamName(m.away)),
                            "localTeamFlag", List.of(img("team", m.home)), "visitorTeamFlag", List.of(img("team", m.away)),
                            "fixture_status", List.of(m.status), "time", List.of(k.format(DAY) + " " + k.format(HMS)),
                            "localteam_score", List.of(s[0]), "visitorteam_score", List.of(s[1])));
                }
                JsonObject r = ok(o("_id", null, "data", list));
                r.addProperty("pages", (mine.size() + size - 1) / size);
                return r;
            }
            case "GetUserAggregation": {
                Long season = lng(p, "season_id"), round = lng(p, "round_id"), stage = lng(p, "stage_id");
                Map<Long, Integer> sum = new HashMap<>();
                for (Map.Entry<String, int[]> e : predictions.entrySet()) {
                    String[] k = e.getKey().split(":");
                    Match m = matches.get(Long.parseLong(k[1]));
                    if (season != null ? m.season != season : round != null ? !round.equals(m.round) : stage == null || m.stage != stage) continue;
                    Integer pts = points(m, e.getValue());
                    sum.merge(Long.parseLong(k[0]), pts == null ? 0 : pts, Integer::sum);
                }
                JsonArray list = new JsonArray();
                sum.entrySet().stream()
                        .sorted(Map.Entry.<Long, Integer>comparingByValue().reversed().thenComparing(e -> users.get(e.getKey()).name))
                        .limit(Math.max(1, integer(p, "limit", 20)))
                        .forEach(e -> {
                            JsonObject u = user(users.get(e.getKey()));
                            list.add(o("_id", o("user_id", e.getKey(), "name", List.of(u.get("name")), "pic", List.of(u.get("pic"))),
                                    "earn_point", e.getValue()));
                        });
                return ok(list);
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- videos and news

    JsonObject video(JsonObject v) {
        Match m = v.has("match") ? matches.get(num(v, "match")) : null;
        String title;
        Instant at;
        if (m != null) {
            int[] s = score(m, events(m));
            title = "Highlights: " + teamName(m.home) + " " + s[0] + "-" + s[1] + " " + teamName(m.away);
            at = m.kickoff.plus(150, ChronoUnit.MINUTES);
        } else {
            title = v.get("title").getAsString();
            at = today.plusDays(num(v, "day")).atTime(LocalTime.parse(v.get("time").getAsString())).toInstant(ZoneOffset.UTC);
        }
        String id = v.get("video_id").getAsString();
        // The search result built here carries only publishedAt, title and thumbnails in its
        // snippet, and an etag made from the video id; a YouTube Data API search result also has
        // channelId, description and channelTitle in the snippet, and an etag the API generates.
        return o("kind", "youtube#searchResult", "etag", "e-" + id, "id", o("kind", "youtube#video", "videoId", id),
                "snippet", o("publishedAt", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(at.atZone(ZoneOffset.UTC)),
                        "title", title, "thumbnails", o("default", o("url", img("video", id), "width", 120, "height", 90),
                                "medium", o("url", img("video", id), "width", 320, "height", 180),
                                "high", o("url", img("video", id), "width", 480, "height", 360))));
    }

    /** News items of the data, newest first, each with its time, league and link worked out. */
    List<JsonObject> newsItems() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : news) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            Match m = n.has("match") ? matches.get(num(n, "match")) : null;
            Instant at = m != null ? m.kickoff.plus(3, ChronoUnit.HOURS)
                    : today.plusDays(num(n, "day")).atTime(LocalTime.parse(n.get("time").getAsString())).toInstant(ZoneOffset.UTC);
            n.addProperty("at", at.toString());
            if (m != null) n.addProperty("league_id", m.league);
            n.addProperty("link", base + "/news/" + n.get("id").getAsString() + ".html");
            n.addProperty("image", img("news", n.get("id").getAsString()));
            list.add(n);
        }
        list.sort(Comparator.comparing((JsonObject n) -> n.get("at").getAsString()).reversed());
        return list;
    }

    /** The RSS feed of one category (all news when the category is none of the data's). */
    synchronized String rss(String category) {
        List<JsonObject> items = newsItems();
        if (items.stream().anyMatch(n -> n.get("category").getAsString().equalsIgnoreCase(category))) {
            items.removeIf(n -> !n.get("category").getAsString().equalsIgnoreCase(category));
        }
        DateTimeFormatter rfc = DateTimeFormatter.ofPattern("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\">\n<channel>\n")
                .append("<title>MySport News</title>\n<link>").append(base).append("/</link>\n<description>News of the replacement server</description>\n");
        for (JsonObject n : items) {
            x.append("<item>\n<title><![CDATA[").append(n.get("title").getAsString()).append("]]></title>\n")
                    .append("<link>").append(n.get("link").getAsString()).append("</link>\n")
                    .append("<description><![CDATA[<p><img src=\"").append(n.get("image").getAsString()).append("\"/>")
                    .append(n.get("summary").getAsString()).append("</p>]]></description>\n")
                    .append("<pubDate>").append(rfc.format(Instant.parse(n.get("at").getAsString()).atZone(ZoneOffset.UTC))).append("</pubDate>\n")
                    .append("<guid>").append(n.get("link").getAsString()).append("</guid>\n")
                    .append("<category>").append(n.get("category").getAsString()).append("</category>\n</item>\n");
        }
        return x.append("</channel>\n</rss>\n").toString();
    }

    /** The JSON article feed (artical.NewsList) of one league or of all, ten articles a page. */
    synchronized JsonObject newsFeed(Long league, int page) {
        List<JsonObject> items = newsItems();
        if (league != null) items.removeIf(n -> !n.has("league_id") || num(n, "league_id") != league);
        JsonArray feed = new JsonArray();
        for (JsonObject n : page(items, page + 1, 10)) {
            Match m = n.has("match") ? matches.get(num(n, "match")) : null;
            feed.add(o("article", o("id", n.get("id").getAsString(), "title", n.get("title"), "article_url", n.get("link"),
                    "image_url", n.get("image"), "created_at", n.get("at"), "featured_time", n.get("at"), "author_name", "MySport Desk",
                    "categories", List.of(n.get("category")), "tags", List.of(), "article_type", "news", "embed_code", null,
                    "native_app_url", n.get("link"), "synd_code", null,
                    "matches", m == null ? List.of() : List.of(o("id", m.id, "date", m.kickoff.atZone(ZoneOffset.UTC).format(DAY),
                            "team_1_id", m.home, "team_1_name", teamName(m.home), "team_2_id", m.away, "team_2_name", teamName(m.away))))));
        }
        return o("status", "success", "data", o("feed", feed, "next_page", page + 1));
    }

    /** A plain page for a news link (the app opens it in a WebView). */
    synchronized String newsPage(String id) {
        for (JsonObject n : newsItems()) {
            if (n.get("id").getAsString().equals(id)) {
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + n.get("title").getAsString() + "</title></head><body><h1>"
                        + n.get("title").getAsString() + "</h1><img src=\"" + n.get("image").getAsString() + "\"/><p>"
                        + n.get("summary").getAsString() + "</p></body></html>";
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- the live clock

    /**
     * Moves every running match on by one minute (half time lasts two ticks) and starts the matches
     * whose kick-off has come; returns the matches that changed.
     */
    synchronized List<Match> tick(Instant now) {
        List<Match> changed = new ArrayList<>();
        for (Match m : matches.values()) {
            switch (m.status) {
                case "NS":
                    if (now.isBefore(m.kickoff)) continue;
                    m.status = "LIVE";
                    m.minute = 1;
                    break;
                case "HT":
                    if (++m.htTicks >= 2) {
                        m.status = "LIVE";
                        m.minute = 46;
                    }
                    break;
                case "LIVE":
                    if (m.minute == 45) {
                        m.status = "HT";
                        m.htTicks = 0;
                    } else if (m.minute >= 90) {
                        m.status = "FT";
                    } else {
                        m.minute++;
                    }
                    break;
                default:
                    continue;
            }
            changed.add(m);
        }
        return changed;
    }

    /** The socket `response` payload: the whole match in its current state. */
    synchronized JsonObject socketMatch(Match m) {
        return o("data", o("events", match(m, false, null)));
    }

    /** The socket `commentaries` payload: the match's commentary, newest first. */
    synchronized JsonObject socketComments(Match m) {
        return o("data", o("commentaries", o("fixture_id", m.id, "comments", wrap(comments(m)))));
    }
}
