/*
 * Gson-mapped match linked from an Article. It holds the match id, the date as a raw string, and
 * the id and name of each of its two teams, read from the team_1_* and team_2_* keys.
 */
package com.landenex.mysport.api.models.artical;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Match implements Serializable {

@SerializedName("date")
@Expose
private String date;
@SerializedName("id")
@Expose
private Integer id;
/**
 * Ids are boxed Integers, so any key missing from the JSON leaves null, and unboxing that null
 * into an int throws NullPointerException.
 */
@SerializedName("team_1_id")
@Expose
private Integer team1Id;
@SerializedName("team_1_name")
@Expose
private String team1Name;
@SerializedName("team_2_id")
@Expose
private Integer team2Id;
@SerializedName("team_2_name")
@Expose
private String team2Name;

public
String getDate(
        ) {
return date;
}

public
void setDate(
        String date) {
this.date = date;
}

public
Integer getId(
        ) {
return id;
}

public
void setId(
        Integer id) {
this.id = id;
}

public
Integer getTeam1Id(
        ) {
return team1Id;
}

public
void setTeam1Id(
        Integer team1Id) {
this.team1Id = team1Id;
}

public
String getTeam1Name(
        ) {
return team1Name;
}

public
void setTeam1Name(
        String team1Name) {
this.team1Name = team1Name;
}

public
Integer getTeam2Id(
        ) {
return team2Id;
}

public
void setTeam2Id(
        Integer team2Id) {
this.team2Id = team2Id;
}

public
String getTeam2Name(
        ) {
return team2Name;
}

public
void setTeam2Name(
        String team2Name) {
this.team2Name = team2Name;
}

}
