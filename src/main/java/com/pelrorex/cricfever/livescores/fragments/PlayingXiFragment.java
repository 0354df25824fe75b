/*
 * Shows the two teams' playing XI in a non-swipeable pager with one TeamAFragment page and one
 * TeamBFragment page. On view creation it requests every player for HomeActivity.MatchId, splits
 * them by team side, names the tabs after the teams and hands each list to its page fragment.
 * Pull-to-refresh repeats the request. The swipe-refresh spinner is the only progress indicator,
 * and the reply handler reads the page fragments from the Pager built in mInitRes.
 */
package com.pelrorex.cricfever.livescores.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.pelrorex.cricfever.Activity.HomeActivity;
import com.pelrorex.cricfever.livescores.Pager;
import com.pelrorex.cricfever.model.newclasss.GetAllPlayersPojo;
import com.pelrorex.cricfever.utility.NonSwipeableViewPager;
import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.utility.App;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayingXiFragment extends BaseFragment {
    public List<Fragment> fragments = new Vector<Fragment>();
    private LinearLayout mainLL;
    private SwipeRefreshLayout swipeView;
    private Pager pagerAdapter;
    private ProgressDialog progressBar;
    private NonSwipeableViewPager viewPager;
    private TabLayout tabLayout;
    private SharedPreferences mPrefrences;
    private String mINTER_ID_2;
    private Context context;
    /**
     * Rebuilt on each successful reply: players on the Team A side go here, and every other player
     * goes to playersB.
     */
    private ArrayList<GetAllPlayersPojo.Playerslist> playersA;
    private ArrayList<GetAllPlayersPojo.Playerslist> playersB;

    public PlayingXiFragment() {

    }


    public static PlayingXiFragment newInstance() {
        return new PlayingXiFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.playing_xi_fragment, container, false);
        // Runs before mInitRes, so the interstitial id is chosen before any request starts.
        mGetSharedValues();
        mInitRes(view);
        mLoadBannerAds(view);
        return view;
    }

    private void mLoadBannerAds(View mView) {
        AdView mAdView = mView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * With missing preferences or an empty APP_ID, the defaults are written. Otherwise the entry
     * under the ad-id key is used, falling back to the same literal id when that entry is empty.
     */
    private void mGetSharedValues() {
        mPrefrences = App.getInstance().getPrefrences();
        if (mPrefrences == null) {
            mStaticAddValues();
        } else {
            if (TextUtils.isEmpty(mPrefrences.getString("APP_ID", ""))) {
                mStaticAddValues();
            } else if (TextUtils.isEmpty(mPrefrences.getString("ca-app-pub-0000000000000000/0000000000", ""))) {
                mINTER_ID_2 = "ca-app-pub-0000000000000000/0000000000";
            } else {
                mINTER_ID_2 = mPrefrences.getString("ca-app-pub-0000000000000000/0000000000", "");
            }
        }
    }


    /**
     * Sets the literal id and, when preferences exist, stores it under INTER_2. With null
     * preferences only the field is set.
     */
    private void mStaticAddValues() {
        mINTER_ID_2 = "ca-app-pub-0000000000000000/0000000000";
        if (mPrefrences != null) {
            SharedPreferences.Editor mEditor = mPrefrences.edit();
            mEditor.putString("INTER_2", mINTER_ID_2);
            mEditor.apply();
        }
    }

    private void mInitRes(View view) {
        context = getActivity();
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.pager);

        mainLL = view.findViewById(R.id.mainLL);
        swipeView = view.findViewById(R.id.swipeRefreshLayout);
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAllPlayers();
            }
        });
        swipeView.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        // The request starts before the pager is built below. The reply is handled in a later
        // callback, by which time pagerAdapter is set.
        getAllPlayers();

        // Clearing keeps exactly two pages if the view is recreated. Index 0 is Team A and index 1
        // is Team B, which the reply handler relies on when it fetches pages by position.
        fragments.clear();
        fragments.add(new TeamAFragment());
        fragments.add(new TeamBFragment());
        // Gets the tab count as it stands before refreshTabs adds or renames any tabs.
        pagerAdapter = new Pager(getChildFragmentManager(), tabLayout.getTabCount(), fragments);
        viewPager.setAdapter(pagerAdapter);

        // Tab selection moves the pager. The tabs are not bound with setupWithViewPager, so
        // refreshTabs alone creates and names them.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * With no tabs, adds two. Otherwise it renames the first two that exist. A side with no
     * players leaves its name null. Any exception is swallowed, and fill gravity is applied
     * afterwards in every case.
     */
    public void refreshTabs(String teamA, String teamB) {
        try {
            if (tabLayout.getTabCount() == 0) {
                tabLayout.addTab(tabLayout.newTab().setText(teamA));
                tabLayout.addTab(tabLayout.newTab().setText(teamB));
            } else if (tabLayout.getTabCount() >= 0) {
                TabLayout.Tab firstTab = tabLayout.getTabAt(0);
                if (firstTab != null) {
                    firstTab.setText(teamA);
                }
                TabLayout.Tab secondTab = tabLayout.getTabAt(1);
                if (secondTab != null) {
                    secondTab.setText(teamB);
                }
            }
        } catch (Exception e) {

        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void getAllPlayers() {

        // Returns without a request if the host activity is destroyed (checked only on API 17 and
        // up) or finishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            FragmentActivity activity = getActivity();
            if (activity != null && activity.isDestroyed())
                return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null && activity.isFinishing())
            return;

        if (isNetworkAvailable()) {
            // On pull-to-refresh the spinner is already running and is left as is. On the first
            // load this turns it on.
            showProgress(swipeView);
            HashMap<String, String> params = new HashMap<>();
            params.put("MatchId", "" + HomeActivity.MatchId);
            mGetRetroObject(getString(R.string.Base_Url)).getAllPlayers(params).enqueue(new Callback<GetAllPlayersPojo>() {
                @Override
                public void onResponse(Call<GetAllPlayersPojo> call, Response<GetAllPlayersPojo> response) {
                    try {
                        // A null body throws here, and the catch only hides the spinner.
                        if (response.body().getSuccess()) {
                            mainLL.setVisibility(View.VISIBLE);
                            playersA = new ArrayList<>();
                            playersB = new ArrayList<>();
                            int totalPlayers = response.body().getPlayerslist().size();
                            // An empty player list still shows mainLL and hides the spinner but
                            // leaves the tabs and pages unchanged.
                            if (totalPlayers > 0) {
                                String teamA = null, teamB = null;
                                // Each side's team name is the last one seen for that side. For
                                // example, sides "Team A", "team a" and "Team B" give playersA two
                                // players and playersB one, since the match ignores case.
                                for (int k = 0; k < totalPlayers; k++) {
                                    // A null team side is another value: the player goes to playersB.
                                    if ("Team A".equalsIgnoreCase(response.body().getPlayerslist().get(k).getTeamSide())) {
                                        teamA = response.body().getPlayerslist().get(k).getTeamName();
                                        playersA.add(response.body().getPlayerslist().get(k));
                                    } else {
                                        teamB = response.body().getPlayerslist().get(k).getTeamName();
                                        playersB.add(response.body().getPlayerslist().get(k));
                                    }
                                }
                                refreshTabs(teamA, teamB);
                                TeamBFragment mTeamBFragment = (TeamBFragment) pagerAdapter.getItem(1);
                                TeamAFragment mTeamAFragment = (TeamAFragment) pagerAdapter.getItem(0);
                                // Each page gets the lists built from this reply, so a refresh
                                // replaces what the pages had.
                                mTeamAFragment.updatePlayerList(playersA);
                                mTeamBFragment.updatePlayerList(playersB);
                            }
                            hideProgress(swipeView);
                        } else {
                            hideProgress(swipeView);
                            showToast(context, getString(R.string.api_error));
                        }
                    } catch (Exception e) {
                        // Any exception while handling the reply hides the spinner without a
                        // toast.
                        hideProgress(swipeView);
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Call<GetAllPlayersPojo> call, Throwable t) {
                    // Network or conversion failures hide the spinner and report a weak
                    // connection.
                    hideProgress(swipeView);
                    showToast(context, getString(R.string.inter_conn_weak));
                }
            });
        } else {
            // Offline, no request is sent and only the toast is shown.
            showToast(context, getString(R.string.no_internet));
        }
    }

}
