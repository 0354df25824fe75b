/*
 * Loads statistics for one tournament and shows them in two tabs: the players as received under
 * most runs, and a copy sorted by wickets under most wickets. newInstance puts the match type and
 * tournament id into the arguments, onCreate reads them back, and onActivityCreated calls
 * makeRequest. makeRequest shows a dialog, builds the query and enqueues TournamentStatsCallback.
 * On success the callback hands the players to setupViewPager, which fills a ViewPagerAdapter and
 * links it to the TabLayout. On failure ErrorHandler receives the fragment itself as the
 * IOnNetworkCheck, so onRetry repeats the request.
 */
package com.pelrorex.cricketfever.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.adapter.ViewPagerAdapter;
import com.pelrorex.cricketfever.interfaces.IOnNetworkCheck;
import com.pelrorex.cricketfever.model.response.tournamentstats.Player;
import com.pelrorex.cricketfever.model.response.tournamentstats.TournamentStatsResponse;
import com.pelrorex.cricketfever.network.RequestPackage;
import com.pelrorex.cricketfever.retrofit.ApiClient;
import com.pelrorex.cricketfever.retrofit.ApiInterface;
import com.pelrorex.cricketfever.retrofit.ErrorHandler;
import com.pelrorex.cricketfever.utility.CommonMethods;
import com.pelrorex.cricketfever.utility.TCILogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesStatFragment extends BaseFragment implements IOnNetworkCheck {
    private static final String TOURNAMENT_ID = "tournamentId";
    private static final String MATCH_TYPE = "matchType";

    TabLayout statsTabs;
    ViewPager statsViewpager;

    /**
     * Both fields are set in onCreate and stay null when the fragment has no arguments.
     */
    private String tournamentId;
    private String matchType;

    public static SeriesStatFragment newInstance(final String matchType, final String tournamentId) {
        SeriesStatFragment fragment = new SeriesStatFragment();
        Bundle args = new Bundle();
        args.putString(MATCH_TYPE, matchType);
        args.putString(TOURNAMENT_ID, tournamentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {

            matchType = bundle.getString(MATCH_TYPE);
            tournamentId = bundle.getString(TOURNAMENT_ID);

        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_series_stats, container, false);
        statsTabs = view.findViewById(R.id.statsTabs);
        statsViewpager = view.findViewById(R.id.statsViewpager);

        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Started here, after onCreateView, so statsTabs and statsViewpager already exist when the
        // response is handled.
        makeRequest();

    }

    private void makeRequest() {

        // The dialog stays up until either callback method calls dismissDialog.
        progressDialog = CommonMethods.getProgressDialog(activity, getString(R.string.loading_please_wait));
        ApiInterface client = ApiClient.getJsonClient().create(ApiInterface.class);

        RequestPackage rp = new RequestPackage();
        rp.setMethod("GET");
        rp.setUri(getString(R.string.Feed_Url));
        rp.setParam("key", "YOUR_API_KEY");
        rp.setParam("format", "json");
        rp.setParam("type", "tournamentstats");
        rp.setParam("period", "100");
        rp.setParam("tournamentid", tournamentId);

        // matchType must not be null, since a switch on a null String throws NullPointerException.
        // "T20" sends matchtype=t20, and any label other than the three cases sends no matchtype
        // at all.
        switch (matchType) {
            case "Test Match":
                rp.setParam("matchtype", "test");
                break;
            case "T20":
                rp.setParam("matchtype", "t20");
                break;
            case "ODI":
                rp.setParam("matchtype", "odi");
                break;
        }
        Call<TournamentStatsResponse> listCall = client.getTournamentStats(CommonMethods.getUrl(rp));

        listCall.enqueue(new TournamentStatsCallback());

    }

    private void setupViewPager(ArrayList<Player> players) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        // A copy is sorted so the runs tab keeps the order the list arrived in.
        ArrayList<Player> playerToSortByWickets = new ArrayList<>();
        playerToSortByWickets.addAll(players);
        Collections.sort(playerToSortByWickets, new Comparator<Player>() {
            @Override
            public int compare(final Player lhs, final Player rhs) {
                // Descending by wickets: with lhs 3 and rhs 5 the result is 2, so the 5-wicket
                // player comes first. Collections.sort is stable, so players with equal wickets
                // keep their received order. Every player needs non-null bowling stats here.
                return rhs.getBowling().getWickets() - lhs.getBowling().getWickets();
            }
        });

        // Tab order follows the order of addFragment calls, so runs is the first tab and wickets
        // the second.
        adapter.addFragment(PlayersBattingStatsFragment.newInstance(players), getString(R.string.most_runs));
        adapter.addFragment(PlayersBowlingStatsFragment.newInstance(playerToSortByWickets), getString(R.string.most_wickets));

        statsViewpager.setAdapter(adapter);
        statsViewpager.getAdapter().notifyDataSetChanged();

        // setupWithViewPager takes the tab titles from the adapter, so the adapter must be set
        // first.
        statsTabs.setupWithViewPager(statsViewpager);

    }

    /**
     * Called through ErrorHandler after a failure; it repeats the whole request, dialog included.
     */
    @Override
    public void onRetry() {
        makeRequest();
    }

    @Override
    public void onExit() {

    }

    class TournamentStatsCallback implements Callback<TournamentStatsResponse> {
        @Override
        public void onResponse(final Call<TournamentStatsResponse> call, final Response<TournamentStatsResponse> response) {
            // Closed first so the dialog goes away whatever the response holds. A tab that the
            // user has left in the meantime shows nothing.
            dismissDialog();

            // isAdded stops the code from touching views or calling getString on a fragment that
            // has been removed, where getString would throw IllegalStateException.
            if (isAdded() && response.isSuccessful() && response.body() != null) {
                TournamentStatsResponse tournamentStatsResponse = response.body();

                if (null != tournamentStatsResponse) {

                    final ArrayList<Player> players = tournamentStatsResponse.getPlayersList();
                    if (null != players) {
                        setupViewPager(players);
                        statsTabs.setupWithViewPager(statsViewpager);
                    }
                }
            }
        }

        @Override
        public void onFailure(final Call<TournamentStatsResponse> call, final Throwable t) {
            dismissDialog();
            // ErrorHandler gets the fragment only while it is attached, so a retry is never
            // offered for a fragment that has been removed.
            if (isAdded()) {
                ErrorHandler.onHandle(activity, SeriesStatFragment.this, t);
            }
            // Query string carries the API key, so it is left out of the log
            TCILogger.info("on Failure" + call.request().url().newBuilder().query(null).build());
        }
    }
}
