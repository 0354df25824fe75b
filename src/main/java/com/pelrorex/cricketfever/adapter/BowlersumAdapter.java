/*
 * Feeds a list view with bowler scorecard rows: name, overs, maidens, runs conceded, wickets and
 * economy. getView inflates bowlers_list only when no recycled view is passed in and caches the
 * six TextViews in a ViewHolder set as the view's tag. It then fills them from the model at that
 * position. An empty list still reports a single row, which is inflated but left unfilled.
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
import com.pelrorex.cricketfever.model.BowlersumModel;

import java.util.ArrayList;

public class BowlersumAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList data;
    /**
     * Static, so all instances share one inflater, and each construction overwrites it with one
     * from the newest Activity.
     */
    private static LayoutInflater inflater = null;
    public Resources res;
    int i=0;

    ArrayList<BowlersumModel> list;

    /**
     * Holds the model of the row bound most recently; each getView call with data overwrites it.
     */
    BowlersumModel tempValues = null;

    public BowlersumAdapter(Activity a, ArrayList d, Resources resLocal ) {
        data = d;
        res = resLocal;
        inflater = (LayoutInflater) a.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE );
    }

    /**
     * Returns one row for an empty list so a placeholder appears. Otherwise there is one row per
     * bowler.
     */
    public int getCount() {
        if(data.size()<=0)
            return 1;
        return data.size();
    }

    /**
     * Returns the position, not the model; read the data list for the item.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /** Create a holder Class to contain inflated xml file elements */
    public static class ViewHolder{

        public TextView bowlername_holder;

        public TextView overs_holder;
        public TextView maidenover_holder;
        public TextView runs_holder;
        public TextView wickets_holder;
        public TextView eco_holder;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if(convertView == null){

            convertView = inflater.inflate(R.layout.bowlers_list, null);

            holder = new ViewHolder();
            holder.bowlername_holder = convertView.findViewById(R.id.bowl_Name);
            holder.overs_holder = convertView.findViewById(R.id.bowl_overs);
            holder.maidenover_holder = convertView.findViewById(R.id.bowl_maiden);
            holder.runs_holder = convertView.findViewById(R.id.bowl_runs);
            holder.wickets_holder = convertView.findViewById(R.id.bowl_wickets);
            holder.eco_holder = convertView.findViewById(R.id.bowl_economy);
            convertView.setTag(holder);
        } else{
            holder = (ViewHolder) convertView.getTag();
        }



        // Empty list: the placeholder row is returned with whatever its views already show.
        if(data.size()<=0)
        {
        }
        else
        {
            // Each element of the raw list must be a BowlersumModel for this cast to succeed.
            tempValues = ( BowlersumModel ) data.get( position );
            holder.bowlername_holder.setText(tempValues.getBowlername());
            holder.overs_holder.setText(tempValues.getOvers());
            holder.maidenover_holder.setText(tempValues.getMaidenover());
            holder.runs_holder.setText(tempValues.getRuns());
            holder.wickets_holder.setText(tempValues.getWickets());
            holder.eco_holder.setText(tempValues.getEco());
        }
        return convertView;
    }

}
