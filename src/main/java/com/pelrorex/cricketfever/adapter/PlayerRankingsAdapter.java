/*
 * Lists ranked players, each row showing rank, name, points and a country flag. RecyclerView gets
 * the count from getItemCount, which gives 0 for a null list. It inflates rows in
 * onCreateViewHolder, where ItemRowHolder caches one image view and three text views.
 * onBindViewHolder then fills them from the Player at that position.
 */
package com.pelrorex.cricketfever.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.model.response.playerrankings.Player;
import com.pelrorex.cricketfever.utility.ResourceManager;

import java.util.List;

public class PlayerRankingsAdapter extends RecyclerView.Adapter<PlayerRankingsAdapter.ItemRowHolder> {
    private Context mContext;
    private List<Player> playerList;

    public PlayerRankingsAdapter(Context context, List<Player> playerList) {
        this.playerList = playerList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ItemRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_player_rankings_list_item, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ItemRowHolder holder, int i) {

        final Player singleItem = playerList.get(i);
        // Rank and points are appended to "", so setText gets a String rather than an int it would
        // read as a resource id.
        holder.rankTV.setText(singleItem.getRank()+"");
        holder.nameTV.setText(singleItem.getName());
        holder.pointsTV.setText(singleItem.getPoints()+"");
       // ResourceManager chooses the flag from the player's team id, and its result goes straight
       // to setImageResource as a drawable resource id.
       holder.countryIV.setImageResource(ResourceManager.getResouce(singleItem.getTeamId()));

    }

    @Override
    public int getItemCount() {
        return (null != playerList ? playerList.size() : 0);
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {

        ImageView countryIV;
        TextView nameTV, pointsTV, rankTV;

        public ItemRowHolder(View view) {
            super(view);

            countryIV = view.findViewById(R.id.countryIV);
            nameTV = view.findViewById(R.id.nameTV);
            pointsTV = view.findViewById(R.id.pointsTV);
            rankTV = view.findViewById(R.id.rankTV);

        }

    }
}
