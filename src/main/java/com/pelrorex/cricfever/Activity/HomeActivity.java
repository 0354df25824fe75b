/*
 * Shows one match screen. onCreate sets up the toolbar and bottom navigation, puts a
 * LivelineFragment into main_container, loads the ad unit ids from shared preferences, and copies
 * the match id from the launching intent into the static MatchId. It then either loads a banner ad
 * or shows a tappable promotion line. Each bottom-navigation selection builds a new fragment and
 * swaps it into the same container through loadFragment. Several fields are static (mContext,
 * MatchId, checkBox, abc), so other classes share them and every new instance overwrites them.
 */
package com.pelrorex.cricfever.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.android.material.tabs.TabLayout;
import com.pelrorex.cricfever.livescores.Pager;
import com.pelrorex.cricfever.livescores.fragments.BaseFragment;
import com.pelrorex.cricfever.livescores.fragments.LivelineFragment;
import com.pelrorex.cricfever.livescores.fragments.MatchStatsFragment;
import com.pelrorex.cricfever.livescores.fragments.PlayingXiFragment;
import com.pelrorex.cricfever.livescores.fragments.UpcomingMatchFragment;
import com.pelrorex.cricfever.utility.NonSwipeableViewPager;
import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.utility.App;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class HomeActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    public static int mAdOneTimer = 0;
    public static int mAdThreeTimer = 0;
    public static int mAdTwoTimer = 0;

    private String mInter_4;
    public BottomNavigationView navigation;
    public static CheckBox checkBox;
    public int currentTabIndex = 0;
    public static int abc;
    /**
     * Holds the shown match's id as text. onCreate overwrites this initial value on every launch,
     * so the value only lasts until the first HomeActivity is created.
     */
    public static String MatchId = "6054";
    private String mAPP_ID;
    private ScheduledFuture<?> mScheduledFuture;
    private AlertDialog alertDialog;
    private String mBANNER_ID;
    private NonSwipeableViewPager viewPager;
    private Pager pagerAdapter;
    /**
     * Set to the most recently created instance in onCreate.
     */
    public static Activity mContext;
    private ScheduledExecutorService mScheduler;
    private TabLayout tabLayout;
    /**
     * Filled by mInitResources. It is cleared first, so a repeated call does not pile up entries.
     */
    public List<Fragment> fragments = new Vector<Fragment>();
    private SharedPreferences mPrefrences;


    /**
     * Only the PersistableBundle variant is overridden, and its body is empty, so nothing is
     * written through it. The one-argument variant keeps its default behavior.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_new);
        mContext = this;
        mInitResources();
        mGetSharedValues();
        // A missing match_id extra reads as 0, so MatchId becomes "0". SplashScreen starts this
        // activity with no extras, which gives "0".
        MatchId = String.valueOf(getIntent().getIntExtra("match_id", 0));
        int promotion_status = getIntent().getIntExtra("promotion", 0);
        // A missing promotion extra also reads as 0, which means a banner ad. Any other value
        // shows the promotion text and ad icon instead.
        if (promotion_status == 0) {
            mInitBannerAds();
        } else {
            TextView txt_promo_text = findViewById(R.id.txt_promo_text);
            ImageView img_ads_icon = findViewById(R.id.img_ads_icon);

            txt_promo_text.setVisibility(View.VISIBLE);

            img_ads_icon.setVisibility(View.VISIBLE);

            txt_promo_text.setText(getIntent().getStringExtra("promotion_text"));
            txt_promo_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The link is read from the intent at click time, not when the listener is
                    // attached.
                    String url = getIntent().getStringExtra("promotion_link");
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            });
        }

    }

    /**
     * Builds the banner in code, puts it inside the adView FrameLayout, and requests an ad. The
     * unit id comes from the Banner string resource, not from mBANNER_ID.
     */
    private void mInitBannerAds() {
        final AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(getResources().getString(R.string.Banner));
        final FrameLayout containerView = findViewById(R.id.adView);
        containerView.addView(mAdView);

        final AdRequest adRequestBanner = new AdRequest.Builder().build();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdView.getAdSize() != null || mAdView.getAdUnitId() != null) {
                    mAdView.loadAd(adRequestBanner);
                }
            }
        });

    }

    /**
     * When there are no preferences, or their APP_ID is empty, the built-in ids are used and
     * saved. Otherwise only APP_ID is read back, so mBANNER_ID and mInter_4 stay unset in that
     * branch.
     */
    private void mGetSharedValues() {
        mPrefrences = App.getInstance().getPrefrences();

        if (mPrefrences == null) {
            mStaticAddValues();
        } else {
            if (TextUtils.isEmpty(mPrefrences.getString("APP_ID", ""))) {
                mStaticAddValues();
            } else {
                mAPP_ID = mPrefrences.getString("APP_ID", "");
            }
        }
    }

    /**
     * Assigns the default ids and, when preferences exist, stores them under APP_ID, BANNER and
     * INTER_4. apply() writes in the background. Once the write lands, the next mGetSharedValues
     * finds a non-empty APP_ID and skips this method.
     */
    private void mStaticAddValues() {

        mAPP_ID = "ca-app-pub-0000000000000000~0000000000";
        mBANNER_ID = "ca-app-pub-0000000000000000/0000000001";
        mInter_4 = "ca-app-pub-0000000000000000/0000000002";
        if (mPrefrences == null) {
            return;
        }
        SharedPreferences.Editor editor = mPrefrences.edit();
        editor.putString("APP_ID", mAPP_ID);
        editor.putString("BANNER", mBANNER_ID);
        editor.putString("INTER_4", mInter_4);
        editor.apply();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Keeps the screen on while this activity is visible and makes the toolbar the action bar with
     * an up arrow. The title comes from a TextView, because the toolbar's own title is blanked.
     */
    private void mInitResources() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView txtTitle = findViewById(R.id.toolbar_title);
        txtTitle.setText(com.vistrav.ask.R.string.app_name);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Puts the first tab's fragment in place before the navigation listener is attached, so
        // the screen has content before any selection.
        loadFragment(new LivelineFragment(), "LivelineFragment");

        navigation = findViewById(R.id.navigation);
        navigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        navigation.setOnNavigationItemSelectedListener(this);
        checkBox = findViewById(com.vistrav.ask.R.id.checkbox);
        abc = 0;
        viewPager = findViewById(R.id.container);

        // Ends with eight entries: each of the four fragment types appears twice, first built by
        // constructor, then built through Fragment.instantiate.
        fragments.clear();
        fragments.add(new LivelineFragment());
        fragments.add(new PlayingXiFragment());
        fragments.add(new UpcomingMatchFragment());
        fragments.add(new MatchStatsFragment());
        fragments.add(Fragment.instantiate(this, LivelineFragment.class.getName()));
        fragments.add(Fragment.instantiate(this, PlayingXiFragment.class.getName()));
        fragments.add(Fragment.instantiate(this, UpcomingMatchFragment.class.getName()));
        fragments.add(Fragment.instantiate(this, MatchStatsFragment.class.getName()));

    }

    /**
     * Maps the four menu ids to a new fragment and tag, then replaces the container's content. A
     * new instance is built on every selection, so a reselected tab starts fresh.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        BaseFragment fragment = null;
        String tag = null;
        switch (item.getItemId()) {
            case R.id.navigation_home:
                // Stores the menu item's resource id, not a 0–3 position.
                currentTabIndex = item.getItemId();
                fragment = new LivelineFragment();
                tag = "LivelineFragment";
                break;

            case R.id.navigation_playing11:
                currentTabIndex = item.getItemId();
                fragment = new PlayingXiFragment();
                tag = "PlayingXiFragment";
                break;

            case R.id.navigation_upcoming:
                currentTabIndex = item.getItemId();
                fragment = new UpcomingMatchFragment();
                tag = "UpcomingMatchFragment";
                break;

            case R.id.navigation_stats:
                currentTabIndex = item.getItemId();
                fragment = new MatchStatsFragment();
                tag = "MatchStatsFragment";
                break;
        }
        // An id outside the four cases leaves fragment null, and loadFragment then returns false.
        // The navigation view reads false as "do not mark this item selected".
        return loadFragment(fragment, tag);
    }

    /**
     * Replaces whatever fragment is in main_container with the given one under tagName. commit()
     * runs the transaction later, not before this returns. The result is true only when a
     * transaction was committed.
     */
    private boolean loadFragment(Fragment fragment, String tagName) {
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.main_container, fragment, tagName)
                    .commit();

            return true;
        }
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Assumes mScheduledFuture is set whenever mScheduler is. cancel(true) may interrupt a
        // running task.
        if (mScheduler != null) {
            mScheduledFuture.cancel(true);
            mScheduler = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
