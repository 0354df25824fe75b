/*
 * Keeps one format's name and its Team entries; getTeamList hands back the stored list itself,
 * which is null when the answer had no "teams".
 */
package com.pelrorex.cricketfever.model.response.IccRankings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The team rankings of one format.
 */
public class TeamRankingsResponse {

    @SerializedName("format")
    private String format;

    @SerializedName("teams")
    private List<Team> teamList;

    public String getFormat() {
        return format;
    }

    public List<Team> getTeamList() {
        return teamList;
    }
}
