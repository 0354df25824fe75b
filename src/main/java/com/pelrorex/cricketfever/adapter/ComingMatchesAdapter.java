/*
 * Drives a RecyclerView of upcoming matches in which each model's match type chooses between a
 * match card and a banner ad row. Cards show tournament, both teams with icons, description, two
 * kick-off times and venue. Ad rows request a fresh banner whenever they are bound. Tapping a card
 * opens ComingMatchesFullActivity and passes the tapped model as an intent extra.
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
import com.pelrorex.cricketfever.activities.ComingMatchesFullActivity;
import com.pelrorex.cricketfever.model.response.comingmatches.ComingMatchesModel;
import com.pelrorex.cricketfever.utility.Constants;

import java.util.Collections;
import java.util.List;

public class ComingMatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so the field is never null, but the constructor replaces it with the caller's
     * list.
     */
    List<ComingMatchesModel> data = Collections.emptyList();
    private LayoutInflater inflater;
    private Context context;

    /**
     * Stores the caller's list by reference rather than copying it, so changes to that list appear
     * once the adapter is notified.
     */
    public ComingMatchesAdapter(Context context, List<ComingMatchesModel> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A match card or a banner ad. Any other value returns null, so getMatchType must return
        // TYPE_NORMAL or TYPE_AD.
        switch (viewType) {
            case Constants.TYPE_NORMAL:
                return new ViewHolderNormal(inflater.inflate(R.layout.view_coming_matches_list_item, parent, false));
            case Constants.TYPE_AD:
                // Ad rows are inflated through the parent's context rather than through the stored
                // inflater.
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_ad_banner_recent_matches, parent, false);
                return new ViewHolderAd(v1);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case Constants.TYPE_NORMAL:
                // Any exception while binding is caught and printed, and the row then keeps
                // whatever it showed before; a null team name shows as empty instead of throwing.
                try {
                    ViewHolderNormal view = (ViewHolderNormal) holder;
                    ComingMatchesModel comingMatchesModel = data.get(position);

                    view.tournamentType.setText(comingMatchesModel.getTor_type());
                    view.tournamentName.setText(comingMatchesModel.getTournamentName());
                    // replace strips every "XI" in the name, so "Sussex XI" shows as "Sussex "
                    // with the trailing space kept; the second team is handled the same way.
                    view.firstTeamName.setText(comingMatchesModel.getFirstTeamName() == null ? "" : comingMatchesModel.getFirstTeamName().replace("XI", ""));
                    view.secondTeamName.setText(comingMatchesModel.getSecondTeamName() == null ? "" : comingMatchesModel.getSecondTeamName().replace("XI", ""));
                    view.description.setText(comingMatchesModel.getDescription());
                    view.istTime.setText(comingMatchesModel.getiSTTimeList());
                    view.gmtTime.setText(comingMatchesModel.getMatchGMTTime());
                    view.location.setText(comingMatchesModel.getLocation());
                    // The model carries the team icons as drawable resource ids.
                    view.firstTeamIcon.setImageResource(comingMatchesModel.getFirstTeamIcon());
                    view.secondTeamIcon.setImageResource(comingMatchesModel.getSecondTeamIcon());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case Constants.TYPE_AD:
                ((ViewHolderAd) holder).adView.loadAd(new AdRequest.Builder().build());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Ad slots must sit in the data list as models with TYPE_AD, and getItemCount counts them
        // as rows.
        return data.get(position).getMatchType();
    }

    class ViewHolderNormal extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tournamentType, tournamentName, firstTeamName, secondTeamName, description, location, istTime, gmtTime;
        ImageView firstTeamIcon, secondTeamIcon;

        public ViewHolderNormal(final View itemView) {
            super(itemView);

            // The whole card is the click target, and this holder handles the click.
            itemView.setOnClickListener(this);

            description = itemView.findViewById(R.id.description);
            firstTeamIcon = itemView.findViewById(R.id.firstTeamIcon);
            firstTeamName = itemView.findViewById(R.id.firstTeamName);
            gmtTime = itemView.findViewById(R.id.gmtTime);
            istTime = itemView.findViewById(R.id.istTime);
            location = itemView.findViewById(R.id.location);
            secondTeamIcon = itemView.findViewById(R.id.secondTeamIcon);
            secondTeamName = itemView.findViewById(R.id.secondTeamName);
            tournamentName = itemView.findViewById(R.id.tournamentName);
            tournamentType = itemView.findViewById(R.id.tournamentType);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, ComingMatchesFullActivity.class);
            // The model is looked up at click time using the holder's current adapter position,
            // then sent whole under a key read from string resources.
            intent.putExtra(context.getString(R.string.bundle_coming_match_model), data.get(getAdapterPosition()));
            // NEW_TASK lets startActivity work when the stored context is not an Activity, such as
            // an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    class ViewHolderAd extends RecyclerView.ViewHolder {

        AdView adView;

        public ViewHolderAd(View itemView) {
            super(itemView);
            // The ad layout must contain a view with id adView.
            adView = itemView.findViewById(R.id.adView);
        }
    }
}
