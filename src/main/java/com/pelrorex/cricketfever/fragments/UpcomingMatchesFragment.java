/*
 * Fetches the schedule of upcoming tournament matches from the feed and lists them. requestData
 * opens the progress dialog, builds a GET RequestPackage with the feed parameters, turns it into a
 * URL with CommonMethods.getUrl and enqueues the call. ComingMatchesCallback closes the dialog,
 * sets each match's two team icons from its team ids and then sets the adapter. A failed call goes
 * to ErrorHandler with this fragment, whose onRetry repeats requestData.
 */
package com.pelrorex.cricketfever.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.adapter.ComingMatchesAdapter;
import com.pelrorex.cricketfever.helpers.MatchesHelper;
import com.pelrorex.cricketfever.interfaces.IOnNetworkCheck;
import com.pelrorex.cricketfever.model.response.comingmatches.ComingMatchesListResponse;
import com.pelrorex.cricketfever.model.response.comingmatches.ComingMatchesModel;
import com.pelrorex.cricketfever.model.response.comingmatches.Schedule;
import com.pelrorex.cricketfever.network.RequestPackage;
import com.pelrorex.cricketfever.retrofit.ApiClient;
import com.pelrorex.cricketfever.retrofit.ApiInterface;
import com.pelrorex.cricketfever.retrofit.ErrorHandler;
import com.pelrorex.cricketfever.utility.AdsConstant;
import com.pelrorex.cricketfever.utility.CommonMethods;
import com.pelrorex.cricketfever.utility.ResourceManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the feed's upcoming matches with their team icons, ads mixed in when AdsConstant.SHOW is
 * 1. Tapping a match opens its details (ComingMatchesAdapter).
 */
public class UpcomingMatchesFragment extends BaseFragment implements IOnNetworkCheck {

    /**
     * Assigned in onCreateView before requestData runs, since the callback later sets the adapter
     * on it.
     */
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_upcoming, container, false);
        recyclerView = view.findViewById(R.id.rec_upcoming);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        requestData();
        return view;
    }

    private void requestData() {
        getProgressDialog(getString(R.string.loading_please_wait));

        // The package gathers the method, the URI and the query parameters, and
        // CommonMethods.getUrl builds the call's URL from it.
        RequestPackage rp = new RequestPackage();
        rp.setMethod("GET");
        rp.setUri(getString(R.string.Feed_Url));
        rp.setParam("key", "YOUR_API_KEY");
        rp.setParam("format", "json");
        // The parameters ask for a JSON schedule of upcoming tournament matches; "period" is sent
        // as the fixed value 100.
        rp.setParam("type", "schedule");
        rp.setParam("matchtype", "tournament");
        rp.setParam("period", "100");
        rp.setParam("status", "upcoming");

        ApiClient.getJsonClient()
                .create(ApiInterface.class)
                .getComingMatches(CommonMethods.getUrl(rp))
                .enqueue(new ComingMatchesCallback());
    }

    @Override
    public void onRetry() {
        requestData();
    }

    @Override
    public void onExit() {
    }

    class ComingMatchesCallback implements Callback<ComingMatchesListResponse> {
        @Override
        public void onResponse(Call<ComingMatchesListResponse> call, Response<ComingMatchesListResponse> response) {
            // Closed first, so the dialog ends on every answer, including unusable ones.
            dismissDialog();
            // A non-2xx status, an empty body, or a schedule without a match list leaves the list
            // empty, and no message is shown.
            if (response.isSuccessful() && response.body() != null) {
                Schedule schedule = response.body().getSchedule();
                if (schedule != null && schedule.getMatchesList() != null) {
                    List<ComingMatchesModel> matches = schedule.getMatchesList();
                    // Icons are stored on each match before the adapter is built, so the rows can
                    // read them from the model; ResourceManager.getResouce gives the icon for each
                    // team id.
                    for (ComingMatchesModel match : matches) {
                        match.setFirstTeamIcon(ResourceManager.getResouce(match.getTeamId1()));
                        match.setSecondTeamIcon(ResourceManager.getResouce(match.getTeamId2()));
                    }
                    // With ads switched on, the adapter gets the list returned by
                    // MatchesHelper.includeAdsInComingMatches instead of the matches alone.
                    recyclerView.setAdapter(new ComingMatchesAdapter(getContext(),
                            AdsConstant.SHOW == 1 ? MatchesHelper.includeAdsInComingMatches(matches) : matches));
                }
            }
        }

        @Override
        public void onFailure(Call<ComingMatchesListResponse> call, Throwable t) {
            dismissDialog();
            ErrorHandler.onHandle(activity, UpcomingMatchesFragment.this, t);
        }
    }
}
