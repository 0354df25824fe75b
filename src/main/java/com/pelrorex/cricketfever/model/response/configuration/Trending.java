/*
 * Gson-bound details of a trending tournament: its id, name, an image URL and a home screen logo,
 * all kept as strings.
 */
package com.pelrorex.cricketfever.model.response.configuration;

import com.google.gson.annotations.SerializedName;

public class Trending {

    /**
     * Gson matches keys case-sensitively, so the key must be "Tournament_id" with a capital T,
     * while the other keys here are lower case.
     */
    @SerializedName("Tournament_id")
    private String TournamentId;

    @SerializedName("tournament_name")
    private String TournamentName;

    @SerializedName("trending_image_url")
    private String trendingImageUrl;

    @SerializedName("home_screen_logo")
    private String homeScreenLogo;

    public String getTournamentId() {
        return TournamentId;
    }

    /**
     * Assigns the capitalised field directly; the parameter differs in case, so no this qualifier
     * is needed.
     */
    public void setTournamentId(String tournamentId) {
        TournamentId = tournamentId;
    }

    public String getTournamentName() {
        return TournamentName;
    }

    public void setTournamentName(String tournamentName) {
        TournamentName = tournamentName;
    }

    public String getTrendingImageUrl() {
        return trendingImageUrl;
    }

    public void setTrendingImageUrl(String trendingImageUrl) {
        this.trendingImageUrl = trendingImageUrl;
    }

    public String getHomeScreenLogo() {
        return homeScreenLogo;
    }

    public void setHomeScreenLogo(String homeScreenLogo) {
        this.homeScreenLogo = homeScreenLogo;
    }
}
