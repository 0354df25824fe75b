package com.pelrorex.cricketfever.model.response.tournamentpoints;

import java.io.Serializable;
import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One group of the points table: a table element with a title and its rows.
 */
@Root(name = "table", strict = false)
public class Tournament implements Serializable {

    @Attribute(name = "title", required = false)
    private String title;

    /**
     * A table with no row leaves teamsList null.
     */
    @ElementList(entry = "row", inline = true, required = false)
    private ArrayList<Team> teamsList;

    public String getTitle() {
        return title;
    }

    public ArrayList<Team> getTeamsList() {
        return teamsList;
    }
}
