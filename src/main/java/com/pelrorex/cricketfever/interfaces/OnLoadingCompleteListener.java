package com.pelrorex.cricketfever.interfaces;

/**
 * The abstract modifier on its method is redundant, since interface methods are implicitly
 * abstract.
 */
public interface OnLoadingCompleteListener {


    /**
     * This method is a callback which is invoked when data loading is completed.
     *
     */
    abstract void onLoadingCompleted();
}
