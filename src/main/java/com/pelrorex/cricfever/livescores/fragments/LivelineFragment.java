/*
 * Fetches the live line of the match in HomeActivity.MatchId and fills one match card with it.
 * onCreateView binds every view and then starts getLiveLine. The request is made only when the
 * network is available, and a progress indicator stays open until either callback closes it. On a
 * usable answer, the first entry of the returned list fills the texts and both team images;
 * otherwise a toast reports the failure.
 */
package com.pelrorex.cricfever.livescores.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.pelrorex.cricfever.Activity.HomeActivity;
import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.model.LiveLineMatchPojo;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the live line of the match in HomeActivity.MatchId: title, teams with their images, time,
 * venue and result.
 */
public class LivelineFragment extends BaseFragment {
    /**
     * Taken from getActivity in onCreateView and used by the callbacks for toasts and Glide, so it
     * is null until the view has been created.
     */
    private Context context;
    private TextView tournamentName, firstTeamName, secondTeamName, time, location, result;
    private ImageView firstTeamIcon, secondTeamIcon;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_line_match_item, container, false);
        context = getActivity();
        tournamentName = view.findViewById(R.id.tournamentName);
        firstTeamName = view.findViewById(R.id.firstTeamName);
        secondTeamName = view.findViewById(R.id.secondTeamName);
        time = view.findViewById(R.id.time);
        location = view.findViewById(R.id.location);
        result = view.findViewById(R.id.result);
        firstTeamIcon = view.findViewById(R.id.firstTeamIcon);
        secondTeamIcon = view.findViewById(R.id.secondTeamIcon);
        // Started only after all views are bound, since showLiveLine writes into them when the
        // answer arrives.
        getLiveLine();
        return view;
    }

    private void getLiveLine() {
        if (isNetworkAvailable()) {
            mStartProgress("Loading..");
            HashMap<String, String> params = new HashMap<>();
            // The empty-string prefix turns MatchId into its text form for the string-valued
            // parameter map, e.g. 42 becomes "42".
            params.put("MatchId", "" + HomeActivity.MatchId);
            mGetRetroObject(getString(R.string.Base_Url)).getLiveLineDetail(params).enqueue(new Callback<ArrayList<LiveLineMatchPojo>>() {
                @Override
                public void onResponse(Call<ArrayList<LiveLineMatchPojo>> call, Response<ArrayList<LiveLineMatchPojo>> response) {
                    mProgressClose();
                    // An unknown match comes back as an empty list.
                    if (response.body() != null && response.body().size() > 0) {
                        // Only the first entry is shown; any further entries in the list are
                        // ignored.
                        showLiveLine(response.body().get(0));
                    } else {
                        showToast(context, context.getString(R.string.api_error));
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<LiveLineMatchPojo>> call, Throwable t) {
                    mProgressClose();
                    // Retrofit calls onFailure for errors such as a lost connection, a timeout or
                    // an unreadable answer, and all of them are reported here as a weak
                    // connection.
                    showToast(context, getString(R.string.inter_conn_weak));
                }
            });
        } else {
            showToast(context, getString(R.string.no_internet));
        }
    }

    private void showLiveLine(LiveLineMatchPojo match) {
        tournamentName.setText(match.getTitle());
        firstTeamName.setText(match.getTeamA());
        secondTeamName.setText(match.getTeamB());
        time.setText(match.getMatchtime());
        location.setText(match.getVenue());
        result.setText(match.getResult());
        // Each image URL is the feed's image base followed directly by the team's image name, e.g.
        // base "img/" and name "a.png" load "img/a.png", so the base has to end with its
        // separator.
        Glide.with(context).load(match.getImgeURL() + match.getTeamAImage()).into(firstTeamIcon);
        Glide.with(context).load(match.getImgeURL() + match.getTeamBImage()).into(secondTeamIcon);
    }
}
