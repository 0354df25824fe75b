/*
 * Response for the series fixtures request in ApiInterface: Gson fills the list from the
 * "tournamentlist" key, one SeriesFixture per array element, null if absent.
 */
package com.pelrorex.cricketfever.model.response.seriesfixtures;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeriesFixturesResponse {

    @SerializedName("tournamentlist")
    private List<SeriesFixture> seriesFixtureList;

    public List<SeriesFixture> getSeriesFixtureList() {
        return seriesFixtureList;
    }

    public void setSeriesFixtureList(List<SeriesFixture> seriesFixtureList) {
        this.seriesFixtureList = seriesFixtureList;
    }
}
