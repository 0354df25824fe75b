/*
 * Stand-in for the andialog rating library (no registry serves it): launch() counts launches and
 * keeps the install date in preferences; showRateDialogIfMeetsConditions shows the rate dialog
 * once the configured launches, install days and remind interval are reached, until the user
 * rates or declines.
 */
package com.erish.andialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public class Andialog {
    private static final String PREFS = "andialog";
    private static final String KEY_INSTALL_DATE = "install_date";
    private static final String KEY_LAUNCH_TIMES = "launch_times";
    private static final String KEY_REMIND_DATE = "remind_date";
    private static final String KEY_SHOW_AGAIN = "show_again";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** The configuration of the latest with(...) call, read by showRateDialogIfMeetsConditions. */
    private static Andialog current;

    private final SharedPreferences prefs;
    private int installDays = 10;
    private int launchTimes = 10;
    private int remindInterval = 1;
    private boolean showNeutralButton = true;
    private OnClickButtonListener listener;

    private Andialog(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static Andialog with(Context context) {
        current = new Andialog(context);
        return current;
    }

    public Andialog setInstallDate(int days) {
        installDays = days;
        return this;
    }

    public Andialog setLaunchTimes(int times) {
        launchTimes = times;
        return this;
    }

    public Andialog setRemindInterval(int days) {
        remindInterval = days;
        return this;
    }

    public Andialog setShowNeutralButton(boolean show) {
        showNeutralButton = show;
        return this;
    }

    public Andialog setOnClickButtonListener(OnClickButtonListener listener) {
        this.listener = listener;
        return this;
    }

    /** Counts this launch; the first launch also stores the install date. */
    public void launch() {
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(KEY_INSTALL_DATE)) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        editor.apply();
    }

    public static boolean showRateDialogIfMeetsConditions(Activity activity) {
        if (current == null || !current.meetsConditions()) {
            return false;
        }
        current.show(activity);
        return true;
    }

    private boolean meetsConditions() {
        long now = System.currentTimeMillis();
        return prefs.getBoolean(KEY_SHOW_AGAIN, true)
                && prefs.getInt(KEY_LAUNCH_TIMES, 0) >= launchTimes
                && now - prefs.getLong(KEY_INSTALL_DATE, now) >= installDays * DAY_MILLIS
                && (!prefs.contains(KEY_REMIND_DATE) || now - prefs.getLong(KEY_REMIND_DATE, now) >= remindInterval * DAY_MILLIS);
    }

    private void show(Activity activity) {
        DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEUTRAL) {
                    prefs.edit().putLong(KEY_REMIND_DATE, System.currentTimeMillis()).apply();
                } else {
                    prefs.edit().putBoolean(KEY_SHOW_AGAIN, false).apply();
                }
                if (listener != null) {
                    listener.onClickButton(which);
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy using this app, would you mind taking a moment to rate it?")
                .setPositiveButton("Rate It Now", onClick)
                .setNegativeButton("No, Thanks", onClick)
                .setCancelable(false);
        if (showNeutralButton) {
            builder.setNeutralButton("Remind Me Later", onClick);
        }
        builder.show();
    }
}
