/*
 * Gson wrapper for live matches: the JSON "matches" array is mapped to a list of Information
 * entries, left null when absent.
 */
package com.pelrorex.cricketfever.model.response.livematches;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Schedule {

    @SerializedName("matches")
    private List<Information> matchesList;

    public List<Information> getMatchesList() {
        return matchesList;
    }

    public void setMatchesList(List<Information> matchesList) {
        this.matchesList = matchesList;
    }
}
