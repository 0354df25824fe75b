/*
 * Shows one row per player in a tournament's bowling table, using the same Player model as the
 * batting adapter. RecyclerView calls getItemCount, then onCreateViewHolder to inflate rows, whose
 * ItemRowHolder caches the six text views. It then calls onBindViewHolder to fill them by
 * position.
 */
package com.pelrorex.cricketfever.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.model.response.tournamentstats.Player;

import java.util.List;

public class PlayerBowlingStatsAdapter extends RecyclerView.Adapter<PlayerBowlingStatsAdapter.ItemRowHolder> {
    private Context mContext;
    private List<Player> playerList;

    public PlayerBowlingStatsAdapter(Context context, List<Player> playerList) {
        this.playerList = playerList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public PlayerBowlingStatsAdapter.ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The batting row layout is inflated here, so the holder finds the same view ids as in the
        // batting adapter.
        return new PlayerBowlingStatsAdapter
                .ItemRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_player_batting_stat_list_item_, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull PlayerBowlingStatsAdapter.ItemRowHolder holder, int i) {

        final Player singleItem = playerList.get(i);

        // The serial number counts from 1. The "" concatenation makes the value text, so the
        // String overload of setText is used.
        int pos = i+1;
        holder.snoTV.setText(pos+"");

        if(singleItem.getPlayerDetails()!=null){
            holder.nameTV.setText(singleItem.getPlayerDetails().getPlayerName());
            holder.teamTV.setText(singleItem.getPlayerDetails().getTeamShortName());
        }

        // Bowling figures go into views named for batting: overs into runsTV, wickets into
        // centuriesTV and economy into sixesTV. If bowling or player details are null, the
        // matching views keep whatever they showed before.
        if(singleItem.getBowling()!=null){
            holder.runsTV.setText(singleItem.getBowling().getOvers()+"");
            holder.centuriesTV.setText(singleItem.getBowling().getWickets()+"");
            holder.sixesTV.setText(singleItem.getBowling().getEconamy()+"");

        }

    }

    @Override
    public int getItemCount() {
        return (null != playerList ? playerList.size() : 0);
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {

        TextView snoTV, nameTV, teamTV, centuriesTV, runsTV, sixesTV;

        public ItemRowHolder(View view) {
            super(view);

            centuriesTV = view.findViewById(R.id.centuriesTV);
            nameTV = view.findViewById(R.id.nameTV);
            runsTV = view.findViewById(R.id.runsTV);
            sixesTV = view.findViewById(R.id.sixesTV);
            snoTV = view.findViewById(R.id.snoTV);
            teamTV = view.findViewById(R.id.teamTV);

        }

    }
}
