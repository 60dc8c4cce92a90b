package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * Instances are Serializable, so changing fields can break reading back previously serialized
 * copies.
 */
public class LocalTeam implements Serializable {

/**
 * teamData stays null until set, so callers must check it before use.
 */
@a_2
@c_2("data")
private TeamData teamData;

public TeamData getTeamData() {
    return teamData;
}

public void setTeamData(TeamData teamData) {
    this.teamData = teamData;
}
}
