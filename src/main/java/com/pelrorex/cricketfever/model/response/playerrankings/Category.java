/*
 * Read-only Gson model of one ranking category: its name plus a list of Rankings, each holding a
 * format and its ranked players.
 */
package com.pelrorex.cricketfever.model.response.playerrankings;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable{

    @SerializedName("category")
    private String category;

    @SerializedName("rankings")
    private List<Rankings> rankingsList;

    public String getCategory() {
        return category;
    }

    public List<Rankings> getRankingsList() {
        return rankingsList;
    }
}
