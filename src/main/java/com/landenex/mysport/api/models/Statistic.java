/*
 * Holds a team's season statistics as Gson reads them from JSON, with each field bound to one
 * snake_case key. Most fields are String, so numeric JSON values arrive as their text and callers
 * must parse them. The three biggest_defeat fields are Object and take whatever shape the JSON
 * gives. Many figures come as a trio of plain, _home and _away keys. The scoring-minute figures
 * come as six bands, each with a _cnt and a _pct field. The accessors only read and write fields,
 * with no parsing, defaulting or checks.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Serializable with no serialVersionUID, so the JVM computes one from the fields, and renaming,
 * adding or removing any of them breaks reading of earlier serialized copies. Any non-null
 * biggest_defeat value must itself be Serializable. That holds for the String, Double, Boolean,
 * list and map values Gson produces.
 */
public class Statistic implements Serializable {
    /**
     * Kept as String even though it holds a position. Gson's string reading accepts a JSON number,
     * so 3 is stored as "3". Comparing such strings orders "10" before "9", so parse with
     * Integer.parseInt before sorting.
     */
    @SerializedName("rank")
    @Expose
    private String rank;
    /**
     * Wins, draws and losses each come as a trio: the plain key, then _home, then _away. The class
     * keeps the three separate and does not check that the home and away values add up to the
     * plain one.
     */
    @SerializedName("wins")
    @Expose
    private String wins;
    @SerializedName("wins_home")
    @Expose
    private String wins_home;
    @SerializedName("wins_away")
    @Expose
    private String wins_away;
    @SerializedName("draws")
    @Expose
    private String draws;
    @SerializedName("draws_home")
    @Expose
    private String draws_home;
    @SerializedName("draws_away")
    @Expose
    private String draws_away;
    @SerializedName("losses")
    @Expose
    private String losses;
    @SerializedName("losses_home")
    @Expose
    private String losses_home;
    @SerializedName("losses_away")
    @Expose
    private String losses_away;
    /**
     * Goals scored, split the same three ways. A JSON null or a missing key leaves the field null,
     * and Integer.parseInt(null) throws NumberFormatException, so guard against null before
     * parsing.
     */
    @SerializedName("goals")
    @Expose
    private String goals;
    @SerializedName("goals_home")
    @Expose
    private String goals_home;
    @SerializedName("goals_away")
    @Expose
    private String goals_away;
    /**
     * Clean-sheet counts in the same three-way split. Like every String field here, this also
     * accepts a JSON boolean and stores it as "true" or "false".
     */
    @SerializedName("clean_sheets")
    @Expose
    private String clean_sheets;
    @SerializedName("clean_sheets_home")
    @Expose
    private String clean_sheets_home;
    @SerializedName("clean_sheets_away")
    @Expose
    private String clean_sheets_away;
    /**
     * Stored as raw text, so a value written with a decimal point, such as 2.0, arrives as "2.0".
     * Integer.parseInt rejects that text, while Double.parseDouble reads it as 2.0.
     */
    @SerializedName("failed_to_score")
    @Expose
    private String failed_to_score;
    @SerializedName("failed_to_score_home")
    @Expose
    private String failed_to_score_home;
    @SerializedName("failed_to_score_away")
    @Expose
    private String failed_to_score_away;
    /**
     * Goals conceded, split three ways. Any goal difference must be worked out by the caller: "30"
     * and "18" parse to 30 and 18, a difference of 12.
     */
    @SerializedName("goals_conceded")
    @Expose
    private String goals_conceded;
    @SerializedName("goals_conceded_home")
    @Expose
    private String goals_conceded_home;
    @SerializedName("goals_conceded_away")
    @Expose
    private String goals_conceded_away;
    /**
     * Averages are kept exactly as received, so a JSON 1.5 is stored as "1.5", and this class does
     * no rounding. Double.parseDouble turns the text back into a number each time it is needed,
     * because no parsed value is cached.
     */
    @SerializedName("avg_goals_per_game_scored")
    @Expose
    private String avg_goals_per_game_scored;
    @SerializedName("avg_goals_per_game_scored_home")
    @Expose
    private String avg_goals_per_game_scored_home;
    @SerializedName("avg_goals_per_game_scored_away")
    @Expose
    private String avg_goals_per_game_scored_away;
    /**
     * Conceded averages, stored the same way as the scored averages above, as unparsed text in
     * three keys.
     */
    @SerializedName("avg_goals_per_game_conceded")
    @Expose
    private String avg_goals_per_game_conceded;
    @SerializedName("avg_goals_per_game_conceded_home")
    @Expose
    private String avg_goals_per_game_conceded_home;
    @SerializedName("avg_goals_per_game_conceded_away")
    @Expose
    private String avg_goals_per_game_conceded_away;
    /**
     * First-goal averages, kept as received text like the other averages. The class attaches no
     * unit to them and does no conversion.
     */
    @SerializedName("avg_first_goal_scored")
    @Expose
    private String avg_first_goal_scored;
    @SerializedName("avg_first_goal_scored_home")
    @Expose
    private String avg_first_goal_scored_home;
    @SerializedName("avg_first_goal_scored_away")
    @Expose
    private String avg_first_goal_scored_away;
    @SerializedName("avg_first_goal_conceded")
    @Expose
    private String avg_first_goal_conceded;
    @SerializedName("avg_first_goal_conceded_home")
    @Expose
    private String avg_first_goal_conceded_home;
    @SerializedName("avg_first_goal_conceded_away")
    @Expose
    private String avg_first_goal_conceded_away;
    /**
     * Object-typed, so Gson chooses the type at parse time: a string gives String, a number gives
     * Double (so 3 becomes 3.0), an object gives a map and an array gives a list. A null or a
     * missing key gives null, so use instanceof before any cast.
     */
    @SerializedName("biggest_defeat")
    @Expose
    private Object biggest_defeat;
    /**
     * The home and away variants follow the same Object rules as biggest_defeat, and each one may
     * hold a different runtime type from the others.
     */
    @SerializedName("biggest_defeat_home")
    @Expose
    private Object biggest_defeat_home;
    @SerializedName("biggest_defeat_away")
    @Expose
    private Object biggest_defeat_away;
    /**
     * Six count fields cover the bands named by their keys: 0_15, 15_30, 30_45, 45_60, 60_75 and
     * 75_90. Each is a separate String with no array behind it, so code that loops over bands must
     * call all six getters.
     */
    @SerializedName("scoring_minutes_0_15_cnt")
    @Expose
    private String scoring_minutes_0_15_cnt;
    @SerializedName("scoring_minutes_15_30_cnt")
    @Expose
    private String scoring_minutes_15_30_cnt;
    @SerializedName("scoring_minutes_30_45_cnt")
    @Expose
    private String scoring_minutes_30_45_cnt;
    @SerializedName("scoring_minutes_45_60_cnt")
    @Expose
    private String scoring_minutes_45_60_cnt;
    @SerializedName("scoring_minutes_60_75_cnt")
    @Expose
    private String scoring_minutes_60_75_cnt;
    @SerializedName("scoring_minutes_75_90_cnt")
    @Expose
    private String scoring_minutes_75_90_cnt;
    /**
     * Percentage fields, one per band, kept as text. The class does not derive them from the
     * counts. A caller who does so computes, for example, 3 goals in a band out of 12 as 3 / 12 *
     * 100 = 25.
     */
    @SerializedName("scoring_minutes_0_15_pct")
    @Expose
    private String scoring_minutes_0_15_pct;
    @SerializedName("scoring_minutes_15_30_pct")
    @Expose
    private String scoring_minutes_15_30_pct;
    @SerializedName("scoring_minutes_30_45_pct")
    @Expose
    private String scoring_minutes_30_45_pct;
    @SerializedName("scoring_minutes_45_60_pct")
    @Expose
    private String scoring_minutes_45_60_pct;
    @SerializedName("scoring_minutes_60_75_pct")
    @Expose
    private String scoring_minutes_60_75_pct;
    @SerializedName("scoring_minutes_75_90_pct")
    @Expose
    private String scoring_minutes_75_90_pct;

