/*
 * Holds the players answer as Gson maps it: a success flag and one list with the players of both
 * sides, each entry naming its side in teamSide. Every field is filled from the JSON key in its
 * SerializedName, and an absent key leaves the field null.
 */
package com.pelrorex.cricfever.model.newclasss;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of "GetAllPlayers/": a success flag and the players of both sides of a match.
 */
public class GetAllPlayersPojo {

    @SerializedName("success")
    private Boolean success;

    /**
     * Both sides come in this single list; splitting them by side is left to the caller, using
     * teamSide.
     */
    @SerializedName("playerslist")
    private List<Playerslist> playerslist;

    public Boolean getSuccess() {
        return success;
    }

    public List<Playerslist> getPlayerslist() {
        return playerslist;
    }

    /**
     * One player: teamSide is "Team A" or "Team B"; isnotout 1 marks a batsman not out.
     */
    public static class Playerslist {
        /**
         * The JSON keys are capitalized, unlike the field names, so a field can be renamed without
         * touching parsing, but each SerializedName value has to match its key exactly, case
         * included.
         */
        @SerializedName("PlayerName")
        private String playerName;

        @SerializedName("TeamName")
        private String teamName;

        @SerializedName("TeamSide")
        private String teamSide;

        @SerializedName("PlayerImage")
        private String playerImage;

        /**
         * The numbers are boxed Integers, so a missing value is null, and unboxing it into an int
         * throws NullPointerException.
         */
        @SerializedName("isnotout")
        private Integer isnotout;

        @SerializedName("Runs")
        private Integer runs;

        @SerializedName("Balls")
        private Integer balls;

        @SerializedName("Four")
        private Integer four;

        @SerializedName("Six")
        private Integer six;

        public String getPlayerName() {
            return playerName;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getTeamSide() {
            return teamSide;
        }

        public String getPlayerImage() {
            return playerImage;
        }

        public Integer getIsnotout() {
            return isnotout;
        }

        public Integer getRuns() {
            return runs;
        }

        public Integer getBalls() {
            return balls;
        }

        public Integer getFour() {
            return four;
        }

        public Integer getSix() {
            return six;
        }
    }
}
