/*
 * Non-cancelable dialog with a logo, a title, an optional subtitle and an optional inflated custom
 * view. The Builder creates one TCIDialog up front and stores each setting on it, and create()
 * returns that same instance. Views are looked up and filled only in onCreate, which runs when the
 * dialog is first shown. So settings must be made before show(), and getCustomView() returns null
 * until then. Unset values keep the layout's defaults, except the subtitle and the custom view
 * area, which are hidden.
 */
package com.pelrorex.cricketfever.utility;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrorex.cricketfever.R;

public class TCIDialog extends Dialog {

    private TextView dialogTitleTV;
    private TextView dialogSubTitleTV;
    private ViewStub viewStub;

    private ImageView dialogLogo;

    /**
     * When false, a missing logo hides the logo view and a missing title hides the title view.
     * When true, both keep the layout's content.
     */
    private boolean showDefaultLogo = true;

    /**
     * Boxed or nullable so null means "not set" and the layout default is kept.
     */
    private CharSequence mTitle;
    private CharSequence mSubTitle;
    private Integer mDialogTitleTextColor;
    private Integer mDialogLogo;
    private Integer mCustomViewResId;
    /**
     * Assigned only in initialize() when a custom layout was given; null before the first show().
     */
    private View mCustomView;


    public TCIDialog(Context context) {
        super(context);
        // Neither touch nor Back closes it, so a button handler must call dismiss().
        // Builder.setCancelable runs after this and can re-enable Back.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialize() looks up its views.
        setContentView(R.layout.tci_dialog);
        initialize();
    }

    private void initialize() {
        dialogTitleTV = findViewById(R.id.dialogTitleTV);
        dialogSubTitleTV = findViewById(R.id.dialogSubTitleTV);
        viewStub = findViewById(R.id.viewStub);

        dialogLogo = findViewById(R.id.dialogLogo);
        // An explicit logo wins. Otherwise the layout's image stays unless showDefaultLogo is
        // false.
        if(mDialogLogo != null) {
            dialogLogo.setImageResource(mDialogLogo);
        } else if(!showDefaultLogo) {
            dialogLogo.setVisibility(View.GONE);
        }

        if (mTitle != null) {
            dialogTitleTV.setText(mTitle);
        } else if(!showDefaultLogo) {
            dialogTitleTV.setVisibility(View.GONE);
        }

        if(mDialogTitleTextColor != null) {
            dialogTitleTV.setTextColor(mDialogTitleTextColor);
        }

        if (mSubTitle != null) {
            dialogSubTitleTV.setText(mSubTitle);
        } else {
            dialogSubTitleTV.setVisibility(View.GONE);
        }

        // ViewStub.inflate swaps the stub for the layout and works only once. onCreate runs once
        // per dialog instance, so this runs once.
        if (mCustomViewResId != null) {
            viewStub.setLayoutResource(mCustomViewResId);
            mCustomView = viewStub.inflate();
        } else {
            // No custom view was set, so hide its placeholder
            viewStub.setVisibility(View.GONE);
        }
    }

    /**
     * These setters are private, so settings reach the dialog only through the Builder.
     */
    private void setDialogLogo(Integer resId) {
        mDialogLogo = resId;
    }

    private void setShowDefaultLogo(boolean showDefaultLogo) {
        this.showDefaultLogo = showDefaultLogo;
    }

    private void setDialogTitle(CharSequence title) {
        mTitle = title;
    }

    private void setDialogTitle(CharSequence title, Integer textColor) {
        mTitle = title;
        mDialogTitleTextColor = textColor;
    }

    private void setDialogSubTitle(CharSequence subTitle) {
        this.mSubTitle = subTitle;
    }

    public View getCustomView() {
        return mCustomView;
    }

    private void setCustomView(Integer customViewResId) {
        this.mCustomViewResId = customViewResId;
    }

    public interface OnClickListener {
        void onClick(TCIDialog tciDialog, View v);
    }

    public static class Builder {
        private Context context;
        /**
         * Created in the constructor, so every setter works on the one dialog that create()
         * returns. Using the Builder after create() still changes that dialog.
         */
        private TCIDialog tciDialog;

        public Builder(Context context) {
            this.context = context;
            tciDialog = new TCIDialog(context);
        }

        public Builder setLogo(Integer resId) {
            tciDialog.setDialogLogo(resId);
            return this;
        }

        public Builder showDefaultLogo(boolean isShow) {
            tciDialog.setShowDefaultLogo(isShow);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            tciDialog.setDialogTitle(title);
            return this;
        }

        public Builder setTitle(CharSequence title, Integer textColor) {
            tciDialog.setDialogTitle(title, textColor);
            return this;
        }

        public Builder setSubTitle(CharSequence subTitle) {
            tciDialog.setDialogSubTitle(subTitle);
            return this;
        }

        public Builder setCustomView(Integer customViewResId) {
            tciDialog.setCustomView(customViewResId);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            tciDialog.setCancelable(cancelable);
            return this;
        }

        /**
         * Builds nothing new; it returns the configured dialog, which the caller must then show().
         */
        public TCIDialog create() {
            return tciDialog;
        }
    }
}
