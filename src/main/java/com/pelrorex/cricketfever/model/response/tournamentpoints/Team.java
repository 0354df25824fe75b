/*
 * Simple XML mapping of one "row" element in the points table: its "id" attribute and its "col"
 * child values as strings in document order.
 */
package com.pelrorex.cricketfever.model.response.tournamentpoints;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "row", strict = false)
public class Team implements Serializable {

    /**
     * Inline means the col elements sit directly under row with no wrapping element; being
     * optional, a row without columns leaves the list null.
     */
    @ElementList(entry = "col", inline = true, required = false)
    private List<String> columnsList;

    @Attribute(name = "id", required = false)
    private String id;

    public List<String> getColumnsList() {
        return columnsList;
    }

    public void setColumnsList(List<String> columnsList) {
        this.columnsList = columnsList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
