/*
 * Stand-in for the privacy-policy dialog library (no registry serves it): shows the added lines
 * with Accept and Cancel; Accept reports whether this is the first acceptance, kept in
 * preferences.
 */
package net.khirr.android.privacypolicy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PrivacyPolicyDialog {
    private static final String PREFS = "privacy_policy";
    private static final String KEY_ACCEPTED = "accepted";

    public interface OnClickListener {
        void onAccept(boolean isFirstTime);

        void onCancel();
    }

    private final Context context;
    private final List<String> lines = new ArrayList<>();
    private OnClickListener onClickListener;
    private Integer titleTextColor;
    private Integer acceptButtonColor;

    /**
     * This stub ignores both URLs, so its dialog links to neither. The library's dialog links the
     * terms of service and the privacy policy it is given.
     */
    public PrivacyPolicyDialog(Context context, String termsOfServiceUrl, String privacyPolicyUrl) {
        this.context = context;
    }

    public void addPoliceLine(String line) {
        lines.add(line);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    public void setAcceptButtonColor(int color) {
        acceptButtonColor = color;
    }

    public void show() {
        TextView title = new TextView(context);
        title.setText("Terms of Service");
        title.setTextSize(20);
        title.setPadding(48, 48, 48, 0);
        if (titleTextColor != null) {
            title.setTextColor(titleTextColor);
        }
        StringBuilder message = new StringBuilder();
        for (String line : lines) {
            message.append(message.length() > 0 ? "\n\n" : "").append("\u2022 ").append(line);
        }
        final SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Accept", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        boolean firstTime = !prefs.getBoolean(KEY_ACCEPTED, false);
                        prefs.edit().putBoolean(KEY_ACCEPTED, true).apply();
                        if (onClickListener != null) {
                            onClickListener.onAccept(firstTime);
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (onClickListener != null) {
                            onClickListener.onCancel();
                        }
                    }
                })
                .show();
        if (acceptButtonColor != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(acceptButtonColor);
        }
    }
}
