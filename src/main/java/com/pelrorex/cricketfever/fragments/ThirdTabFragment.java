package com.pelrorex.cricketfever.fragments;

/**
 * Scorecard tab for the third entry of "teams", shown through OneFragment.
 */
public class ThirdTabFragment extends OneFragment {

    @Override
    protected int teamIndex() {
        return 2;
    }
}