    /**
     * Each getter returns the stored reference and each setter stores its argument as given. A
     * setter accepts null, and the matching getter then returns null.
     */
    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getWins() {
        return wins;
    }

    public void setWins(String wins) {
        this.wins = wins;
    }

    public String getWins_home() {
        return wins_home;
    }

    public void setWins_home(String wins_home) {
        this.wins_home = wins_home;
    }

    public String getWins_away() {
        return wins_away;
    }

    public void setWins_away(String wins_away) {
        this.wins_away = wins_away;
    }

    public String getDraws() {
        return draws;
    }

    public void setDraws(String draws) {
        this.draws = draws;
    }

    public String getDraws_home() {
        return draws_home;
    }

    public void setDraws_home(String draws_home) {
        this.draws_home = draws_home;
    }

    public String getDraws_away() {
        return draws_away;
    }

    public void setDraws_away(String draws_away) {
        this.draws_away = draws_away;
    }

    public String getLosses() {
        return losses;
    }

    public void setLosses(String losses) {
        this.losses = losses;
    }

    public String getLosses_home() {
        return losses_home;
    }

    public void setLosses_home(String losses_home) {
        this.losses_home = losses_home;
    }

    public String getLosses_away() {
        return losses_away;
    }

    public void setLosses_away(String losses_away) {
        this.losses_away = losses_away;
    }

