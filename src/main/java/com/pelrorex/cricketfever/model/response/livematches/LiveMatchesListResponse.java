package com.pelrorex.cricketfever.model.response.livematches;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps the "schedule" object, whose "matches" array parses as Information.
 */
public class LiveMatchesListResponse {

    @SerializedName("schedule")
    private Schedule schedule;
}
