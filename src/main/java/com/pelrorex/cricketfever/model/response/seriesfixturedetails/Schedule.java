/*
 * Holds the "matches" array as Match entries; the list is null when the key is missing.
 */
package com.pelrorex.cricketfever.model.response.seriesfixturedetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Schedule {

    @SerializedName("matches")
    private List<Match> matchesList;

    public List<Match> getMatchesList() {
        return matchesList;
    }
}
