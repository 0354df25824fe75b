/*
 * Shows one row per player in a tournament's batting table. The caller hands a list of Player
 * models to the constructor. RecyclerView asks getItemCount for the row count and calls
 * onCreateViewHolder to inflate a row. ItemRowHolder looks up its six text views once, and
 * onBindViewHolder fills them for each position. The list is held by reference, not copied.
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

public class PlayerBattingStatsAdapter extends RecyclerView.Adapter<PlayerBattingStatsAdapter.ItemRowHolder> {
    private Context mContext;
    private List<Player> playerList;

    public PlayerBattingStatsAdapter(Context context, List<Player> playerList) {
        this.playerList = playerList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ItemRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_player_batting_stat_list_item_, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ItemRowHolder holder, int i) {

        final Player singleItem = playerList.get(i);

        // The serial number is 1-based, so position 0 shows "1". Appending "" turns the int into
        // text, so setText takes the String overload rather than the one that reads an int as a
        // resource id.
        int pos = i+1;
        holder.snoTV.setText(pos+"");

        if(singleItem.getPlayerDetails()!=null){
            holder.nameTV.setText(singleItem.getPlayerDetails().getPlayerName());
            holder.teamTV.setText(singleItem.getPlayerDetails().getTeamShortName());
        }

        if(singleItem.getBatting()!=null){
            holder.runsTV.setText(singleItem.getBatting().getScore()+"");
            // Two counts share one view as "a/b", centuries first and then fifties: 2 and 5 give
            // "2/5". The next line shows sixes and then fours the same way. If batting is null,
            // these views keep whatever they showed before.
            holder.centuriesTV.setText(singleItem.getBatting().getCenturies()+"/"+singleItem.getBatting().getFifties());
            holder.sixesTV.setText(singleItem.getBatting().getSixes()+"/"+singleItem.getBatting().getFours());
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
