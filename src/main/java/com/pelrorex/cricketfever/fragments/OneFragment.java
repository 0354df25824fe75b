/*
 * Fetches a match scorecard and fills one team's tab. The tab shows a heading with the team's
 * score, then extras, total and run rate, batting rows and a yet-to-bat line. Below that come the
 * other team's name with bowler rows and the fall-of-wickets text. onActivityCreated clears the
 * row lists and calls requestData, which reads the match id from shared preferences, checks
 * connectivity and starts MyTask. MyTask fetches the raw JSON off the UI thread and hands it to
 * displayData. teamIndex picks which entry of teams is read.
 */
package com.pelrorex.cricketfever.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.adapter.BatsmansumAdapter;
import com.pelrorex.cricketfever.adapter.BowlersumAdapter;
import com.pelrorex.cricketfever.helpers.ListHelper;
import com.pelrorex.cricketfever.model.BatsmansumModel;
import com.pelrorex.cricketfever.model.BowlersumModel;
import com.pelrorex.cricketfever.network.CheckNetwork;
import com.pelrorex.cricketfever.network.HttpManager;
import com.pelrorex.cricketfever.network.RequestPackage;
import com.pelrorex.cricketfever.utility.DialogUtils;
import com.pelrorex.cricketfever.utility.TCIDialog;
import com.pelrorex.cricketfever.utility.TCILogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Scorecard tab for one entry of "teams" (the first here): its batting, the bowling against it,
 * and its fall of wickets.
 */
