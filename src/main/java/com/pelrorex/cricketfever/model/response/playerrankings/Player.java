/*
 * Read-only Gson model of a ranked player, with rank and team id as numbers and points kept as the
 * raw string.
 */
package com.pelrorex.cricketfever.model.response.playerrankings;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Player implements Serializable{

    @SerializedName("rank")
    private int rank;

    @SerializedName("name")
    private String name;

    @SerializedName("teamId")
    private int teamId;

    /**
     * The JSON key is capitalised "Points", unlike the other keys here.
     */
    @SerializedName("Points")
    private String points;

    public int getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getPoints() {
        return points;
    }
}
