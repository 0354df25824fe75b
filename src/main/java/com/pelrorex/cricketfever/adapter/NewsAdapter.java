/*
 * Drives a RecyclerView of news headlines mixed with AdMob rows, where each NewsPojo's type picks
 * the row kind: 1 for a news cell, 2 for an ad. News cells show the headline rendered from HTML, a
 * date line and a thumbnail loaded by Glide. Ad rows request their banner once, when their holder
 * is created. The items live in a static list that every constructor appends to.
 */
package com.pelrorex.cricketfever.adapter;

import android.content.Context;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.model.NewsPojo;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    /**
     * Static and appended to by every constructor, so items from earlier adapters stay, and all
     * instances show the same list.
     */
    public static ArrayList<NewsPojo> mDataList = new ArrayList<>();

    public NewsAdapter(Context context, ArrayList<NewsPojo> data) {
        this.mContext = context;
        mDataList.addAll(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only types 1 and 2 are handled; any other type returns a null holder.
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.news_list_cell, parent, false);
                holder = new MyViewHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.list_item_admob, parent, false);
                holder = new ViewHolderAdMob(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Ad rows are not bound here: their ad was already requested in the holder's constructor.
        if (holder.getItemViewType() == 1) {
            MyViewHolder newsHolder = (MyViewHolder) holder;
            newsHolder.newsPojo = mDataList.get(position);
            // The headline is parsed as HTML so that its markup renders as styled text.
            newsHolder.hline.setText(Html.fromHtml(newsHolder.newsPojo.getHline()));
            // Shows the current device time as dd/MM/yyyy, not a date from the news item; the
            // milliseconds are turned into a String here and parsed back to a long in convertDate.
            newsHolder.news_date.setText(convertDate(String.valueOf(System.currentTimeMillis()), "dd/MM/yyyy"));
            // The news icon shows while the image loads and stays if the load fails.
            Glide.with(mContext).load(newsHolder.newsPojo.getXimg()).error(R.drawable.ic_news).placeholder(R.drawable.ic_news).into(newsHolder.news_img);
        }
    }

    @Override
    public int getItemViewType(int position) {
        NewsPojo newsPojo = mDataList.get(position);
        return newsPojo.getType();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView hline, intro, news_date;
        ImageView news_img;
        RelativeLayout rel_news;
        NewsPojo newsPojo;

        public MyViewHolder(View view) {
            super(view);
            hline = view.findViewById(R.id.hline);
            intro = view.findViewById(R.id.intro);
            news_date = view.findViewById(R.id.news_date);
            news_img = view.findViewById(R.id.news_img);
            rel_news = view.findViewById(R.id.rel_news);
        }
    }


    public class ViewHolderAdMob extends RecyclerView.ViewHolder {
        public AdView mAdView;

        public ViewHolderAdMob(View v) {
            super(v);
            mAdView = v.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

    }

    /**
     * Parses the string as epoch milliseconds, throwing NumberFormatException if it is not a whole
     * number. The result is formatted in the device's time zone with the given pattern, where
     * dd/MM/yyyy gives two-digit day and month and a four-digit year.
     */
    public static String convertDate(String dateInMilliseconds, String dateFormat) {
        return DateFormat.format(dateFormat, Long.parseLong(dateInMilliseconds)).toString();
    }
}
