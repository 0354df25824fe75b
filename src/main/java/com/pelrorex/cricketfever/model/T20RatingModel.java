/*
 * Plain mutable holder for one t20 rating row: rank, country, points and rating as Strings, plus
 * an int t20teamicon.
 */
package com.pelrorex.cricketfever.model;

public class T20RatingModel {

    /**
     * Being a primitive int, an unset icon reads as 0 rather than null, unlike the String fields
     * below.
     */
    int t20teamicon;

    /**
     * Numbers are kept as Strings, so sorting by value or doing arithmetic needs parsing first.
     */
    String t20Rank;
    String t20Country;
    String t20Points;
    String t20Rating;

    public int getT20teamicon() {
        return t20teamicon;
    }

    public void setT20teamicon(int t20teamicon) {
        this.t20teamicon = t20teamicon;
    }

    public String getT20Rank() {
        return t20Rank;
    }

    public void setT20Rank(String t20Rank) {
        this.t20Rank = t20Rank;
    }

    public String getT20Country() {
        return t20Country;
    }

    public void setT20Country(String t20Country) {
        this.t20Country = t20Country;
    }

    public String getT20Points() {
        return t20Points;
    }

    public void setT20Points(String t20Points) {
        this.t20Points = t20Points;
    }

    public String getT20Rating() {
        return t20Rating;
    }

    public void setT20Rating(String t20Rating) {
        this.t20Rating = t20Rating;
    }
}
