/*
 * Runs HomeActivity and SplashScreen under Robolectric against the server TestSupport starts,
 * driving clicks and the main looper by hand. Each home test builds the activity through open,
 * which also drains queued main-thread work, then checks views, the shown fragment or started
 * intents. Network answers arrive asynchronously, so checks that depend on them poll with
 * TestSupport.waitFor instead of asserting at once.
 */
package com.pelrorex.cricfever.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.pelrorex.cricfever.livescores.fragments.LivelineFragment;
import com.pelrorex.cricfever.livescores.fragments.MatchStatsFragment;
import com.pelrorex.cricfever.livescores.fragments.PlayingXiFragment;
import com.pelrorex.cricfever.livescores.fragments.UpcomingMatchFragment;
import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopProxy();
    }

    private static HomeActivity open(Intent intent) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // setup() takes the activity through create and resume, but work posted to the main looper
        // only runs once the looper is idled here.
        shadowOf(getMainLooper()).idle();
        return home;
    }

    private static Intent intent() {
        // The match id goes in as an int; the first test expects HomeActivity.MatchId to hold it
        // as the text "6054".
        return new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("match_id", 6054);
    }

    private static Class<?> shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.main_container).getClass();
    }

    @Test
    public void titleBannerAndBottomNavigationSwapTheFourFragments() {
        HomeActivity home = open(intent());
        // Without a promotion extra the promo text stays hidden and the banner holds an AdView.
        assertEquals("6054", HomeActivity.MatchId);
        assertEquals("Cricket Fever", ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString());
        ViewGroup banner = home.findViewById(R.id.adView);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, home.findViewById(R.id.txt_promo_text).getVisibility());
        assertEquals(LivelineFragment.class, shown(home));

        // The user moves on before any answer arrives; each answer still reaches its (now
        // hidden) fragment's views without stopping the app.
        List<View> views = new ArrayList<>(Collections.singletonList(home.findViewById(R.id.tournamentName)));
        // The three arrays line up by index: clicking items[i] must show fragments[i], whose view
        // content[i] is then recorded.
        int[] items = {R.id.navigation_playing11, R.id.navigation_upcoming, R.id.navigation_stats, R.id.navigation_home};
        int[] content = {R.id.tabLayout, R.id.rec_upcoming_matches, R.id.matchDetail, R.id.tournamentName};
        Class<?>[] fragments = {PlayingXiFragment.class, UpcomingMatchFragment.class, MatchStatsFragment.class, LivelineFragment.class};
        for (int i = 0; i < items.length; i++) {
            home.findViewById(items[i]).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(fragments[i], shown(home));
            // views is offset by one: index 0 holds the first live line's tournamentName, so
            // fragment i's view sits at i + 1, for example the TabLayout at 1.
            views.add(home.findViewById(content[i]));
        }
        // Each recorded view must fill in even though all but the last fragment are no longer
        // shown; the TabLayout must reach exactly two tabs and the stats list must get an adapter.
        TestSupport.waitFor("every tab's answer", () -> ((TextView) views.get(0)).length() > 0
                && ((TabLayout) views.get(1)).getTabCount() == 2 && ((RecyclerView) views.get(2)).getAdapter() != null
                && ((TextView) views.get(3)).length() > 0 && ((TextView) views.get(4)).length() > 0);
    }

    @Test
    public void promotionShowsTextAndIconInsteadOfTheBannerAndItsTapOpensTheLink() {
        HomeActivity home = open(intent().putExtra("promotion", 1).putExtra("promotion_text", "Play the quiz")
                .putExtra("promotion_link", "http://127.0.0.1:8089/quiz"));
        TextView promotion = home.findViewById(R.id.txt_promo_text);
        assertEquals(View.VISIBLE, promotion.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_ads_icon).getVisibility());
        assertEquals("Play the quiz", promotion.getText().toString());
        // With a promotion the banner container is left with no child view.
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.adView)).getChildCount());

        promotion.performClick();
        // Waiting for the live line's answer lets its request complete before the started intent
        // is checked.
        TestSupport.waitFor("the live line", () -> ((TextView) home.findViewById(R.id.tournamentName)).length() > 0);
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://127.0.0.1:8089/quiz", link.getDataString());
    }

    @Test
    public void splashCallsUpcomingMatchesOnTheChatServerAndOpensHomeAfterOneSecondEvenWhenTheCallFails() throws Exception {
        // Every proxied URL gets a null answer, the failing call the test name refers to.
        TestSupport.proxy(url -> null);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The call is recorded asynchronously, so the test polls the proxied list for up to 10
        // seconds before reading its first entry.
        long deadline = System.currentTimeMillis() + 10_000;
        while (TestSupport.proxied.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals("GET " + splash.getString(R.string.Base_Url_CHAT) + "upcomingMatches/", TestSupport.proxied.get(0));

        // After 900 ms nothing has started; 200 ms more brings the clock to 1100 ms, past the
        // one-second delay, when HomeActivity must start and the splash must finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
