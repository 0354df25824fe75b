/*
 * Loads cricket news articles from a news search endpoint and shows them in a vertical list, below
 * a horizontal list and a hidden image. onCreateView wires both lists and starts GetNews. GetNews
 * shows the progress dialog, then fetches and parses the articles into newsPojos on its worker
 * thread. Back on the UI thread it dismisses the dialog and binds a fresh NewsAdapter to the news
 * list. The dialog is kept in progressDialog so dismissDialog can close whichever one was opened.
 */
package com.pelrorex.cricketfever.fragments;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;
import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.adapter.NewsAdapter;
import com.pelrorex.cricketfever.adapter.RecentMatchAdapter;
import com.pelrorex.cricketfever.model.NewsPojo;
import com.pelrorex.cricketfever.utility.AdsConstant;
import com.pelrorex.cricketfever.utility.CommonMethods;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    protected Dialog progressDialog;

    View view;
    /**
     * Filled by GetNews on the worker thread and read in onPostExecute; cleared at the start of
     * each successful parse, so a repeated load replaces the items rather than appending.
     */
    ArrayList<NewsPojo> newsPojos = new ArrayList<>();

    /**
     * The synchronous client runs its handler callbacks on the calling thread before get returns,
     * so doInBackground's work is complete when the call ends.
     */
    SyncHttpClient syncHttpClient = new SyncHttpClient();
    private RecyclerView recyclerView;
    private RecentMatchAdapter radapter;
    ArrayList<String> arrlist;
    public CountDownTimer cmming_timer;

    private ImageView nolivematches;

    RecyclerView rec_main;
    NewsAdapter mAdapter;

    public Boolean isInternet_available = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_home, container, false);

        recyclerView = view.findViewById(R.id.rec_live_matches);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        nolivematches = view.findViewById(R.id.nolivematches);
        // INVISIBLE keeps the image's space in the layout while hiding it.
        nolivematches.setVisibility(View.INVISIBLE);

        rec_main = view.findViewById(R.id.rec_main);
        rec_main.setLayoutManager(new LinearLayoutManager(getContext()));

        // The query asks for English articles matching cricket, newest first; the news list fills
        // only after this fetch completes.
        new GetNews().execute(getString(R.string.News_Base_Url) + "v2/everything?q=%22cricket%22&language=en&sortBy=publishedAt&apiKey=" +
                "YOUR_NEWSAPI_KEY");
        return view;
    }

    private class GetNews extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = CommonMethods.getProgressDialog(getContext(), getString(R.string.loading_please_wait));
        }

        @Override
        protected Void doInBackground(String... strings) {
            // Because the client is synchronous, onSuccess has finished filling newsPojos when get
            // returns; a failed request reaches no success handler, so the list keeps what it
            // held.
            syncHttpClient.get(getContext(), strings[0], new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    if (response != null) {
                        try {
                            newsPojos.clear();
                            try {
                                // An article missing any of the four keys makes getString throw;
                                // the inner catch ends the loop and keeps the items added so far.
                                // If article 4 lacks description, only articles 0 to 3, plus any
                                // type-2 entries, are shown.
                                JSONArray articles = response.getJSONArray("articles");
                                for (int i = 0; i < articles.length(); i++) {
                                    JSONObject obj = articles.getJSONObject(i);
                                    String title = obj.getString("title");
                                    String description = obj.getString("description");
                                    String publishedAt = obj.getString("publishedAt");
                                    String urlToImage = obj.getString("urlToImage");
                                    // When AdsConstant.SHOW is 1, a type-2 entry with no fields
                                    // goes before every article whose index is a non-zero multiple
                                    // of 3. With 7 articles the list is a0, a1, a2, X, a3, a4, a5,
                                    // X, a6: nine entries, the articles typed 1.
                                    if (AdsConstant.SHOW == 1) {
                                        if (i % 3 == 0) {
                                            if (i != 0) {
                                                NewsPojo newsPojo_obj = new NewsPojo();
                                                newsPojo_obj.setType(2);
                                                newsPojos.add(newsPojo_obj);
                                            }
                                        }
                                    }
                                    NewsPojo newsPojo = new NewsPojo(title, description, publishedAt, urlToImage, 1);
                                    newsPojos.add(newsPojo);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            dismissDialog();
            // Empties the list held statically on NewsAdapter before a new adapter is built over
            // newsPojos.
            NewsAdapter.mDataList.clear();
            mAdapter = new NewsAdapter(getContext(), newsPojos);
            rec_main.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a title-less, non-cancelable dialog over the progress_dialog layout with a
     * transparent window, shows it at once and stores it in progressDialog so dismissDialog can
     * close it.
     */
    protected Dialog getProgressDialog(String message) {

        progressDialog = new Dialog(getContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_dialog);
        TextView dialog_text_view = progressDialog.findViewById(R.id.dialog_text);
        dialog_text_view.setText(message);
        progressDialog.setCancelable(false);
        progressDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        progressDialog.show();
        return progressDialog;
    }

    protected void dismissDialog() {
        // Guards a dismiss that comes before any dialog was created.
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

}
