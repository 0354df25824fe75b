/*
 * Drives RecentMatchFullScoreBoardActivity under Robolectric and checks its result line, its
 * per-team tabs, the intents its menu starts, and how failed, empty and offline loads end. Each
 * test starts TestSupport's server before it runs and stops any proxy after it. Tests that need
 * their own feed pass TestSupport.proxy a lambda from request url to body text, built here with
 * team and scorecard. The static helpers open, settled, titles and page are shared with
 * SeriesTest. open builds a screen and waits until settled reports no showing dialog, and tab
 * pages the ViewPager, waits for that page's view, then collects its texts.
 */
package com.pelrorex.cricketfever.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.TestSupport;
import com.pelrorex.cricketfever.adapter.ViewPagerAdapter;
import com.pelrorex.cricketfever.model.response.recentmatches.RecentMatchModel;
import com.pelrorex.cricketfever.utility.TCIDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The full scoreboard, its tabs (OneFragment and its subclasses), its menu and match info. */
@RunWith(RobolectricTestRunner.class)
public class ScoreBoardTest {

    /**
     * Runs before each test, so every activity built afterwards loads against the same server; the
     * After method below undoes any proxy a test set.
     */
    @Before
    public void startServer() {
        TestSupport.startServer();
    }

    /**
     * Runs after each test so a proxy lambda set by one test does not carry into the next. Tests
     * also call it mid-way before a retry that is meant to succeed.
     */
    @After
    public void stopProxy() {
        TestSupport.stopProxy();
    }

    /**
     * Puts one Serializable extra on the intent, runs the activity through setup (create, start,
     * resume), then waits, labelled with the class's simple name, until settled holds. Callers
     * therefore see the screen after its loading dialog has closed. Any Serializable works: the
     * scoreboard takes a RecentMatchModel or a bare String id under different keys.
     */
    static <T extends Activity> T open(Class<T> screen, String extra, Serializable value) {
        Intent intent = new Intent().putExtra(extra, value);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestSupport.waitFor(screen.getSimpleName(), ScoreBoardTest::settled);
        return activity;
    }

    /** No progress or other dialog is showing any more. */
    static boolean settled() {
        // Looks at every dialog Robolectric recorded as shown, not only the latest, so a progress
        // dialog still open behind a newer one keeps this false. With no dialog ever shown,
        // noneMatch on the empty stream gives true.
        return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
    }

    /**
     * Reads each tab's text in tab order through String.valueOf, so a tab with no text yields
     * "null" instead of throwing. A layout with no tabs gives an empty list, which the
     * empty-answer tests compare against.
     */
    static List<String> titles(View screen, int tabs) {
        TabLayout layout = screen.findViewById(tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < layout.getTabCount(); i++) {
            titles.add(String.valueOf(layout.getTabAt(i).getText()));
        }
        return titles;
    }

    /** The view of the pager's page, or null while it has none. */
    static View page(View screen, int pager, int position) {
        // Asks the pager's ViewPagerAdapter for the item at the position and returns that item's
        // view. The cast fails if the pager holds another adapter type. The view stays null until
        // the item has made its view, which is why tab waits on it.
        return ((ViewPagerAdapter) ((ViewPager) screen.findViewById(pager)).getAdapter()).getItem(position).getView();
    }

    private static RecentMatchFullScoreBoardActivity board(String extra, Serializable value) {
        return open(RecentMatchFullScoreBoardActivity.class, extra, value);
    }

    /**
     * Jumps the recent_viewpager to the position without smooth scrolling, waits for the page,
     * lays the window out and returns every text of that page, with the heading first.
     */
    private static List<String> tab(Activity board, int position) {
        ((ViewPager) board.findViewById(R.id.recent_viewpager)).setCurrentItem(position, false);
        // Both conditions are needed: the page's view can exist while its own request still has a
        // dialog open, and settled can already be true before the page's view has been made.
        TestSupport.waitFor("tab " + position, () -> settled() && page(board.getWindow().getDecorView(), R.id.recent_viewpager, position) != null);
        // The decor view is laid out after the wait has added the page's views and before their
        // texts are read.
        TestSupport.layout(board.getWindow().getDecorView());
        return TestSupport.texts(page(board.getWindow().getDecorView(), R.id.recent_viewpager, position));
    }

    private static String result(Activity board) {
        return ((TextView) board.findViewById(R.id.recent_score)).getText().toString();
    }

