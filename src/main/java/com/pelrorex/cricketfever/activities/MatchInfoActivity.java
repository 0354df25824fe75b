/*
 * Fills the match info screen from a MatchInfo passed as a Serializable intent extra. onCreate
 * first sets up the toolbar with a white title and a back arrow, then reads the ScoreCard. It
 * writes the tournament, the team names, the description, the date, the venue, the toss and the
 * result into their TextViews. Each part is checked for null and skipped when missing, leaving its
 * view as the layout defines it.
 */
package com.pelrorex.cricketfever.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.model.response.match_info.MatchInfo;
import com.pelrorex.cricketfever.model.response.match_info.ScoreCard;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Shows the details of the match passed as bundle_match_info: tournament, match, teams, date,
 * venue, toss and result.
 */
public class MatchInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_info);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle(getString(R.string.match_info));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_arrow));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back arrow behaves like the system back key.
                onBackPressed();
            }
        });

        // The extra is looked up under a string resource, so the sender has to use the same
        // resource as its key; a missing extra gives null here.
        MatchInfo matchInfo = (MatchInfo) getIntent().getSerializableExtra(getString(R.string.bundle_match_info));
        ScoreCard scoreCard = matchInfo == null ? null : matchInfo.getScoreCard();
        if (scoreCard == null) {
            // Without a score card nothing is filled, not even the tournament name.
            return;
        }
        if (scoreCard.getTournament() != null) {
            ((TextView) findViewById(R.id.tournamentNameTV)).setText(scoreCard.getTournament().getName());
        }
        if (scoreCard.getTeamsList() != null) {
            // A Test lists each team once per innings.
            Set<String> teams = new LinkedHashSet<>();
            // The set drops repeats and keeps first-seen order, so a Test list A, B, A, B and a
            // one-innings list A, B both show "A vs B".
            for (ScoreCard.TeamDetails team : scoreCard.getTeamsList()) {
                teams.add(team.getName());
            }
            ((TextView) findViewById(R.id.teamsTV)).setText(TextUtils.join(" vs ", teams));
        }
        // The match details fill five views together, and all five stay unset when the details are
        // missing.
        ScoreCard.MatchDetails match = scoreCard.getMatch();
        if (match != null) {
            ((TextView) findViewById(R.id.descriptionTV)).setText(match.getDescription());
            ((TextView) findViewById(R.id.dateTV)).setText(match.getDate());
            ((TextView) findViewById(R.id.venueTV)).setText(match.getLocation());
            ((TextView) findViewById(R.id.tossTV)).setText(match.getToss());
            ((TextView) findViewById(R.id.resultTV)).setText(match.getResult());
        }
    }
}
