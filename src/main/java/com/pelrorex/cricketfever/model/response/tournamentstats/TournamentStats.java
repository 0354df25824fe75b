/*
 * Gson model describing one tournament statistic entry: tournament id and name, the match type and
 * the statistic type, each a plain string with a getter and setter.
 */
package com.pelrorex.cricketfever.model.response.tournamentstats;

import com.google.gson.annotations.SerializedName;

public class TournamentStats {

    /**
     * These JSON keys are camelCase, unlike the snake_case keys of the configuration models, and
     * Gson only fills a field whose key matches exactly.
     */
    @SerializedName("tournamentId")
    private String tournamentId;

    @SerializedName("matchType")
    private String matchType;

    @SerializedName("tournamentName")
    private String tournamentName;

    @SerializedName("statType")
    private String statType;

    public String getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getStatType() {
        return statType;
    }

    public void setStatType(String statType) {
        this.statType = statType;
    }
}
