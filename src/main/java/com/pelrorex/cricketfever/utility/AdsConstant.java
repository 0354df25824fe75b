/*
 * Holds mutable static ad settings: two integer flags, empty promotion and native-ad strings, a
 * count and a port number.
 */
package com.pelrorex.cricketfever.utility;

public class AdsConstant {
    public static int SHOW = 1;
    public static int PROMOTION = 0;
    public static String PROMOTION_TEXT = "";
    public static String PROMOTION_LINK = "";
    public static String ADMOB_NATIVE_ID = "";
    public static int FullCount = 3;
    public static int PORT = 5555;
}
