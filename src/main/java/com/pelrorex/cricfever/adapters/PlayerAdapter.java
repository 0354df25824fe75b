/*
 * Binds a list of batting entries to RecyclerView rows. onCreateViewHolder inflates
 * player_sample_item, and ViewHolder looks up its views once per inflated row. onBindViewHolder
 * then fills each row from the entry at that position: it shows name, runs, balls, fours, sixes
 * and a computed strike rate, marks not-out batters, and loads a player image through Glide. The
 * adapter keeps the caller's list rather than a copy, so getItemCount and getItem always reflect
 * that list.
 */
package com.pelrorex.cricfever.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelrorex.cricfever.model.newclasss.GetAllPlayersPojo;
import com.pelrorex.cricketfever.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.ViewHolder> {
    private ArrayList<GetAllPlayersPojo.Playerslist> playerList;
    private Context context;

    /**
     * Keeps both references as given. Changes to the list show up once the RecyclerView is
     * notified.
     */
    public PlayerAdapter(Context mContext, ArrayList<GetAllPlayersPojo.Playerslist> playersList) {
        this.playerList = playersList;
        this.context = mContext;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_sample_item, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, so a failing row can be left
        // partly bound.
        try {
            GetAllPlayersPojo.Playerslist playerDetail = playerList.get(position);


            // getIsnotout() == 1 adds "*" to the name and colors all five text fields
            // colorPrimary. Every other value uses colorWhite. Both branches set all five colors,
            // so a recycled row never keeps the previous player's color.
            if (playerDetail.getIsnotout() == 1) {
                holder.txtPlayerName.setText(playerDetail.getPlayerName() + "*");
                holder.txtPlayerName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.txtPlayerScore.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.txtPlayerBalls.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.txtPlayerFours.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.txtPlayerSix.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            } else {
                holder.txtPlayerName.setText(playerDetail.getPlayerName());
                holder.txtPlayerName.setTextColor(context.getResources().getColor(R.color.colorWhite));
                holder.txtPlayerScore.setTextColor(context.getResources().getColor(R.color.colorWhite));
                holder.txtPlayerBalls.setTextColor(context.getResources().getColor(R.color.colorWhite));
                holder.txtPlayerFours.setTextColor(context.getResources().getColor(R.color.colorWhite));
                holder.txtPlayerSix.setTextColor(context.getResources().getColor(R.color.colorWhite));
            }

            holder.txtPlayerScore.setText(playerDetail.getRuns() + "");
            holder.txtPlayerBalls.setText(playerDetail.getBalls() + "");
            holder.txtPlayerFours.setText(playerDetail.getFour() + "");
            holder.txtPlayerSix.setText(playerDetail.getSix() + "");

            // Strike rate is runs / balls × 100 in double arithmetic, formatted with at most one
            // decimal. For example, 45 off 30 gives 150.0, shown as "150", and 37 off 24 gives
            // 154.166…, shown as "154.2". Runs with zero balls divide to Infinity, which
            // DecimalFormat shows as the infinity sign.
            if (playerDetail.getRuns() != 0) {
                double srVal = ((double) playerDetail.getRuns()) / ((double)  playerDetail.getBalls()) * 100;
                DecimalFormat df = new DecimalFormat("#.#");
                holder.txtPlayerSR.setText(df.format(srVal));
            } else {
                // Zero runs skips the division and shows the fixed text "0.00", a different format
                // from the computed case.
                holder.txtPlayerSR.setText("0.00");
            }

            // The image URL is the base URL string plus the player's file name. The image is
            // requested only when that name is non-empty; otherwise a recycled row drops the
            // previous player's image.
            if (!TextUtils.isEmpty(playerDetail.getPlayerImage())) {
                RequestOptions options = new RequestOptions().placeholder(R.drawable.man_user)
                        .centerInside()
                        .error(R.drawable.man_user);
                Glide.with(context).load(context.getString(R.string.PlayerImage_Base_Url) + playerDetail.getPlayerImage()).apply(options).into(holder.imgPlayer);
            } else {
                Glide.with(context).clear(holder.imgPlayer);
                holder.imgPlayer.setImageDrawable(null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the entry at i as Object; i outside 0..size−1 throws IndexOutOfBoundsException.
     */
    public Object getItem(int i) {

        return playerList.get(i);
    }

    @Override
    public int getItemCount() {

        return playerList.size();
    }

    /**
     * Holds the row's views, found once when the row is inflated, so binding does no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtPlayerName;
        public TextView txtPlayerScore;
        public TextView txtPlayerBalls;
        public TextView txtPlayerFours;
        public TextView txtPlayerSix;
        public TextView txtPlayerSR;
        private ImageView imgPlayer;

        public ViewHolder(View view) {
            super(view);
            txtPlayerName = view.findViewById(R.id.txtPlayerName);
            txtPlayerScore = view.findViewById(R.id.txtPlayerScore);
            txtPlayerBalls = view.findViewById(R.id.txtPlayerBalls);
            txtPlayerFours = view.findViewById(R.id.txtPlayerFours);
            txtPlayerSix = view.findViewById(R.id.txtPlayerSix);
            txtPlayerSR = view.findViewById(R.id.txtPlayerSR);

            imgPlayer = view.findViewById(R.id.img_player);

        }
    }
}
