package com.pelrorex.cricketfever.interfaces;

public interface OnLoadingCompleteListener {


    /**
     * This method is a callback which is invoked when data loading is completed.
     *
     */
    void onLoadingCompleted();
}
