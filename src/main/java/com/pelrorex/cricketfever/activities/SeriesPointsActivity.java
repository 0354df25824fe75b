/*
 * Shows tournament points tables as swipeable tabs, one for each Tournament entry in the response
 * that has teams. onCreate calls makeRequest when the intent has extras; this opens the loading
 * dialog and enqueues a Retrofit call. TournamentPointsCallback closes the dialog on either
 * outcome. A usable body goes to setupViewPager, after which the tabs are bound to the pager. On
 * failure, ErrorHandler is given this activity as its IOnNetworkCheck, so onRetry can issue the
 * same request again.
 */
package com.pelrorex.cricketfever.activities;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.adapter.ViewPagerAdapter;
import com.pelrorex.cricketfever.fragments.TournamentPointsFragment;
import com.pelrorex.cricketfever.interfaces.IOnNetworkCheck;
import com.pelrorex.cricketfever.model.response.tournamentpoints.Tournament;
import com.pelrorex.cricketfever.model.response.tournamentpoints.TournamentPointsResponse;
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

public class SeriesPointsActivity extends BaseActivity implements IOnNetworkCheck {

    private String tournamentId;
    TabLayout  seriesTabs;
    ViewPager  pointsViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_points);
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made and the screen stays empty; with extras the request is
        // made even when the tournament id extra is absent and tournamentId is null.
        if (bundle != null) {
            tournamentId = bundle.getString(getString(R.string.bundle_tournament_id));
            // The request starts before the pager and tabs are looked up below, and the callback
            // uses them, so it depends on the callback being delivered after onCreate has
            // returned.
            makeRequest();
        }
        pointsViewpager = findViewById(R.id.pointsViewpager);
        seriesTabs = findViewById(R.id.seriesTabs);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("Series Points");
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

    private void makeRequest() {
        // Assigns the inherited progressDialog so that dismissDialog in either callback method
        // closes it.
        progressDialog = CommonMethods.getProgressDialog(this, getString(R.string.loading_please_wait));
        ApiInterface apiInterface = ApiClient.getXmlClient().create(ApiInterface.class);
        RequestPackage rp = new RequestPackage();
        rp.setMethod("GET");
        rp.setUri(getString(R.string.Feed_Url));
        rp.setParam("key", "YOUR_FEED_API_KEY");
        rp.setParam("format", "json");
        rp.setParam("type", "tournamentpoints");
        rp.setParam("tournamentid", tournamentId);

        // The full URL that CommonMethods.getUrl builds from rp is passed to the interface method.
        Call<TournamentPointsResponse> tournamentPointsResponseCall = apiInterface.getTournamentPoints(CommonMethods.getUrl(rp));
        tournamentPointsResponseCall.enqueue(new TournamentPointsCallback());
    }

    /**
     * Tournaments whose team list is null or empty get no tab. For example, three entries with one
     * lacking teams give two tabs and an offscreen limit of 2, so every page stays created.
     */
    private void setupViewPager(ArrayList<Tournament> tournamentList) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        for (Tournament tournament : tournamentList) {
            if (tournament.getTeamsList() != null && tournament.getTeamsList().size() > 0)
                adapter.addFragment(TournamentPointsFragment.newInstance(tournament.getTeamsList()), tournament.getTitle());
        }
        pointsViewpager.setOffscreenPageLimit(adapter.getCount());
        pointsViewpager.setAdapter(adapter);
        pointsViewpager.getAdapter().notifyDataSetChanged();
    }

    /**
     * IOnNetworkCheck is the listener type handed to ErrorHandler; this repeats the whole request,
     * including a fresh loading dialog.
     */
    @Override
    public void onRetry() {
        makeRequest();
    }

    @Override
    public void onExit() {
    }

    class TournamentPointsCallback implements Callback<TournamentPointsResponse>{
        @Override
        public void onResponse(Call<TournamentPointsResponse> call, Response<TournamentPointsResponse> response) {
            // Closed first, so the dialog ends whatever the response holds; a failed status or
            // empty body shows nothing to the user.
            dismissDialog();
            if (response.isSuccessful() && response.body() != null) {
                TournamentPointsResponse tournamentPointsResponse = response.body();
                if (tournamentPointsResponse != null && tournamentPointsResponse.getTournamentList() != null) {
                    ArrayList<Tournament> tournamentArrayList = tournamentPointsResponse.getTournamentList();
                    if (tournamentArrayList != null) {
                        setupViewPager(tournamentArrayList);
                        // Tabs are bound only after the adapter is set, so they take their titles
                        // from the fragments added in setupViewPager.
                        seriesTabs.setupWithViewPager(pointsViewpager);
                    }

                }
            }else {
                // query is left out so the API key is not logged
                TCILogger.info("URL:::"+ call.request().url().newBuilder().query(null).build());
            }
        }

        @Override
        public void onFailure(Call<TournamentPointsResponse> call, Throwable t) {
            // On a transport failure the dialog is closed, ErrorHandler decides what to show, and
            // the URL is logged without its query.
            dismissDialog();
            ErrorHandler.onHandle(SeriesPointsActivity.this,SeriesPointsActivity.this,t);
            TCILogger.info("on Failure"+call.request().url().newBuilder().query(null).build());
            TCILogger.error("Error::"+t);
        }
    }
}
