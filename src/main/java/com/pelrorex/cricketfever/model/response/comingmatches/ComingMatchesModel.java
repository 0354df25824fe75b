/*
 * Carries one fixture's feed text in thirteen String fields, read through their @SerializedName
 * keys and exposed only by getters. Three int fields are filled by the app after parsing, through
 * the only setters. Every field is a String or an int, so Serializable covers the whole object and
 * it serializes as one value.
 */
package com.pelrorex.cricketfever.model.response.comingmatches;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One upcoming match of the feed's schedule. matchDate ("dd-MM-yy") and matchGMTTime
 * ("HH:mm:ss") together give the GMT start that the countdown reads. The icons are drawable ids
 * set by the list, and matchType 1 marks an ad row, 0 a match.
 */
public class ComingMatchesModel implements Serializable {

    @SerializedName("tournamentname")
    private String tournamentName;

    /**
     * The feed's "type" key lands here under the name tor_type and is read through getTor_type.
     */
    @SerializedName("type")
    private String tor_type;

    @SerializedName("description")
    private String description;

    @SerializedName("team1")
    private String firstTeamName;

    @SerializedName("team2")
    private String secondTeamName;

    @SerializedName("teamid1")
    private String teamId1;

    @SerializedName("teamid2")
    private String teamId2;

    @SerializedName("location")
    private String location;

    @SerializedName("match_date")
    private String matchDate;

    @SerializedName("gmt_time")
    private String matchGMTTime;

    /**
     * The IST and local start times stay as the feed's text; nothing here converts them from the
     * GMT time.
     */
    @SerializedName("ist_time")
    private String matchISTTime;

    @SerializedName("local_time")
    private String matchLocalTime;

    /**
     * A separate "ist_time_list" key, kept apart from ist_time; its getter is spelled
     * getiSTTimeList.
     */
    @SerializedName("ist_time_list")
    private String iSTTimeList;

    private int firstTeamIcon;
    private int secondTeamIcon;
    /**
     * The default 0 makes a freshly parsed row count as a match; only setMatchType(1) turns it
     * into an ad row.
     */
    private int matchType;

    public String getTournamentName() {
        return tournamentName;
    }

    public String getTor_type() {
        return tor_type;
    }

    public String getDescription() {
        return description;
    }

    public String getFirstTeamName() {
        return firstTeamName;
    }

    public String getSecondTeamName() {
        return secondTeamName;
    }

    public String getTeamId1() {
        return teamId1;
    }

    public String getTeamId2() {
        return teamId2;
    }

    public String getLocation() {
        return location;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public String getMatchGMTTime() {
        return matchGMTTime;
    }

    public String getMatchISTTime() {
        return matchISTTime;
    }

    public String getMatchLocalTime() {
        return matchLocalTime;
    }

    public String getiSTTimeList() {
        return iSTTimeList;
    }

    public int getFirstTeamIcon() {
        return firstTeamIcon;
    }

    public void setFirstTeamIcon(int firstTeamIcon) {
        this.firstTeamIcon = firstTeamIcon;
    }

    public int getSecondTeamIcon() {
        return secondTeamIcon;
    }

    public void setSecondTeamIcon(int secondTeamIcon) {
        this.secondTeamIcon = secondTeamIcon;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }
}
