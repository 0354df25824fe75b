package com.pelrorex.cricketfever.utility;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.pelrorex.cricfever.utility.UserPrefer;

/**
 * The application: one Volley request queue for the whole app, created on first use, and the
 * app's shared preferences.
 */
public class App extends Application {

    public static final String TAG = App.class.getSimpleName();

    private static App mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized App getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    /**
     * The tag lets a caller cancel its requests together; an empty tag falls back to TAG.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public SharedPreferences getPrefrences() {
        return getSharedPreferences(UserPrefer.PREFRENCE, Context.MODE_PRIVATE);
    }
}
