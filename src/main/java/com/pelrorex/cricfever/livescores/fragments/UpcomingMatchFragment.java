/*
 * Loads the upcoming matches and shows them in a RecyclerView. onCreateView sets up the list and
 * starts getUpcomingMatches, which calls the API only when the network is available. A response
 * with a body, a true success flag and a match list gets a new UpcomingMatchAdapter. Any other
 * answer, or a failed call, closes the progress and shows a toast instead.
 */
package com.pelrorex.cricfever.livescores.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.cricfever.adapters.UpcomingMatchAdapter;
import com.pelrorex.cricfever.model.newclasss.GetUpcomingMatchesPojo;
import com.pelrorex.cricketfever.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the matches to come from "upcomingMatches/".
 */
public class UpcomingMatchFragment extends BaseFragment {
    /**
     * Assigned in onCreateView before the request starts, because both callbacks use it for toasts
     * and for the adapter.
     */
    private Context context;
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.upcoming_match_fragment, container, false);
        context = getActivity();
        recyclerView = view.findViewById(R.id.rec_upcoming_matches);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        getUpcomingMatches();
        return view;
    }

    private void getUpcomingMatches() {
        if (isNetworkAvailable()) {
            mStartProgress("Loading..");
            mGetRetroObject(getString(R.string.Base_Url)).getUpcomingMatches().enqueue(new Callback<GetUpcomingMatchesPojo>() {
                @Override
                public void onResponse(Call<GetUpcomingMatchesPojo> call, Response<GetUpcomingMatchesPojo> response) {
                    mProgressClose();
                    GetUpcomingMatchesPojo body = response.body();
                    // Boolean.TRUE.equals treats a missing success flag (null) as a failure
                    // instead of throwing on unboxing; a successful answer with no match list is
                    // also treated as an error.
                    if (body != null && Boolean.TRUE.equals(body.getSuccess()) && body.getAllMatch() != null) {
                        // A fresh adapter is set on every usable answer, replacing any list shown
                        // before.
                        recyclerView.setAdapter(new UpcomingMatchAdapter(context, body.getAllMatch()));
                    } else {
                        showToast(context, getString(R.string.api_error));
                    }
                }

                @Override
                public void onFailure(Call<GetUpcomingMatchesPojo> call, Throwable t) {
                    mProgressClose();
                    // Retrofit reaches onFailure on transport or parsing errors, and all of them
                    // are shown as a weak connection.
                    showToast(context, getString(R.string.inter_conn_weak));
                }
            });
        } else {
            showToast(context, getString(R.string.no_internet));
        }
    }
}
