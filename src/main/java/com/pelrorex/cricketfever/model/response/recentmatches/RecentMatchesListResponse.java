/*
 * Wraps the recent-matches answer's "schedule" object; getSchedule gives null when the key is
 * missing.
 */
package com.pelrorex.cricketfever.model.response.recentmatches;

import com.google.gson.annotations.SerializedName;

public class RecentMatchesListResponse {

    @SerializedName("schedule")
    private Schedule schedule;

    public Schedule getSchedule() {
        return schedule;
    }
}
