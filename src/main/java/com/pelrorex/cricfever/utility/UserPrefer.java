/*
 * Shared string constants: preference keys for ad slots, user profile fields, first-run and footer
 * settings, a preferences name, and ad unit identifiers. The ad identifiers come in test and
 * non-test pairs for each format.
 */
package com.pelrorex.cricfever.utility;

public interface UserPrefer {

    /**
     * APP_ID through REWARD each name one ad slot, and each value equals its constant's name.
     */
    String APP_ID="APP_ID";

    String BANNER="BANNER";

    String INTER_1="INTER_1";
    String INTER_2="INTER_2";
    String INTER_3="INTER_3";
    String INTER_4="INTER_4";

    String REWARD="REWARD";


    /**
     * A preferences file name rather than a key. PrefManager reads the default preferences, not a
     * file chosen by this name.
     */
    String PREFRENCE = "com.cricstart.pref";
    String FIRST_RUN= "starRunFirstTime";
    String fname = "FNAME";
    String lname = "LNAME";
    String username = "USERNAME";
    String email = "EMAIL";
    String password = "PASSWORD";
    String userID = "USERID";

    String FOOTER_MAIN = "starMainfooter";
    String FOOTER_RED = "starMainfooterredirect";
    String FOOTER_URL = "starMainfooterurl";


    /*Ads*/


 String ADD_MOB_APP_ID_TEST = "ca-app-pub-3940256099942544~3347511713";

 /**
  * Each non-test id has a _TEST partner of the same format: app, banner, interstitial and reward.
  * Choosing between them is left to callers.
  */
 String ADD_MOB_APP_ID = "YOUR_ADMOB_APP_ID";
 String  ADD_MOB_BANNER_ID_TEST = "ca-app-pub-3940256099942544/6300978111";

 String  ADD_MOB_BANNER_ID = "YOUR_ADMOB_BANNER_UNIT_ID";

  String ADD_MOB_INTER_TEST = "ca-app-pub-3940256099942544/8691691433";
 String ADD_MOB_INTER_1 ="YOUR_ADMOB_INTERSTITIAL_UNIT_ID_1";
 String ADD_MOB_INTER_2 ="YOUR_ADMOB_INTERSTITIAL_UNIT_ID_2";
 String ADD_MOB_INTER_3  ="YOUR_ADMOB_INTERSTITIAL_UNIT_ID_3";
 String ADD_MOB_INTER_4 = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_4";

 String ADD_MOB_REWARD_TEST = "ca-app-pub-3940256099942544/5224354917";

 String ADD_MOB_REWARD = "YOUR_ADMOB_REWARDED_UNIT_ID";

}
