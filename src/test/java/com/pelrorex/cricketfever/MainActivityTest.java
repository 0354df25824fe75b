/*
 * Robolectric tests of MainActivity with the StubServer started before each. They cover bottom
 * navigation from news to the live line, during which main.progress shows, and the same switch
 * interrupted by leaving the app. They also cover the rating prompt on the third launch and the
 * daily alarm that posts a notification opening MainActivity. The fragment in R.id.container, read
 * through shown, is how each navigation test knows which screen is on.
 */
package com.pelrorex.cricketfever;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelrorex.cricketfever.fragments.HomeFragment;
import com.pelrorex.cricketfever.fragments.LiveLineMatchesListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * The fragment now in the container, or null.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void homeItemGoesThroughTheFailedInterstitialToLiveLine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        // News is selected first, so the later home selection is a change of screen.
        navigation.setSelectedItemId(R.id.navigation_news);
        TestSupport.waitFor("news", () -> shown(main) instanceof HomeFragment
                && ((RecyclerView) main.findViewById(R.id.rec_main)).getAdapter() != null);

        navigation.setSelectedItemId(R.id.navigation_home);
        // Checked right after selecting, before the looper runs: the dialog must already be
        // showing.
        assertTrue(main.progress.isShowing());
        TestSupport.waitFor("live line", () -> shown(main) instanceof LiveLineMatchesListFragment
                && ((RecyclerView) main.findViewById(R.id.rec_live_line_match_list)).getAdapter() != null);
        // Hidden once the live-line list has its adapter.
        assertFalse(main.progress.isShowing());
        TestSupport.layout(main.getWindow().getDecorView());
        assertTrue(TestSupport.texts(main.findViewById(R.id.container)).contains("Stand-in Cup 2026, 5th Match"));
    }

    @Test
    public void liveLineShowsOnReturnWhenTheUserLeftWhileTheInterstitialLoaded() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_news);
        shadowOf(getMainLooper()).idle();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_home);
        // The user leaves right after tapping home; the looper then runs while the activity is
        // stopped with its state saved.
        controller.pause().saveInstanceState(new Bundle()).stop();
        shadowOf(getMainLooper()).idle();
        controller.start().resume();
        // On return the live line must be in the container, so whatever could not be done while
        // stopped has to be done after resume.
        TestSupport.waitFor("live line", () -> shown(main) instanceof LiveLineMatchesListFragment
                && ((RecyclerView) main.findViewById(R.id.rec_live_line_match_list)).getAdapter() != null);
    }

    @Test
    public void ratingPromptShowsAtTheThirdLaunch() {
        // Three launches in one test, because stored app state is reset between tests.
        for (int launch = 1; launch <= 3; launch++) {
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(getMainLooper()).idle();
            // null means no alert dialog was shown on this launch.
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            if (launch < 3) {
                assertNull(latest);
            } else {
                assertTrue(latest.isShowing());
                assertEquals("Rate this app", shadowOf(latest).getTitle().toString());
            }
        }
    }

    @Test
    public void dailyAlarmAtNext1859PostsTheAlertThatOpensMainActivity() throws Exception {
        // Taken before setup so the trigger window below starts no later than the alarm was set.
        long before = System.currentTimeMillis();
        Robolectric.buildActivity(MainActivity.class).setup();
        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The next 18:59 falls within one day of now, with 1 s of slack; set at 20:00, for
        // example, it is 18:59 the next day, 22 h 59 min later.
        assertTrue(alarm.getTriggerAtMs() >= before - 1000
                && alarm.getTriggerAtMs() <= before + AlarmManager.INTERVAL_DAY + 1000);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(18, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(59, at.get(Calendar.MINUTE));
        assertEquals(0, at.get(Calendar.SECOND));

        // Sending the alarm's PendingIntent as the system would should post exactly one
        // notification.
        alarm.operation.send();
        shadowOf(getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification alert = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Cricket Match Alert!", alert.extras.getString(Notification.EXTRA_TITLE));
        // The notification's channel must exist, or the system will not show it on Android 8 and
        // later.
        assertNotNull(notifications.getNotificationChannel(alert.getChannelId()));

        // The shadow application records the activity that the notification's intent starts.
        alert.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }
}
