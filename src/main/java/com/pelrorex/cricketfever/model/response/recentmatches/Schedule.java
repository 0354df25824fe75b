/*
 * Gson wrapper mapping the JSON "matches" array of a recent-matches response to RecentMatchModel
 * entries; the list is null when the key is missing.
 */
package com.pelrorex.cricketfever.model.response.recentmatches;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Schedule {

    @SerializedName("matches")
    private List<RecentMatchModel> matchesList;

    public List<RecentMatchModel> getMatchesList() {
        return matchesList;
    }

    public void setMatchesList(List<RecentMatchModel> matchesList) {
        this.matchesList = matchesList;
    }
}
