/*
 * Splits one player's tournament entry into three nested Serializable objects read from "player",
 * "batting" and "bowling"; a missing section leaves its getter returning null. Counting figures
 * are ints, so an absent key reads as 0, which cannot be told apart from a real zero.
 */
package com.pelrorex.cricketfever.model.response.tournamentstats;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One player's figures in a tournament: who, batting and bowling.
 */
public class Player implements Serializable {

    @SerializedName("player")
    private PlayerDetails playerDetails;

    @SerializedName("batting")
    private Batting batting;

    @SerializedName("bowling")
    private Bowling bowling;

    public PlayerDetails getPlayerDetails() {
        return playerDetails;
    }

    public Batting getBatting() {
        return batting;
    }

    public Bowling getBowling() {
        return bowling;
    }

    public static class PlayerDetails implements Serializable {
        @SerializedName("name")
        private String playerName;

        @SerializedName("teamshortname")
        private String teamShortName;

        public String getPlayerName() {
            return playerName;
        }

        public String getTeamShortName() {
            return teamShortName;
        }
    }

    public static class Batting implements Serializable {
        /**
         * Java names differ from the keys here: "runs" fills score and "hundreds" fills centuries.
         */
        @SerializedName("runs")
        private int score;

        @SerializedName("hundreds")
        private int centuries;

        @SerializedName("fifties")
        private int fifties;

        @SerializedName("sixes")
        private int sixes;

        @SerializedName("fours")
        private int fours;

        public int getScore() {
            return score;
        }

        public int getCenturies() {
            return centuries;
        }

        public int getFifties() {
            return fifties;
        }

        public int getSixes() {
            return sixes;
        }

        public int getFours() {
            return fours;
        }
    }

    public static class Bowling implements Serializable {
        /**
         * Overs and economy stay text while wickets is an int, so only wickets can be compared or
         * summed without parsing; the economy getter keeps the spelling getEconamy.
         */
        @SerializedName("overs")
        private String overs;

        /**
         * Gson also reads a quoted number such as "3" into this int, but non-numeric text fails
         * the whole parse.
         */
        @SerializedName("wickets")
        private int wickets;

        @SerializedName("economy")
        private String econamy;

        public String getOvers() {
            return overs;
        }

        public int getWickets() {
            return wickets;
        }

        public String getEconamy() {
            return econamy;
        }
    }
}
