/*
 * Checks that a scorecard's "teams" value parses into a team list whether the JSON gives an array,
 * a single object or null. Each case parses a MatchInfo through JsonHelper.parseJsonWithAdapter
 * and reads the team names and the match result back.
 */
package com.pelrorex.cricketfever.gson;

import static org.junit.Assert.assertEquals;

import com.pelrorex.cricketfever.helpers.JsonHelper;
import com.pelrorex.cricketfever.model.response.match_info.MatchInfo;
import com.pelrorex.cricketfever.model.response.match_info.ScoreCard;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The scorecard's "teams" read as the full scoreboard reads its MatchInfo. */
public class ArrayAdapterTest {

    /** The team names, then the match result read after them. */
    private static List<String> read(String teams) {
        // Single quotes keep the literal readable and become double quotes before parsing. "match"
        // comes after "teams", so reading its result shows that parsing went on past the teams
        // value.
        String json = "{'scorecard':{'teams':" + teams + ",'match':{'result':'Drawn'}}}";
        ScoreCard card = ((MatchInfo) JsonHelper.parseJsonWithAdapter(json.replace('\'', '"'), MatchInfo.class)).getScoreCard();
        List<String> names = new ArrayList<>();
        // A null list is recorded as one null entry, so the null case gives [null, "Drawn"] and
        // stays distinct from an empty array, which would give just ["Drawn"].
        if (card.getTeamsList() == null) {
            names.add(null);
        } else {
            card.getTeamsList().forEach(team -> names.add(team.getName()));
        }
        names.add(card.getMatch().getResult());
        return names;
    }

    @Test
    public void teamsComeFromAnArrayASingleObjectOrNull() {
        assertEquals(Arrays.asList("England", "Netherlands XI", "Drawn"), read("[{'name':'England'},{'name':'Netherlands XI'}]"));
        // A lone object must give a one-team list, not a parse failure.
        assertEquals(Arrays.asList("England", "Drawn"), read("{'name':'England'}"));
        assertEquals(Arrays.asList(null, "Drawn"), read("null"));
    }
}
