/*
 * Holds the upcoming matches answer as Gson maps it: a success flag and a list of AllMatch
 * entries. Each entry gives a title, two teams with their image names, an image base URL, the
 * venue, the time and the result, all as strings. A key absent from the JSON leaves its field
 * null.
 */
package com.pelrorex.cricfever.model.newclasss;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The answer of "upcomingMatches/": a success flag and the matches to come.
 */
public class GetUpcomingMatchesPojo {

    @SerializedName("success")
    private Boolean success;

    /**
     * Declared as an ArrayList, so it can go straight to code that takes one; it is null when
     * "AllMatch" is missing.
     */
    @SerializedName("AllMatch")
    private ArrayList<AllMatch> allMatch;

    public Boolean getSuccess() {
        return success;
    }

    public ArrayList<AllMatch> getAllMatch() {
        return allMatch;
    }

    /**
     * One match; a flag's URL is imageUrl followed by the team's image name.
     */
    public static class AllMatch {
        @SerializedName("Title")
        private String title;

        @SerializedName("TeamA")
        private String teamA;

        @SerializedName("TeamB")
        private String teamB;

        @SerializedName("TeamAImage")
        private String teamAImage;

        @SerializedName("TeamBImage")
        private String teamBImage;

        /**
         * Sent with each match rather than once per answer; a flag URL is this value followed by
         * an image name, e.g. "flags/" and "a.png" give "flags/a.png".
         */
        @SerializedName("ImageUrl")
        private String imageUrl;

        /**
         * This key is lower-case, unlike its neighbours, and has to match the JSON exactly.
         */
        @SerializedName("venue")
        private String venue;

        /**
         * Kept as the text the server sends; nothing here parses it as a time.
         */
        @SerializedName("Matchtime")
        private String matchtime;

        @SerializedName("Result")
        private String result;

        public String getTitle() {
            return title;
        }

        public String getTeamA() {
            return teamA;
        }

        public String getTeamB() {
            return teamB;
        }

        public String getTeamAImage() {
            return teamAImage;
        }

        public String getTeamBImage() {
            return teamBImage;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getVenue() {
            return venue;
        }

        public String getMatchtime() {
            return matchtime;
        }

        public String getResult() {
            return result;
        }
    }
}
