/*
 * Drives MainActivity through its bottom navigation and checks each tab's list, from live line to
 * rankings. It also checks the screens that rows open, and the No Internet dialog's retry and exit
 * paths. start builds MainActivity and waits for the live-line adapter; open then selects a
 * navigation item, waits for the target RecyclerView's adapter and lays the window out so rows
 * have view holders. Every helper reads views from the field main, so start or open must run
 * first. Each test begins with TestSupport.startServer and AdsConstant.SHOW set to 1, and ends by
 * stopping any proxy.
 */
package com.pelrorex.cricketfever.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelrorex.cricfever.Activity.HomeActivity;
import com.pelrorex.cricketfever.MainActivity;
import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.TestSupport;
import com.pelrorex.cricketfever.activities.ComingMatchesFullActivity;
import com.pelrorex.cricketfever.activities.RecentMatchFullScoreBoardActivity;
import com.pelrorex.cricketfever.activities.SeriesPointsActivity;
import com.pelrorex.cricketfever.model.response.comingmatches.ComingMatchesModel;
import com.pelrorex.cricketfever.model.response.recentmatches.RecentMatchModel;
import com.pelrorex.cricketfever.utility.AdsConstant;
import com.pelrorex.cricketfever.utility.TCIDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The main app's tabs, as a user picks them in MainActivity's bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Set by start or directly by a test; the view helpers read from it, so they work only after
     * one of those has run.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.startServer();
        // AdsConstant fields are static, so SHOW is set before every test; the live-line test also
        // sets the PROMOTION fields before building its activity.
        AdsConstant.SHOW = 1;
    }

    @After
    public void direct() {
        TestSupport.stopProxy();
    }

    private RecyclerView recycler(int id) {
        return main.findViewById(id);
    }

    /** Starts MainActivity and lets Live Line load. */
    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A non-null adapter on the live-line list marks the first tab as loaded. On an empty feed
        // the adapter stays null, so the no-data test builds MainActivity itself instead of
        // calling start.
        TestSupport.waitFor("live line", () -> recycler(R.id.rec_live_line_match_list).getAdapter() != null);
    }

    /** Starts MainActivity, picks the item and waits for the list. */
    private RecyclerView open(int item, int list) {
        start();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(item);
        // The list may not exist until the tab's view is made, hence the null check before
        // getAdapter.
        TestSupport.waitFor("list", () -> recycler(list) != null && recycler(list).getAdapter() != null);
        // Laid out so the rows get view holders; row below needs them.
        TestSupport.layout(main.getWindow().getDecorView());
        return recycler(list);
    }

    private static View row(RecyclerView list, int position) {
        // Only positions that have been laid out have holders; for any other position this throws
        // a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> texts(RecyclerView list, int position) {
        return TestSupport.texts(row(list, position));
    }

    private static List<Integer> flags(View row, int... ids) {
        List<Integer> flags = new ArrayList<>();
        for (int id : ids) {
            // Compares the resource id that each ImageView's drawable was created from, so flags
            // are checked as R.drawable ids, with default_icon for a team that has no logo of its
            // own.
            flags.add(shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId());
        }
        return flags;
    }

    private static List<Integer> types(RecyclerView list) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // View types per position, read from the adapter without binding. The test lists use a
            // separate view type for the rows that carry no match or article.
            types.add(list.getAdapter().getItemViewType(i));
        }
        return types;
    }

    private static String day(int offset, String pattern) {
        // Dates relative to today with English month names, to match labels computed from the
        // current date at run time; a negative offset gives a past day.
        return LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH));
    }

    private static TCIDialog noInternet() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // Null unless the latest dialog is a showing TCIDialog, so a closed or replaced dialog
        // counts as none.
        return latest instanceof TCIDialog && latest.isShowing() ? (TCIDialog) latest : null;
    }

    private static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online installs a connected Wi-Fi NetworkInfo; offline sets no active network at all, as
        // the scoreboard test does.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void liveLineListsTheMatchesAndATapOpensTheMatchCentreWithThePromotion() {
        // The promotion fields are set before start, and the match centre then gets the link
        // through its intent.
        AdsConstant.PROMOTION = 1;
        AdsConstant.PROMOTION_TEXT = "Predict and win";
        AdsConstant.PROMOTION_LINK = "http://127.0.0.1:8089/promo";
        start();
        TestSupport.layout(main.getWindow().getDecorView());
        RecyclerView list = recycler(R.id.rec_live_line_match_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Stand-in Cup 2026, 5th Match", "India", "Pakistan", "14:30 IST",
                "Wankhede Stadium, Mumbai"), texts(list, 0));
        // Row 1 is a finished match and gains its result as a sixth text, which row 0 lacks.
        assertEquals(Arrays.asList("Stand-in Cup 2026, 4th Match", "Australia", "England", "09:00 IST",
                "SCG, Sydney", "Australia won by 6 wickets"), texts(list, 1));

        row(list, 1).performClick();
        // Idled so the click's work has run, including showing a dialog; that latest dialog must
        // be closed again before the intent is read.
        shadowOf(getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // The match id travels as an int extra; HomeActivity keeps it in the static MatchId as a
        // string.
        assertEquals(6055, intent.getIntExtra("match_id", 0));
        assertEquals("http://127.0.0.1:8089/promo", intent.getStringExtra("promotion_link"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        assertEquals("6055", HomeActivity.MatchId);
        TextView promotion = home.findViewById(R.id.txt_promo_text);
        assertEquals(View.VISIBLE, promotion.getVisibility());
        assertEquals("Predict and win", promotion.getText().toString());
    }

    @Test
    public void liveLineSaysNoDataFoundOnAnEmptyArrayAndPleaseTryAgainOnAFailedCall() throws Exception {
        // An empty JSON array gives a No Data Found toast, leaves the list without an adapter and
        // closes the loading dialog.
        TestSupport.proxy(url -> "[]");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor("No Data Found", () -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(recycler(R.id.rec_live_line_match_list).getAdapter());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A failed call, set off by reselecting Home, shows a Please Try Again toast and leaves
        // the latest dialog closed.
        TestSupport.proxy(url -> null);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_home);
        TestSupport.waitFor("Please Try Again", () -> "Please Try Again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void upcomingListsTheFeedWithAdsAndFlagsAndARowOpensItsTickingCountdown() {
        RecyclerView list = open(R.id.navigation_upcoming, R.id.rec_upcoming);
        // One row of type 1 sits at position 3 among four rows of type 0.
        assertEquals(Arrays.asList(0, 0, 0, 1, 0), types(list));
        assertEquals(Arrays.asList("Stand-in Cup 2026", "T20", "Pakistan", "India", "2nd T20",
                day(2, "dd MMM") + ", 19:30 IST", "14:00:00", "Gaddafi Stadium, Lahore"), texts(list, 0));
        assertEquals(Arrays.asList(R.drawable.logo_5, R.drawable.logo_1),
                flags(row(list, 0), R.id.firstTeamIcon, R.id.secondTeamIcon));

        row(list, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ComingMatchesFullActivity.class.getName(), intent.getComponent().getClassName());
        // The model travels as a Serializable under the key taken from
        // R.string.bundle_coming_match_model.
        ComingMatchesModel model = (ComingMatchesModel) intent.getSerializableExtra(main.getString(R.string.bundle_coming_match_model));
        assertEquals("2nd T20", model.getDescription());

        ComingMatchesFullActivity full = Robolectric.buildActivity(ComingMatchesFullActivity.class, intent).setup().get();
        TestSupport.layout(full.getWindow().getDecorView());
        List<String> shown = TestSupport.texts(full.findViewById(R.id.match_title).getRootView());
        assertTrue(shown.containsAll(Arrays.asList("Stand-in Cup 2026", "T20", day(2, "dd-MM-yy"),
                "19:00 local/14:00:00", "19:30 IST", "Gaddafi Stadium, Lahore")));
        // Seconds from the current UTC time to 14:00 on the date two days from today. For example,
        // 2 days and 3 hours left reads 2, 3, 0, 0 across the four timer views. Their sum,
        // days·86400 + hrs·3600 + mins·60 + secs, must match within 5 seconds to allow for time
        // passing during the test.
        long left = Duration.between(LocalDateTime.now(ZoneOffset.UTC), LocalDate.now().plusDays(2).atTime(14, 0)).getSeconds();
        long[] parts = new long[4];
        int[] ids = {R.id.timer_days, R.id.timer_hrs, R.id.timer_mints, R.id.timer_sec};
        for (int i = 0; i < 4; i++) {
            parts[i] = Long.parseLong(((TextView) full.findViewById(ids[i])).getText().toString());
        }
        assertEquals(left, parts[0] * 86400 + parts[1] * 3600 + parts[2] * 60 + parts[3], 5);
        TextView seconds = full.findViewById(R.id.timer_sec);
        // Blanking the seconds view and advancing the main looper by one second shows the
        // countdown rewrites it on a timer, not just once at start.
        seconds.setText("");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(seconds.getText().toString().matches("\\d+"));
    }

    @Test
    public void newsShowsTheArticlesWithAnAdRowBeforeEveryThirdOne() {
        RecyclerView list = open(R.id.navigation_news, R.id.rec_main);
        // Type 2 rows sit at positions 3 and 7, each after three type-1 rows, so nine rows hold
        // seven articles.
        assertEquals(Arrays.asList(1, 1, 1, 2, 1, 1, 1, 2, 1), types(list));
        assertEquals("Visser tops the Test batting", texts(list, 0).get(0));
        // The type-2 row has no text, and row 4 holds the fourth article.
        assertTrue(texts(list, 3).isEmpty());
        assertEquals("Rain threatens the second T20", texts(list, 4).get(0));
    }

    @Test
    public void recentShowsOneRowPerMatchAndItsRowAndPointsTextOpenTheirScreens() {
        RecyclerView list = open(R.id.navigation_recent, R.id.rec_recent);
        assertEquals(Arrays.asList(0, 0, 0, 1, 0), types(list));
        assertEquals(Arrays.asList("Stand-in Cup 2026", "ODI", "Australia", "India", "1st ODI",
                "Eden Park, Auckland ( " + day(-3, "dd-MM-yyyy") + " )", "India XI won by 5 wickets", "Points Table"),
                texts(list, 0));
        assertEquals(Arrays.asList(R.drawable.logo_3, R.drawable.logo_1),
                flags(row(list, 0), R.id.firstTeamIcon, R.id.secondTeamIcon));
        // Row 1's sixth text is the venue with the date two days back. Its second team has no logo
        // of its own and gets default_icon.
        assertEquals("Lord's, London ( " + day(-2, "dd-MM-yyyy") + " )", texts(list, 1).get(5));
        assertEquals(Arrays.asList(R.drawable.logo_4, R.drawable.default_icon),
                flags(row(list, 1), R.id.firstTeamIcon, R.id.secondTeamIcon));

        row(list, 1).performClick();
        Intent scoreboard = shadowOf(main).getNextStartedActivity();
        assertEquals(RecentMatchFullScoreBoardActivity.class.getName(), scoreboard.getComponent().getClassName());
        // The recent row passes a RecentMatchModel with id 2002, the id ScoreBoardTest reads four
        // team entries for.
        assertEquals("2002", ((RecentMatchModel) scoreboard.getSerializableExtra(
                main.getString(R.string.bundle_recent_match_model))).getMatchId());
        // The Points Table text has its own click, which opens SeriesPointsActivity with the row's
        // tournament id instead of the scoreboard.
        row(list, 1).findViewById(R.id.txt_points_table).performClick();
        Intent points = shadowOf(main).getNextStartedActivity();
        assertEquals(SeriesPointsActivity.class.getName(), points.getComponent().getClassName());
        assertEquals("501", points.getStringExtra(main.getString(R.string.bundle_tournament_id)));
    }

    @Test
    public void moreShowsTheTeamAndPlayerRankings() {
        open(R.id.navigation_more, R.id.teamRankingsRV);
        // Player rankings load separately, so they are waited on after the team list.
        TestSupport.waitFor("player rankings", () -> recycler(R.id.playerRankingsRV).getAdapter() != null);
        TestSupport.layout(main.getWindow().getDecorView());
        RecyclerView teams = recycler(R.id.teamRankingsRV);
        RecyclerView players = recycler(R.id.playerRankingsRV);
        assertEquals("Team Rankings - ODI", ((TextView) main.findViewById(R.id.teamRankingsTitleTV)).getText().toString());
        assertEquals(5, teams.getAdapter().getItemCount());
        assertEquals(Arrays.asList("2", "Australia", "4830", "117"), texts(teams, 1));
        assertEquals("Player Rankings - Batting - ODI", ((TextView) main.findViewById(R.id.playerRankingsTitleTV)).getText().toString());
        assertEquals(3, players.getAdapter().getItemCount());
        assertEquals(Arrays.asList("1", "Arjun Mehta", "890"), texts(players, 0));
        // Player rows carry one country flag: Arjun Mehta's is logo_1 and Daan Visser's is the
        // default icon.
        assertEquals(Arrays.asList(R.drawable.logo_1), flags(row(players, 0), R.id.countryIV));
        assertEquals(Arrays.asList("3", "Daan Visser", "801"), texts(players, 2));
        assertEquals(Arrays.asList(R.drawable.default_icon), flags(row(players, 2), R.id.countryIV));
    }

    @Test
    public void aFailedCallShowsNoInternetWhoseYesRetriesUntilTheDataShows() throws Exception {
        start();
        // The proxy is set after start, so live line loads but the upcoming call fails.
        TestSupport.proxy(url -> null);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_upcoming);
        TestSupport.waitFor("No Internet", () -> noInternet() != null);
        TCIDialog first = noInternet();
        TestSupport.layout(first.getWindow().getDecorView());
        // The dialog's own texts in order: the title, the question, then No and Yes.
        assertEquals(Arrays.asList("No Internet", "Do you want to try again?", "No", "Yes"),
                TestSupport.texts(first.getWindow().getDecorView()));

        // Yes with the proxy still failing retries and yields a new dialog, with the first one
        // closed.
        first.findViewById(R.id.positiveBtn).performClick();
        TestSupport.waitFor("No Internet again", () -> noInternet() != null && noInternet() != first);
        assertFalse(first.isShowing());

        // Stopping the proxy lets the second dialog's Yes load the five upcoming rows and leaves
        // no No Internet dialog.
        direct();
        noInternet().findViewById(R.id.positiveBtn).performClick();
        TestSupport.waitFor("upcoming", () -> recycler(R.id.rec_upcoming).getAdapter() != null);
        assertEquals(5, recycler(R.id.rec_upcoming).getAdapter().getItemCount());
        assertNull(noInternet());
    }

    @Test
    public void offlineMatchDetailsShowNoInternetYesShowsTheMatchOnceBackAndNoClosesTheApp() {
        RecyclerView list = open(R.id.navigation_upcoming, R.id.rec_upcoming);
        row(list, 0).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();

        setOnline(false);
        // Built offline, the screen shows the dialog before any match text is set.
        ComingMatchesFullActivity full = Robolectric.buildActivity(ComingMatchesFullActivity.class, details).setup().get();
        TCIDialog dialog = noInternet();
        assertEquals("", ((TextView) full.findViewById(R.id.match_title)).getText().toString());
        setOnline(true);
        // Once back online, Yes fills the title at once, without idling the looper.
        dialog.findViewById(R.id.positiveBtn).performClick();
        assertEquals("Stand-in Cup 2026", ((TextView) full.findViewById(R.id.match_title)).getText().toString());
        assertNull(noInternet());

        setOnline(false);
        ComingMatchesFullActivity again = Robolectric.buildActivity(ComingMatchesFullActivity.class, details).setup().get();
        // No finishes this activity and starts MainActivity with the exit extra. A MainActivity
        // built with that extra finishes without setting up its navigation view.
        noInternet().findViewById(R.id.negativeBtn).performClick();
        assertTrue(again.isFinishing());
        Intent exit = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(exit.hasExtra(main.getString(R.string.bundle_exit_app)));
        MainActivity closing = Robolectric.buildActivity(MainActivity.class, exit).setup().get();
        assertTrue(closing.isFinishing());
        assertNull(closing.findViewById(R.id.navigation));
    }
}
