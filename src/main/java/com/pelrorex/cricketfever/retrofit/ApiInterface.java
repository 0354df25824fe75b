/*
 * Retrofit endpoint declarations in which every method is a GET whose address is supplied at call
 * time through @Url, so the base URL from ApiClient applies only when the given address is
 * relative.
 */
package com.pelrorex.cricketfever.retrofit;

import com.pelrorex.cricketfever.model.response.IccRankings.TeamRankingsResponse;
import com.pelrorex.cricketfever.model.response.comingmatches.ComingMatchesListResponse;
import com.pelrorex.cricketfever.model.response.configuration.ConfigurationResponse;
import com.pelrorex.cricketfever.model.response.livematches.LiveMatchesListResponse;
import com.pelrorex.cricketfever.model.response.playerrankings.PlayerRankingsResponse;
import com.pelrorex.cricketfever.model.response.recentmatches.RecentMatchesListResponse;
import com.pelrorex.cricketfever.model.response.seriesfixturedetails.SeriesFixtureDetailsResponse;
import com.pelrorex.cricketfever.model.response.seriesfixtures.SeriesFixturesResponse;
import com.pelrorex.cricketfever.model.response.tournamentpoints.TournamentPointsResponse;
import com.pelrorex.cricketfever.model.response.tournamentstats.TournamentStatsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * Each method returns an unexecuted Call; the caller chooses enqueue or execute, and must
     * create the interface from the client whose converter matches the response type.
     */
    @GET
    Call<ComingMatchesListResponse> getComingMatches(@Url String url);

    @GET
    Call<LiveMatchesListResponse> getLiveMatches(@Url String url);

    @GET
    Call<RecentMatchesListResponse> getRecentMatches(@Url String url);

    @GET
    Call<SeriesFixturesResponse> getSeriesFixtures(@Url String url);

    @GET
    Call<ConfigurationResponse> getAppConfiguration(@Url String url);

    @GET
    Call<SeriesFixtureDetailsResponse> getSeriesFixtureMatches(@Url String url);

    @GET
    Call<TeamRankingsResponse> getTeamRankings(@Url String url);

    @GET
    Call<PlayerRankingsResponse> getPlayerRankings(@Url String url);

    /**
     * TournamentPointsResponse carries Simple XML annotations, so this call only parses when the
     * interface comes from the XML client rather than the Gson one.
     */
    @GET
    Call<TournamentPointsResponse> getTournamentPoints(@Url String url);

    @GET
    Call<TournamentStatsResponse> getTournamentStats(@Url String url);
}
