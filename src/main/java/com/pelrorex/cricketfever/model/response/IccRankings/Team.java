package com.pelrorex.cricketfever.model.response.IccRankings;

import com.google.gson.annotations.SerializedName;

/**
 * One team's ranking. Every value is text, as TeamRankingsAdapter sets it as it comes.
 */
public class Team {

    @SerializedName("rank")
    private String rank;

    @SerializedName("team")
    private String teamName;

    @SerializedName("points")
    private String points;

    @SerializedName("rating")
    private String rating;

    public String getRank() {
        return rank;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getPoints() {
        return points;
    }

    public String getRating() {
        return rating;
    }
}
