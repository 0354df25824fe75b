/*
 * Checks that MatchesHelper puts ad entries into coming and recent match lists at the same places.
 * Each returned list is written as a string of input indexes and "ad" markers, then compared with
 * the expected string.
 */
package com.pelrorex.cricketfever.helpers;

import static org.junit.Assert.assertEquals;

import com.pelrorex.cricketfever.model.response.comingmatches.ComingMatchesModel;
import com.pelrorex.cricketfever.model.response.recentmatches.RecentMatchModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.ToIntFunction;

public class MatchesHelperTest {

    /** What the list shows for n matches: each match's input index, "ad" for an ad entry. */
    private static <T> String shape(int n, Supplier<T> create, Function<List<T>, List<T>> include, ToIntFunction<T> type) {
        List<T> matches = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            matches.add(create.get());
        }
        StringBuilder shape = new StringBuilder();
        for (T item : include.apply(matches)) {
            // An entry of match type 1 counts as an ad. indexOf matches by equals, so the printed
            // indexes are distinct only while the model instances are not equal to one another.
            shape.append(type.applyAsInt(item) == 1 ? "ad " : matches.indexOf(item) + " ");
        }
        return shape.toString().trim();
    }

    @Test
    public void adsTakeEveryThirdPlaceAndFollowASingleMatch() {
        for (int n : new int[] {0, 1, 7}) {
            // For 7 matches, ads sit at list positions 3 and 6 (zero-based), and no ad comes after
            // the last match. A single match gets an ad after it, and an empty list stays empty.
            String expected = n == 0 ? "" : n == 1 ? "0 ad" : "0 1 2 ad 3 4 ad 5 6";
            assertEquals(expected, shape(n, ComingMatchesModel::new, MatchesHelper::includeAdsInComingMatches,
                    ComingMatchesModel::getMatchType));
            // Both helpers are held to one expected string, so they must place ads in the same
            // way.
            assertEquals(expected, shape(n, RecentMatchModel::new, MatchesHelper::includeAds, RecentMatchModel::getMatchType));
        }
    }
}
