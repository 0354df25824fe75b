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
        // shorter list fills only the leading views; for example, size 3 sets country, matches and
        // won.
        List<String> columns = singleItem.getColumnsList();
        // A null column list leaves every view except the serial number untouched.
        if (columns != null) {
            int size = columns.size();
            if (size > 0)
                holder.countryTV.setText(columns.get(0) + "");
            if (size > 1)
                holder.matchesTV.setText(columns.get(1) + "");
            if (size > 2)
                holder.wonTV.setText(columns.get(2) + "");
            if (size > 3)
                holder.lossTV.setText(columns.get(3) + "");
            if (size > 4)
                holder.drawTV.setText(columns.get(4) + "");
            if (size > 5)
                holder.pointsTV.setText(columns.get(5) + "");
        }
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
            countryTV = (TextView) view.findViewById(R.id.countryTV);
            drawTV = (TextView) view.findViewById(R.id.drawTV);
            lossTV = (TextView) view.findViewById(R.id.lossTV);
            matchesTV = (TextView) view.findViewById(R.id.matchesTV);
            pointsTV = (TextView) view.findViewById(R.id.pointsTV);
            snoTV = (TextView) view.findViewById(R.id.snoTV);
            wonTV = (TextView) view.findViewById(R.id.wonTV);

        }

    }
}
