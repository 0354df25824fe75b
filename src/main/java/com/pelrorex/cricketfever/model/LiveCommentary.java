/*
 * Holds one commentary string; its field is package-private, so same-package code can bypass the
 * accessors.
 */
package com.pelrorex.cricketfever.model;

/**
 * LiveCommentary model object.
 */
public class LiveCommentary {

    String commentary;

    public String getCommentary() {
        return commentary;
    }

    public void setCommentary(String commentary) {
        this.commentary = commentary;
    }
}
