/*
 * Renders one stats page by inflating its layout, reading the HTML string stored under
 * "webViewData" in the arguments and loading it into the WebView. With no arguments, or no value
 * under that key, an empty page is loaded.
 */
package com.pelrorex.cricfever.livescores.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrorex.cricketfever.R;

/**
 * One match stats page: shows the HTML description given in the "webViewData" argument.
 */
public class CommonFragmentViewPager extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_fragment_view_pager, container, false);
        WebView webView = view.findViewById(R.id.webView);
        // The value is read as a Serializable and cast, so it has to have been put as a String; a
        // value of another type throws ClassCastException here.
        String html = getArguments() == null ? null : (String) getArguments().getSerializable("webViewData");
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "UTF-8", null);
        return view;
    }
}
