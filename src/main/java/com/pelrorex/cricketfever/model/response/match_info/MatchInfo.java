/*
 * Serializable holder of one match's scorecard, mapped by Gson from the "scorecard" key;
 * serializing it also requires ScoreCard to be serializable.
 */
package com.pelrorex.cricketfever.model.response.match_info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchInfo implements Serializable {

    @SerializedName("scorecard")
    private ScoreCard scoreCard;

    public ScoreCard getScoreCard() {
        return scoreCard;
    }

    public void setScoreCard(ScoreCard scoreCard) {
        this.scoreCard = scoreCard;
    }
}
