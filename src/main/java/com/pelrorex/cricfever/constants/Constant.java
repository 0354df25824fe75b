/*
 * Shared string constants for the app, all implicitly public, static and final, reachable by any
 * class that references or implements this interface.
 */
package com.pelrorex.cricfever.constants;

public interface Constant {
    public static final String UPCOMING = "upcoming";
    public static final String SERVER = "server";
    public static final String TEAMS = "Teams";
    public static final String PLAYING_XI = "playing_xi";
    public static final String TAG_PLAYING_XI = "tag_playing_xi";
    public static final String FULL_PAGE_AD_ID = "full_page_ad_id";
}
