package com.pelrorex.cricketfever.fragments;

/**
 * Scorecard tab for the second entry of "teams", shown through OneFragment.
 */
public class TwoFragment extends OneFragment {

    @Override
    protected int teamIndex() {
        return 1;
    }
}
