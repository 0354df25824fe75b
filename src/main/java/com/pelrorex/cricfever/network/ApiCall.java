/*
 * Declares the Retrofit endpoints for live-line matches, match statistics, upcoming matches and
 * player lists. Each method returns an unexecuted Call that the caller must enqueue or execute,
 * and paths resolve against the Retrofit instance's base URL.
 */
package com.pelrorex.cricfever.network;

import com.pelrorex.cricfever.model.MatchStatsModel;
import com.pelrorex.cricfever.model.newclasss.GetAllPlayersPojo;
import com.pelrorex.cricfever.model.newclasss.GetUpcomingMatchesPojo;
import com.pelrorex.cricketfever.model.LiveLineMatchPojo;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiCall {


    /* -------------------Before Live ------------------LIVE LINE --------------- */
    @GET("LiveLine/")
    Call<ArrayList<LiveLineMatchPojo>> getLiveLine();

    /**
     * The string map is serialised by the Retrofit instance's converter as the request body. With
     * the Gson converter from BaseActivity.retrofitCall, that body is a flat JSON object of
     * strings.
     */
    @POST("LiveLine_Match")
    Call<ArrayList<LiveLineMatchPojo>> getLiveLineDetail(@Body Map<String,String> body);

    /**
     * Expects one MatchStatsModel object, not a list as the live-line calls do.
     */
    @POST("MatchStats/")
    Call<MatchStatsModel> getMatchStats(@Body Map<String,String> body);

    /* -------------------Before Upcoming Details --------------Upcoming Matches Details */
    @GET("upcomingMatches/")
    Call<GetUpcomingMatchesPojo> getUpcomingMatches();

    /**
     * Returns a single wrapper object built from the JSON response.
     */
    @POST("GetAllPlayers/")
    Call<GetAllPlayersPojo> getAllPlayers(@Body Map<String,String> body);


}
