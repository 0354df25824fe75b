/*
 * Wraps the "schedule" object of the upcoming-matches answer; getSchedule returns null when that
 * key is absent.
 */
package com.pelrorex.cricketfever.model.response.comingmatches;

import com.google.gson.annotations.SerializedName;

public class ComingMatchesListResponse {

    @SerializedName("schedule")
    private Schedule schedule;

    public Schedule getSchedule() {
        return schedule;
    }
}
