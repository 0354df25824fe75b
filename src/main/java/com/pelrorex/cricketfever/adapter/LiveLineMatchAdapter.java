/*
 * Lists live-line matches. Each row shows title, both teams, match time, venue and result, and
 * Glide loads the team logos from the model's base image URL plus a file name. A tap shows a
 * blocking spinner and requests an interstitial ad. Once the ad loads, the spinner closes and the
 * ad is shown; closing the ad then opens HomeActivity with the match id and promotion extras. If
 * the ad fails to load, the same activity opens at once. One ad object, one request and one
 * progress dialog are shared by every row.
 */
package com.pelrorex.cricketfever.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pelrorex.cricfever.Activity.HomeActivity;
import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.model.LiveLineMatchPojo;
import com.pelrorex.cricketfever.utility.AdsConstant;

import java.util.ArrayList;

public class LiveLineMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * A private copy: the constructor appends the caller's items here, so later edits to the
     * caller's list do not reach this adapter.
     */
    private ArrayList<LiveLineMatchPojo> data = new ArrayList<>();
    private LayoutInflater inflater;
    AdRequest adRequestInterstitial;
    InterstitialAd mInterstitialAd;
    ProgressDialog progress;

    public LiveLineMatchAdapter(Context context, ArrayList<LiveLineMatchPojo> data) {
        this.context = context;
        // Built once and reused for every click's ad load.
        adRequestInterstitial = new AdRequest.Builder().build();
        // One interstitial serves all rows; each tap replaces its listener.
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.Interstitial));
        progress = new ProgressDialog(context);
        progress.setMessage("Loading....");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // A transparent window background, so only the spinner and message are drawn.
        progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progress.setIndeterminate(true);
        // Not cancelable, so only onAdLoaded or onAdFailedToLoad dismisses it; if neither fires,
        // the spinner stays up.
        progress.setCancelable(false);
        inflater = LayoutInflater.from(context);
        this.data.addAll(data);
    }

    /**
     * Called from onAdLoaded, so the interstitial is shown only after its load has finished.
     */
    private void mShowAds() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so no ad rows are mixed into this list.
        return new ViewHolderNormal(inflater.inflate(R.layout.live_line_match_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderNormal view = (ViewHolderNormal) holder;
        LiveLineMatchPojo liveLineMatchPojo = data.get(position);
        view.tournamentName.setText(liveLineMatchPojo.getTitle());
        view.firstTeamName.setText(liveLineMatchPojo.getTeamA());
        view.secondTeamName.setText(liveLineMatchPojo.getTeamB());
        view.description.setText(liveLineMatchPojo.getMatchtime());
        view.location.setText(liveLineMatchPojo.getVenue());
        view.result.setText(liveLineMatchPojo.getResult());

        // The base URL and file name are joined as they are, with no separator added, so the base
        // must end with a slash for the path to resolve.
        Glide.with(context).load(liveLineMatchPojo.getImgeURL() + liveLineMatchPojo.getTeamAImage()).into(view.firstTeamIcon);
        Glide.with(context).load(liveLineMatchPojo.getImgeURL() + liveLineMatchPojo.getTeamBImage()).into(view.secondTeamIcon);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolderNormal extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * txt_points_table and match are looked up here, but onBindViewHolder never fills them.
         */
        TextView tournamentName, txt_points_table, firstTeamName, secondTeamName, description, location, match, result;
        ImageView firstTeamIcon, secondTeamIcon;

        public ViewHolderNormal(final View itemView) {
            super(itemView);

            txt_points_table = itemView.findViewById(R.id.txt_points_table);
            description = itemView.findViewById(R.id.time);
            firstTeamName = itemView.findViewById(R.id.firstTeamName);
            location = itemView.findViewById(R.id.location);
            match = itemView.findViewById(R.id.match);
            result = itemView.findViewById(R.id.result);
            secondTeamName = itemView.findViewById(R.id.secondTeamName);
            tournamentName = itemView.findViewById(R.id.tournamentName);
            firstTeamIcon = itemView.findViewById(R.id.firstTeamIcon);
            secondTeamIcon = itemView.findViewById(R.id.secondTeamIcon);


            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // The spinner goes up before the ad request, and the listener set next decides where
            // the tap leads.
            progress.show();
            mInterstitialAd.loadAd(adRequestInterstitial);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(context, HomeActivity.class);

                    intent.putExtra("promotion", AdsConstant.PROMOTION);
                    intent.putExtra("promotion_text", AdsConstant.PROMOTION_TEXT);
                    intent.putExtra("promotion_link", AdsConstant.PROMOTION_LINK);

                    // The row position is read when the ad callback fires, not at the moment of
                    // the tap.
                    intent.putExtra("match_id", data.get(getAdapterPosition()).getMatchId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

                @Override
                public void onAdLoaded() {
                    progress.dismiss();
                    mShowAds();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    progress.dismiss();
                    Intent intent = new Intent(context, HomeActivity.class);

                    intent.putExtra("promotion", AdsConstant.PROMOTION);
                    intent.putExtra("promotion_text", AdsConstant.PROMOTION_TEXT);
                    intent.putExtra("promotion_link", AdsConstant.PROMOTION_LINK);

                    intent.putExtra("match_id", data.get(getAdapterPosition()).getMatchId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }
}
