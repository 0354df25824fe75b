/*
 * Shared base for screens that send toolbar menu choices to tournament detail screens and show a
 * blocking progress dialog. Subclasses pass the selected item, the tournament id and optional
 * match info to the three-argument onOptionsItemSelected. It starts the matching activity with
 * those values as extras keyed by string resources. getProgressDialog builds and shows a dialog
 * and keeps it in progressDialog so that dismissDialog can close it later.
 */
package com.pelrorex.cricketfever.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.model.response.match_info.MatchInfo;

public class BaseActivity extends AppCompatActivity {

    protected Dialog progressDialog;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * This is not an override of the framework callback, so subclasses must call it themselves.
     * The match info screen opens only when matchInfo is non-null; otherwise the selection is
     * ignored.
     */
    protected void onOptionsItemSelected(MenuItem item, String tournamentId, MatchInfo matchInfo) {
        Intent i;
        switch (item.getItemId()) {
            case R.id.action_match_info:
                if(matchInfo != null) {
                    i = new Intent(BaseActivity.this, MatchInfoActivity.class);
                    i.putExtra(getString(R.string.bundle_tournament_id), tournamentId);
                    i.putExtra(getString(R.string.bundle_match_info), matchInfo);
                    startActivity(i);
                }
                break;
            case R.id.action_points:
                i = new Intent(BaseActivity.this, SeriesPointsActivity.class);
                i.putExtra(getString(R.string.bundle_tournament_id), tournamentId);
                startActivity(i);
                break;
            case R.id.action_stats:
                i = new Intent(BaseActivity.this, SeriesStatsActivity.class);
                i.putExtra(getString(R.string.bundle_tournament_id), tournamentId);
                startActivity(i);
            default:
                break;
        }
    }

    /**
     * Each call replaces progressDialog, so dismissDialog closes only the most recent dialog. The
     * dialog is already showing when it is returned, and the back key and outside touches cannot
     * cancel it.
     */
    protected Dialog getProgressDialog(String text){
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_dialog);
        TextView dialogText = progressDialog.findViewById(R.id.dialog_text);
        dialogText.setText(text);
        progressDialog.setCancelable(false);
        // A transparent window background lets only the progress_dialog layout show around the
        // content.
        progressDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressDialog.show();
        return progressDialog;
    }

    protected void dismissDialog() {
        if(progressDialog != null) progressDialog.dismiss();
    }
}
