/*
 * Root of the XML points response, read through the XML Retrofit client; strict false lets Simple
 * XML skip elements and attributes not mapped here.
 */
package com.pelrorex.cricketfever.model.response.tournamentpoints;

import java.io.Serializable;
import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "points", strict = false)
public class TournamentPointsResponse implements Serializable{

    /**
     * Each inline table element becomes one Tournament; when there are none the list stays null.
     */
    @ElementList(inline = true, name = "table", required = false)
    private ArrayList<Tournament> tournamentList;

    public ArrayList<Tournament> getTournamentList() {
        return tournamentList;
    }

    public void setTournamentList(ArrayList<Tournament> tournamentList) {
        this.tournamentList = tournamentList;
    }
}
