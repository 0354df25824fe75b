/*
 * Shows the full scorecard of one match as a tabbed screen, with one page per entry in the
 * response's teams array. onCreate reads the match id from the intent. checknetwork then opens a
 * progress dialog and either starts MyTask or shows a no-internet dialog whose retry runs
 * checknetwork again. MyTask fetches the scorecard off the main thread and hands the text to
 * displayData. displayData fills the result line, records the tournament and match ids, collects
 * team names into teamnames and objlength, then calls setupViewPager. tournamentId and matchInfo,
 * which the options menu passes on, are only filled in by displayData.
 */
package com.pelrorex.cricketfever.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.adapter.ViewPagerAdapter;
import com.pelrorex.cricketfever.fragments.FourthTabFragment;
import com.pelrorex.cricketfever.fragments.OneFragment;
import com.pelrorex.cricketfever.fragments.ThirdTabFragment;
import com.pelrorex.cricketfever.fragments.TwoFragment;
import com.pelrorex.cricketfever.helpers.JsonHelper;
import com.pelrorex.cricketfever.model.response.match_info.MatchInfo;
import com.pelrorex.cricketfever.model.response.recentmatches.RecentMatchModel;
import com.pelrorex.cricketfever.network.CheckNetwork;
import com.pelrorex.cricketfever.network.HttpManager;
import com.pelrorex.cricketfever.network.RequestPackage;
import com.pelrorex.cricketfever.utility.DialogUtils;
import com.pelrorex.cricketfever.utility.TCIDialog;
import com.pelrorex.cricketfever.utility.TCILogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecentMatchFullScoreBoardActivity extends BaseActivity {

    /**
     * matchid is sent as the matchid query parameter and is set only from the intent in onCreate,
     * so it stays null when the extras carry neither recognised key.
     */
    String matchid, matchid_shpref;
    String firstteam, secondteam;
    CheckNetwork checkNetwork = new CheckNetwork();

    final Context context = this;
    int count = 0;
    /**
     * Number of entries in the response's teams array; setupViewPager picks its branch from it and
     * builds no tabs for 0 or for more than 4.
     */
    int objlength;
    public Boolean isInternet_available = false;

    private TextView matchResult;
    private Toolbar toolbar;
    ViewPagerAdapter adapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Fragment myFragmentContainer;
    boolean isLoaded = false;
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Preferences file and key under which displayData stores the match id read from the response.
     */
    public static final String preFname = "scorepref";
    public static final String match_Type = "matchID_pref";
    String match_type;
    /**
     * Team names in response order, where index i titles tab i; it is created once in onCreate and
     * only appended to by displayData.
     */
    ArrayList<String> teamnames;
    private MatchInfo matchInfo = null;
    private RecentMatchModel recentMatchModel = null;
    private String tournamentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_match_full_score);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A serialized RecentMatchModel wins over a bare match id, and only this branch also
            // sets match_type.
            if (bundle.containsKey(getString(R.string.bundle_recent_match_model))) {
                RecentMatchModel matchModel = (RecentMatchModel) bundle.getSerializable(getString(R.string.bundle_recent_match_model));
                match_type = matchModel.getTournamentType();
                matchid = matchModel.getMatchId();
            }else if (bundle.containsKey(getString(R.string.bundle_match_id))) {
                matchid = bundle.getString(getString(R.string.bundle_match_id));
            }
        }

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("Full Score Board");
        setSupportActionBar(toolbar);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_back_arrow);
        toolbar.setNavigationIcon(drawable);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        matchResult = findViewById(R.id.recent_score);
        tabLayout = findViewById(R.id.recent_tabs);
        teamnames = new ArrayList<>();
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // This opens the progress dialog. It is closed on the no-internet path, on a null
        // response, at the end of setupViewPager, or when the response cannot be read.
        checknetwork();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_match_details, menu);
        return  true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Hands the item to the three-argument overload with the current tournamentId and
        // matchInfo, which are null until displayData fills them, then still returns the
        // superclass result.
        onOptionsItemSelected(item, tournamentId, matchInfo);
        return super.onOptionsItemSelected(item);
    }


    /**
     * The loading dialog is opened before the check so that both branches can close it: online
     * continues to requestData, offline closes it at once and offers a retry.
     */
    public void checknetwork() {
        getProgressDialog("Loading...");
        isInternet_available = checkNetwork.isOnline(getApplicationContext());
        if (isInternet_available) {
            requestData();
        } else {
            dismissDialog();
            DialogUtils.showNoInternetDialog(RecentMatchFullScoreBoardActivity.this, new RetryClickListener());
        }
    }

    /**
     * Builds a GET to the Feed_Url resource asking for the scorecard of the current matchid in
     * JSON, then runs it on MyTask.
     */
    private void requestData() {
        final RequestPackage rp = new RequestPackage();
        rp.setMethod("GET");
        rp.setUri(getString(R.string.Feed_Url));
        rp.setParam("key", "YOUR_SCORECARD_API_KEY");
        rp.setParam("type", "scorecard");
        rp.setParam("matchid", matchid);
        rp.setParam("format", "json");
        rp.setParam("scorecardforma", "big");
        new MyTask().execute(rp);
    }

    /**
     * Network work runs in doInBackground and the UI work in onPostExecute on the main thread;
     * onPreExecute is empty because checknetwork has already opened the dialog.
     */
    private class MyTask extends AsyncTask<RequestPackage, String, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(RequestPackage... params) {
            String content = null;
            // Any Throwable, errors included, is caught here and becomes a null result, which
            // onPostExecute reports as a connection problem.
            try {
                content = HttpManager.getData(params[0]);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return content;
        }

        @Override
        protected void onPostExecute(String result) {
            if (result == null) {
                dismissDialog();
                Toast.makeText(getApplicationContext(), "Please check network connection", Toast.LENGTH_SHORT).show();
                return;
            }
            displayData(result);
        }
    }

    private void displayData(String result) {
        // The pager is looked up here rather than in onCreate, and setupViewPager relies on it
        // being set.
        viewPager = findViewById(R.id.recent_viewpager);
        try {
            // "scorecard", "teams" and "match" are required: getJSONObject/getJSONArray throw if
            // they are missing, and the catch below logs and closes the dialog. "tournament" is
            // optional through optJSONObject.
            JSONObject root = new JSONObject(result);
            JSONObject scorecard = root.getJSONObject("scorecard");

            JSONArray jsonArray = scorecard.getJSONArray("teams");
            JSONObject mainobject = scorecard.getJSONObject("match");
            // Every "XI" is removed from the result line, so "Lions XI won by 5 runs" becomes
            // "Lions  won by 5 runs" with both spaces kept.
            matchResult.setText(mainobject.getString("result").replace("XI", ""));

            if (scorecard != null) {
                JSONObject tournament = scorecard.optJSONObject("tournament");
                if (tournament != null) {
                    tournamentId = tournament.optString("id");
                }
            }

            // commit() writes synchronously before the tabs are built.
            SharedPreferences.Editor prefs = getApplicationContext().getSharedPreferences(preFname, Context.MODE_PRIVATE).edit();
            // Stores the id from the response's match object, not the matchid taken from the
            // intent.
            prefs.putString(match_Type, mainobject.getString("id"));
            prefs.commit();

            // Names are appended in array order, so tab positions follow the teams array.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                teamnames.add(jsonObject.getString("name"));
            }
            objlength = jsonArray.length();
            setupViewPager(viewPager);

            // Parsed after the tabs are built, so a parse failure is caught below and only leaves
            // matchInfo null; setupViewPager has already closed the dialog.
            matchInfo = (MatchInfo) JsonHelper.parseJsonWithAdapter(root,MatchInfo.class);
        } catch (Exception e) {
            TCILogger.error(e);
            dismissDialog();
        }
    }

    /**
     * Fills the team_lead_message template with the team name and run difference and shows it in
     * place of the result line.
     */
    private void displayLeadByMessage(String leadTeam, int runDifference) {
        matchResult.setText(String.format(getString(R.string.team_lead_message), leadTeam, runDifference));
    }

    private void displayTrailByMessage(String trailTeam, int wicketDifference) {
        matchResult.setText(String.format(getString(R.string.team_trail_message), trailTeam, wicketDifference));
    }

    /**
     * Builds a new adapter holding OneFragment through FourthTabFragment by position, titled from
     * teamnames. "XI" is stripped from the titles only for one or two teams; three or four keep
     * the full names. For objlength outside 1 to 4 no adapter is attached, yet the dialog is still
     * closed.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        if (objlength == 1) {
            String tabOneTitle = teamnames.get(0);
            tabOneTitle = tabOneTitle.replace("XI", "");
            adapter.addFragment(new OneFragment(), tabOneTitle);

            viewPager.setOffscreenPageLimit(tabLayout.getTabCount());
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
        } else if (objlength == 2) {
            String tabOneTitle = teamnames.get(0);
            tabOneTitle = tabOneTitle.replace("XI", "");
            adapter.addFragment(new OneFragment(), tabOneTitle);

            String tabTwoTitle = teamnames.get(1);
            tabTwoTitle = tabTwoTitle.replace("XI", "");
            adapter.addFragment(new TwoFragment(), tabTwoTitle);

            viewPager.setOffscreenPageLimit(tabLayout.getTabCount());
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
        } else if (objlength == 3) {
            adapter.addFragment(new OneFragment(), teamnames.get(0));
            adapter.addFragment(new TwoFragment(), teamnames.get(1));
            adapter.addFragment(new ThirdTabFragment(), teamnames.get(2));
            viewPager.setOffscreenPageLimit(tabLayout.getTabCount());
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
        } else if (objlength == 4) {
            adapter.addFragment(new OneFragment(), teamnames.get(0));
            adapter.addFragment(new TwoFragment(), teamnames.get(1));
            adapter.addFragment(new ThirdTabFragment(), teamnames.get(2));
            adapter.addFragment(new FourthTabFragment(), teamnames.get(3));

            viewPager.setOffscreenPageLimit(tabLayout.getTabCount());
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
        }
        // Runs on every branch and ends the dialog opened by checknetwork.
        dismissDialog();
    }

    class EmptyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Used by the no-internet dialog: it closes that dialog, then checknetwork reopens the loading
     * dialog and tests the connection again.
     */
    class RetryClickListener implements TCIDialog.OnClickListener {
        @Override
        public void onClick(TCIDialog dialog, View view) {
            dialog.dismiss();
            checknetwork();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
