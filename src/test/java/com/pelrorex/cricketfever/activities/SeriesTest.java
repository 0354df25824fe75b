/*
 * Checks SeriesPointsActivity and SeriesStatsActivity opened with a tournament id, reusing
 * ScoreBoardTest's open, titles and page. rows reads a list straight from its RecyclerView adapter
 * by creating and binding one holder per item. names goes through two nested pagers: first the
 * match type, then Most Runs or Most Wickets. Custom feeds are TestSupport.proxy lambdas that tell
 * the schedule request from the stats request by "type=schedule" in the url. The failure tests
 * chain No Internet dialogs through noInternetAfter, which needs the previous dialog to tell the
 * new one apart.
 */
package com.pelrorex.cricketfever.activities;

import static com.pelrorex.cricketfever.activities.ScoreBoardTest.open;
import static com.pelrorex.cricketfever.activities.ScoreBoardTest.page;
import static com.pelrorex.cricketfever.activities.ScoreBoardTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.TestSupport;
import com.pelrorex.cricketfever.fragments.SeriesStatFragment;
import com.pelrorex.cricketfever.utility.TCIDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Series points and series stats, opened with a tournament id as the scoreboard's menu does. */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest {
    /**
     * Extra key under which both screens take the tournament id.
     */
    private static final String TOURNAMENT = "bundle_tournament_id";
    /**
     * A schedule with a single T20 match, so the stats screen gets exactly one match-type tab
     * whose stats call the test controls.
     */
    private static final String ONE_T20 = "{'schedule':{'matches':[{'type':'T20','tournamentname':'Cup'}]}}";

    @Before
    public void startServer() {
        TestSupport.startServer();
    }

    @After
    public void stopProxy() {
        TestSupport.stopProxy();
    }

    /** Each row that the page's list binds: its texts, or only the text of its view column if not 0. */
    private static List<String> rows(View page, int list, int column) {
        // Works from the adapter, not from on-screen rows, so every item counts even if it would
        // be off-screen. For each position it creates a holder of that position's view type and
        // binds it before reading.
        RecyclerView view = page.findViewById(list);
        RecyclerView.Adapter adapter = view.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(view, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            texts.addAll(column == 0 ? TestSupport.texts(row.itemView)
                    : Arrays.asList(((TextView) row.itemView.findViewById(column)).getText().toString()));
        }
        return texts;
    }

    /** The players' names on the Most Runs (0) or Most Wickets (1) tab of a match type's page. */
    private static List<String> names(Activity stats, int matchType, int tab) {
        // page is applied twice: first for the match-type pager's page, then, inside that page,
        // for the stats pager's tab. Only each row's nameTV text is kept.
        return rows(page(page(stats.getWindow().getDecorView(), R.id.matchTypeViewpager, matchType), R.id.statsViewpager, tab), R.id.playersRV, R.id.nameTV);
    }

    @Test
    public void pointsShowATabPerGroupWithTeamsListingItsTable() {
        // open waits for the loading dialog to close before the tabs are read.
        SeriesPointsActivity points = open(SeriesPointsActivity.class, TOURNAMENT, "501");

        assertEquals(Arrays.asList("Group A", "Group B"), titles(points.getWindow().getDecorView(), R.id.seriesTabs));
        // With column 0 each row's texts are flattened in order: position, team name and five
        // figures, seven texts per row. Group A has three rows, giving 21 texts; Group B has two
        // rows, giving 14.
        assertEquals(Arrays.asList("1", "India", "2", "1", "1", "0", "2", "2", "Pakistan", "1", "1", "0", "0", "2",
                "3", "Australia", "2", "0", "2", "0", "0"), rows(page(points.getWindow().getDecorView(), R.id.pointsViewpager, 0), R.id.pointsRV, 0));
        assertEquals(Arrays.asList("1", "England", "2", "1", "0", "1", "3", "2", "Netherlands", "1", "0", "0", "1", "1"),
                rows(page(points.getWindow().getDecorView(), R.id.pointsViewpager, 1), R.id.pointsRV, 0));
    }

    @Test
    public void statsShowATabPerMatchTypeWithMostRunsAsServedAndMostWicketsByWickets() {
        SeriesStatsActivity stats = open(SeriesStatsActivity.class, TOURNAMENT, "501");

        assertEquals("Stand-in Cup 2026", ((TextView) stats.findViewById(R.id.titleTV)).getText().toString());
        // One tab per match type in the tournament's schedule, in the order shown.
        assertEquals(Arrays.asList("ODI", "Test Match", "T20"), titles(stats.getWindow().getDecorView(), R.id.matchTypeTabs));
        assertEquals(Arrays.asList("Most Runs", "Most Wickets"), titles(page(stats.getWindow().getDecorView(), R.id.matchTypeViewpager, 0), R.id.statsTabs));
        // Most Runs keeps the order the feed serves, while Most Wickets below lists the same
        // twelve players in a different order.
        assertEquals(Arrays.asList("Arjun Mehta", "Oliver Grant", "Jack Moore", "Harry Wells", "Liam Carter", "Vikram Rao", "Rohan Iyer",
                "Noah Fisher", "Kabir Shah", "Ethan Cole", "Dev Malhotra", "Ryan Hughes"), names(stats, 0, 0));
        assertEquals(Arrays.asList("Kabir Shah", "Harry Wells", "Ethan Cole", "Dev Malhotra", "Vikram Rao", "Ryan Hughes", "Arjun Mehta",
                "Oliver Grant", "Jack Moore", "Liam Carter", "Rohan Iyer", "Noah Fisher"), names(stats, 0, 1));
        assertEquals(Arrays.asList("Sem Bakker", "George Lane", "Alfie Brooks", "Milan Smit", "Daan Visser", "Oliver Grant",
                "Harry Wells", "Luuk de Wit"), names(stats, 1, 1));
        assertEquals(Arrays.asList("Imran Qureshi", "Liam Carter", "Bilal Ahmed", "Ethan Cole"), names(stats, 2, 0));
    }

    @Test
    public void bothStatsTabsStopAtTwentyAndEqualWicketsKeepTheServedOrder() throws IOException {
        // Builds 22 players, P0 to P21, with runs 100 - i, so the served order is also the runs
        // order. Wickets are i % 3, so P2, P5… have 2, P1, P4… have 1, and P0, P3… have 0.
        StringBuilder players = new StringBuilder();
        for (int i = 0; i < 22; i++) {
            players.append(i == 0 ? "" : ",").append("{'player':{'name':'P").append(i).append("'},'batting':{'runs':")
                    .append(100 - i).append("},'bowling':{'wickets':").append(i % 3).append("}}");
        }
        // Schedule requests get the single T20 match; every other url gets the 22 players.
        TestSupport.proxy(url -> url.contains("type=schedule") ? ONE_T20 : "{'players':[" + players + "]}");
        SeriesStatsActivity stats = open(SeriesStatsActivity.class, TOURNAMENT, "9");

        List<String> served = new ArrayList<>();
        List<String> byWickets = new ArrayList<>();
        // Most Runs expects the first 20 as served, P0 to P19, dropping P20 and P21.
        for (int i = 0; i < 20; i++) {
            served.add("P" + i);
        }
        // Most Wickets expects the 2-wicket players, then the 1-wicket players, then the 0-wicket
        // players, each group in served order and cut at 20. That is seven players, P2 to P20,
        // seven more, P1 to P19, then six, P0 to P15, leaving out P18 and P21.
        for (int wickets = 2; wickets >= 0; wickets--) {
            for (int i = wickets; i < 22 && byWickets.size() < 20; i += 3) {
                byWickets.add("P" + i);
            }
        }
        assertEquals(served, names(stats, 0, 0));
        assertEquals(byWickets, names(stats, 0, 1));
    }

    /** Waits until a No Internet dialog newer than the given one shows, with no other dialog. */
    private static TCIDialog noInternetAfter(Dialog before) {
        // Waits on identity, not on visibility: a TCIDialog other than before must be the latest.
        // Passing null as before accepts the first one.
        TestSupport.waitFor("No Internet", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof TCIDialog);
        TCIDialog dialog = (TCIDialog) ShadowDialog.getLatestDialog();
        assertEquals("No Internet", ((TextView) dialog.findViewById(R.id.dialogTitleTV)).getText().toString());
        // Every showing dialog must be a TCIDialog, so no progress dialog is left open behind it.
        assertTrue(ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).allMatch(shown -> shown instanceof TCIDialog));
        return dialog;
    }

    private static <T extends Activity> T start(Class<T> screen) {
        // Unlike open, this does not wait for settled, which stays false while a No Internet
        // dialog shows.
        return Robolectric.buildActivity(screen, new Intent().putExtra(TOURNAMENT, "501")).setup().get();
    }

    @Test
    public void failedCallsShowNoInternetAndYesAsksAgain() throws IOException {
        // The points call fails first; then, with the proxy stopped, Yes retries and the two group
        // tabs appear.
        TestSupport.proxy(url -> null);
        SeriesPointsActivity points = start(SeriesPointsActivity.class);
        TCIDialog pointsFailed = noInternetAfter(null);
        TestSupport.stopProxy();
        pointsFailed.findViewById(R.id.positiveBtn).performClick();
        TestSupport.waitFor("the points after Yes", () -> titles(points.getWindow().getDecorView(), R.id.seriesTabs).size() == 2);

        TestSupport.proxy(url -> null);
        // The stats screen's own call fails, and its dialog must be newer than the points one.
        start(SeriesStatsActivity.class);
        Dialog statsFailed = noInternetAfter(pointsFailed);
        // Now only the schedule succeeds, so the T20 tab appears but its stats call fails with a
        // third dialog. Yes, with the proxy stopped, then loads the Most Runs and Most Wickets
        // tabs.
        TestSupport.proxy(url -> url.contains("type=schedule") ? ONE_T20 : null);
        SeriesStatsActivity stats = start(SeriesStatsActivity.class);
        TCIDialog tabFailed = noInternetAfter(statsFailed);
        assertEquals(Arrays.asList("T20"), titles(stats.getWindow().getDecorView(), R.id.matchTypeTabs));
        TestSupport.stopProxy();
        tabFailed.findViewById(R.id.positiveBtn).performClick();
        TestSupport.waitFor("the stats tab after Yes", () -> titles(stats.getWindow().getDecorView(), R.id.statsTabs).size() == 2);
    }

    @Test
    public void statsAnsweringAfterTheUserLeftDoNotStopTheApp() throws IOException {
        // The schedule answers at once, while the stats call goes through TestSupport.late with an
        // empty players list.
        TestSupport.proxy(url -> url.contains("type=schedule") ? ONE_T20 : TestSupport.late("{'players':[]}"));
        ActivityController<SeriesStatsActivity> controller =
                Robolectric.buildActivity(SeriesStatsActivity.class, new Intent().putExtra(TOURNAMENT, "501")).setup();
        // Waits until a SeriesStatFragment is attached, so the stats tabs have been created before
        // the activity is destroyed.
        TestSupport.waitFor("the stats tabs' requests", () -> controller.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(tab -> tab instanceof SeriesStatFragment));
        controller.pause().stop().destroy();
        // Passes if the late answers arriving after destroy throw nothing and leave no dialog
        // showing.
        TestSupport.waitFor("the stats tabs' answers", ScoreBoardTest::settled);
    }

    @Test
    public void emptyAnswersCloseTheDialogAndShowNoTabs() {
        // Tournament 999 gives empty answers: no tabs and an empty title. open still returns, so
        // the loading dialog was closed.
        SeriesPointsActivity points = open(SeriesPointsActivity.class, TOURNAMENT, "999");
        assertEquals(0, titles(points.getWindow().getDecorView(), R.id.seriesTabs).size());
        SeriesStatsActivity stats = open(SeriesStatsActivity.class, TOURNAMENT, "999");
        assertEquals(0, titles(stats.getWindow().getDecorView(), R.id.matchTypeTabs).size());
        assertEquals("", ((TextView) stats.findViewById(R.id.titleTV)).getText().toString());
    }
}
