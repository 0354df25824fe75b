/*
 * Gson target for the app configuration JSON, carrying a trending flag, the trending tournament
 * details and a version string.
 */
package com.pelrorex.cricketfever.model.response.configuration;

import com.google.gson.annotations.SerializedName;

public class ConfigurationResponse {

    @SerializedName("has_trending")
    private boolean hasTrending;

    @SerializedName("trending")
    private Trending trending;

    /**
     * The JSON key contains a space, so only an exact "version code" key fills this field.
     */
    @SerializedName("version code")
    private String versionCode;

    public boolean isHasTrending() {
        return hasTrending;
    }

    public void setHasTrending(boolean hasTrending) {
        this.hasTrending = hasTrending;
    }

    public Trending getTrending() {
        return trending;
    }

    public void setTrending(Trending trending) {
        this.trending = trending;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