    /** A feed team entry named name: batsmen name's initial + 0, 1... with these outs, one bowler. */
    private static String team(String name, String... outs) {
        // Example: team("Hosts XI", "not out", "*") gives batsmen H0 and H1 with those outs. Each
        // batsman has 9 runs off 8 balls. Every team scores 150/3 in 19.6 overs and has one
        // bowler, Bowler of Rivals XI, who also bowled 19.6 overs.
        StringBuilder batsmen = new StringBuilder();
        // The comma goes before every entry but the first, so a call with no outs yields an empty
        // batsman array.
        for (int i = 0; i < outs.length; i++) {
            batsmen.append(i == 0 ? "" : ",").append("{'name':'").append(name.charAt(0)).append(i)
                    .append("','runs':'9','balls':'8','fours':'1','sixes':'0','out':'").append(outs[i]).append("'}");
        }
        // Only the name and the batsmen vary. The score, the 19.6 overs and the bowler's 19.6
        // overs are fixed, and the yet-to-bat test expects both to read as 20 on screen.
        return "{'name':'" + name + "','score':'150','wickets':'3','overs':'19.6','byes':'1','wides':'2','noballs':'0',"
                + "'lbyes':'0','runrate':'7.50','batsman':[" + batsmen + "],'bowler':[{'name':'Bowler','tname':'Rivals XI',"
                + "'overs':'19.6','madin':'0','runs':'30','wickets':'3','eco':'1.50'}],'fallofwks':[{'tfallofwks':['1-40, ','2-90']}]}";
    }

    /**
     * Wraps the team entries in one scorecard for match 77 whose result is "Hosts XI won". The
     * board shows this as "Hosts  won": XI is dropped and a double space is left, as the tests
     * assert.
     */
    private static String scorecard(String... teams) {
        return "{'scorecard':{'match':{'id':'77','result':'Hosts XI won'},'teams':[" + String.join(",", teams) + "]}}";
    }

    @Test
    public void recentMatchShowsItsResultAndATabPerTeamWithThatTeamsScorecard() {
        // Only id and type are set on the model passed in the extra; the rest of the screen comes
        // from the scorecard loaded for id 2001.
        RecentMatchModel match = new Gson().fromJson("{\"id\":\"2001\",\"type\":\"ODI\"}", RecentMatchModel.class);
        // A match id left from another scoreboard must not reach the tabs.
        RuntimeEnvironment.getApplication().getSharedPreferences("scorepref", Context.MODE_PRIVATE)
                .edit().putString("matchID_pref", "2002").commit();
        RecentMatchFullScoreBoardActivity board = board("bundle_recent_match_model", match);

        assertEquals("India  won by 5 wickets", result(board));
        // The activity overwrites the stored 2002 with the model's 2001, so both tabs below show
        // match 2001's teams.
        assertEquals("2001", board.getSharedPreferences("scorepref", Context.MODE_PRIVATE).getString("matchID_pref", null));
        // Tab titles keep a trailing space, the same trimmed form of the team names as in the
        // result line.
        assertEquals(Arrays.asList("Australia ", "India "), titles(board.getWindow().getDecorView(), R.id.recent_tabs));
        List<String> australia = tab(board, 0);
        assertEquals("Australia  248/8 ( 50 )", australia.get(0));
        // containsAll checks membership only, so the order inside the tab is not tested; only the
        // heading, checked above, has a fixed position.
        assertTrue(australia.containsAll(Arrays.asList("Liam Carter", "72", "80", "c Mehta b Shah", "Ethan Cole", "not out",
                "Extras :b - 1, w - 6, nb - 1, lb - 2", "Total: 248/8", "RR: 4.96", "Yet to bat : Ryan Hughes", "India ",
                "Kabir Shah", "4.20", "Vikram Rao", "1-58 (Carter, 12.1 ov), 2-130 (Fisher, 27.4 ov), 3-210 (Moore, 44.2 ov)")));
        // A batsman still to bat appears only inside the "Yet to bat :" line, never as a name text
        // of his own.
        assertFalse(australia.contains("Ryan Hughes"));
        List<String> india = tab(board, 1);
        assertEquals("India  251/5 ( 20 )", india.get(0));
        assertTrue(india.containsAll(Arrays.asList("Arjun Mehta", "Yet to bat : Dev Malhotra", "Total: 251/5", "Australia ",
                "Ryan Hughes", "9.6", "1-110 (Iyer, 20.3 ov), 2-190 (Mehta, 35.1 ov)")));
        // Each tab holds only its own team's batsmen: Liam Carter, on Australia's tab, is absent
        // here.
        assertFalse(india.contains("Liam Carter"));
    }

