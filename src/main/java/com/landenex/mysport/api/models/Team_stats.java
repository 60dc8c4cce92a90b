package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * Every statistic is held as a String. Arithmetic needs parsing first, and Integer.parseInt throws
 * NumberFormatException on null or on non-numeric text such as "".
 */
public class Team_stats implements Serializable {

    @a_2
    @c_2("corners")
    private String corners;
    @a_2
    @c_2("fouls")
    private String fouls;
    @a_2
    @c_2("offsides")
    private String offsides;
    /**
     * The field, its accessors and the c_2 string all keep the spelling possesiontime.
     */
    @a_2
    @c_2("possesiontime")
    private String possesiontime;
    @a_2
    @c_2("redcards")
    private String redcards;
    @a_2
    @c_2("saves")
    private String saves;
    /**
     * shotsOngoal, shotsTotal and tableId use camel case, while their c_2 strings keep
     * underscores. The two are independent literals.
     */
    @a_2
    @c_2("shots_ongoal")
    private String shotsOngoal;
    @a_2
    @c_2("shots_total")
    private String shotsTotal;
    @a_2
    @c_2("table_id")
    private String tableId;
    @a_2
    @c_2("yellowcards")
    private String yellowcards;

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
