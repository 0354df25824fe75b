/*
 * Base activity giving subclasses common helpers: a connectivity check, on/off toggles for a
 * SwipeRefreshLayout spinner, and a blocking ProgressDialog kept in one field. It also offers
 * short toasts, long snackbars and a factory for Retrofit clients that log full request and
 * response bodies. The dialog helpers are meant to be used in pairs, with mStartProgress followed
 * by mProgressClose.
 */
package com.pelrorex.cricfever.utility;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.nkzawa.socketio.client.Socket;
import com.google.android.material.snackbar.Snackbar;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseActivity extends AppCompatActivity {
    private ProgressDialog mProgressDialog;
    public Socket mSocket;

    public boolean checkInternetConnection() {
        boolean isInternetAvailable = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active. The first test catches that
        // before isAvailable and isConnected are read.
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {
            isInternetAvailable = true;

        }

        return isInternetAvailable;
    }

    /**
     * Accepts null for screens without a refresh layout. The isRefreshing check only calls
     * setRefreshing when the state actually changes.
     */
    public void hideProgress(SwipeRefreshLayout mSwipeRefreshLayout) {
        if (mSwipeRefreshLayout != null) {

            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Mirrors hideProgress: null is ignored, and refreshing is only switched on when it is off.
     */
    public void showProgress(SwipeRefreshLayout mSwipeRefreshLayout) {
        if (mSwipeRefreshLayout != null) {

            if (!mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        }
    }

    /**
     * Builds a new OkHttpClient and Retrofit on every call, with 180-second read and connect
     * timeouts. baseUrl must end in a slash, or Retrofit.Builder.baseUrl throws
     * IllegalArgumentException.
     */
    public Retrofit retrofitCall(String baseUrl) {
        //Interceptor for Retrofit

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of every request and response sent through
        // this client.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Build Retrofit object
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                // Add the HTTP Client - Response Timeout 180sec and we maintain the logs using Interceptor
                .client(new OkHttpClient.Builder().readTimeout(180, TimeUnit.SECONDS).connectTimeout(180, TimeUnit.SECONDS).addInterceptor(interceptor).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public void mStartProgress(Activity context, String strMsg) {

        // Pair each call with mProgressClose before starting another. The field holds only the
        // newest dialog, so an earlier one would be out of its reach.
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage(strMsg);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();


    }

    public void mProgressClose() {
        // Does nothing if no dialog was started or it is already hidden.
        if (null != mProgressDialog && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }


}
