package com.pelrorex.cricfever.network;

/**
 * Both outcomes arrive in one method, so implementers tell success from error by checking which
 * argument is set.
 */
public interface VollyResponceListener<T> {
    /**
     * Responce of a web service call
     *
     * @param response    json response
     * @param errResponce body as a string is case of error
     */
    void onVolleyResponce(T response, String errResponce);
}
