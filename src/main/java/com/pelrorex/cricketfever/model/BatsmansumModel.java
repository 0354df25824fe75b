package com.pelrorex.cricketfever.model;

/**
 * One batting row of a scorecard. The figures are kept as the feed's text.
 */
public class BatsmansumModel {

    String batsman;
    String runs;
    String balls;
    String fours;
    String six;
    String descout;

    public String getBatsman() {
        return batsman;
    }

    public void setBatsman(String batsman) {
        this.batsman = batsman;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getBalls() {
        return balls;
    }

    public void setBalls(String balls) {
        this.balls = balls;
    }

    public String getFours() {
        return fours;
    }

    public void setFours(String fours) {
        this.fours = fours;
    }

    public String getSix() {
        return six;
    }

    public void setSix(String six) {
        this.six = six;
    }

    public String getDescout() {
        return descout;
    }

    public void setDescout(String descout) {
        this.descout = descout;
    }

    /**
     * Runs per 100 balls; 0 when either figure is missing or not a number, or no ball was faced.
     */
    public double getStrickrate() {
        try {
            int faced = Integer.parseInt(balls);
            return faced == 0 ? 0 : Integer.parseInt(runs) * 100.0 / faced;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
