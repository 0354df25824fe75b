/*
 * Maps the "match", "tournament" and "teams" keys of the scorecard answer onto three static nested
 * classes, each holding text fields with getters only. Any key missing from the answer leaves its
 * field null, so callers check before reading through it. The nested classes implement
 * Serializable as well, which the outer card needs for its fields to serialize.
 */
package com.pelrorex.cricketfever.model.response.match_info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The parts of the feed's scorecard that the match info screen shows. "teams" may come as an
 * array or, for a single team, as one object (JsonHelper.parseJsonWithAdapter reads both).
 */
public class ScoreCard implements Serializable {

    @SerializedName("match")
    private MatchDetails match;

    @SerializedName("tournament")
    private TournamentDetails tournament;

    /**
     * Read through ArrayAdapter, a lone team object becomes a one-element list, and a JSON null
     * leaves this field null.
     */
    @SerializedName("teams")
    private List<TeamDetails> teamsList;

    public MatchDetails getMatch() {
        return match;
    }

    public TournamentDetails getTournament() {
        return tournament;
    }

    public List<TeamDetails> getTeamsList() {
        return teamsList;
    }

    public static class MatchDetails implements Serializable {
        @SerializedName("description")
        private String description;

        @SerializedName("date")
        private String date;

        @SerializedName("location")
        private String location;

        @SerializedName("toss")
        private String toss;

        @SerializedName("result")
        private String result;

        public String getDescription() {
            return description;
        }

        public String getDate() {
            return date;
        }

        public String getLocation() {
            return location;
        }

        public String getToss() {
            return toss;
        }

        public String getResult() {
            return result;
        }
    }

    public static class TournamentDetails implements Serializable {
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Only "name" is kept from each team object; any other key in it is skipped when parsed.
     */
    public static class TeamDetails implements Serializable {
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }
}
