/*
 * Shows the splash layout, starts an upcoming-matches request whose result is ignored, and opens
 * HomeActivity after the delay, then finishes itself. HomeActivity gets no extras, so it reads
 * match id 0 and shows a banner ad.
 */
package com.pelrorex.cricfever.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.pelrorex.cricfever.model.newclasss.GetUpcomingMatchesPojo;
import com.pelrorex.cricfever.network.ApiCall;
import com.pelrorex.cricfever.utility.BaseActivity;
import com.pelrorex.cricketfever.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends BaseActivity {

    /**
     * Delay in milliseconds, passed to postDelayed.
     */
    int SPLASH_TIME_OUT = 1000;

    Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Runs before the timer starts. The request only goes out when checkInternetConnection()
        // returns true.
        mTempCall();

        initUI();
    }

    private void initUI() {

        handler = new Handler();

        startTimer();
    }

    private void startTimer() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashScreen.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Leaving the splash within the delay cancels the switch to HomeActivity.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Builds a Retrofit client on the Base_Url_CHAT string resource and enqueues
     * getUpcomingMatches asynchronously. Both callbacks are empty, and any exception while
     * building the call is swallowed, so this never changes what the splash shows or how long it
     * stays.
     */
    private void mTempCall() {
        try {
            if (checkInternetConnection()) {
                Call<GetUpcomingMatchesPojo> response = retrofitCall(getString(R.string.Base_Url_CHAT)).create(ApiCall.class).getUpcomingMatches();
                response.enqueue(new Callback<GetUpcomingMatchesPojo>() {
                    @Override
                    public void onResponse(Call<GetUpcomingMatchesPojo> call, Response<GetUpcomingMatchesPojo> response) {

                    }

                    @Override
                    public void onFailure(Call<GetUpcomingMatchesPojo> call, Throwable t) {

                    }
                });
            }
        } catch (Exception e) {

        }
    }
}
