/*
 * Plain mutable holder for one odi rating row: rank, country, points and rating as Strings, plus
 * an int oditeamicon.
 */
package com.pelrorex.cricketfever.model;

public class ODIRatingModel {


    /**
     * Numbers are kept as Strings, so sorting by value or doing arithmetic needs parsing first.
     */
    String odiRank;
    String odiCountry;
    String odiPoints;
    String odiRating;
    /**
     * Being a primitive int, an unset icon reads as 0 rather than null, unlike the String fields.
     */
    int oditeamicon;

    public int getOditeamicon() {
        return oditeamicon;
    }

    public void setOditeamicon(int oditeamicon) {
        this.oditeamicon = oditeamicon;
    }

    public String getOdiCountry() {
        return odiCountry;
    }

    public void setOdiCountry(String odiCountry) {
        this.odiCountry = odiCountry;
    }

    public String getOdiRank() {
        return odiRank;
    }

    public void setOdiRank(String odiRank) {
        this.odiRank = odiRank;
    }

    public String getOdiPoints() {
        return odiPoints;
    }

    public void setOdiPoints(String odiPoints) {
        this.odiPoints = odiPoints;
    }

    public String getOdiRating() {
        return odiRating;
    }

    public void setOdiRating(String odiRating) {
        this.odiRating = odiRating;
    }
}
