/*
 * Stores eleven String fields from a schedule entry's keys and offers getters only, so an instance
 * is read-only once parsed. Every field is a String, so Serializable covers it fully.
 */
package com.pelrorex.cricketfever.model.response.seriesfixturedetails;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One match of a tournament's schedule.
 */
public class Match implements Serializable {

    /**
     * The id is kept as text; any numeric use must parse it and handle a missing key, which leaves
     * it null.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("tournamentname")
    private String tournamentName;

    @SerializedName("type")
    private String type;

    @SerializedName("description")
    private String description;

    @SerializedName("team1")
    private String team1;

    @SerializedName("team2")
    private String team2;

    @SerializedName("teamid1")
    private String teamId1;

    @SerializedName("teamid2")
    private String teamId2;

    /**
     * date holds the feed's single date text; no time or time zone is split out here.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("location")
    private String location;

    @SerializedName("result")
    private String result;

    public String getId() {
        return id;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getTeamId1() {
        return teamId1;
    }

    public String getTeamId2() {
        return teamId2;
    }

    public String getDate() {
        return date;
    }

    public String getLocation() {
        return location;
    }

    public String getResult() {
        return result;
    }
}
