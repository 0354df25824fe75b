package com.pelrorex.cricketfever.utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.network.RequestPackage;

public class CommonMethods {

    public static void getToastMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shown before it is returned. The user cannot cancel it, so the caller owns the dialog and
     * must dismiss it.
     */
    public static Dialog getProgressDialog(Context context, String message) {
        //Obvious, its the progress dialog.
        Dialog dialog = new Dialog(context);
        //Gets rid of dialog title, must be called prior to setting contentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //Inflates your custom layout into the dialog
        dialog.setContentView(R.layout.progress_dialog);
        //Gets the TextView from the layout so you can dynamically adjust the message
        TextView tv = dialog.findViewById(R.id.dialog_text);
        tv.setText(message);
        //Disables canceling dialog by touching screen/hardware back button
        dialog.setCancelable(false);
        //Kills the window backgroundm leaving only the layout shown.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        return dialog;
    }

    /**
     * Only GET gets the encoded parameters appended as a query string; other methods return the
     * bare URI. The match is case-sensitive, so "get" gets no query string.
     */
    public static String getUrl(RequestPackage requestPackage) {
        String url = requestPackage.getUri();
        String method = requestPackage.getMethod();
        if (method.equals("GET")) {
            url += "?" + requestPackage.getEncodedParams();
        }
        TCILogger.debug("Url::" + url);
        return url;
    }
}
