/*
 * Fetches recent tournament matches from the feed and lists them in a RecyclerView. onCreateView
 * sets up the list and calls requestData, which shows a progress dialog and enqueues a Retrofit
 * GET built from a RequestPackage. RecentMatchesCallback handles the result: it closes the dialog,
 * skips repeated match ids, sets team icons and adds the date to each location. It then installs a
 * new RecentMatchAdapter, with ads mixed in when AdsConstant.SHOW is 1. On failure the callback
 * hands itself to ErrorHandler as the IOnNetworkCheck, and its onRetry issues the request again.
 */
package com.pelrorex.cricketfever.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.adapter.RecentMatchAdapter;
import com.pelrorex.cricketfever.helpers.MatchesHelper;
import com.pelrorex.cricketfever.interfaces.IOnNetworkCheck;
import com.pelrorex.cricketfever.model.response.recentmatches.RecentMatchModel;
import com.pelrorex.cricketfever.model.response.recentmatches.RecentMatchesListResponse;
import com.pelrorex.cricketfever.model.response.recentmatches.Schedule;
import com.pelrorex.cricketfever.network.RequestPackage;
import com.pelrorex.cricketfever.retrofit.ApiClient;
import com.pelrorex.cricketfever.retrofit.ApiInterface;
import com.pelrorex.cricketfever.retrofit.ErrorHandler;
import com.pelrorex.cricketfever.utility.AdsConstant;
import com.pelrorex.cricketfever.utility.CommonMethods;
import com.pelrorex.cricketfever.utility.DateUtils;
import com.pelrorex.cricketfever.utility.ResourceManager;
import com.pelrorex.cricketfever.utility.TCILogger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecentMatchesFragment extends Fragment {

    View view;
    /**
     * Rebuilt on each successful response to hold the match ids already accepted from that
     * response.
     */
    ArrayList<String> matchIds;
    /**
     * Shared by getProgressDialog, requestData and dismissDialog; each new dialog overwrites the
     * field, so dismissDialog closes only the latest one.
     */
    protected Dialog progressDialog;
    public Boolean isInternet_available = false;
    private RecyclerView recyclerView;
    LinearLayoutManager mLayoutManager;


    private RecentMatchAdapter adapter;
    AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_matches_recent, container, false);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView = view.findViewById(R.id.rec_recent);

        recyclerView.setLayoutManager(mLayoutManager);
        // The request starts as soon as the view exists, so every view creation issues a new
        // network call.
        requestData();

        return view;
    }

    /**
     * setCancelable(false) means the user cannot close this dialog, so a matching dismissDialog
     * call is needed on every path.
     */
    protected Dialog getProgressDialog(final String message) {
        progressDialog = new Dialog(getContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_dialog);
        TextView dialogText = progressDialog.findViewById(R.id.dialog_text);
        dialogText.setText(message);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.show();
        return progressDialog;
    }

    protected void dismissDialog() {
        // Null before any dialog has been created.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    private void requestData() {
        // Shown before the call is enqueued; onResponse and onFailure both close it first.
        progressDialog = CommonMethods.getProgressDialog(getContext(), getString(R.string.loading_please_wait));

        RequestPackage rp = new RequestPackage();
        rp.setMethod("GET");
        rp.setUri(getString(R.string.Feed_Url));
        // The key travels in the query string, which is why onFailure strips the query before
        // logging the URL.
        rp.setParam("key", "YOUR_API_KEY");
        rp.setParam("format", "json");
        rp.setParam("type", "schedule");
        rp.setParam("matchtype", "tournament");
        rp.setParam("period", "100");
        rp.setParam("status", "recent");

        // enqueue returns at once; Retrofit on Android delivers the callback on the main thread,
        // so the callback may touch views.
        ApiClient.getJsonClient()
                .create(ApiInterface.class)
                .getRecentMatches(CommonMethods.getUrl(rp))
                .enqueue(new RecentMatchesCallback());
    }

    /**
     * Inner class so it can reach the fragment's fields and methods; it also serves as the retry
     * target passed to ErrorHandler.
     */
    class RecentMatchesCallback implements Callback<RecentMatchesListResponse>, IOnNetworkCheck {
        @Override
        public void onResponse(Call<RecentMatchesListResponse> call, Response<RecentMatchesListResponse> response) {
            dismissDialog();
            // A failed status or empty body only closes the dialog; no adapter is set, so the list
            // stays as it was.
            if (response.isSuccessful() && response.body() != null) {
                RecentMatchesListResponse body = response.body();
                if (null != body) {
                    Schedule schedule = body.getSchedule();
                    if (null != schedule) {
                        final List<RecentMatchModel> recentMatchModeList = schedule.getMatchesList();
                        if (null != recentMatchModeList) {
                            List<RecentMatchModel> tmpRecentMatchList = new ArrayList<>();
                            // Duplicates are filtered only within this response: ids A, B, A keep
                            // the first A and B. contains is a linear scan, so the check costs
                            // grow with the square of the list size.
                            matchIds = new ArrayList<String>();
                            for (RecentMatchModel tmpRecentMatch : recentMatchModeList) {
                                if (!matchIds.contains(tmpRecentMatch.getMatchId())) {
                                    matchIds.add(tmpRecentMatch.getMatchId());
                                    // Team ids must be numeric strings, since Integer.parseInt
                                    // throws NumberFormatException otherwise and the callback
                                    // stops there.
                                    int teamId1 = Integer.parseInt(tmpRecentMatch.getTeamId1());
                                    int teamId2 = Integer.parseInt(tmpRecentMatch.getTeamId2());
                                    tmpRecentMatch.setFirstTeamIcon(ResourceManager.getResouce(teamId1));
                                    tmpRecentMatch.setSecondTeamIcon(ResourceManager.getResouce(teamId2));
                                    // The model is changed in place: a location "Lord's" with
                                    // modifiedDate "15-03-2019" becomes "Lord's ( 15-03-2019 ) ".
                                    String modifiedDate = DateUtils.convertDateFormat(tmpRecentMatch.getDate(), "yyyy-MM-dd", "dd-MM-yyyy");
                                    tmpRecentMatch.setLocation(tmpRecentMatch.getLocation()+" ( "+modifiedDate+" ) ");
                                    tmpRecentMatchList.add(tmpRecentMatch);
                                }
                            }

                            // When ads are on, the filtered list passes through
                            // MatchesHelper.includeAds before reaching the adapter.
                            if (AdsConstant.SHOW == 1) {
                                adapter = new RecentMatchAdapter(getContext(), MatchesHelper.includeAds(tmpRecentMatchList));
                            }else{
                                adapter = new RecentMatchAdapter(getContext(), tmpRecentMatchList);
                            }
                            // A fresh adapter replaces any earlier one, so a retry redraws the
                            // whole list.
                            recyclerView.setAdapter(adapter);
                        }
                    }
                }

            }
        }

        @Override
        public void onFailure(Call<RecentMatchesListResponse> call, Throwable t) {
            dismissDialog();
            // Passing this callback lets ErrorHandler's retry come back to onRetry below.
            ErrorHandler.onHandle(getActivity(), this, t);
            // Query string carries the API key, so it is left out of the log
            TCILogger.info("on Failure" + call.request().url().newBuilder().query(null).build());
        }

        @Override
        public void onRetry() {
            // Re-runs the full request, with a new progress dialog and a new callback instance.
            requestData();
        }

        @Override
        public void onExit() {

        }
    }
}
