/*
 * Holds one wktdetails string with a plain getter and setter.
 */
package com.pelrorex.cricketfever.model;

public class FallWcktModel {

    String wktdetails;

    public String getWktdetails() { return wktdetails; }

    public void setWktdetails(String wktdetails) { this.wktdetails = wktdetails; }
}
