/*
 * Shared constants for refresh timing, list row types and the list positions reserved for ads.
 * Interface fields are implicitly public static final, but the two lists are ordinary ArrayLists
 * filled by double-brace initialisation, so their contents can still be changed at runtime.
 */
package com.pelrorex.cricketfever.utility;

import java.util.ArrayList;

public interface Constants {

    /**
     * 40000 ms is 40 seconds.
     */
    int REFRESH_TIME_IN_MILLIS = 40000;

    //Position in List
    int TYPE_NORMAL = 0;
    /**
     * Row types 0 and 1 must stay distinct so normal rows and ad rows can be told apart.
     */
    int TYPE_AD = 1;

    /**
     * Every nth position in recyclerView is card ad
     */
    ArrayList<Integer> AD_POSITIONS  = new ArrayList<Integer>()
    {{

        // Multiples of 3 from 3 through 111, 37 entries, so position 0 is never listed and no
        // position past 111 appears.
        add(3);
        add(6);
        add(9);
        add(12);
        add(15);
        add(18);
        add(21);
        add(24);
        add(27);
        add(30);
        add(33);
        add(36);
        add(39);
        add(42);
        add(45);
        add(48);
        add(51);
        add(54);
        add(57);
        add(60);
        add(63);
        add(66);
        add(69);
        add(72);
        add(75);
        add(78);
        add(81);
        add(84);
        add(87);
        add(90);
        add(93);
        add(96);
        add(99);
        add(102);
        add(105);
        add(108);
        add(111);

    }};


    /**
     * Same 37 values as AD_POSITIONS but a separate list, so changing one leaves the other as it
     * is.
     */
    ArrayList<Integer> LIVE_AD_POSITIONS  = new ArrayList<Integer>()
    {{

        add(3);
        add(6);
        add(9);
        add(12);
        add(15);
        add(18);
        add(21);
        add(24);
        add(27);
        add(30);
        add(33);
        add(36);
        add(39);
        add(42);
        add(45);
        add(48);
        add(51);
        add(54);
        add(57);
        add(60);
        add(63);
        add(66);
        add(69);
        add(72);
        add(75);
        add(78);
        add(81);
        add(84);
        add(87);
        add(90);
        add(93);
        add(96);
        add(99);
        add(102);
        add(105);
        add(108);
        add(111);

    }};

}
