package com.pelrorex.cricketfever.enums;

/**
 * Whether a series' fixtures have been played (Past) or are still to come.
 */
public enum SeriesFixtureType {
    Past,
    Upcoming
}
