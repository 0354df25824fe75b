/*
 * Holds one schedule match as twelve String fields taken from their @SerializedName keys, plus
 * three int fields that no key names and that the app sets after parsing. Feed fields are
 * read-only except location, whose setter lets code replace the feed's value once parsed. Unlike
 * ComingMatchesModel, the start is a single date text with no separate time fields.
 */
package com.pelrorex.cricketfever.model.response.recentmatches;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One match of the feed's schedule. The icons are drawable ids set by the list, and matchType 1
 * marks an ad row (MatchesHelper), 0 a match.
 */
public class RecentMatchModel implements Serializable {

    /**
     * The "id" and "type" keys are stored as matchId and tournamentType, so these Java names
     * differ from the feed's keys.
     */
    @SerializedName("id")
    private String matchId;

    @SerializedName("tournamentid")
    private String tournamentId;

    @SerializedName("tournamentname")
    private String tournamentName;

    @SerializedName("type")
    private String tournamentType;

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

    @SerializedName("date")
    private String date;

    @SerializedName("location")
    private String location;

    /**
     * The result text is stored as given; nothing here checks whether the match has ended.
     */
    @SerializedName("result")
    private String result;

    private int firstTeamIcon;
    private int secondTeamIcon;
    private int matchType;

    public String getMatchId() {
        return matchId;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public String getTournamentType() {
        return tournamentType;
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

    public String getDate() {
        return date;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getResult() {
        return result;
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
