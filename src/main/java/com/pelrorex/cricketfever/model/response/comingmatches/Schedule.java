/*
 * Gson-mapped wrapper holding the list of upcoming matches read from the JSON "matches" array; the
 * list stays null if the key is absent.
 */
package com.pelrorex.cricketfever.model.response.comingmatches;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Schedule {

    @SerializedName("matches")
    private List<ComingMatchesModel> matchesList;

    public List<ComingMatchesModel> getMatchesList() {
        return matchesList;
    }

    public void setMatchesList(List<ComingMatchesModel> matchesList) {
        this.matchesList = matchesList;
    }
}
