/*
 * Hosts the app's bottom-navigation screens in one container and swaps in a fresh fragment for
 * each tab. At start-up it also prepares an interstitial ad, launches a rating prompt and
 * schedules a daily repeating broadcast alarm. The home tab shows a spinner, loads the
 * interstitial and shows it once loaded, and brings back the live-line list only after the ad is
 * closed or fails. The other tabs swap immediately.
 */
package com.pelrorex.cricketfever;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.erish.andialog.Andialog;
import com.erish.andialog.OnClickButtonListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelrorex.cricketfever.fragments.HomeFragment;
import com.pelrorex.cricketfever.fragments.LiveLineMatchesListFragment;
import com.pelrorex.cricketfever.fragments.MoreFragment;
import com.pelrorex.cricketfever.fragments.RecentMatchesFragment;
import com.pelrorex.cricketfever.fragments.UpcomingMatchesFragment;
import com.pelrorex.cricketfever.utility.MyNotificationPublisher;

import java.util.Calendar;
import java.util.Date;

public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    Fragment fragment;
    BottomNavigationView navigation;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    ProgressDialog progress;

    FirebaseAnalytics mFirebaseAnalytics;


    InterstitialAd mInterstitialAd;
    AdRequest adRequestInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "No" on the No Internet dialog comes back here with this extra: close the app.
        if (getIntent().hasExtra(getString(R.string.bundle_exit_app))) {
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);



        // Built once and reused by the home tab and loadAd. It cannot be cancelled, so it blocks
        // the screen until an ad callback dismisses it.
        progress = new ProgressDialog(this);
        progress.setMessage("Loading....");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progress.setIndeterminate(true);
        progress.setCancelable(false);

        navigation = findViewById(R.id.navigation);
        navigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        navigation.setOnNavigationItemSelectedListener(this);
        // The live-line list is the first screen and is also where the home tab lands after its
        // ad.
        loadFragment(new LiveLineMatchesListFragment());

        adRequestInterstitial = new AdRequest.Builder().build();
        // Built with the application context. The unit id is set here, before loadAd can ever run.
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial));


        //rating dialog

        Andialog.with(this)
                .setInstallDate(0)
                .setLaunchTimes(3)
                .setRemindInterval(1)
                .setShowNeutralButton(true)
                .setOnClickButtonListener(new OnClickButtonListener() {
                    @Override
                    public void onClickButton(int i) {

                    }
                })
                .launch();

        // Whether the dialog appears depends on the library's stored launch state. The click
        // listener above is empty, so its buttons run no code in this activity.
        Andialog.showRateDialogIfMeetsConditions(this);


        //daily Updates

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 18);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 0);
        // The target is 18:59:00 today. If that time has passed, for example on a launch at 20:10,
        // the target moves to 18:59 tomorrow so the first trigger is not in the past.
        if (calendar.getTime().compareTo(new Date()) < 0)
            calendar.add(Calendar.DAY_OF_MONTH, 1);

        Intent notificationIntent = new Intent(getApplicationContext(), MyNotificationPublisher.class);
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every launch.
        // setRepeating therefore replaces the earlier alarm instead of adding another.
        PendingIntent broadcast = PendingIntent.getBroadcast(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires at wall-clock time even if the device is asleep, then repeats every
        // INTERVAL_DAY after the first trigger.
        if (alarmManager != null)
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, broadcast);
    }

    /**
     * Only onAdLoaded calls this, so the ad has finished loading when show runs.
     */
    private void mShowAds() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show();
        }

    }

    /**
     * Every call installs a new listener on the single InterstitialAd, replacing the previous one.
     * Success and failure both dismiss the spinner, and success leads to onAdClosed once the user
     * dismisses the ad.
     */
    public void loadAd() {

        progress.show();

        mInterstitialAd.loadAd(adRequestInterstitial);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The live-line list replaces the current tab only after the ad goes away, so the
                // content stays unchanged while the ad is on screen.
                fragment = new LiveLineMatchesListFragment();
                loadFragment(fragment);

            }

            @Override
            public void onAdLoaded() {
                progress.dismiss();
                mShowAds();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // The error code is only logged. The user still reaches the live-line list, just
                // without an ad.
                progress.dismiss();
                Log.e("131check", "onAdFailedToLoad: " + i);
                fragment = new LiveLineMatchesListFragment();
                loadFragment(fragment);

            }
        });
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning true marks the tab as selected. For home, this happens before the ad
        // round-trip, so the highlight moves ahead of the content.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                progress.show();
                loadAd();
                return true;
            case R.id.navigation_upcoming:
                fragment = new UpcomingMatchesFragment();
                loadFragment(fragment);
                return true;
            case R.id.navigation_news:
                fragment = new HomeFragment();
                loadFragment(fragment);
                return true;
            case R.id.navigation_recent:
                fragment = new RecentMatchesFragment();
                loadFragment(fragment);
                return true;
            case R.id.navigation_more:
                fragment = new MoreFragment();
                loadFragment(fragment);
                return true;
        }
        // Unrecognised items return false, so the current selection stays as it was.
        return false;
    }

    /**
     * replace removes whatever occupies the container. Nothing goes on the back stack, so Back
     * leaves the activity. The interstitial's callbacks may call this after the user has left and
     * state has been saved, so the commit allows state loss; the fragment shows on return.
     */
    private void loadFragment(Fragment fragment) {
        // load fragment
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
