/*
 * Shows recent matches as a list that mixes match cards and banner ads. Each RecentMatchModel
 * carries a match type, which getItemViewType returns as the view type. onCreateViewHolder
 * inflates a ViewHolderNormal or a ViewHolderAd for that type, and onBindViewHolder casts the
 * holder back by the same type. A tap on a card opens the full scoreboard for that match, and a
 * tap on its points-table label opens the series points screen. The list is shared by reference
 * and must not be null, since getItemCount reads its size directly.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.activities.RecentMatchFullScoreBoardActivity;
import com.pelrorex.cricketfever.activities.SeriesPointsActivity;
import com.pelrorex.cricketfever.model.response.recentmatches.RecentMatchModel;
import com.pelrorex.cricketfever.utility.Constants;

import java.util.Collections;
import java.util.List;

public class RecentMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Starts as an empty list, but the constructor replaces it with the list it is given.
     */
    List<RecentMatchModel> data = Collections.emptyList();

    // create constructor to initilize context and data
    public RecentMatchAdapter(Context context, List<RecentMatchModel> data) {
        this.context = context;
        // Match cards use the inflater built from the constructor's context, while ad rows inflate
        // from the parent's context instead.
        inflater = LayoutInflater.from(context);
        this.data = data;
     }

    // Inflate the layout when viewholder created
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A match card or a banner ad. These values come from getMatchType through
        // getItemViewType.
        switch (viewType) {

            case Constants.TYPE_NORMAL: {

                return new ViewHolderNormal(inflater.inflate(R.layout.view_recent_matches_list_item, parent, false));

            }
            case Constants.TYPE_AD: {

                return new ViewHolderAd(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_ad_banner_recent_matches, parent, false));
            }
            default:
                return null;
        }

    }

    // Bind data
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        switch (getItemViewType(position)) {
            case Constants.TYPE_NORMAL: {

                final RecentMatchModel current = data.get(position);

                final ViewHolderNormal holder = (ViewHolderNormal) viewHolder;

                // A new listener is set on every bind, so a recycled holder opens the points table
                // for the tournament now bound, not the one it showed earlier.
                holder.txt_points_table.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context,SeriesPointsActivity.class);
                        intent.putExtra(context.getResources().getString(R.string.bundle_tournament_id), current.getTournamentId());
                        // NEW_TASK lets startActivity run when the stored context is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });

                holder.tournamentType.setText(current.getTournamentType().trim());
                holder.tournamentName.setText(current.getTournamentName().trim());
                // Team names are trimmed and then have "XI" removed, so "Sample XI" becomes
                // "Sample " with the space left in.
                holder.firstTeamName.setText(current.getFirstTeamName().trim().replace("XI", ""));
                holder.secondTeamName.setText(current.getSecondTeamName().trim().replace("XI", ""));
             // Only the description is guarded here. An exception such as a null description is
             // printed and the view is emptied, while the other fields are trimmed without a
             // guard.
             try {
                    // Descriptions longer than 31 characters are cut to their first 30 and
                    // trimmed, so a 40-character description shows 30. One of exactly 31
                    // characters is shown whole.
                    if (current.getDescription().length() > 31) {
                        holder.description.setText(current.getDescription().substring(0, 30).trim());
                    } else {
                        holder.description.setText(current.getDescription().trim());
                    }
                   } catch (Exception e) {
                         e.printStackTrace();
                         holder.description.setText("");
                       }
                holder.location.setText(current.getLocation().trim());
                holder.result.setText(current.getResult().trim());
                // The icon values are used directly as drawable resource ids.
                holder.firstTeamIcon.setImageResource(current.getFirstTeamIcon());
                holder.secondTeamIcon.setImageResource(current.getSecondTeamIcon());

                break;
            }case Constants.TYPE_AD: {
                final RecentMatchAdapter.ViewHolderAd viewHolderAd = (RecentMatchAdapter.ViewHolderAd) viewHolder;
                // A fresh ad request is built and loaded each time an ad row is bound.
                viewHolderAd.adView.loadAd(new AdRequest.Builder().build());
                break;
            }



        }

    }

    @Override
    public int getItemViewType(int position) {
       // The model's match type doubles as the view type, so it must be TYPE_NORMAL or TYPE_AD,
       // to match onCreateViewHolder.
       return   data.get(position).getMatchType();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Holder for a match card. The whole card is its own click listener, set once in the
     * constructor, while the points-table label gets its listener on each bind.
     */
    class ViewHolderNormal extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt_points_table, tournamentType, tournamentName, firstTeamName, secondTeamName, description, location, match, result;
        ImageView firstTeamIcon, secondTeamIcon;

        public ViewHolderNormal(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            txt_points_table = itemView.findViewById(R.id.txt_points_table);

            tournamentType = itemView.findViewById(R.id.tournamentType);
            tournamentName = itemView.findViewById(R.id.tournamentName);
            firstTeamName = itemView.findViewById(R.id.firstTeamName);
            secondTeamName = itemView.findViewById(R.id.secondTeamName);
            description = itemView.findViewById(R.id.description);
            location = itemView.findViewById(R.id.location);
            result = itemView.findViewById(R.id.result);
            firstTeamIcon = itemView.findViewById(R.id.firstTeamIcon);
            secondTeamIcon = itemView.findViewById(R.id.secondTeamIcon);
        }

        @Override
        public void onClick(View v) {
            // Nothing opens on an empty list. Otherwise the model at the holder's current adapter
            // position is put into the intent, so it must implement Serializable or Parcelable for
            // putExtra to accept it.
            if(data.size()!=0){
            RecentMatchModel singleItem = data.get(getAdapterPosition());

            Intent intent = new Intent(context, RecentMatchFullScoreBoardActivity.class);
            intent.putExtra(context.getString(R.string.bundle_recent_match_model), singleItem);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            }
        }
    }

    /**
     * Holds the banner AdView that onBindViewHolder loads.
     */
    class ViewHolderAd extends RecyclerView.ViewHolder {

        AdView adView;

        public ViewHolderAd(View view) {
            super(view);

            adView = view.findViewById(R.id.adView);

        }
    }
}
