/*
 * Declares the feed endpoint and its key value, the JSON format and tournament request types, and
 * the URL of the player rankings file.
 */
package com.pelrorex.cricketfever.utility;

public interface ApiConstants {
    String BASE_URL = "https://www.scorefeed.example/cricket/getFeed";
    String KEY = "YOUR_API_KEY";
    String FORMAT_JSON = "json";
    String TYPE_TOURNAMENTS_POINTS = "tournamentpoints";
    String TYPE_TOURNAMENTS_STATS = "tournamentstats";
    String URL_PLAYER_RANKINGS = "https://www.rankingsource.example/players_rankings.json";
}
