/*
 * Binds a list of matches to RecyclerView rows inflated from upcoming_match_sample_item. Each bind
 * fills a title, venue, time and both team names, loads the two team flags with Glide, and shows
 * the result line only when there is one. The adapter keeps the caller's list, and getItemCount
 * and getItem read straight from it. Unlike PlayerAdapter, binding is not wrapped in a try/catch,
 * so an exception here propagates.
 */
package com.pelrorex.cricfever.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelrorex.cricfever.model.newclasss.GetUpcomingMatchesPojo;
import com.pelrorex.cricketfever.R;

import java.util.ArrayList;

public class UpcomingMatchAdapter extends RecyclerView.Adapter<UpcomingMatchAdapter.ViewHolder> {
    ArrayList<GetUpcomingMatchesPojo.AllMatch> upcomingMatches;
    private Context context;

    /**
     * Keeps both references as given; the list is not copied.
     */
    public UpcomingMatchAdapter(Context mContext, ArrayList<GetUpcomingMatchesPojo.AllMatch> allMatches) {
        this.upcomingMatches = allMatches;
        this.context = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.upcoming_match_sample_item, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        GetUpcomingMatchesPojo.AllMatch aMatch = upcomingMatches.get(position);


        // Title is "TeamA Vs TeamB Title", for example "A Vs B T20". String concatenation turns
        // any null part into the text "null".
        holder.txtTitle.setText(aMatch.getTeamA() + " Vs " + aMatch.getTeamB() + " " + aMatch.getTitle());
        holder.txtVenue.setText(aMatch.getVenue());
        holder.txtMatchTime.setText(aMatch.getMatchtime());
        holder.txtTeamAName.setText(aMatch.getTeamA());
        holder.txtTeamBName.setText(aMatch.getTeamB());

        // Each flag URL is the match's own image base plus the team's file name. A flag is loaded
        // only when that file name is non-null; otherwise a recycled row drops the previous flag.
        if (aMatch.getTeamAImage() != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.flag_icon)
                    .centerInside()
                    .error(R.drawable.flag_icon);
            Glide.with(context).load(aMatch.getImageUrl()+aMatch.getTeamAImage()).apply(options).into(holder.imgTeamA);
        } else {
            Glide.with(context).clear(holder.imgTeamA);
            holder.imgTeamA.setImageDrawable(null);
        }

        if (aMatch.getTeamBImage() != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.flag_icon)
                    .centerInside()
                    .error(R.drawable.flag_icon);
            Glide.with(context).load(aMatch.getImageUrl()+aMatch.getTeamBImage()).apply(options).into(holder.imgTeamB);
        } else {
            Glide.with(context).clear(holder.imgTeamB);
            holder.imgTeamB.setImageDrawable(null);
        }


        // The result view is shown for a non-empty result and set to GONE otherwise, so a row
        // without a result takes no space. Setting visibility both ways also stops a recycled row
        // from keeping an old result.
        if(aMatch.getResult() != null && aMatch.getResult().length() >0){
            holder.txtResult.setVisibility(View.VISIBLE);
            holder.txtResult.setText(aMatch.getResult());
        } else {
            holder.txtResult.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the match at i as Object; i outside 0..size−1 throws IndexOutOfBoundsException.
     */
    public Object getItem(int i) {

        return upcomingMatches.get(i);
    }

    @Override
    public int getItemCount() {

        return upcomingMatches.size();
    }

    /**
     * Holds the row's views, found once on inflation. txtTeamAName and imgTeamA are the left-side
     * views, and the B fields are the right-side views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle;
        public TextView txtVenue;
        public TextView txtResult;
        public TextView txtMatchTime;
        public TextView txtTeamAName;
        public TextView txtTeamBName;
        private ImageView imgTeamA;
        private ImageView imgTeamB;

        public ViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtVenue = view.findViewById(R.id.txtVenue);
            txtResult = view.findViewById(R.id.txtResult);
            txtMatchTime = view.findViewById(R.id.txtMatchTime);
            txtTeamAName = view.findViewById(R.id.txtLeftSideTeam);
            txtTeamBName = view.findViewById(R.id.txtRightSideTeam);

            imgTeamA = view.findViewById(R.id.leftSideTeamImg);
            imgTeamB = view.findViewById(R.id.rightSideTeamImg);

        }
    }
}
