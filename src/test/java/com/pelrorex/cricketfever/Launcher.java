/*
 * Runs the app interactively under Robolectric: launch resolves the chosen launcher activity,
 * startActivity builds it and makes it current, and settle runs the looper and follows any
 * activity the app starts. print then writes the current screen's and shown dialogs' texts. Each
 * requested tap goes through find, which searches the same roots that print reads, then settles
 * and prints again. current changes whenever settle starts an activity, so every later step works
 * on the newest screen; lastToast keeps a toast from being printed twice.
 */
package com.pelrorex.cricketfever;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: the host's part under Robolectric, not run by the suite. It starts the stand-in
 * server and the manifest's MAIN/LAUNCHER activity named by -Dlauncher.activity (default
 * com.pelrorex.cricketfever.SplashScreen), lets the main looper run, starts whatever activity the
 * app asks for, and prints the text that the screen and any dialog show. -Dlauncher.tap="A,B"
 * taps the views showing those texts, one after the other, as a user would.
 *
 * mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false -Dlauncher.tap=Accept
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * Replaced by each startActivity; roots, print and find always read the newest activity.
     */
    private Activity current;
    /**
     * The last printed toast text; a toast with the same text is not printed again.
     */
    private String lastToast;

    @Test
    public void launch() throws Exception {
        TestSupport.startServer();
        String name = System.getProperty("launcher.activity", SplashScreen.class.getName());
        // Limited to the app's own package, so only its MAIN/LAUNCHER manifest entries match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Intent start = null;
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            // Matched by class name; if several entries match, the last one wins.
            if (info.activityInfo.name.equals(name)) {
                start = new Intent(main).setClassName(info.activityInfo.packageName, name);
            }
        }
        if (start == null) {
            throw new IllegalArgumentException(name + " is not a MAIN/LAUNCHER activity of the manifest");
        }
        startActivity(start);
        settle();
        print();
        String taps = System.getProperty("launcher.tap", "");
        // An empty property gives no taps, since splitting "" would give one empty tap.
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            View view = find(tap.trim());
            if (view == null) {
                System.out.println("== nothing shows \"" + tap.trim() + "\"");
                // Later taps are skipped once one text is not shown.
                break;
            }
            System.out.println("== tap \"" + tap.trim() + "\"");
            // The view showing the text may not be clickable itself, so the nearest clickable
            // ancestor is clicked; with none, the root is clicked.
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
            settle();
            print();
        }
    }

    private void startActivity(Intent intent) throws Exception {
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main looper for a few seconds of app time while the network answers, starting the
     * activities that the app asks for.
     */
    private void settle() throws Exception {
        // 40 rounds of 100 ms give 4 s of app time; each round's 25 ms sleep gives network threads
        // about 1 s of real time in all.
        for (int i = 0; i < 40; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
            // Starts from the current activity are checked first, then starts through the
            // application; at most one intent is followed per round.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // Intents with no component are taken from the queue but not started.
            if (next != null && next.getComponent() != null) {
                startActivity(next);
            }
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        // The screen comes first and then each showing dialog; find relies on this order so that a
        // dialog's view wins.
        roots.add(current.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        for (View root : roots) {
            // Laid out so lists bind their rows before texts are read.
            TestSupport.layout(root);
        }
        return roots;
    }

    private void print() {
        List<View> roots = roots();
        System.out.println("== " + current.getClass().getName() + (current.isFinishing() ? " (finished)" : ""));
        // The toast line is printed only when its text differs from the last one printed.
        if (ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(lastToast)) {
            lastToast = ShadowToast.getTextOfLatestToast();
            System.out.println("-- toast: " + lastToast);
        }
        for (int i = 0; i < roots.size(); i++) {
            // Root 0 is the screen; every later root is a dialog.
            if (i > 0) {
                System.out.println("-- dialog");
            }
            for (String text : TestSupport.texts(roots.get(i))) {
                System.out.println(text);
            }
        }
    }

    /** The last view showing the text: a dialog's before the screen's. */
    private View find(String text) {
        View found = null;
        for (View root : roots()) {
            View inRoot = find(root, text);
            // Each root that has a match replaces the earlier one, so the last root wins.
            found = inRoot != null ? inRoot : found;
        }
        return found;
    }

    private View find(View view, String text) {
        // A hidden or gone view is skipped together with everything under it.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Needs an exact match of the whole text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first, so within one root the first match in layout order is returned.
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
