/*
 * Holds one team's match statistics as Gson reads them from JSON, with every value kept as a
 * String. Nothing here parses the values, so a caller that needs arithmetic, such as summing
 * corners or comparing shots, must convert them and handle blank or non-numeric text itself.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Team_stats implements Serializable {

    /**
     * Each field defaults to null, so a statistic absent from the response reads as null, not "0".
     */
    @Expose
    @SerializedName("corners")
    private String corners;
    @Expose
    @SerializedName("fouls")
    private String fouls;
    @Expose
    @SerializedName("offsides")
    private String offsides;
    /**
     * The field, its accessors and the SerializedName string all keep the spelling possesiontime.
     */
    @Expose
    @SerializedName("possesiontime")
    private String possesiontime;
    @Expose
    @SerializedName("redcards")
    private String redcards;
    @Expose
    @SerializedName("saves")
    private String saves;
    /**
     * shotsOngoal, shotsTotal and tableId use camel case, while their SerializedName strings keep
     * underscores. The two are independent literals.
     */
    @Expose
    @SerializedName("shots_ongoal")
    private String shotsOngoal;
    @Expose
    @SerializedName("shots_total")
    private String shotsTotal;
    /**
     * Like the counts, tableId is text; Integer.parseInt on it throws NumberFormatException on
     * null or non-digit input.
     */
    @Expose
    @SerializedName("table_id")
    private String tableId;
    @Expose
    @SerializedName("yellowcards")
    private String yellowcards;

    /**
     * Getters return the raw text; a value such as "5" must be parsed before use as a number, so
     * Integer.parseInt("5") gives 5.
     */
    public String getCorners() {
        return corners;
    }

    public void setCorners(String corners) {
        this.corners = corners;
    }

    public String getFouls() {
        return fouls;
    }

    public void setFouls(String fouls) {
        this.fouls = fouls;
    }

    public String getOffsides() {
        return offsides;
    }

    public void setOffsides(String offsides) {
        this.offsides = offsides;
    }

    public String getPossesiontime() {
        return possesiontime;
    }

    public void setPossesiontime(String possesiontime) {
        this.possesiontime = possesiontime;
    }

    public String getRedcards() {
        return redcards;
    }

    public void setRedcards(String redcards) {
        this.redcards = redcards;
    }

    public String getSaves() {
        return saves;
    }

    public void setSaves(String saves) {
        this.saves = saves;
    }

    public String getShotsOngoal() {
        return shotsOngoal;
    }

    public void setShotsOngoal(String shotsOngoal) {
        this.shotsOngoal = shotsOngoal;
    }

    public String getShotsTotal() {
        return shotsTotal;
    }

    public void setShotsTotal(String shotsTotal) {
        this.shotsTotal = shotsTotal;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getYellowcards() {
        return yellowcards;
    }

    public void setYellowcards(String yellowcards) {
        this.yellowcards = yellowcards;
    }

}
