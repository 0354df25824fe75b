/*
 * Holds a tournament's player statistics; Gson builds the list as an ArrayList with one Player per
 * array element.
 */
package com.pelrorex.cricketfever.model.response.tournamentstats;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TournamentStatsResponse {

    /**
     * Null when the answer has no "players".
     */
    @SerializedName("players")
    private ArrayList<Player> playersList;

    public ArrayList<Player> getPlayersList() {
        return playersList;
    }
}
