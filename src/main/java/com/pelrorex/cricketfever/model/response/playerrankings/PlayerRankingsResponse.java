/*
 * Top of the player rankings JSON: the "categories" array, which nests Category, then Rankings,
 * then Player.
 */
package com.pelrorex.cricketfever.model.response.playerrankings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerRankingsResponse {

    @SerializedName("categories")
    List<Category> categoriesList;

    public List<Category> getCategoriesList() {
        return categoriesList;
    }
}
