/*
 * Robolectric tests of SplashScreen: after launch it shows a terms AlertDialog. Accept starts
 * MainActivity after a delay of about 3 s and finishes the splash; Cancel finishes it without
 * starting anything. launchAndGetTerms returns the dialog and fills the array so a test can also
 * reach the activity.
 */
package com.pelrorex.cricketfever;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * The one-element array returns the activity alongside the dialog.
     */
    private AlertDialog launchAndGetTerms(SplashScreen[] started) {
        started[0] = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Runs the posted work that shows the terms dialog.
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void termsShowThreeLinesAndAcceptOpensMainActivityAfterThreeSeconds() {
        SplashScreen[] splash = new SplashScreen[1];
        AlertDialog dialog = launchAndGetTerms(splash);
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message.contains("you must first agree to the Terms"));
        assertTrue(message.contains("Users agree to abide by these Terms and Conditions"));
        assertTrue(message.contains("restricting, suspending, or terminating any User's access"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 2.9 s later nothing has started; at 3.1 s MainActivity has, so the delay lies between
        // the two.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash[0]).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash[0]).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once MainActivity is started.
        assertTrue(splash[0].isFinishing());
    }

    @Test
    public void cancelClosesTheSplash() {
        SplashScreen[] splash = new SplashScreen[1];
        AlertDialog dialog = launchAndGetTerms(splash);
        assertFalse(splash[0].isFinishing());
        // Cancel finishes the splash and starts no activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(splash[0].isFinishing());
        assertNull(shadowOf(splash[0]).getNextStartedActivity());
    }
}