    public String getGoals() {
        return goals;
    }

    public void setGoals(String goals) {
        this.goals = goals;
    }

    public String getGoals_home() {
        return goals_home;
    }

    public void setGoals_home(String goals_home) {
        this.goals_home = goals_home;
    }

    public String getGoals_away() {
        return goals_away;
    }

    public void setGoals_away(String goals_away) {
        this.goals_away = goals_away;
    }

    public String getClean_sheets() {
        return clean_sheets;
    }

    public void setClean_sheets(String clean_sheets) {
        this.clean_sheets = clean_sheets;
    }

    public String getClean_sheets_home() {
        return clean_sheets_home;
    }

    public void setClean_sheets_home(String clean_sheets_home) {
        this.clean_sheets_home = clean_sheets_home;
    }

    public String getClean_sheets_away() {
        return clean_sheets_away;
    }

    public void setClean_sheets_away(String clean_sheets_away) {
        this.clean_sheets_away = clean_sheets_away;
    }

    public String getFailed_to_score() {
        return failed_to_score;
    }

    public void setFailed_to_score(String failed_to_score) {
        this.failed_to_score = failed_to_score;
    }

    public String getFailed_to_score_home() {
        return failed_to_score_home;
    }

    public void setFailed_to_score_home(String failed_to_score_home) {
        this.failed_to_score_home = failed_to_score_home;
    }

    public String getFailed_to_score_away() {
        return failed_to_score_away;
    }

    public void setFailed_to_score_away(String failed_to_score_away) {
        this.failed_to_score_away = failed_to_score_away;
    }

    public String getGoals_conceded() {
        return goals_conceded;
    }

    public void setGoals_conceded(String goals_conceded) {
        this.goals_conceded = goals_conceded;
    }

    public String getGoals_conceded_home() {
        return goals_conceded_home;
    }

    public void setGoals_conceded_home(String goals_conceded_home) {
        this.goals_conceded_home = goals_conceded_home;
    }

    public String getGoals_conceded_away() {
        return goals_conceded_away;
    }

    public void setGoals_conceded_away(String goals_conceded_away) {
        this.goals_conceded_away = goals_conceded_away;
    }

    /**
     * Returns the unparsed text, so a caller that needs a number must parse it on every call.
     */
    public String getAvg_goals_per_game_scored() {
        return avg_goals_per_game_scored;
    }

