/*
 * Callback interface with two actions, retry and exit, that callers implement.
 */
package com.pelrorex.cricketfever.interfaces;

public interface IOnNetworkCheck {

    void onRetry();
    void onExit();
}
