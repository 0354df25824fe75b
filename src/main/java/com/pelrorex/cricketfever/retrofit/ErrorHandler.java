/*
 * Routes a failed network call to the user: I/O failures open a no-internet dialog whose button
 * dismisses it and calls onRetry, while other errors show their message as a toast.
 */
package com.pelrorex.cricketfever.retrofit;

import android.app.Activity;
import android.view.View;

import com.pelrorex.cricketfever.interfaces.IOnNetworkCheck;
import com.pelrorex.cricketfever.utility.CommonMethods;
import com.pelrorex.cricketfever.utility.DialogUtils;
import com.pelrorex.cricketfever.utility.TCIDialog;

import java.io.IOException;

public class ErrorHandler {

    public static void onHandle(final Activity activity, final IOnNetworkCheck onNetworkCheck, Throwable throwable) {
        // Retrofit reports connectivity failures as IOException, so only those offer a retry.
        if (throwable instanceof IOException) {
            DialogUtils.showNoInternetDialog(activity, new TCIDialog.OnClickListener() {
                @Override
                public void onClick(TCIDialog dialog, View view) {
                    dialog.dismiss();
                    onNetworkCheck.onRetry();
                }
            });
        } else {
            CommonMethods.getToastMessage(activity, throwable.getMessage());
        }
    }
}