    public void setAvg_goals_per_game_scored(String avg_goals_per_game_scored) {
        this.avg_goals_per_game_scored = avg_goals_per_game_scored;
    }

    public String getAvg_goals_per_game_scored_home() {
        return avg_goals_per_game_scored_home;
    }

    public void setAvg_goals_per_game_scored_home(String avg_goals_per_game_scored_home) {
        this.avg_goals_per_game_scored_home = avg_goals_per_game_scored_home;
    }

    public String getAvg_goals_per_game_scored_away() {
        return avg_goals_per_game_scored_away;
    }

    public void setAvg_goals_per_game_scored_away(String avg_goals_per_game_scored_away) {
        this.avg_goals_per_game_scored_away = avg_goals_per_game_scored_away;
    }

    public String getAvg_goals_per_game_conceded() {
        return avg_goals_per_game_conceded;
    }

    public void setAvg_goals_per_game_conceded(String avg_goals_per_game_conceded) {
        this.avg_goals_per_game_conceded = avg_goals_per_game_conceded;
    }

    public String getAvg_goals_per_game_conceded_home() {
        return avg_goals_per_game_conceded_home;
    }

    public void setAvg_goals_per_game_conceded_home(String avg_goals_per_game_conceded_home) {
        this.avg_goals_per_game_conceded_home = avg_goals_per_game_conceded_home;
    }

    public String getAvg_goals_per_game_conceded_away() {
        return avg_goals_per_game_conceded_away;
    }

    public void setAvg_goals_per_game_conceded_away(String avg_goals_per_game_conceded_away) {
        this.avg_goals_per_game_conceded_away = avg_goals_per_game_conceded_away;
    }

    public String getAvg_first_goal_scored() {
        return avg_first_goal_scored;
    }

    public void setAvg_first_goal_scored(String avg_first_goal_scored) {
        this.avg_first_goal_scored = avg_first_goal_scored;
    }

    public String getAvg_first_goal_scored_home() {
        return avg_first_goal_scored_home;
    }

    public void setAvg_first_goal_scored_home(String avg_first_goal_scored_home) {
        this.avg_first_goal_scored_home = avg_first_goal_scored_home;
    }

    public String getAvg_first_goal_scored_away() {
        return avg_first_goal_scored_away;
    }

    public void setAvg_first_goal_scored_away(String avg_first_goal_scored_away) {
        this.avg_first_goal_scored_away = avg_first_goal_scored_away;
    }

    public String getAvg_first_goal_conceded() {
        return avg_first_goal_conceded;
    }

    public void setAvg_first_goal_conceded(String avg_first_goal_conceded) {
        this.avg_first_goal_conceded = avg_first_goal_conceded;
    }

    public String getAvg_first_goal_conceded_home() {
        return avg_first_goal_conceded_home;
    }

    public void setAvg_first_goal_conceded_home(String avg_first_goal_conceded_home) {
        this.avg_first_goal_conceded_home = avg_first_goal_conceded_home;
    }

    public String getAvg_first_goal_conceded_away() {
        return avg_first_goal_conceded_away;
    }

    public void setAvg_first_goal_conceded_away(String avg_first_goal_conceded_away) {
        this.avg_first_goal_conceded_away = avg_first_goal_conceded_away;
    }

    /**
     * Returns whatever runtime type Gson produced, so a caller needs instanceof checks. A value
     * passed to the setters below must also be Serializable for Java serialization of the whole
     * Statistic to succeed.
     */
    public Object getBiggest_defeat() {
        return biggest_defeat;
    }

    public void setBiggest_defeat(Object biggest_defeat) {
        this.biggest_defeat = biggest_defeat;
    }

    public Object getBiggest_defeat_home() {
        return biggest_defeat_home;
    }

    public void setBiggest_defeat_home(Object biggest_defeat_home) {
        this.biggest_defeat_home = biggest_defeat_home;
    }

    public Object getBiggest_defeat_away() {
        return biggest_defeat_away;
    }

