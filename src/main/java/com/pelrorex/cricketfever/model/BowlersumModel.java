/*
 * Holds a bowler's name and five figures as plain text, each with a getter and setter, and derives
 * nothing from them; unlike BatsmansumModel, which computes a strike rate, eco is kept as given
 * rather than worked out from runs and overs.
 */
package com.pelrorex.cricketfever.model;

/**
 * One bowling row of a scorecard. The figures are kept as the feed's text.
 */
public class BowlersumModel {

    /**
     * Fields have package access, so code in this package can set them without going through the
     * setters.
     */
    String bowlername;
    String overs;
    String maidenover;
    String runs;
    String wickets;
    String eco;

    public String getBowlername() {
        return bowlername;
    }

    public void setBowlername(String bowlername) {
        this.bowlername = bowlername;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public String getMaidenover() {
        return maidenover;
    }

    public void setMaidenover(String maidenover) {
        this.maidenover = maidenover;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getWickets() {
        return wickets;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public String getEco() {
        return eco;
    }

    public void setEco(String eco) {
        this.eco = eco;
    }
}
