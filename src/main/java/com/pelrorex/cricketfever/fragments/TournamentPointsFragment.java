/*
 * Shows one group's points table. newInstance stores the teams as a Serializable argument, and
 * onCreateView reads them back and hands them to TournamentPointsAdapter. The fragment therefore
 * has to be created through newInstance for its rows to appear.
 */
package com.pelrorex.cricketfever.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.adapter.TournamentPointsAdapter;
import com.pelrorex.cricketfever.model.response.tournamentpoints.Team;

import java.util.ArrayList;
import java.util.List;

/**
 * The points table of one group. The rows travel in the arguments, so they survive recreation.
 */
public class TournamentPointsFragment extends BaseFragment {
    private static final String TEAMS_LIST = "teams";

    /**
     * The list is put as a Serializable, so each Team has to be serializable for the arguments to
     * be saved.
     */
    public static TournamentPointsFragment newInstance(ArrayList<Team> teams) {
        TournamentPointsFragment fragment = new TournamentPointsFragment();
        Bundle args = new Bundle();
        args.putSerializable(TEAMS_LIST, teams);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament_points, container, false);
        RecyclerView pointsRV = view.findViewById(R.id.pointsRV);
        pointsRV.setLayoutManager(new LinearLayoutManager(getContext()));
        // Unchecked cast back to a list; a fragment created without arguments passes null to the
        // adapter.
        List<Team> teams = getArguments() == null ? null : (List<Team>) getArguments().getSerializable(TEAMS_LIST);
        pointsRV.setAdapter(new TournamentPointsAdapter(getContext(), teams));
        return view;
    }
}
