/*
 * Robolectric tests that start HomeActivity with a "match_id" extra against the StubServer started
 * before each test, and check each match-centre tab. Each test calls open or builds the activity,
 * optionally clicks a bottom-navigation item, then polls with waitFor until answers from network
 * threads reach the views. The test then compares texts, image pixels, tab counts and pager pages.
 * Rows can only be read through row after layout has bound them. tearDown clears any proxy a test
 * installed, so its system properties don't reach later tests.
 */
package com.pelrorex.cricfever.livescores.fragments;

import static android.os.Looper.getMainLooper;
import static com.pelrorex.cricketfever.TestSupport.layout;
import static com.pelrorex.cricketfever.TestSupport.texts;
import static com.pelrorex.cricketfever.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrorex.cricfever.Activity.HomeActivity;
import com.pelrorex.cricfever.livescores.Pager;
import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.TestSupport;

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

import java.lang.reflect.Field;
import java.util.Arrays;

/** The match centre's four tabs, each on the stand-in server's data for HomeActivity.MatchId. */
@RunWith(RobolectricTestRunner.class)
public class MatchCentreFragmentsTest {
    /**
     * ARGB values compared with TextView.getCurrentTextColor: PRIMARY is expected on the starred
     * (not out) player's name, WHITE on another row's strike rate.
     */
    private static final int PRIMARY = 0xFF00897B;
    private static final int WHITE = 0xFFFFFFFF;

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails part way, so later tests' HTTP calls are not sent to a
        // stopped proxy.
        TestSupport.stopProxy();
    }

    private static Intent intent(int matchId) {
        // The activity reads its match from this extra; 0 gives the unknown-match case in the
        // tests below.
        return new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("match_id", matchId);
    }

    /** Starts the match centre and taps the bottom navigation item (0: none). */
    private static HomeActivity open(int matchId, int item) {
        // setup() takes the activity through create, start, resume and visible, so the click below
        // lands on a shown screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent(matchId)).setup().get();
        if (item != 0) {
            home.findViewById(item).performClick();
        }
        // Runs only the main-looper work already queued, such as the fragment switch posted by the
        // click; network answers come later and are awaited with waitFor.
        shadowOf(getMainLooper()).idle();
        return home;
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static int colour(ImageView image) {
        // Returns 0 for a missing drawable or one that is not a bitmap, so a waitFor on an
        // expected colour keeps polling until an image loader has set a bitmap; only pixel (0,0)
        // is compared.
        return image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0) : 0;
    }

    private static RecyclerView players(ViewPager pager, int page) {
        // Expects getItem(page) to return the fragment whose view is in the pager; a fragment
        // without a view would make getView() null and throw here.
        return ((Pager) pager.getAdapter()).getItem(page).getView().findViewById(R.id.rec_players);
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not bound, so this
        // throws unless layout(...) ran first and the row fits in the 1920-pixel screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void liveLineShowsTheMatchWithItsTeamImages() {
        // Item 0 leaves the live line, which the activity shows first, for match 6055.
        HomeActivity home = open(6055, 0);
        // A non-empty tournament name is the sign that the live-line answer has been bound.
        waitFor("the live line", () -> text(home, R.id.tournamentName).length() > 0);
        // texts keeps layout order and skips empty or hidden views, so moving or hiding a view in
        // the layout changes this list.
        assertEquals(Arrays.asList("Stand-in Cup 2026, 4th Match", "Australia", "England", "09:00 IST", "SCG, Sydney",
                "Australia won by 6 wickets"), texts(home.findViewById(R.id.main_container)));
        ImageView first = home.findViewById(R.id.firstTeamIcon);
        ImageView second = home.findViewById(R.id.secondTeamIcon);
        // Team images load apart from the texts, so they are polled again.
        waitFor("the team images", () -> colour(first) == 0xFFF9A825 && colour(second) == 0xFFC62828);
    }

    @Test
    public void liveLineToastsOnAnUnknownMatchAFailedCallAndNoNetwork() throws Exception {
        // Match 0 gets an unsuccessful answer, shown as the api_error toast.
        open(0, 0);
        waitFor("api_error", () -> "Something went wrong, please try again".equals(ShadowToast.getTextOfLatestToast()));

        // A null answer drops every connection, so the call fails with an IOException and the
        // weak-connection toast is shown.
        TestSupport.proxy(url -> null);
        open(6054, 0);
        waitFor("inter_conn_weak", () -> "Internet connection is weak, please try again".equals(ShadowToast.getTextOfLatestToast()));
        // Removed before the last case so the no-network check does not depend on the proxy.
        TestSupport.stopProxy();

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the toast is expected as soon as open has idled the looper, with
        // no wait on network threads.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open(6054, 0);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveLineAnswersArrivingAfterTheUserMovedOnDoNotStopTheApp() {
        // Upcoming is tapped before the live line answers: with the match (6054) or empty (0).
        for (int matchId : new int[] {6054, 0}) {
            // Only created and started, so the Upcoming click happens before the live-line call is
            // answered.
            ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent(matchId)).create().start();
            HomeActivity home = controller.get();
            home.findViewById(R.id.navigation_upcoming).performClick();
            // Commits the fragment switch now, before resume lets the live-line answer arrive.
            home.getSupportFragmentManager().executePendingTransactions();
            controller.resume().visible();
            // Passes once no shown dialog is still showing and no late answer has thrown on the
            // screen the user left.
            waitFor("both answers", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        }
    }

    @Test
    public void playingXiListsEachTeamOnItsTabWithStarredNotOutAndStrikeRates() {
        HomeActivity home = open(6054, R.id.navigation_playing11);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // Tabs are added only when the players' answer arrives, one per team.
        waitFor("the team tabs", () -> tabs.getTabCount() == 2);
        assertEquals("India", tabs.getTabAt(0).getText().toString());
        assertEquals("Pakistan", tabs.getTabAt(1).getText().toString());
        ViewPager pager = home.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Binds the lists' rows so that row() can find them.
        layout(home.getWindow().getDecorView());
        RecyclerView teamA = players(pager, 0);
        RecyclerView teamB = players(pager, 1);
        // "Team A" and "team a" are one side
        assertEquals(11, teamA.getAdapter().getItemCount());
        assertEquals(11, teamB.getAdapter().getItemCount());

        // The last value is the strike rate, 100 × runs / balls: 78 × 100 / 52 = 150.
        assertEquals(Arrays.asList("Arjun Mehta*", "78", "52", "8", "3", "150"), texts(row(teamA, 0)));
        assertEquals(PRIMARY, ((TextView) row(teamA, 0).findViewById(R.id.txtPlayerName)).getCurrentTextColor());
        // 45 × 100 / 38 = 118.42…, shown as "118.4".
        assertEquals(Arrays.asList("Rohan Iyer", "45", "38", "5", "1", "118.4"), texts(row(teamA, 1)));
        assertEquals(WHITE, ((TextView) row(teamA, 1).findViewById(R.id.txtPlayerSR)).getCurrentTextColor());
        // 0 runs off 4 balls gives "0.00".
        assertEquals(Arrays.asList("Kabir Shah", "0", "4", "0", "0", "0.00"), texts(row(teamA, 3)));
        assertEquals("Imran Qureshi", texts(row(teamB, 0)).get(0));
        assertNotNull(((ImageView) row(teamB, 0).findViewById(R.id.img_player)).getDrawable());
        assertNull(((ImageView) row(teamB, 10).findViewById(R.id.img_player)).getDrawable());
        // a row recycled for a player without an image drops the previous player's
        RecyclerView.ViewHolder recycled = teamB.getAdapter().createViewHolder(teamB, 0);
        ImageView image = recycled.itemView.findViewById(R.id.img_player);
        teamB.getAdapter().bindViewHolder(recycled, 0);
        waitFor("the player's image", () -> colour(image) != 0);
        teamB.getAdapter().bindViewHolder(recycled, 10);
        // Lets any image load still queued for position 0 run before checking that the drawable
        // was cleared.
        shadowOf(getMainLooper()).idle();
        assertNull(image.getDrawable());

        long now = SystemClock.uptimeMillis();
        // A leftward drag from x=300 to x=10 within 100 ms; the page stays 0, so the pager does
        // not change page on a swipe.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 100, 0));
        shadowOf(getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        // Selecting the second tab is what moves the pager to page 1.
        tabs.getTabAt(1).select();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void playingXiPullToRefreshLoadsAgainWithoutDoublingTheLists() throws Exception {
        HomeActivity home = open(6054, R.id.navigation_playing11);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        waitFor("the team tabs", () -> tabs.getTabCount() == 2);
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeRefreshLayout);
        // What the layout does at the end of a pull: spin, then call its listener.
        swipe.setRefreshing(true);
        // Reads the OnRefreshListener that the fragment registered from SwipeRefreshLayout's
        // private mListener field, so the test can call it as the layout would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The fragment stops the spinner once the reload has finished.
        waitFor("the reload", () -> !swipe.isRefreshing());
        ViewPager pager = home.findViewById(R.id.pager);
        // A reload that appended instead of replacing would give 4 tabs and 22 rows.
        assertEquals(2, tabs.getTabCount());
        assertEquals(11, players(pager, 0).getAdapter().getItemCount());
        assertEquals(11, players(pager, 1).getAdapter().getItemCount());
    }

    @Test
    public void playingXiKeepsThePlayersWhenOneHasNoTeamSide() throws Exception {
        // The data has no player without a side: the proxy answers one.
        HomeActivity home = open(6054, 0);
        // The proxy is installed only after this, so the live line still gets the server's real
        // data.
        waitFor("the live line", () -> text(home, R.id.tournamentName).length() > 0);
        // The third %s is the optional TeamSide field, including its trailing comma; an empty
        // string leaves the player without a side.
        String player = "{\"PlayerName\":\"%s\",\"TeamName\":\"%s\",%s\"isnotout\":0,\"Runs\":7,\"Balls\":5,\"Four\":1,\"Six\":0}";
        // Every URL gets this answer: one "TEAM A" player, one "Team B" player and one Pakistan
        // player without a side.
        TestSupport.proxy(url -> "{\"success\":true,\"playerslist\":[" + String.format(player, "Arjun Mehta", "India", "\"TeamSide\":\"TEAM A\",")
                + "," + String.format(player, "Imran Qureshi", "Pakistan", "\"TeamSide\":\"Team B\",")
                + "," + String.format(player, "Bilal Ahmed", "Pakistan", "") + "]}");
        home.findViewById(R.id.navigation_playing11).performClick();
        shadowOf(getMainLooper()).idle();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        waitFor("the team tabs", () -> tabs.getTabCount() == 2);
        ViewPager pager = home.findViewById(R.id.pager);
        // The side-less player is kept and lands on the second page with the "Team B" player: 1
        // row and 2 rows.
        assertEquals(1, players(pager, 0).getAdapter().getItemCount());
        assertEquals(2, players(pager, 1).getAdapter().getItemCount());
    }

    @Test
    public void upcomingListsTheMatchesWithFlagsAndAResultOnlyWhenPresent() {
        HomeActivity home = open(6054, R.id.navigation_upcoming);
        RecyclerView list = home.findViewById(R.id.rec_upcoming_matches);
        // The adapter is set only when the upcoming matches arrive.
        waitFor("the upcoming matches", () -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        layout(home.getWindow().getDecorView());
        // Row 0 has five texts because it has no result line; row 1 has a sixth, the result.
        assertEquals(Arrays.asList("Pakistan Vs India 2nd T20", "Pakistan", "India", "Gaddafi Stadium, Lahore", "In 2 days, 19:30 IST"),
                texts(row(list, 0)));
        assertEquals(Arrays.asList("Australia Vs England 2nd ODI", "Australia", "England", "MCG, Melbourne", "In 5 days, 09:30 IST",
                "Toss delayed by rain"), texts(row(list, 1)));
        ImageView left = row(list, 0).findViewById(R.id.leftSideTeamImg);
        ImageView right = row(list, 0).findViewById(R.id.rightSideTeamImg);
        // The flags load after the rows are bound, so they are polled.
        waitFor("the flags", () -> colour(left) == 0xFF2E7D32 && colour(right) == 0xFF1565C0);
    }

    @Test
    public void matchStatsShowsTheMatchNameAndOneTabPerNamedStat() {
        HomeActivity home = open(6054, R.id.navigation_stats);
        showsTheStats(home);
        // back to the tab: its pages are new ones in the new pager
        home.findViewById(R.id.navigation_playing11).performClick();
        home.findViewById(R.id.navigation_stats).performClick();
        shadowOf(getMainLooper()).idle();
        showsTheStats(home);
        // the stats' and the playing XI's pages go with their tab
        home.findViewById(R.id.navigation_playing11).performClick();
        home.findViewById(R.id.navigation_home).performClick();
        shadowOf(getMainLooper()).idle();
        // After going home, no pager page fragment may be left in the activity's fragment manager.
        assertTrue(home.getSupportFragmentManager().getFragments().stream().noneMatch(
                page -> page instanceof CommonFragmentViewPager || page instanceof TeamAFragment || page instanceof TeamBFragment));
    }

    private static void showsTheStats(HomeActivity home) {
        // The stats are shown once the match detail text is filled in.
        waitFor("the match stats", () -> text(home, R.id.matchDetail).length() > 0);
        assertEquals("India vs Pakistan, 5th Match", text(home, R.id.matchDetail));
        TabLayout tabs = home.findViewById(R.id.sliding_tabs);
        // the third stat has no name
        assertEquals(2, tabs.getTabCount());
        assertEquals("Head to Head", tabs.getTabAt(0).getText().toString());
        assertEquals("Venue", tabs.getTabAt(1).getText().toString());
        ViewPager pager = home.findViewById(R.id.viewPager);
        // Selecting the second tab makes the pager create and show page 1, so both pages have
        // views below.
        tabs.getTabAt(1).select();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        String[] html = {"<h3>Head to Head</h3><p>India 12 wins, Pakistan 9 wins in 21 T20s.</p>",
                "<h3>Wankhede Stadium</h3><p>Average first-innings score: 172.</p>"};
        for (int page = 0; page < 2; page++) {
            View shown = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page).getView();
            // The fragment from getItem must be the one whose view the pager shows, not a new one.
            assertEquals(pager, shown.getParent());
            // The WebView's shadow records the last loadDataWithBaseURL call; its data must be
            // exactly this HTML.
            assertEquals(html[page], shadowOf((WebView) shown.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        }
    }

    @Test
    public void anUnsuccessfulAnswerShowsTheApiErrorOnPlayingXiAndStats() {
        // For 6055 the players' answer is unsuccessful.
        HomeActivity home = open(6055, R.id.navigation_playing11);
        // The count reaching 1 marks the players' toast; the stats' toast below makes it 2.
        waitFor("the players' api_error", () -> ShadowToast.shownToastCount() == 1);
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((TabLayout) home.findViewById(R.id.tabLayout)).getTabCount());

        home.findViewById(R.id.navigation_stats).performClick();
        waitFor("the stats' api_error", () -> ShadowToast.shownToastCount() == 2);
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((TabLayout) home.findViewById(R.id.sliding_tabs)).getTabCount());
        // The match detail stays empty when the stats' answer fails.
        assertEquals("", text(home, R.id.matchDetail));
    }
}