    @Test
    public void menuOpensMatchInfoWithTheMatchAndPointsAndStatsWithTheTournament() {
        // Opened by a bare id string instead of a model, the board still finds tournament 501 for
        // the menu's intents.
        RecentMatchFullScoreBoardActivity board = board("bundle_match_id", "2001");

        // clickMenuItem fires the options item, and getNextStartedActivity takes the started
        // intents one at a time, so each click is followed by exactly one read.
        shadowOf(board).clickMenuItem(R.id.action_match_info);
        Intent info = shadowOf(board).getNextStartedActivity();
        assertEquals("501", info.getStringExtra("bundle_tournament_id"));
        // The match-info intent is handed to a real MatchInfoActivity to check what that screen
        // loads from those extras.
        MatchInfoActivity details = Robolectric.buildActivity(MatchInfoActivity.class, info).setup().get();
        assertTrue(TestSupport.texts(details.getWindow().getDecorView()).containsAll(Arrays.asList("Stand-in Cup 2026", "1st ODI",
                "Australia XI vs India XI", "Eden Park, Auckland", "Australia won the toss and chose to bat", "India XI won by 5 wickets")));

        shadowOf(board).clickMenuItem(R.id.action_points);
        Intent points = shadowOf(board).getNextStartedActivity();
        assertEquals(SeriesPointsActivity.class.getName(), points.getComponent().getClassName());
        assertEquals("501", points.getStringExtra("bundle_tournament_id"));
        shadowOf(board).clickMenuItem(R.id.action_stats);
        Intent stats = shadowOf(board).getNextStartedActivity();
        assertEquals(SeriesStatsActivity.class.getName(), stats.getComponent().getClassName());
        assertEquals("501", stats.getStringExtra("bundle_tournament_id"));
    }

