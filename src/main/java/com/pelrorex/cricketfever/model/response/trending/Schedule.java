/*
 * Gson model mapping the trending "matches" array onto the Match type from series fixture details.
 */
package com.pelrorex.cricketfever.model.response.trending;

import com.google.gson.annotations.SerializedName;
import com.pelrorex.cricketfever.model.response.seriesfixturedetails.Match;

import java.util.List;

public class Schedule {

    @SerializedName("matches")
    private List<Match> matchesList;
}