public class OneFragment extends BaseFragment {
    private TextView teamone;
    private TextView teamtwo;
    private TextView tab1_extras;
    private TextView tab1_score;
    private TextView tab1_runrate;
    private TextView tab1_yettobat;
    private TextView tab1_fallofwckt;
    private ScrollView scrollview;
    BatsmansumAdapter adapter;
    BowlersumAdapter bowladapter;
    private ListView listview;
    private ListView bowllistview;
    String matchID;
    /**
     * Preferences file and key holding the match id; a missing entry gives null, which is still
     * sent as matchid.
     */
    public static final String preFname = "scorepref";
    public static final String match_Type = "matchID_pref";
    /**
     * Row lists live on the fragment instance and outlast a view recreation, which is why
     * onActivityCreated clears them before each fetch.
     */
    public ArrayList<BowlersumModel> BowlCustomListViewValuesArr = new ArrayList<>();
    public ArrayList<BatsmansumModel> CustomListViewValuesArr = new ArrayList<>();
    public Boolean isInternet_available=false;
    /**
     * This tab's own view; a recreated view is first detached from its old parent.
     */
    private View rootView;
    private boolean isViewShown=false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }
        // If inflating or a lookup throws, the error is only logged and rootView is returned as it
        // stands, possibly null or with some views unset.
        try {
            rootView = inflater.inflate(R.layout.fragment_one, container, false);
            scrollview = rootView.findViewById(R.id.fragmentone_scroll);
            teamone = rootView.findViewById(R.id.tab1_team1sore);
            teamtwo = rootView.findViewById(R.id.tab1_team2sore);
            tab1_extras = rootView.findViewById(R.id.tab1_extras);
            tab1_score = rootView.findViewById(R.id.tab1_totalscore);
            tab1_runrate = rootView.findViewById(R.id.tab1_runrate);
            tab1_yettobat = rootView.findViewById(R.id.tab1_yettobat);
            tab1_fallofwckt = rootView.findViewById(R.id.tab1_fallofwckt);

            listview = rootView.findViewById(R.id.tab1_listbatsmandetails);
            bowllistview = rootView.findViewById(R.id.tab1_listbowlerdetails);

        } catch (Exception e) {
            TCILogger.error(e);

        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both branches fetch; the else first clears both lists so a second fetch does not append
        // duplicate rows after the old ones.
        if (CustomListViewValuesArr.isEmpty() && BowlCustomListViewValuesArr.isEmpty()) {

            requestData();
        } else {
            CustomListViewValuesArr.clear();
            BowlCustomListViewValuesArr.clear();

            requestData();

        }
    }


    private void requestData() {

        // The loading dialog opens before the connectivity check; the offline branch closes it
        // again before showing its own dialog.
        getProgressDialog("Loading...");
        CheckNetwork checkNetwork = new CheckNetwork();
        isInternet_available = checkNetwork.isOnline(getContext());
        SharedPreferences shared = getContext().getSharedPreferences(preFname, Context.MODE_PRIVATE);
        // This local shadows the matchID field, which stays unset.
        String matchID = (shared.getString(match_Type, null));

        //if the device has an internet connection, then form the cricket url.
        if (isInternet_available == true) {
            // Parameters go onto the Feed_Url base: type scorecard, the stored match id, format
            // json and scorecardforma set to big.
            RequestPackage rp = new RequestPackage();
            rp.setMethod("GET");
            rp.setUri(getString(R.string.Feed_Url));
            rp.setParam("key", "YOUR_API_KEY");
            rp.setParam("type", "scorecard");
            rp.setParam("matchid", matchID);
            rp.setParam("format", "json");
            rp.setParam("scorecardforma", "big");


            //Execute the Mytask method to fetch the data from url
            new MyTask().execute(rp);
        } else {
            dismissDialog();
            // Tapping closes the dialog and calls requestData again, which reopens the loading
            // dialog and rechecks the connection, so the user can retry until online.
            DialogUtils.showNoInternetDialog(getActivity(), new TCIDialog.OnClickListener() {
                @Override
                public void onClick(TCIDialog dialog, View v) {
                    dialog.dismiss();
                    requestData();
                }
            });
        }
    }

    private class MyTask extends AsyncTask<RequestPackage, String, String> {


        @Override
        protected void onPreExecute() {


        }

        @Override
        protected String doInBackground(RequestPackage... params) {
            String content;
            try {
                // Any Throwable, including an HTTP or I/O failure, becomes a null result that
                // onPostExecute reports as a network problem.
                content = HttpManager.getData(params[0]);
            } catch (Throwable e) {
                e.printStackTrace();
                content = null;
            }
            return content;

        }

        /**
         * Called on the UI thread with the result of doInBackground. A null result stops here, so
         * displayData never sees null. The toast goes through the activity kept from onAttach,
         * since the user may have left the tab by then.
         */
        protected void onPostExecute(String result) {
            if (result == null) {
                dismissDialog();
                Toast.makeText(activity, "Please check network connection", Toast.LENGTH_SHORT).show();

                return;
            }
            displayData(result);

        }
    }


    /**
     * The entry of "teams" that this tab shows; TwoFragment, ThirdTabFragment and
     * FourthTabFragment show the next ones.
     */
    protected int teamIndex() {
        return 0;
    }

    /**
     * Reads only teams[teamIndex()]. Any JSON error skips the remaining sections, is logged, and
     * the dialog is still dismissed at the end.
     */
    private void displayData(String result) {
        try {


            // All three arrays are read before any view changes, so a scorecard missing batsman,
            // bowler or fallofwks leaves every view untouched.
            JSONObject job = new JSONObject(result);
            JSONObject jscorecard = job.getJSONObject("scorecard");
            JSONArray jteams = jscorecard.getJSONArray("teams");

            JSONObject jteam = jteams.getJSONObject(teamIndex());
            JSONArray jbatsman = jteam.getJSONArray("batsman");
            JSONArray jbowler = jteam.getJSONArray("bowler");
            JSONArray jfallofwckt = jteam.getJSONArray("fallofwks");

            Resources res = getResources();
            // Comparing the length's text with "0" is an emptiness test; with no batsmen the
            // heading, extras, totals and batting list keep their old contents.
            if (String.valueOf(jbatsman.length()).equals("0")) {

                dismissDialog();

            } else {

                // Every "XI" is removed from name and any "19.6" in overs is shown as 20. For name
                // "Team XI", score 180, wickets 5 and overs 19.6 the text is "Team  180/5 ( 20 )",
                // with two spaces because the removal leaves the trailing one.
                teamone.setText(jteams.getJSONObject(teamIndex()).getString("name").replace("XI",
                        ""

                ) + " " + jteams.getJSONObject(teamIndex()).getString("score") + "/" + jteams.getJSONObject(teamIndex()).getString("wickets") + " ( " + jteams.getJSONObject(teamIndex()).getString("overs").replace("19.6", "20") + " )");
                // With byes 1, wides 4, noballs 0 and lbyes 2 this reads "Extras :b - 1, w - 4, nb
                // - 0, lb - 2".
                String extras_desc = "Extras :b - " + jteams.getJSONObject(teamIndex()).getString("byes") + ", w - " + jteams.getJSONObject(teamIndex()).getString("wides") + ", nb - " + jteams.getJSONObject(teamIndex()).getString("noballs") + ", lb - " + jteams.getJSONObject(teamIndex()).getString("lbyes");
                String tscore = "Total: " + jteams.getJSONObject(teamIndex()).getString("score") + "/" + jteams.getJSONObject(teamIndex()).getString("wickets");
                String rrate = "RR: " + jteams.getJSONObject(teamIndex()).getString("runrate");
                tab1_extras.setText(extras_desc);
                tab1_score.setText(tscore);
                tab1_runrate.setText(rrate);

                StringBuilder sb = new StringBuilder();
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < jbatsman.length(); i++) {
                    final JSONObject jobj = jbatsman.getJSONObject(i);
                    // A batsman whose out value is exactly "*" goes into the yet-to-bat names
                    // rather than the rows. Every other entry becomes a row, and optString reads
                    // missing fields as empty strings.
                    if (jobj.optString("out").equals("*")) {
                        list.add(jobj.optString("name"));
                        sb.append(jobj.optString("name") + ", ");
                        Log.e("out", jobj.optString("name") + "," + jobj.optString("out"));
                    } else {

                        BatsmansumModel bsummodel = new BatsmansumModel();
                        bsummodel.setBatsman(jobj.optString("name"));
                        bsummodel.setRuns(jobj.optString("runs"));
                        bsummodel.setBalls(jobj.optString("balls"));
                        bsummodel.setFours(jobj.optString("fours"));
                        bsummodel.setSix(jobj.optString("sixes"));
                        bsummodel.setDescout(jobj.optString("out"));

                        CustomListViewValuesArr.add(bsummodel);
                    }
                }
                adapter = new BatsmansumAdapter(getActivity(), CustomListViewValuesArr, res);
                listview.setAdapter(adapter);
                ListHelper.getListViewSize(listview);

                // Each name is followed by ", ", so the last comma is the trailing one and cutting
                // there drops it. For A and B the builder holds "A, B, " and the text becomes "Yet
                // to bat : A, B".
                if (String.valueOf(list.size()).equals("0")) {
                    tab1_yettobat.setText("");
                } else {
                    int pos = sb.toString().lastIndexOf(",");
                    if (pos >= 0) {
                        tab1_yettobat.setText("Yet to bat : " + sb.toString().substring(0, pos));
                    }
                }


            }

            // The second heading takes the team name from the first bowler's tname, with "XI"
            // removed as above.
            if (String.valueOf(jbowler.length()).equals("0")) {
                dismissDialog();
            } else {

                teamtwo.setText(jbowler.getJSONObject(0).getString("tname").replace("XI", ""));

                // Unlike the batting rows these use getString, so one missing field throws: rows
                // added so far are never bound and the fall of wickets is skipped.
                for (int i = 0; i < jbowler.length(); i++) {
                    final JSONObject jobj = jbowler.getJSONObject(i);

                    BowlersumModel bmodel = new BowlersumModel();
                    bmodel.setBowlername(jobj.getString("name"));
                    // Overs get the same "19.6" to 20 substitution as the heading.
                    bmodel.setOvers(

                            jobj.getString("overs").replace("19.6", "20")
                    );
                    bmodel.setMaidenover(jobj.getString("madin"));
                    bmodel.setRuns(jobj.getString("runs"));
                    bmodel.setWickets(jobj.getString("wickets"));
                    bmodel.setEco(jobj.getString("eco"));

                    BowlCustomListViewValuesArr.add(bmodel);


                }
                bowladapter = new BowlersumAdapter(getActivity(), BowlCustomListViewValuesArr, res);
                bowllistview.setAdapter(bowladapter);
                ListHelper.getListViewSize(bowllistview);
            }


            if (String.valueOf(jfallofwckt.length()).equals("0")) {
                dismissDialog();
            } else {
                // Strings of each entry's tfallofwks array are appended with no separator, so
                // spacing must already be in the data: "a" and "b" give "ab".
                StringBuilder sbcricket = new StringBuilder();
                for (int i = 0; i < jfallofwckt.length(); i++) {
                    dismissDialog();
                    JSONObject fallwckt = jfallofwckt.getJSONObject(i);

                    JSONArray tfallwckt = fallwckt.getJSONArray("tfallofwks");

                    for (int j = 0; j < tfallwckt.length(); j++) {

                        sbcricket.append(tfallwckt.getString(j));

                    }
                }
                tab1_fallofwckt.setText(sbcricket.toString());
            }
            // Posted to the view's queue, so the jump to the top runs after the current UI-thread
            // work, once the new content is in place.
            scrollview.post(new Runnable() {
                public void run() {
                    scrollview.scrollTo(0, 0);
                }
            });


        } catch (Exception e) {
            TCILogger.error(e);
        }
        // Runs after the catch too, so the dialog closes whether parsing finished or failed.
        dismissDialog();
    }

}