    @Test
    public void oneToFourTeamEntriesGiveThatManyTabsEachWithItsOwnTeamAndFiveGiveNone() throws IOException {
        // Match 2002's feed gives four team entries, two per side, so the tab titles repeat.
        RecentMatchFullScoreBoardActivity test = board("bundle_match_id", "2002");
        assertEquals(Arrays.asList("England", "Netherlands XI", "England", "Netherlands XI"),
                titles(test.getWindow().getDecorView(), R.id.recent_tabs));
        String[] heads = {"England 320/10 ( 98.3 )", "Netherlands  280/10 ( 90 )", "England 180/4 ( 55 )", "Netherlands  150/3 ( 50 )"};
        // Walks the tabs from the last to the first; each heading must still match its own
        // position.
        for (int i = 3; i >= 0; i--) {
            assertEquals(heads[i], tab(test, i).get(0));
        }

        // Tries 1, 3 and 5 team entries. One entry gives one tab titled "T0 ", with its XI
        // trimmed. Three entries give three tabs with their full names. Five entries give no tabs
        // at all.
        for (int count : new int[] {1, 3, 5}) {
            String[] teams = new String[count];
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                teams[i] = team("T" + i + " XI", "not out");
                titles.add(count == 1 ? "T0 " : "T" + i + " XI");
            }
            // Each pass sets a new proxy whose lambda captures this pass's teams array, so the
            // board built in this pass sees only this count.
            TestSupport.proxy(url -> scorecard(teams));
            RecentMatchFullScoreBoardActivity board = board("bundle_match_id", "77");
            assertEquals("Hosts  won", result(board));
            // count > 4 expects an empty title list: five entries produce no tabs, while one and
            // three produce one tab each.
            assertEquals(count > 4 ? new ArrayList<>() : titles, titles(board.getWindow().getDecorView(), R.id.recent_tabs));
            if (count == 3) {
                // With three teams, the third tab's heading shows T2 XI trimmed to "T2 " and 19.6
                // overs shown as 20.
                assertEquals("T2  150/3 ( 20 )", tab(board, 2).get(0));
            }
        }
    }

    @Test
    public void yetToBatListsTheStarredBatsmenAndTheTwentiethOversLastBallReadsTwenty() throws IOException {
        // Hosts XI has four batsmen: H0 not out, H1 "*", H2 "b Bowler" and H3 "*". Guests has a
        // single run-out batsman and so no starred one.
        TestSupport.proxy(url -> scorecard(team("Hosts XI", "not out", "*", "b Bowler", "*"), team("Guests", "run out")));
        RecentMatchFullScoreBoardActivity board = board("bundle_match_id", "77");

        List<String> hosts = tab(board, 0);
        // The heading is 150/3 from team(), with the 19.6 overs shown as ( 20 ).
        assertEquals("Hosts  150/3 ( 20 )", hosts.get(0));
        // The starred H1 and H3 are gathered into one comma-joined yet-to-bat line, while H0 and
        // H2 stay as rows. The bowler's team, Rivals XI, is shown trimmed to "Rivals ".
        assertTrue(hosts.containsAll(Arrays.asList("H0", "H2", "Yet to bat : H1, H3", "Rivals ", "Bowler", "20")));
        // 19.6 appears nowhere, so the bowler's overs are converted the same way as the heading's.
        assertFalse(hosts.contains("H1") || hosts.contains("H3") || hosts.contains("19.6"));
        // A team with no starred batsman gets no yet-to-bat line at all, not an empty one.
        assertTrue(tab(board, 1).stream().noneMatch(text -> text.startsWith("Yet to bat")));
    }

    @Test
    public void aTabWhoseCallFailsAfterTheUserLeftDoesNotStopTheApp() throws IOException {
        // Counts requests. The first one, the board's, gets a one-team scorecard; every later one,
        // the tab's, is answered through TestSupport.late(null).
        AtomicInteger calls = new AtomicInteger();
        TestSupport.proxy(url -> calls.getAndIncrement() == 0 ? scorecard(team("Hosts XI", "not out")) : TestSupport.late(null));
        ActivityController<RecentMatchFullScoreBoardActivity> controller = Robolectric.buildActivity(
                RecentMatchFullScoreBoardActivity.class, new Intent().putExtra("bundle_match_id", "77")).setup();
        // Waits for a second request, so the tab's call is already under way when the activity is
        // torn down.
        TestSupport.waitFor("the tab's request", () -> calls.get() > 1);
        // Goes through pause, stop and destroy in lifecycle order. The test passes if the answer
        // arriving afterwards throws nothing and leaves no dialog showing.
        controller.pause().stop().destroy();
        TestSupport.waitFor("the tab's failure", ScoreBoardTest::settled);
    }

    @Test
    public void failedEmptyAndOfflineAnswersCloseTheLoadingDialog() throws IOException {
        // With the proxy answering null for every url, the board shows the network toast and
        // builds no tabs.
        TestSupport.proxy(url -> null);
        RecentMatchFullScoreBoardActivity failed = board("bundle_match_id", "2001");
        assertEquals("Please check network connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((TabLayout) failed.findViewById(R.id.recent_tabs)).getTabCount());

        // With the proxy stopped, match 9999 gives an empty result line and no tabs.
        TestSupport.stopProxy();
        RecentMatchFullScoreBoardActivity empty = board("bundle_match_id", "9999");
        assertEquals("", result(empty));
        assertEquals(0, ((TabLayout) empty.findViewById(R.id.recent_tabs)).getTabCount());

        ConnectivityManager network = (ConnectivityManager) empty.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored before Yes is pressed.
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        RecentMatchFullScoreBoardActivity offline = Robolectric.buildActivity(RecentMatchFullScoreBoardActivity.class,
                new Intent().putExtra("bundle_match_id", "2001")).setup().get();
        // Built directly instead of with open, because open's wait for settled would not be met
        // while the No Internet dialog shows. The looper is idled so the dialog appears.
        shadowOf(getMainLooper()).idle();
        TCIDialog noInternet = (TCIDialog) ShadowDialog.getLatestDialog();
        assertEquals("No Internet", ((TextView) noInternet.findViewById(R.id.dialogTitleTV)).getText().toString());
        // Exactly one dialog is showing, so no progress dialog stays open alongside No Internet.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        // The connection is restored before Yes, so the retry loads match 2001 and the dialog
        // closes.
        shadowOf(network).setActiveNetworkInfo(connected);
        noInternet.findViewById(R.id.positiveBtn).performClick();
        TestSupport.waitFor("the scoreboard after Yes", () -> result(offline).equals("India  won by 5 wickets"));
        assertFalse(noInternet.isShowing());
    }
}
