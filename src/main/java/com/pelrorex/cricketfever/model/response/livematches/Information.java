package com.pelrorex.cricketfever.model.response.livematches;

/**
 * One live match of the feed's schedule; matchType 1 marks an ad row (MatchesHelper), 0 a match.
 */
public class Information {

    private int matchType;

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }
}
