/*
 * Base fragment with helpers for its subclasses: two progress indicators (a swipe-refresh spinner
 * and a modal ProgressDialog), a connectivity check, toasts, link and Play Store launching, a
 * version-code lookup and a Retrofit factory that yields the ApiCall interface. The context
 * captured in onCreate backs the dialog, Play Store, version and long-toast helpers, so those need
 * onCreate to have run first. The subclasses shown check isNetworkAvailable, show an indicator,
 * build an ApiCall with mGetRetroObject, and close the indicator in every callback path.
 */
package com.pelrorex.cricfever.livescores.fragments;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelrorex.cricfever.network.ApiCall;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseFragment extends Fragment {
    /**
     * Replaced on each mStartProgress call, so mProgressClose only reaches the most recently
     * started dialog.
     */
    public ProgressDialog mProgressDialog;
    /**
     * Holds the last client built by mSetRetroFitObject and is overwritten on every call.
     */
    public Retrofit retrofit;
    /**
     * Set in onCreate and null before it.
     */
    private Context mContext;
    private AlertDialog alertDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
    }

    /**
     * Turns the spinner on only if it is not already running. A null layout is ignored.
     */
    public void showProgress(final SwipeRefreshLayout swipeTeamRecordsView) {
        if (swipeTeamRecordsView != null) {
            if (!swipeTeamRecordsView.isRefreshing()) {
                swipeTeamRecordsView.setRefreshing(true);
            }
        }
    }

    /**
     * Builds a new indeterminate dialog on every call. The dialog cannot be dismissed by touching
     * outside it, so callers must close it with mProgressClose.
     */
    public void mStartProgress(String mMessage) {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage(mMessage);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    /**
     * Does nothing when no dialog was started or the dialog is already hidden, so callbacks can
     * call it on every path.
     */
    public void mProgressClose() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void hideProgress(final SwipeRefreshLayout swipeTeamRecordsView) {
        if (swipeTeamRecordsView != null) {
            if (swipeTeamRecordsView.isRefreshing()) {
                swipeTeamRecordsView.setRefreshing(false);
            }
        }
    }

    /**
     * Returns false while the fragment is detached from an activity. Otherwise it returns true
     * only when an active network exists and reports itself connected.
     */
    public boolean isNetworkAvailable() {
        if (getActivity() == null) {
            return false;
        } else {
            ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // if no network is available networkInfo will be null, otherwise check if we are connected
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            }
            return false;
        }
    }

    public void openPlayStore() {
        final String appPackageName = mContext.getPackageName();
        try {
            // Tries the store app's market scheme first. If no activity handles that, the catch
            // opens the web page for the same package id.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Returns -1 when the package lookup throws, and otherwise returns the installed package's
     * version code.
     */
    public int getVersionCode() {

        int verCode = -1;
        String verName = "";
        try {
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            verName = pInfo.versionName;
            verCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verCode;
    }

    /**
     * Each call builds a fresh OkHttp client with 180-second connect and read timeouts, full
     * request and response body logging, and retry on connection failure. Gson converts the
     * bodies.
     */
    public Retrofit mSetRetroFitObject(String baseURL) {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder()
                        .connectTimeout(180, TimeUnit.SECONDS)
                        .readTimeout(180, TimeUnit.SECONDS)
                        .addInterceptor(httpLoggingInterceptor)
                        .retryOnConnectionFailure(true).build())
                .build();

        this.retrofit = retrofit;
        return retrofit;
    }

    /**
     * Short toast that is shown only while the fragment is attached, using the caller's context.
     */
    public void showToast(Context context, String message) {
        if (getActivity() != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public ApiCall mGetRetroObject(String baseUrl) {
        return mSetRetroFitObject(baseUrl).create(ApiCall.class);
    }

    /**
     * Long toast using the context from onCreate, with no attachment check.
     */
    public void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }

    /**
     * GO opens the url through mSendIntent if the fragment is still attached. CLOSE cancels the
     * dialog.
     */
    public void mAlertDialogue(String message, final String url) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton("GO",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        if (getActivity() != null)
                            mSendIntent(url);
                    }
                });
        alertDialogBuilder.setNegativeButton("CLOSE",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public void mSendIntent(String url) {
        try {
            // A null or empty url is skipped. Any exception from parsing or starting the activity,
            // such as no handler or a detached fragment, is caught and printed.
            if (!TextUtils.isEmpty(url) && url.length() > 0) {
                Intent openLink = new Intent(Intent.ACTION_VIEW);
                openLink.setData(Uri.parse(url));
                getActivity().startActivity(openLink);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
