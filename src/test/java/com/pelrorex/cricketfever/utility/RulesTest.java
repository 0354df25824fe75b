/*
 * Checks three small utilities: DateUtils converting between date patterns, CommonMethods.getUrl
 * building a query from a RequestPackage, and ResourceManager mapping team ids to logo drawables.
 */
package com.pelrorex.cricketfever.utility;

import static org.junit.Assert.assertEquals;

import com.pelrorex.cricketfever.R;
import com.pelrorex.cricketfever.network.RequestPackage;

import org.junit.Test;

public class RulesTest {

    @Test
    public void dateUtilsConvertsAndGivesEmptyForBadOrEmptyInput() {
        assertEquals("15-03-2019", DateUtils.convertDateFormat("2019-03-15", DateUtils.YYYY_MM_DD, DateUtils.DD_MM_YYYY));
        // A date in the wrong pattern gives an empty string rather than an exception, and so does
        // an empty input.
        assertEquals("", DateUtils.convertDateFormat("15/03/2019", DateUtils.YYYY_MM_DD, DateUtils.DD_MM_YYYY));
        assertEquals("", DateUtils.convertDateFormat("", DateUtils.YYYY_MM_DD, DateUtils.DD_MM_YYYY));
    }

    @Test
    public void getUrlAddsTheEncodedParamsInTheirOrderForGetOnly() {
        RequestPackage rp = new RequestPackage();
        rp.setUri("http://127.0.0.1:8089/cricket/getFeed");
        rp.setParam("type", "schedule");
        rp.setParam("q", "\"a b\"&c=\u00e9");
        rp.setParam("key", null);
        // Setting type a second time replaces its value but keeps its first place, so type still
        // leads the query. The null key value is written as an empty value.
        rp.setParam("type", "recent");
        // Values are form-encoded as UTF-8: a space becomes +, a quote %22, & becomes %26, =
        // becomes %3D, and é becomes its two bytes %C3%A9.
        assertEquals("http://127.0.0.1:8089/cricket/getFeed?type=recent&q=%22a+b%22%26c%3D%C3%A9&key=",
                CommonMethods.getUrl(rp));
        // With POST the params stay out of the URL.
        rp.setMethod("POST");
        assertEquals("http://127.0.0.1:8089/cricket/getFeed", CommonMethods.getUrl(rp));
    }

    @Test
    public void resourceManagerGivesKnownIdsTheirLogoAndOthersTheDefault() {
        assertEquals(R.drawable.logo_5, ResourceManager.getResouce("5"));
        assertEquals(R.drawable.default_icon, ResourceManager.getResouce("99"));
        // A non-numeric id also falls back to the default icon.
        assertEquals(R.drawable.default_icon, ResourceManager.getResouce("IND"));
    }
}
