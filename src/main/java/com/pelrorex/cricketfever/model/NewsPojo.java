package com.pelrorex.cricketfever.model;

/**
 * One row of the news list: type 1 is an article, type 2 an ad slot with no article fields.
 */
public class NewsPojo {

    String hline;
    String intro;
    String publishedAt;
    String ximg;
    int type;

    public NewsPojo() {
    }

    public NewsPojo(String hline, String intro, String publishedAt, String ximg, int type) {
        this.hline = hline;
        this.intro = intro;
        this.publishedAt = publishedAt;
        this.ximg = ximg;
        this.type = type;
    }

    public String getHline() {
        return hline;
    }

    public String getXimg() {
        return ximg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
