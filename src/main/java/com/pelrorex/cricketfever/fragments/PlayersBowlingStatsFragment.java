/*
 * Shows up to the first twenty players of a list handed in through the fragment arguments, in a
 * vertical RecyclerView. newInstance stores the list in a Bundle. onCreate reads it back into
 * playerList, and onCreateView inflates the layout and finds the RecyclerView. onActivityCreated
 * then copies at most twenty entries into a new list for PlayerBowlingStatsAdapter. Nothing is
 * sorted here, so the order the caller passes decides which players are shown.
 */
package com.pelrorex.cricketfever.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.adapter.PlayerBowlingStatsAdapter;
import com.pelrorex.cricketfever.model.response.tournamentstats.Player;

import java.util.ArrayList;
import java.util.List;

public class PlayersBowlingStatsFragment extends BaseFragment {

    private static final String PLAYERS_LIST = "players";

    RecyclerView playersRV;

    private PlayerBowlingStatsAdapter playerBowlingStatsAdapter = null;
    /**
     * Starts empty, but onCreate replaces it with whatever the arguments hold, which is null when
     * the key is absent; that is why onActivityCreated checks for null.
     */
    private List<Player> playerList = new ArrayList<>();

    public static PlayersBowlingStatsFragment newInstance(final ArrayList<Player> list) {
        PlayersBowlingStatsFragment fragment = new PlayersBowlingStatsFragment();
        Bundle args = new Bundle();
        // Kept in the arguments Bundle rather than a field so onCreate can read it again after the
        // system recreates the fragment.
        args.putSerializable(PLAYERS_LIST, list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast: the value stored under PLAYERS_LIST must be a list of Player.
            playerList = (List<Player>) getArguments().getSerializable(PLAYERS_LIST);
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_players_bowling_stat_tab, container, false);
        playersRV = view.findViewById(R.id.playersRV);
        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        playersRV.setHasFixedSize(true);
        // Always a new list, so the adapter never shares storage with playerList; with a null
        // playerList it stays empty and the RecyclerView shows no rows.
        ArrayList<Player> latest20 = new ArrayList<>();
        if (null != playerList) {
            final int TOP_RANKER_SIZE = 20;
            // With 35 players the loop copies indices 0 to 19; with 12 players, or exactly 20,
            // addAll copies them all.
            if (playerList.size() > TOP_RANKER_SIZE) {
                for (int i = 0; i < TOP_RANKER_SIZE; i++) {
                    latest20.add(playerList.get(i));
                }
            } else {
                latest20.addAll(playerList);
            }
        }
        playersRV.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        playerBowlingStatsAdapter = new PlayerBowlingStatsAdapter(activity, latest20);
        playersRV.setAdapter(playerBowlingStatsAdapter);
    }

}
