/*
 * One ranking table within a Category, pairing a format string with the list of Player entries
 * parsed, in array order, from the "players" array.
 */
package com.pelrorex.cricketfever.model.response.playerrankings;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Rankings implements Serializable{

    @SerializedName("format")
    private String format;

    @SerializedName("players")
    private List<Player> playerList;

    public String getFormat() {
        return format;
    }

    public List<Player> getPlayerList() {
        return playerList;
    }
}
