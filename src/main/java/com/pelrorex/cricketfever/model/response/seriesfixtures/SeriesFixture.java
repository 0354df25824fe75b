package com.pelrorex.cricketfever.model.response.seriesfixtures;

import com.google.gson.annotations.SerializedName;

/**
 * One tournament of the feed's tournament list.
 */
public class SeriesFixture {

    @SerializedName("id")
    private String tournamentId;

    @SerializedName("name")
    private String tournamentName;
}
