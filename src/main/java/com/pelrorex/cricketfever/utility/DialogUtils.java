/*
 * Shows two-button TCIDialog prompts on the default layout and passes each button tap to a caller
 * listener together with the dialog. showErrorDialog does the work, and the no-internet and
 * app-update helpers call it with fixed texts. On the no-internet prompt, the No path dismisses
 * the dialog and restarts MainActivity with an exit extra. A dialog is shown only while the
 * activity exists and is not finishing.
 */
package com.pelrorex.cricketfever.utility;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.pelrorex.cricketfever.MainActivity;
import com.pelrorex.cricketfever.R;

public class DialogUtils {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static DialogUtils dialogUtils;

    private AlertDialog alertDialog = null;

    private DialogUtils() {

    }

    public static DialogUtils getInstance() {
        if (dialogUtils == null) {
            dialogUtils = new DialogUtils();
        }
        return dialogUtils;
    }

    /*===================================================================
                            Default Dialogs
 ====================================================================*/
    public static void showNoInternetDialog(Activity activity, TCIDialog.OnClickListener listener) {
        // The caller's listener handles Yes and receives the dialog, so it must dismiss it itself
        // if needed.
        showErrorDialog(activity, "No Internet", "Do you want to try again?", "Yes",
                listener, "No", new TCIDialog.OnClickListener() {
                    @Override
                    public void onClick(TCIDialog tciDialog, View v) {
                        // Dismissed before the activity finishes, so the dialog window is not left
                        // attached to a finishing activity.
                        tciDialog.dismiss();
                        // Checked again because the activity may have begun finishing while the
                        // dialog was open.
                        if (isActiveActivity(activity)) {
                            // CLEAR_TOP removes any activities above an existing MainActivity in
                            // the task. The extra carries "exit" under the bundle_exit_app string
                            // key.
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra(activity.getString(R.string.bundle_exit_app), "exit");
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }
                });
    }

    /**
     * Update Later only closes the dialog, and the update action is left to the caller's listener.
     */
    public static void showAppUpdateDialog(Activity activity, TCIDialog.OnClickListener listener) {
        showErrorDialog(activity, "New Update Available", "Do you want to update?", "Update Now",
                listener, "Update Later", new DismissClickListener());
    }

    /*===================================================================
                            Generic Dialogs
 ====================================================================*/

    public static void showErrorDialog(Activity activity, String title, String subTitle,
                                       String postiveBtnText, TCIDialog.OnClickListener positiveButtonClickListener,
                                       String negativeBtnText, TCIDialog.OnClickListener negativeButtonClickListener) {
        // When the activity is null or finishing, nothing is shown and neither listener can ever
        // fire.
        if (isActiveActivity(activity)) {
            TCIDialog tciDialog = new TCIDialog.Builder(activity)
                    .setTitle(title)
                    .setSubTitle(subTitle)
                    .setCustomView(R.layout.dialog_default)
                    .create();
            // show() must come first because TCIDialog inflates its views, including the custom
            // view, in onCreate on first show. Before that, getCustomView() returns null.
            tciDialog.show();

            View customView = tciDialog.getCustomView();
            Button positiveBtn = customView.findViewById(R.id.positiveBtn);
            Button negativeBtn = customView.findViewById(R.id.negativeBtn);
            // A null button text hides that button. For example, a null negativeBtnText leaves
            // only the positive button.
            if (postiveBtnText != null) {
                positiveBtn.setVisibility(View.VISIBLE);
                positiveBtn.setText(postiveBtnText);
            } else {
                positiveBtn.setVisibility(View.GONE);
            }

            if (negativeBtnText != null) {
                negativeBtn.setVisibility(View.VISIBLE);
                negativeBtn.setText(negativeBtnText);
            } else {
                negativeBtn.setVisibility(View.GONE);
            }

            // With a null listener the tap does nothing, not even dismiss the dialog.
            positiveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveButtonClickListener != null) {
                        positiveButtonClickListener.onClick(tciDialog, v);
                    }
                }
            });

            negativeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeButtonClickListener != null) {
                        negativeButtonClickListener.onClick(tciDialog, v);
                    }
                }
            });
        }
    }


    /*===================================================================
                            Helper Methods
 ====================================================================*/
    private static boolean isActiveActivity(Activity activity) {
        // A finishing activity can no longer host a new dialog window.
        return activity != null && !activity.isFinishing();
    }

    /**
     * The null check makes this a no-op when no AlertDialog is held.
     */
    private void dismissDialog() {
        if(alertDialog != null) {
            alertDialog.dismiss();
        }
    }
    /*===================================================================
                            Listeners
 ====================================================================*/

    static class DismissClickListener implements TCIDialog.OnClickListener {
        /**
         * Reusable handler that only closes the dialog it was attached to.
         */
        @Override
        public void onClick(TCIDialog tciDialog, View v) {
            tciDialog.dismiss();
        }
    }

}
