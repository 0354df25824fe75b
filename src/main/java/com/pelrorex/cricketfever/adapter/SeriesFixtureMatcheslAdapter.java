/*
 * Lists the matches of a series fixture. The constructor stores the data list and a
 * SeriesFixtureType. MyViewHolder, an inner class, reads that type when each row is created and
 * makes the row clickable only for past fixtures. onBindViewHolder fills the row and stores the
 * Match as a tag on the first team's name view, and onClick reads that tag back to open the
 * scoreboard by match id. The list is held by reference and must not be null.
 */
package com.pelrorex.cricketfever.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.activities.RecentMatchFullScoreBoardActivity;
import com.pelrorex.cricketfever.enums.SeriesFixtureType;
import com.pelrorex.cricketfever.model.response.seriesfixturedetails.Match;
import com.pelrorex.cricketfever.utility.ResourceManager;

import java.util.Collections;
import java.util.List;

public class SeriesFixtureMatcheslAdapter extends RecyclerView.Adapter<SeriesFixtureMatcheslAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    List<Match> data = Collections.emptyList();

    private SeriesFixtureType seriesFixtureType;

    // create constructor to initilize context and data
    public SeriesFixtureMatcheslAdapter(Context context, List<Match> data, SeriesFixtureType seriesFixtureType) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.seriesFixtureType = seriesFixtureType;
    }

    // Inflate the layout when viewholder created
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_series_matches_list_item, parent, false);
        return new MyViewHolder(view);
    }

    // Bind data
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Any exception, such as a null team name, abandons the rest of this row's binding; the
        // tag is set first, so a tap still opens this row's match.
        try {
            final Match current = data.get(position);
            holder.firstteamname.setTag(current);
            // The tournament name view is cleared on every bind, and the tournament type view is
            // looked up but never set.
            holder.tournamentName.setText("");
            // "XI" is removed from team names without trimming, so "Sample XI" shows as "Sample ".
            holder.firstteamname.setText(current.getTeam1().replace("XI", ""));
            holder.secondteamname.setText(current.getTeam2().replace("XI", ""));
            // Views are reused for other values: the description goes into totalscore, the date
            // into overs and the location into match.
            holder.totalscore.setText(current.getDescription());
            holder.overs.setText(current.getDate());
            holder.result.setText(current.getResult());
            holder.match.setText(current.getLocation());
            // Team logos come from ResourceManager by team id and are set as drawable resource
            // ids.
            holder.firstteamicon.setImageResource(ResourceManager.getResouce(current.getTeamId1()));
            holder.secondteamicon.setImageResource(ResourceManager.getResouce(current.getTeamId2()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tournamentName, tournamenttype, firstteamname, secondteamname, totalscore, overs, result, match;
        ImageView firstteamicon, secondteamicon;

        public MyViewHolder(View itemView) {
            super(itemView);

            tournamentName = itemView.findViewById(R.id.recent_tournamentname);
            tournamenttype = itemView.findViewById(R.id.recent_tournamenttype);

            firstteamname = itemView.findViewById(R.id.recent_firstteamname);
            secondteamname = itemView.findViewById(R.id.recent_secondteamname);

            totalscore = itemView.findViewById(R.id.recent_totalsoce);
            overs = itemView.findViewById(R.id.recent_overs);
            result = itemView.findViewById(R.id.recent_result);
            match = itemView.findViewById(R.id.recent_match);

            firstteamicon = itemView.findViewById(R.id.recent_firstteamicon);
            secondteamicon = itemView.findViewById(R.id.recent_secondteamicon);

            // Only past fixtures get a click listener, so rows of any other fixture type do
            // nothing when tapped.
            if (seriesFixtureType == SeriesFixtureType.Past) {
                itemView.setOnClickListener(this);
            }

        }

        @Override
        public void onClick(View v) {
            // The view passed in is the item view, so this lookup returns the same name view whose
            // tag was set in onBindViewHolder. That tag is the Match bound to this row.
            firstteamname = v.findViewById(R.id.recent_firstteamname);
            Match singleItem = (Match) firstteamname.getTag();

            Intent intent = new Intent(context, RecentMatchFullScoreBoardActivity.class);
            // Only the match id is passed, and NEW_TASK lets the start work from a context that is
            // not an Activity.
            intent.putExtra(context.getString(R.string.bundle_match_id), singleItem.getId());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
