package com.pelrorex.cricketfever.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.pelrorex.cricketfever.utility.CommonMethods;

/**
 * Holds the hosting activity from onAttach and one progress dialog for the subclasses.
 */
public class BaseFragment extends Fragment {

    protected Activity activity;
    protected Dialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    /**
     * Shows a new dialog and keeps it, so dismissDialog closes the latest one.
     */
    protected Dialog getProgressDialog(String message) {
        progressDialog = CommonMethods.getProgressDialog(activity, message);
        return progressDialog;
    }

    protected void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
