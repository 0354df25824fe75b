package com.pelrorex.cricketfever.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.model.response.tournamentpoints.Team;

import java.util.List;

/**
 * Points-table rows, each built from a team's positional list of column values.
 */
public class TournamentPointsAdapter extends RecyclerView.Adapter<TournamentPointsAdapter.ItemRowHolder> {
    private Context mContext;
    private List<Team> teamList;

    public TournamentPointsAdapter(Context context, List<Team> teamList) {
        this.teamList = teamList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ItemRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tournament_points_list_item, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ItemRowHolder holder, int i) {

        final Team singleItem = teamList.get(i);

        int pos = i + 1;
        // The serial number is the 1-based list position, so index 0 shows "1".
        holder.snoTV.setText(pos + "");
        // Columns are read by position: 0 country, 1 matches, 2 won, 3 loss, 4 draw, 5 points. A
        // shorter list fills only the leading views and empties the rest, so a recycled row keeps
        // nothing of the previous team; for example, size 3 sets country, matches and won.
        List<String> columns = singleItem.getColumnsList();
        // A null column list empties every view except the serial number.
        int size = columns != null ? columns.size() : 0;
        holder.countryTV.setText(size > 0 ? columns.get(0) + "" : "");
        holder.matchesTV.setText(size > 1 ? columns.get(1) + "" : "");
        holder.wonTV.setText(size > 2 ? columns.get(2) + "" : "");
        holder.lossTV.setText(size > 3 ? columns.get(3) + "" : "");
        holder.drawTV.setText(size > 4 ? columns.get(4) + "" : "");
        holder.pointsTV.setText(size > 5 ? columns.get(5) + "" : "");
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return (null != teamList ? teamList.size() : 0);
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {

        TextView snoTV, countryTV, pointsTV, drawTV, matchesTV, wonTV, lossTV;

        public ItemRowHolder(View view) {
            super(view);
            countryTV = view.findViewById(R.id.countryTV);
            drawTV = view.findViewById(R.id.drawTV);
            lossTV = view.findViewById(R.id.lossTV);
            matchesTV = view.findViewById(R.id.matchesTV);
            pointsTV = view.findViewById(R.id.pointsTV);
            snoTV = view.findViewById(R.id.snoTV);
            wonTV = view.findViewById(R.id.wonTV);

        }

    }
}
