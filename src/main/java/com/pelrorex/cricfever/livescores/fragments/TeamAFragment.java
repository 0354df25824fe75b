/*
 * Shows a list of players in a RecyclerView backed by one list that both the fragment and its
 * PlayerAdapter hold. updatePlayerList may be called before or after onCreateView: the list is
 * filled either way, and the adapter is notified only once it exists.
 */
package com.pelrorex.cricfever.livescores.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.cricfever.adapters.PlayerAdapter;
import com.pelrorex.cricfever.model.newclasss.GetAllPlayersPojo;
import com.pelrorex.cricketfever.R;

import java.util.ArrayList;

/**
 * The players of one side of the playing XI (team A here, TeamBFragment for team B). The list may
 * arrive before the view exists; each update replaces the previous players.
 */
public class TeamAFragment extends BaseFragment {
    /**
     * Kept as the same instance for the fragment's whole life: updates clear and refill it rather
     * than replacing it, because the adapter was built on this exact list.
     */
    private final ArrayList<GetAllPlayersPojo.Playerslist> players = new ArrayList<>();
    private PlayerAdapter playerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.team_players_fragment, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rec_players);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        playerAdapter = new PlayerAdapter(getActivity(), players);
        recyclerView.setAdapter(playerAdapter);
        return view;
    }

    /**
     * A null list makes addAll throw NullPointerException, and by then the old players have
     * already been cleared.
     */
    public void updatePlayerList(ArrayList<GetAllPlayersPojo.Playerslist> playersList) {
        players.clear();
        players.addAll(playersList);
        if (playerAdapter != null) {
            playerAdapter.notifyDataSetChanged();
        }
    }
}
