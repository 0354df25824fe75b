/*
 * Lists team rankings. RecyclerView takes the count from getItemCount and inflates each row in
 * onCreateViewHolder, where ItemRowHolder caches the four text views. onBindViewHolder then copies
 * the Team at that position into them. The list is held by reference, so changes to it show only
 * after the adapter is notified.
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
import com.pelrorex.cricketfever.model.response.IccRankings.Team;

import java.util.List;

/**
 * One row per team, showing rank, name, points and rating.
 */
public class TeamRankingsAdapter extends RecyclerView.Adapter<TeamRankingsAdapter.ItemRowHolder> {
    private Context mContext;
    private List<Team> teamList;

    public TeamRankingsAdapter(Context context, List<Team> teamList) {
        this.teamList = teamList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ItemRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_team_rankings_list_item, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ItemRowHolder holder, int i) {

        final Team singleItem = teamList.get(i);
        // The team name goes into countryNameTV, while rank, points and rating go into their
        // like-named views exactly as the getters return them.
        holder.rankTV.setText(singleItem.getRank());
        holder.countryNameTV.setText(singleItem.getTeamName());
        holder.pointsTV.setText(singleItem.getPoints());
        holder.ratingsTV.setText(singleItem.getRating());

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown and no size call is made on null.
        return (null != teamList ? teamList.size() : 0);
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {

        TextView countryNameTV, pointsTV, rankTV, ratingsTV;

        public ItemRowHolder(View view) {
            super(view);
            countryNameTV = view.findViewById(R.id.countryNameTV);
            pointsTV = view.findViewById(R.id.pointsTV);
            rankTV = view.findViewById(R.id.rankTV);
            ratingsTV = view.findViewById(R.id.ratingsTV);

        }

    }
}
