/*
 * Fetches the live-line match list from the server's LiveLine/ endpoint with Volley and shows each
 * match as a row of a vertical list. onCreateView lays out the list and calls GetAllMatches.
 * GetAllMatches opens the progress dialog, queues a GET on the shared App queue and leaves parsing
 * to the response listener. Both the success and error listeners close the dialog held in
 * progressDialog. Volley delivers them on the main thread, so they update views directly.
 */
package com.pelrorex.cricketfever.fragments;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.adapter.LiveLineMatchAdapter;
import com.pelrorex.cricketfever.model.LiveLineMatchPojo;
import com.pelrorex.cricketfever.utility.App;
import com.pelrorex.cricketfever.utility.CommonMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveLineMatchesListFragment extends Fragment {

    View view;
    RecyclerView rec_live_line_match_list;
    LiveLineMatchAdapter liveLineMatchAdapter;
    /**
     * Rebuilt on each response whose array has at least one entry; an empty array leaves it as it
     * was.
     */
    ArrayList<LiveLineMatchPojo> liveLineMatchPojos = new ArrayList<>();
    protected Dialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_live_line_matches_list, container, false);
        rec_live_line_match_list = view.findViewById(R.id.rec_live_line_match_list);
        rec_live_line_match_list.setLayoutManager(new LinearLayoutManager(getContext()));

        // Issued on every view creation, so returning to this screen fetches the list again.
        GetAllMatches(getContext().getResources().getString(R.string.Base_Url) + "LiveLine/");

        return view;
    }

    /**
     * Same title-less, non-cancelable transparent dialog, kept in progressDialog for
     * dismissDialog.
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
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    private void GetAllMatches(String url) {

        // The dialog opens before the request is queued, and every listener path below ends in
        // dismissDialog.
        progressDialog = CommonMethods.getProgressDialog(getContext(), getString(R.string.loading_please_wait));
        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        // The body must be a top-level JSON array; an object or other text throws
                        // JSONException and shows the retry toast.
                        JSONArray jsonArray = new JSONArray(response);
                        // An empty array keeps the earlier rows and adapter and only shows a
                        // toast.
                        if (jsonArray.length() > 0) {
                            liveLineMatchPojos.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // All fifteen keys must be present, and the five read with getInt
                                // must be numeric. Otherwise JSONException leaves the list partly
                                // filled after the clear, with no new adapter set.
                                LiveLineMatchPojo liveLineMatchPojo = new LiveLineMatchPojo(jsonObject.getString("venue"),
                                        jsonObject.getString("TeamAImage"), jsonObject.getString("Title"),
                                        jsonObject.getInt("isfinished"), jsonObject.getString("TeamB"),
                                        jsonObject.getString("Matchtime"), jsonObject.getInt("ispriority"),
                                        jsonObject.getString("TeamA"), jsonObject.getString("ImgeURL"),
                                        jsonObject.getInt("seriesid"), jsonObject.getString("Result"),
                                        jsonObject.getString("MatchDate"), jsonObject.getString("MatchType"),
                                        jsonObject.getInt("MatchId"), jsonObject.getString("TeamBImage"));

                                liveLineMatchPojos.add(liveLineMatchPojo);
                            }

                            // A new adapter is made per response instead of updating the old one,
                            // so the list shows exactly liveLineMatchPojos.
                            liveLineMatchAdapter = new LiveLineMatchAdapter(getContext(), liveLineMatchPojos);
                            rec_live_line_match_list.setAdapter(liveLineMatchAdapter);
                            liveLineMatchAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                }
                // Reached after a JSONException too, because the catch above does not return.
                dismissDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts, connection failures and error status codes all end here with the same
                // toast.
                Toast.makeText(getContext(), "Please Try Again", Toast.LENGTH_SHORT).show();
                dismissDialog();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // Sends a JSON content type even on this body-less GET; overriding getHeaders
                // replaces Volley's default header map.
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // Adding request to request queue
        App.getInstance().addToRequestQueue(strReq, "json_obj_req");
    }

}
