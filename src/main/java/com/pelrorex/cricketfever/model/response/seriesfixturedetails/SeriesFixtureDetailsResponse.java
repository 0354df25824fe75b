/*
 * Wraps the fixture details answer's "schedule" object, whose matches list holds the tournament's
 * Match entries.
 */
package com.pelrorex.cricketfever.model.response.seriesfixturedetails;

import com.google.gson.annotations.SerializedName;

public class SeriesFixtureDetailsResponse {

    @SerializedName("schedule")
    private Schedule schedule;

    public Schedule getSchedule() {
        return schedule;
    }
}
