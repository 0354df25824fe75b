/*
 * Holds the answer of the match stats call as Gson maps it: each field is filled from the JSON key
 * named in its SerializedName, and a key missing from the JSON leaves its field null. Each Entry
 * carries a match name and three fixed stat slots, each made of a name and an HTML description.
 */
package com.pelrorex.cricfever.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of "MatchStats/": a success flag and the match's stats, each stat a name and an
 * HTML description.
 */
public class MatchStatsModel {

    /**
     * Boxed, so a missing flag reads as null rather than false; callers that compare it have to
     * allow for null.
     */
    @SerializedName("success")
    private Boolean success;

    /**
     * Null when the key is absent, which is different from an empty list.
     */
    @SerializedName("matchst")
    private List<Entry> matchst;

    public Boolean getSuccess() {
        return success;
    }

    public List<Entry> getMatchst() {
        return matchst;
    }

    public static class Entry {
        @SerializedName("matchname")
        private String matchname;

        @SerializedName("stat1name")
        private String stat1name;

        /**
         * Each description is kept as raw HTML text; nothing here escapes or checks it.
         */
        @SerializedName("stat1descr")
        private String stat1descr;

        @SerializedName("stat2name")
        private String stat2name;

        @SerializedName("stat2descr")
        private String stat2descr;

        @SerializedName("stat3name")
        private String stat3name;

        @SerializedName("stat3descr")
        private String stat3descr;

        public String getMatchname() {
            return matchname;
        }

        public String getStat1name() {
            return stat1name;
        }

        public String getStat1descr() {
            return stat1descr;
        }

        public String getStat2name() {
            return stat2name;
        }

        public String getStat2descr() {
            return stat2descr;
        }

        public String getStat3name() {
            return stat3name;
        }

        public String getStat3descr() {
            return stat3descr;
        }
    }
}
