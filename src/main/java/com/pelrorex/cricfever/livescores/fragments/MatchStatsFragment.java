/*
 * Shows one match's statistics. On view creation it loads a banner ad and requests the stats for
 * HomeActivity.MatchId, with a modal progress dialog shown meanwhile. On a successful reply with
 * at least one entry, the match name fills the header and that first entry becomes up to three
 * ViewPager pages, one per stat with a non-null name, each a CommonFragmentViewPager given the
 * stat's description. Failed, unsuccessful or unreadable replies close the dialog, and the first
 * two also show a toast.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.pelrorex.cricfever.Activity.HomeActivity;
import com.pelrorex.cricfever.adapters.SectionsPagerAdapter;
import com.pelrorex.cricfever.livescores.Pager;
import com.pelrorex.cricfever.model.MatchStatsModel;
import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.utility.App;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchStatsFragment extends BaseFragment {
    public List<Fragment> fragments = new Vector<Fragment>();
    private LinearLayout mainLL;
    private ProgressDialog progressBar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Pager pagerAdapter;
    private SharedPreferences mPrefrences;
    private String mINTER_ID_2;
    private Context context;
    /**
     * Rebuilt on each successful reply and holds at most the first entry, which setupViewPager
     * reads.
     */
    private ArrayList<MatchStatsModel.Entry> mDataList;
    private TextView matchDetail;

    public MatchStatsFragment() {

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_stats, container, false);
        mInitRes(view);
        mLoadBannerAds(view);
        return view;
    }

    private void mLoadBannerAds(View mView) {
        AdView mAdView = mView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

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

    private void mStaticAddValues() {
        mINTER_ID_2 = "ca-app-pub-0000000000000000/0000000000";
        SharedPreferences.Editor mEditor = mPrefrences.edit();
        mEditor.putString("INTER_2", mINTER_ID_2);
        mEditor.apply();
    }

    private void mInitRes(View view) {
        context = getActivity();
        tabLayout = view.findViewById(R.id.sliding_tabs);
        viewPager = view.findViewById(R.id.viewPager);
        // The tabs are bound before the pager has an adapter. Tab titles appear once
        // setupViewPager sets one.
        tabLayout.setupWithViewPager(viewPager);
        matchDetail = view.findViewById(R.id.matchDetail);
        mainLL = view.findViewById(R.id.mainLL);
        getMatchStats();

    }

    /**
     * Precondition: mDataList has an element, which the reply handler ensures before calling. Each
     * of stats 1 to 3 adds a page only if its name is non-null. For example, names for stats 1 and
     * 3 alone give two tabs, in that order.
     */
    private void setupViewPager() {
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getChildFragmentManager());

        if (mDataList.get(0).getStat1name() != null) {
            CommonFragmentViewPager mviewPagerFragment = new CommonFragmentViewPager();
            Bundle bundle = new Bundle();
            // The page fragment receives the stat description under the key webViewData.
            bundle.putSerializable("webViewData",mDataList.get(0).getStat1descr());
            mviewPagerFragment.setArguments(bundle);
            adapter.addFragment(mviewPagerFragment, mDataList.get(0).getStat1name(), mDataList.get(0).getStat1descr());
        }
        if (mDataList.get(0).getStat2name() != null) {
            CommonFragmentViewPager mviewPagerFragment = new CommonFragmentViewPager();
            Bundle bundle = new Bundle();
            bundle.putSerializable("webViewData",mDataList.get(0).getStat2descr());
            mviewPagerFragment.setArguments(bundle);
            adapter.addFragment(mviewPagerFragment, mDataList.get(0).getStat2name(), mDataList.get(0).getStat2descr());
        }
        if (mDataList.get(0).getStat3name() != null) {
            CommonFragmentViewPager mviewPagerFragment = new CommonFragmentViewPager();
            Bundle bundle = new Bundle();
            bundle.putSerializable("webViewData",mDataList.get(0).getStat3descr());
            mviewPagerFragment.setArguments(bundle);
            adapter.addFragment(mviewPagerFragment, mDataList.get(0).getStat3name(), mDataList.get(0).getStat3descr());
        }
        viewPager.setAdapter(adapter);
    }

    /**
     * Skips the request while the fragment is detached from an activity.
     */
    public void getMatchStats() {
        if (getActivity() != null) {
            getAllMatchStats();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Overridden with no super call, so this method adds nothing to the saved bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    private void getAllMatchStats() {
        // Returns without a request if the host activity is destroyed (checked only on API 17 and
        // up, where isDestroyed exists) or finishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            FragmentActivity activity = getActivity();
            if (activity != null && activity.isDestroyed())
                return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null && activity.isFinishing())
            return;

        if (isNetworkAvailable()) {
            mStartProgress("Loading..");
            HashMap<String, String> params = new HashMap<>();
            // The match id is read from a static field on HomeActivity, so it must be set before
            // this runs. It is sent as a string.
            params.put("MatchId", "" + HomeActivity.MatchId);
            // A new Retrofit client and ApiCall are built for every request.
            mGetRetroObject(getString(R.string.Base_Url)).getMatchStats(params).enqueue(new Callback<MatchStatsModel>() {
                @Override
                public void onResponse(Call<MatchStatsModel> call, Response<MatchStatsModel> response) {
                    try {
                        // A null body, as on an error status, gets the api_error toast too.
                        if (response.body() != null && response.body().getSuccess()) {
                            mDataList = new ArrayList<>();
                            // An empty entry list still counts as success: the dialog closes, but
                            // the header and pager are left unchanged.
                            if (response.body().getMatchst().size() > 0) {
                                matchDetail.setText(response.body().getMatchst().get(0).getMatchname());
                                mDataList.add(response.body().getMatchst().get(0));
                                setupViewPager();
                            }
                            mProgressClose();
                        } else {
                            showToast(context, getString(R.string.api_error));
                            mProgressClose();
                        }
                    } catch (Exception e) {
                        mProgressClose();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<MatchStatsModel> call, Throwable t) {
                    mProgressClose();
                    showToast(context, getString(R.string.inter_conn_weak));
                }
            });
        } else {
            // Offline, no dialog is started and only the toast appears.
            showToast(context, getString(R.string.no_internet));
        }
    }
}
