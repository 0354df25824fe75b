/*
 * Feeds a list view with live batsman rows: name, runs, balls, fours, sixes, strike rate and
 * dismissal text. getView inflates the row layout only when no recycled view is passed in and
 * keeps its seven TextViews in a ViewHolder tag. It then fills them from the model at that
 * position. getCount returns the list size unchanged, so an empty list yields no rows at all.
 */
package com.pelrorex.cricketfever.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.model.BatsmansumModel;

import java.util.ArrayList;

public class BatsmenLiveMatchAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList data;
    /**
     * One inflater per instance, taken from the Activity given to the constructor.
     */
    private LayoutInflater inflater = null;
    public Resources res;

    ArrayList<BatsmansumModel> list;


    public BatsmenLiveMatchAdapter(Activity a, ArrayList d, Resources resLocal) {
        data = d;
        res = resLocal;
        inflater = (LayoutInflater) a.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // Returns the position, not the model.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_batsman_list_live_score_summary, null);

            holder = new ViewHolder();
            holder.batsManTV = convertView.findViewById(R.id.batsmenName);
            holder.runsTV = convertView.findViewById(R.id.runs);
            holder.ballsTV = convertView.findViewById(R.id.balls);
            holder.foursTV = convertView.findViewById(R.id.fours);
            holder.sixesTV = convertView.findViewById(R.id.six);
            holder.strikeRateTV = convertView.findViewById(R.id.strickRatte);
            holder.outdesc = convertView.findViewById(R.id.desc_out);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The raw list is cast row by row, so each element must be a BatsmansumModel.
        BatsmansumModel model = (BatsmansumModel) data.get(position);
        holder.batsManTV.setText(model.getBatsman());
        holder.runsTV.setText(model.getRuns());
        holder.ballsTV.setText(model.getBalls());
        holder.foursTV.setText(model.getFours());
        holder.sixesTV.setText(model.getSix());
        // The cast to int truncates the strike rate, so 133.9 shows as 133. Prefixing "" turns it
        // into a String, so setText treats it as text rather than as a resource id.
        holder.strikeRateTV.setText("" + (int) model.getStrickrate());
        holder.outdesc.setText(model.getDescout());
        return convertView;
    }

    public static class ViewHolder {

        public TextView batsManTV;
        public TextView runsTV;
        public TextView ballsTV;
        public TextView foursTV;
        public TextView sixesTV;
        public TextView strikeRateTV;
        public TextView outdesc;
    }
}
