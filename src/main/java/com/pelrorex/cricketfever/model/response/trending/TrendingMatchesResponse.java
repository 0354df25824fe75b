/*
 * Top of the trending matches JSON, holding the "schedule" object.
 */
package com.pelrorex.cricketfever.model.response.trending;

import com.google.gson.annotations.SerializedName;

public class TrendingMatchesResponse {

    @SerializedName("schedule")
    private Schedule schedule;
}
