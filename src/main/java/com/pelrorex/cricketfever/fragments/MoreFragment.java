/*
 * Loads the ICC team and player rankings into two lists. requestData opens the progress dialog and
 * asks for the team rankings. TeamRankingsCallback fills the team list and then starts the player
 * rankings request, whose callback closes the dialog and fills the player list. Both calls use the
 * one ApiInterface built in onCreateView. On a failed call the dialog is closed and ErrorHandler
 * receives this fragment as IOnNetworkCheck, whose onRetry starts again from the team rankings.
 */
package com.pelrorex.cricketfever.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.adapter.PlayerRankingsAdapter;
import com.pelrorex.cricketfever.adapter.TeamRankingsAdapter;
import com.pelrorex.cricketfever.interfaces.IOnNetworkCheck;
import com.pelrorex.cricketfever.model.response.IccRankings.TeamRankingsResponse;
import com.pelrorex.cricketfever.model.response.playerrankings.Category;
import com.pelrorex.cricketfever.model.response.playerrankings.PlayerRankingsResponse;
import com.pelrorex.cricketfever.model.response.playerrankings.Rankings;
import com.pelrorex.cricketfever.retrofit.ApiClient;
import com.pelrorex.cricketfever.retrofit.ApiInterface;
import com.pelrorex.cricketfever.retrofit.ErrorHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The ICC rankings: the team rankings, then the player rankings of the first category and format
 * served. The two are fetched one after the other, so a failure shows one retry dialog.
 */
public class MoreFragment extends BaseFragment implements IOnNetworkCheck {

    private RecyclerView teamRankingsRV;
    private RecyclerView playerRankingsRV;
    private TextView teamRankingsTitleTV;
    private TextView playerRankingsTitleTV;
    private ApiInterface apiInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        teamRankingsTitleTV = view.findViewById(R.id.teamRankingsTitleTV);
        playerRankingsTitleTV = view.findViewById(R.id.playerRankingsTitleTV);
        teamRankingsRV = view.findViewById(R.id.teamRankingsRV);
        teamRankingsRV.setLayoutManager(new LinearLayoutManager(getContext()));
        playerRankingsRV = view.findViewById(R.id.playerRankingsRV);
        playerRankingsRV.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built before requestData, which uses it at once; it is kept in a field because the
        // chained player request needs it too.
        apiInterface = ApiClient.getJsonClient().create(ApiInterface.class);
        requestData();
        return view;
    }

    private void requestData() {
        // The dialog stays open across both requests; only the player callback or a failure closes
        // it.
        getProgressDialog(getString(R.string.loading_please_wait));
        apiInterface.getTeamRankings(getString(R.string.Team_Rankings_Url)).enqueue(new TeamRankingsCallback());
    }

    @Override
    public void onRetry() {
        // Restarts the whole chain, so the team rankings are fetched again even when only the
        // player request failed.
        requestData();
    }

    @Override
    public void onExit() {
    }

    class TeamRankingsCallback implements Callback<TeamRankingsResponse> {
        @Override
        public void onResponse(Call<TeamRankingsResponse> call, Response<TeamRankingsResponse> response) {
            TeamRankingsResponse body = response.body();
            // An unsuccessful status or an empty body leaves the team list as it was, but the
            // chain still goes on to the player rankings.
            if (response.isSuccessful() && body != null) {
                // The title is the team_rankings text, then " - ", then the format the answer
                // names.
                teamRankingsTitleTV.setText(getString(R.string.team_rankings) + " - " + body.getFormat());
                teamRankingsRV.setAdapter(new TeamRankingsAdapter(getContext(), body.getTeamList()));
            }
            // Started from onResponse whatever the team result, so the player list can still load
            // after an unusable team answer; after a team failure it is never started.
            apiInterface.getPlayerRankings(getString(R.string.Player_Rankings_Url)).enqueue(new PlayerRankingsCallback());
        }

        @Override
        public void onFailure(Call<TeamRankingsResponse> call, Throwable t) {
            // The chain stops here; the player rankings are not requested.
            dismissDialog();
            ErrorHandler.onHandle(activity, MoreFragment.this, t);
        }
    }

    class PlayerRankingsCallback implements Callback<PlayerRankingsResponse> {
        @Override
        public void onResponse(Call<PlayerRankingsResponse> call, Response<PlayerRankingsResponse> response) {
            // Closed before the body is checked, so the dialog also ends on an unusable answer.
            dismissDialog();
            PlayerRankingsResponse body = response.body();
            // Only the first category and its first rankings are shown; a missing or empty list at
            // either level leaves the player list and its title unchanged.
            if (response.isSuccessful() && body != null && body.getCategoriesList() != null
                    && !body.getCategoriesList().isEmpty()) {
                Category category = body.getCategoriesList().get(0);
                if (category.getRankingsList() != null && !category.getRankingsList().isEmpty()) {
                    Rankings rankings = category.getRankingsList().get(0);
                    // The title reads label, category and format joined by " - ".
                    playerRankingsTitleTV.setText(getString(R.string.player_rankings) + " - "
                            + category.getCategory() + " - " + rankings.getFormat());
                    playerRankingsRV.setAdapter(new PlayerRankingsAdapter(getContext(), rankings.getPlayerList()));
                }
            }
        }

        @Override
        public void onFailure(Call<PlayerRankingsResponse> call, Throwable t) {
            dismissDialog();
            ErrorHandler.onHandle(activity, MoreFragment.this, t);
        }
    }
}
