/*
 * Describes one group of a season, linking a round and a stage with their ids, lists of sub-rounds
 * and sub-stages, a time and a total. Gson fills it from the "data" array of
 * GetAllGroupsBySeasonId. The static comparator orders groups by date. It uses the round's end
 * date when a round is present, and otherwise the time's start date.
 */
package com.landenex.mysport.api.models.ApiParentModel;

import com.landenex.mysport.api.models.Round;
import com.landenex.mysport.api.models.Stage;
import com.landenex.mysport.api.models.Time;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupsData implements Serializable {
    /**
     * Raw Comparator type, so a caller passing it to a sort gets an unchecked warning. It only
     * works on lists of GroupsData.
     */
    public static Comparator sortAcendingOrder = new Comparator<GroupsData>() {
        @Override
        public int compare(GroupsData o1, GroupsData o2) {
            int i = 0;
            // Created on every call rather than shared, so sorting on several threads never uses
            // one SimpleDateFormat instance at once.
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                String o1date = "";
                String o2date = "";
                // A group with a round is keyed by the round data's end date. Without a round it
                // falls back to time.starting_at's date. Any other null along either path throws
                // NullPointerException, because only ParseException is caught.
                if (o1.getRound() != null)
                    o1date = o1.getRound().getData().getEnd();
                else
                    o1date = o1.getTime().getStarting_at().getDate();

                if (o2.getRound() != null)
                    o2date = o2.getRound().getData().getEnd();
                else
                    o2date = o2.getTime().getStarting_at().getDate();

                // Compares only the leading yyyy-MM-dd part, since DateFormat.parse ignores
                // trailing text. For example, a round ending "2021-03-01" against a start of
                // "2021-02-15" gives a positive result, so the second group sorts first.
                return (sdf.parse(o1date)).compareTo(sdf.parse(o2date));

            } catch (ParseException e) {
                // After a parse failure, control falls through and returns 0, so an unparseable
                // date makes the two groups compare as equal.
                e.printStackTrace();
            }
            return i;
        }
    };
    @Expose
    @SerializedName("_id")
    private Long _id;
    /**
     * Decides which date the comparator reads. A non-null round overrides time even if time is
     * also set.
     */
    @Expose
    @SerializedName("round")
    private Round round;
    @Expose
    @SerializedName("round_id")
    private Long round_id;
    @Expose
    @SerializedName("sub_round")
    private ArrayList<Round> sub_round;
    @Expose
    @SerializedName("sub_stage")
    private ArrayList<Stage> sub_stage;
    @Expose
    @SerializedName("stage")
    private Stage stage;
    @Expose
    @SerializedName("stage_id")
    private Long stage_id;
    /**
     * Only consulted for ordering when round is null, through its starting_at date.
     */
    @Expose
    @SerializedName("time")
    private Time time;
    @Expose
    @SerializedName("total")
    private Integer total;


    public Round getRound() {
        return round;
    }

    public Long getRound_id() {
        return round_id;
    }

    public Stage getStage() {
        return stage;
    }

    public Long getStage_id() {
        return stage_id;
    }

    public ArrayList<Round> getSub_round() {
        return sub_round;
    }

    public ArrayList<Stage> getSub_stage() {
        return sub_stage;
    }

    public Time getTime() {
        return time;
    }

    public Integer getTotal() {
        return total;
    }

    public Long get_id() {
        return _id;
    }

    public void setRound(Round round) {
        this.round = round;
    }

    public void setRound_id(Long round_id) {
        this.round_id = round_id;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    public void setStage_id(Long stage_id) {
        this.stage_id = stage_id;
    }

    public void setSub_round(ArrayList<Round> sub_round) {
        this.sub_round = sub_round;
    }

    public void setSub_stage(ArrayList<Stage> sub_stage) {
        this.sub_stage = sub_stage;
    }

    public void setTime(Time time) {
        this.time = time;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
