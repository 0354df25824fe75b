package com.pelrorex.cricfever.livescores.fragments;

/**
 * The players of team B, shown as TeamAFragment shows team A's.
 */
public class TeamBFragment extends TeamAFragment {
}
