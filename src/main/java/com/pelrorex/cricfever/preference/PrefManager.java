/*
 * Wraps the app's default SharedPreferences in a lazily created singleton with typed get and set
 * pairs for string, int and boolean values. Each setter opens its own editor and commits
 * synchronously before it returns, so a read right after a write sees the new value.
 */
package com.pelrorex.cricfever.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefManager {
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    private static PrefManager instance;

    /**
     * Keys for stored ad unit ids. No method in this class reads them.
     */
    public interface Pref {
        String CRIC_FULL_PAGE_UNIT_ID = "cric_full_page_unit_id";
        String CRIC_BANNER_UNIT_ID = "cric_banner_unit_id";
    }


    private PrefManager(Context context) {
        sharedpreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The context passed on the first call decides which preferences are used, and later arguments
     * are ignored. The instance lives for the rest of the process.
     */
    public static PrefManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefManager(context);
        }
        return instance;
    }


    /**
     * Returns the supplied default when the key is absent. If a non-string value is stored under
     * the key, getString throws ClassCastException.
     */
    public String getPrefrenceStringdata(String key, String value) {
        return sharedpreferences.getString(key, value);
    }

    public void setPrefrenceStringdata(String key, String value) {
        // commit blocks the calling thread until the write finishes, so calls from the main thread
        // pay that I/O time.
        editor = sharedpreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void setPrefrenceIntdata(String key, int value) {
        editor = sharedpreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int getPrefrenceIntdata(String key, int value) {
        return sharedpreferences.getInt(key, value);
    }

    public void setPrefrenceBooldata(String key, boolean value) {
        editor = sharedpreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * The Boolean default is auto-unboxed, so passing null throws NullPointerException.
     */
    public boolean getPrefrenceBooldata(String key, Boolean value) {
        return sharedpreferences.getBoolean(key, value);
    }

}
