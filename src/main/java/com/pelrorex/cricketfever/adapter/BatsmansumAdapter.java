/*
 * Feeds a list view with batsman scorecard rows, each showing name, runs, balls, fours, sixes and
 * how the batsman got out. getView inflates batsman_list only when no recycled view is passed in.
 * It keeps the six TextViews in a ViewHolder stored as the view's tag, then fills them from the
 * model at that position. An empty list still reports one row, which is inflated but never filled.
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

public class BatsmansumAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList data;
    /**
     * Static, so every instance shares one inflater, and each new adapter replaces it with one
     * taken from its own Activity.
     */
    private static LayoutInflater inflater = null;
    public Resources res;
    int i=0;

    ArrayList<BatsmansumModel> list;

    BatsmansumModel tempValues = null;

    public BatsmansumAdapter(Activity a, ArrayList d, Resources resLocal ) {
        data = d;
        res = resLocal;
        inflater = (LayoutInflater) a.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE );
    }

    /**
     * An empty list reports one row so there is a placeholder to show. Otherwise there is one row
     * per model.
     */
    public int getCount() {
        if(data.size()<=0)
            return 1;
        return data.size();
    }

    /**
     * Returns the position itself, not the model, so callers must index the data list to get the
     * item.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /** Create a holder Class to contain inflated xml file elements */
    public static class ViewHolder{

        public TextView batsman_holder;
        public TextView runs_holder;
        public TextView balls_holder;
        public TextView fours_holder;
        public TextView six_holder;
        public TextView outdesc;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if(convertView == null){

            convertView = inflater.inflate(R.layout.batsman_list, null);

            holder = new ViewHolder();
            holder.batsman_holder = convertView.findViewById(R.id.batsmenName);
            holder.runs_holder = convertView.findViewById(R.id.runs);
            holder.balls_holder = convertView.findViewById(R.id.balls);
            holder.fours_holder = convertView.findViewById(R.id.fours);
            holder.six_holder = convertView.findViewById(R.id.six);
            holder.outdesc = convertView.findViewById(R.id.desc_out);
            convertView.setTag(holder);
        } else{
            holder = (ViewHolder) convertView.getTag();
        }



        // Empty list: the placeholder row keeps whatever text the inflated or recycled view
        // already holds.
        if(data.size()<=0)
        {
        }
        else
        {
            // The raw list is cast row by row, so each element must be a BatsmansumModel or this
            // throws ClassCastException.
            tempValues = ( BatsmansumModel ) data.get( position );
            holder.batsman_holder.setText(tempValues.getBatsman());
            holder.runs_holder.setText(tempValues.getRuns());
            holder.balls_holder.setText(tempValues.getBalls());
            holder.fours_holder.setText(tempValues.getFours());
            holder.six_holder.setText(tempValues.getSix());
            holder.outdesc.setText(tempValues.getDescout());

        }
        return convertView;
    }

}
