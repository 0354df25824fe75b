/*
 * Shows one upcoming match passed in the launching intent, with a live countdown to its start.
 * onCreate reads the serialized match model, builds dateStop from its date and GMT time, binds the
 * views and calls checknetwork. When the device is online and a model is present, checknetwork
 * fills the text fields and starts a self-restarting one-second timer that redraws the countdown
 * each cycle. Otherwise it shows a no-internet dialog whose button retries checknetwork. onDestroy
 * cancels the current timer.
 */
package com.pelrorex.cricketfever.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.model.response.comingmatches.ComingMatchesModel;
import com.pelrorex.cricketfever.network.CheckNetwork;
import com.pelrorex.cricketfever.utility.DialogUtils;
import com.pelrorex.cricketfever.utility.TCIDialog;
import com.pelrorex.cricketfever.utility.TCILogger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class ComingMatchesFullActivity extends BaseActivity {

    TextView match_title, match_type, matchDate, matchISTTime, matchGMTTime, matchLocalTime, matchLocation, countdowntimer;
    TextView timer_days,timer_hrs,timer_mints,timer_sec;
    /**
     * Match start as "date GMT-time". countdownTime parses it with the dd-MM-yy HH:mm:ss pattern,
     * so the model's values must fit that format.
     */
    String dateStop;
    public CountDownTimer cmming_timer;
    private ProgressBar progressBar;
    CheckNetwork checkNetwork = new CheckNetwork();
    private ComingMatchesModel comingMatchesModel = null;
    final Context context = this;
    public Boolean isInternet_available = false;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coming_matches_full);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("Coming Match Details");
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_arrow));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            comingMatchesModel = (ComingMatchesModel) extras.getSerializable(getString(R.string.bundle_coming_match_model));
            dateStop = comingMatchesModel.getMatchDate() + " " + comingMatchesModel.getMatchGMTTime();
        }
        match_title = findViewById(R.id.match_title);
        match_type = findViewById(R.id.match_type);
        matchDate = findViewById(R.id.cmminmatch_date);
        matchLocalTime = findViewById(R.id.cmminmatch_localtime);
        matchISTTime = findViewById(R.id.cmminmatch_isttime);
        matchLocation = findViewById(R.id.cmminmatch_location);
        timer_days = findViewById(R.id.timer_days);
        timer_hrs = findViewById(R.id.timer_hrs);
        timer_mints = findViewById(R.id.timer_mints);
        timer_sec = findViewById(R.id.timer_sec);
        progressBar = findViewById(R.id.cmmingfull_progressBar);
        // The spinner stays visible until checknetwork reaches either branch.
        progressBar.setVisibility(View.VISIBLE);
        checknetwork();
    }

    /**
     * Retries go back through the dialog button, and each offline attempt opens a new dialog. A
     * missing model also takes the dialog branch, even when the device is online.
     */
    public void checknetwork(){
        isInternet_available = checkNetwork.isOnline(getApplicationContext());
        if (isInternet_available && comingMatchesModel!=null){
            match_title.setText(comingMatchesModel.getTournamentName());
            match_type.setText(comingMatchesModel.getTor_type());
            matchDate.setText(comingMatchesModel.getMatchDate());
            matchLocalTime.setText(comingMatchesModel.getMatchLocalTime() + "/" +  comingMatchesModel.getMatchGMTTime());
            matchISTTime.setText(comingMatchesModel.getMatchISTTime());
            matchLocation.setText(comingMatchesModel.getLocation());
            progressBar.setVisibility(View.INVISIBLE);
            // Draws the countdown at once so the fields are filled before the first timer tick.
            countdownTime();
            refreshtimer();
        }else {
            progressBar.setVisibility(View.INVISIBLE);
            DialogUtils.showNoInternetDialog(ComingMatchesFullActivity.this, new TCIDialog.OnClickListener() {
                @Override
                public void onClick(TCIDialog dialog, View parentView) {
                    dialog.dismiss();
                    checknetwork();
                }
            });
        }
    }

    /**
     * A one-second CountDownTimer ticks once when started and then finishes. onFinish builds a new
     * timer, so the countdown refreshes about every second. Only the latest timer is kept in
     * cmming_timer, and that is the one onDestroy cancels.
     */
    public void refreshtimer() {
        cmming_timer = new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
                isInternet_available = checkNetwork.isOnline(getApplicationContext());
                if (isInternet_available){
                    countdownTime();
                }else {
                    // While the device is offline, a toast appears on every cycle, so it repeats
                    // each second until the connection returns.
                    Toast.makeText(getApplicationContext(), "Please check Network Connection", Toast.LENGTH_SHORT).show();
                }
            }

            public void onFinish() {
                refreshtimer();
            }
        }.start();
    }

    public void countdownTime() {
        // The current time is formatted in GMT and then reparsed with a default-zone format.
        // dateStop is parsed by the same format, so both values carry the same offset and their
        // difference equals the GMT gap.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String currentDateandTime = sdf.format(new Date());
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
        try {
            Date currentDate = format.parse(currentDateandTime);
            Date date = format.parse(dateStop);
            if (currentDate.before(date)) {
                long diff = date.getTime() - currentDate.getTime();
                // Splits the millisecond gap into units. For example, a diff of 90061000 gives 1
                // second, 1 minute, 1 hour (25 % 24) and 1 day.
                long seconds = (diff / 1000) % 60;
                long minutes = (diff / (60 * 1000)) % 60;
                long hours = (diff / (60 * 60 * 1000)) % 24;
                long days = diff / (24 * 60 * 60 * 1000);

                timer_days.setText(String.valueOf(days));
                timer_hrs.setText(String.valueOf(hours));
                timer_mints.setText(String.valueOf(minutes));
                timer_sec.setText(String.valueOf(seconds));
            } else {
                timer_days.setText("00");
                timer_hrs.setText("00");
                timer_mints.setText("00");
                timer_sec.setText("00");
            }
        }catch (Exception e){
            TCILogger.error(e);
        }
    }

    @Override
    protected void onDestroy() {
        if (cmming_timer != null) cmming_timer.cancel();
        super.onDestroy();
    }
}
