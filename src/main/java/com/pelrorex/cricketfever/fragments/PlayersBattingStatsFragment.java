/*
 * Shows up to twenty players' batting statistics in a vertical list. newInstance stores the player
 * list in the arguments as a Serializable, and onCreate reads it back. onActivityCreated then
 * copies at most the first twenty into a new list bound to the adapter.
 */
package com.pelrorex.cricketfever.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.adapter.PlayerBattingStatsAdapter;
import com.pelrorex.cricketfever.model.response.tournamentstats.Player;

import java.util.ArrayList;
import java.util.List;

public class PlayersBattingStatsFragment extends BaseFragment {
    private static final String PLAYERS_LIST = "players";

    RecyclerView playersRV;
    private PlayerBattingStatsAdapter playerBattingStatsAdapter = null;
    /**
     * Replaced in onCreate by the arguments' list, which is null if no list was stored under the
     * key; the copy step checks for that.
     */
    private List<Player> playerList = new ArrayList<>();

    public static PlayersBattingStatsFragment newInstance(ArrayList<Player> list) {
        PlayersBattingStatsFragment fragment = new PlayersBattingStatsFragment();
        Bundle args = new Bundle();
        args.putSerializable(PLAYERS_LIST,list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            // Unchecked cast; the stored value is the ArrayList given to newInstance.
            playerList = (List<Player>) getArguments().getSerializable(PLAYERS_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_players_batting_stat_tab, container, false);
        playersRV = view.findViewById(R.id.playersRV);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Declares that adapter content changes do not change the list's own size.
        playersRV.setHasFixedSize(true);
        // Local copy that shadows the field. With 35 players it holds the first 20 in order, with
        // 12 it holds all 12, and with a null field it stays empty.
        ArrayList<Player> playerList=new ArrayList<>();
        if (this.playerList!=null){
            if (this.playerList.size()>20){
                for (int i=0;i<20;i++){
                        playerList.add(this.playerList.get(i));
                }
            }else {playerList.addAll(this.playerList);}
        }
        LinearLayoutManager llm = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        playersRV.setLayoutManager(llm);

        playerBattingStatsAdapter = new PlayerBattingStatsAdapter(activity,playerList);
        playersRV.setAdapter(playerBattingStatsAdapter);
    }
}
