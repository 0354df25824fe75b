package com.pelrorex.cricketfever.fragments;

/**
 * Scorecard tab for the fourth entry of "teams", shown through OneFragment.
 */
public class FourthTabFragment extends OneFragment {

    @Override
    protected int teamIndex() {
        return 3;
    }
}
