/*
 * Shows a series' statistics in one tab per match type found in the tournament's schedule.
 * onCreate calls makeRequest only when the intent carries a tournament id. The request asks the
 * schedule feed for that tournament's matches, and SeriesStatsCallback closes the loading dialog
 * on either outcome. From a non-empty match list the callback sets the heading and collects the
 * distinct match types. setupViewPager then creates a SeriesStatFragment for each type with the
 * same tournamentId. On failure ErrorHandler receives this activity as its IOnNetworkCheck, so
 * onRetry can repeat the request.
 */
package com.pelrorex.cricketfever.activities;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.adapter.ViewPagerAdapter;
import com.pelrorex.cricketfever.fragments.SeriesStatFragment;
import com.pelrorex.cricketfever.interfaces.IOnNetworkCheck;
import com.pelrorex.cricketfever.model.response.seriesfixturedetails.Match;
import com.pelrorex.cricketfever.model.response.seriesfixturedetails.Schedule;
import com.pelrorex.cricketfever.model.response.seriesfixturedetails.SeriesFixtureDetailsResponse;
import com.pelrorex.cricketfever.network.RequestPackage;
import com.pelrorex.cricketfever.retrofit.ApiClient;
import com.pelrorex.cricketfever.retrofit.ApiInterface;
import com.pelrorex.cricketfever.retrofit.ErrorHandler;
import com.pelrorex.cricketfever.utility.CommonMethods;
import com.pelrorex.cricketfever.utility.TCILogger;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesStatsActivity extends BaseActivity implements IOnNetworkCheck {

    TabLayout matchTypeTabs;
    ViewPager matchTypeViewpager;
    TextView titleTV;
    private String tournamentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_stats);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tournamentId = bundle.getString(getString(R.string.bundle_tournament_id));
            // A missing id skips the request and leaves an empty screen with no dialog; when the
            // request is made it starts before the views below are looked up, and the callback
            // uses them afterwards.
            if (tournamentId != null)
                makeRequest();
        }
        matchTypeTabs = findViewById(R.id.matchTypeTabs);
        matchTypeViewpager = findViewById(R.id.matchTypeViewpager);
        titleTV = findViewById(R.id.titleTV);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("Series Stats");
        setSupportActionBar(toolbar);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_back_arrow);
        toolbar.setNavigationIcon(drawable);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the homeAsUp id is handled, as a back press; every other item falls through to the
        // superclass.
        switch (item.getItemId()){
            case R.id.homeAsUp:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Each tab gets its match type both as title and as fragment argument, and the offscreen limit
     * equals the number of types, so all pages stay created.
     */
    private void setupViewPager(ArrayList<String> matchTypes) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        for (String matchType : matchTypes) {
            adapter.addFragment(SeriesStatFragment.newInstance(matchType, tournamentId), matchType);
        }
        matchTypeViewpager.setOffscreenPageLimit(matchTypes.size());
        matchTypeViewpager.setAdapter(adapter);
        matchTypeViewpager.getAdapter().notifyDataSetChanged();
    }

    private void makeRequest() {
        // Assigns the inherited progressDialog so that dismissDialog in either callback method
        // closes it.
        progressDialog = CommonMethods.getProgressDialog(this, getString(R.string.loading_please_wait));
        ApiInterface apiInterface = ApiClient.getJsonClient().create(ApiInterface.class);

        RequestPackage rp = new RequestPackage();
        rp.setMethod("GET");
        rp.setUri(getString(R.string.Feed_Url));
        rp.setParam("key", "YOUR_FEED_API_KEY");
        rp.setParam("format", "json");
        // Requests the schedule type with status all and period 100; the tab list is built from
        // whatever matches this returns for the tournament.
        rp.setParam("type", "schedule");
        rp.setParam("period", "100");
        rp.setParam("tournamentid", tournamentId);
        rp.setParam("status", "all");

        Call<SeriesFixtureDetailsResponse> fixtureDetailsResponseCall = apiInterface.getSeriesFixtureMatches(CommonMethods.getUrl(rp));
        fixtureDetailsResponseCall.enqueue(new SeriesStatsCallback());
    }

    class SeriesStatsCallback implements Callback<SeriesFixtureDetailsResponse>{
        @Override
        public void onResponse(Call<SeriesFixtureDetailsResponse> call, Response<SeriesFixtureDetailsResponse> response) {
            // Closed first, so the dialog ends whatever the response holds.
            dismissDialog();
            if (response.isSuccessful() && response.body() != null) {
                SeriesFixtureDetailsResponse fixtureDetailsResponse = response.body();
                if (fixtureDetailsResponse != null) {
                    Schedule schedule = fixtureDetailsResponse.getSchedule();
                    // A null schedule or a missing or empty match list leaves the heading and
                    // pager untouched, with no message shown.
                    if (schedule != null && schedule.getMatchesList() != null && !schedule.getMatchesList().isEmpty()) {
                        ArrayList<String> matchTypes = new ArrayList<>();
                        // The heading is taken from the first match only.
                        titleTV.setText(schedule.getMatchesList().get(0).getTournamentName());
                        for (Match match : schedule.getMatchesList()) {
                            // Keeps each type once, in first-seen order: types A, B, A, C give
                            // tabs A, B, C.
                            if (!matchTypes.contains(match.getType())) {
                                matchTypes.add(match.getType());
                            }
                        }
                        setupViewPager(matchTypes);
                        matchTypeTabs.setupWithViewPager(matchTypeViewpager);
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<SeriesFixtureDetailsResponse> call, Throwable t) {
            // ErrorHandler gets this activity both as the context and as the IOnNetworkCheck
            // listener whose onRetry repeats the request.
            dismissDialog();
            ErrorHandler.onHandle(SeriesStatsActivity.this,SeriesStatsActivity.this,t);
            // query is left out so the API key is not logged
            TCILogger.info("on Failure"+call.request().url().newBuilder().query(null).build());
        }
    }

    @Override
    public void onRetry() {
        makeRequest();
    }

    @Override
    public void onExit() {
    }
}