    public void setBiggest_defeat_away(Object biggest_defeat_away) {
        this.biggest_defeat_away = biggest_defeat_away;
    }

    /**
     * Band getters map one to one onto their fields. No helper returns a band by index.
     */
    public String getScoring_minutes_0_15_cnt() {
        return scoring_minutes_0_15_cnt;
    }

    public void setScoring_minutes_0_15_cnt(String scoring_minutes_0_15_cnt) {
        this.scoring_minutes_0_15_cnt = scoring_minutes_0_15_cnt;
    }

    public String getScoring_minutes_15_30_cnt() {
        return scoring_minutes_15_30_cnt;
    }

    public void setScoring_minutes_15_30_cnt(String scoring_minutes_15_30_cnt) {
        this.scoring_minutes_15_30_cnt = scoring_minutes_15_30_cnt;
    }

    public String getScoring_minutes_30_45_cnt() {
        return scoring_minutes_30_45_cnt;
    }

    public void setScoring_minutes_30_45_cnt(String scoring_minutes_30_45_cnt) {
        this.scoring_minutes_30_45_cnt = scoring_minutes_30_45_cnt;
    }

    public String getScoring_minutes_45_60_cnt() {
        return scoring_minutes_45_60_cnt;
    }

    public void setScoring_minutes_45_60_cnt(String scoring_minutes_45_60_cnt) {
        this.scoring_minutes_45_60_cnt = scoring_minutes_45_60_cnt;
    }

    public String getScoring_minutes_60_75_cnt() {
        return scoring_minutes_60_75_cnt;
    }

    public void setScoring_minutes_60_75_cnt(String scoring_minutes_60_75_cnt) {
        this.scoring_minutes_60_75_cnt = scoring_minutes_60_75_cnt;
    }

    public String getScoring_minutes_75_90_cnt() {
        return scoring_minutes_75_90_cnt;
    }

    public void setScoring_minutes_75_90_cnt(String scoring_minutes_75_90_cnt) {
        this.scoring_minutes_75_90_cnt = scoring_minutes_75_90_cnt;
    }

    /**
     * Percentage getters return the text as received, and no sign or other formatting is added.
     */
    public String getScoring_minutes_0_15_pct() {
        return scoring_minutes_0_15_pct;
    }

    public void setScoring_minutes_0_15_pct(String scoring_minutes_0_15_pct) {
        this.scoring_minutes_0_15_pct = scoring_minutes_0_15_pct;
    }

    public String getScoring_minutes_15_30_pct() {
        return scoring_minutes_15_30_pct;
    }

    public void setScoring_minutes_15_30_pct(String scoring_minutes_15_30_pct) {
        this.scoring_minutes_15_30_pct = scoring_minutes_15_30_pct;
    }

    public String getScoring_minutes_30_45_pct() {
        return scoring_minutes_30_45_pct;
    }

    public void setScoring_minutes_30_45_pct(String scoring_minutes_30_45_pct) {
        this.scoring_minutes_30_45_pct = scoring_minutes_30_45_pct;
    }

    public String getScoring_minutes_45_60_pct() {
        return scoring_minutes_45_60_pct;
    }

    public void setScoring_minutes_45_60_pct(String scoring_minutes_45_60_pct) {
        this.scoring_minutes_45_60_pct = scoring_minutes_45_60_pct;
    }

    public String getScoring_minutes_60_75_pct() {
        return scoring_minutes_60_75_pct;
    }

    public void setScoring_minutes_60_75_pct(String scoring_minutes_60_75_pct) {
        this.scoring_minutes_60_75_pct = scoring_minutes_60_75_pct;
    }

    public String getScoring_minutes_75_90_pct() {
        return scoring_minutes_75_90_pct;
    }

    public void setScoring_minutes_75_90_pct(String scoring_minutes_75_90_pct) {
        this.scoring_minutes_75_90_pct = scoring_minutes_75_90_pct;
    }
}
