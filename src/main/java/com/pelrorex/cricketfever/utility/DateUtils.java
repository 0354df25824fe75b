/*
 * Reformats a date string from one SimpleDateFormat pattern to another. The result is an empty
 * string when the input is empty or cannot be parsed or formatted.
 */
package com.pelrorex.cricketfever.utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    public static final String DD_MM_YYYY = "dd-MM-yyyy";


    public static String convertDateFormat(String strDate, String currentFormat, String requiredFormat) {
        // A null strDate throws here, outside both try blocks.
        if (strDate.isEmpty())
            return "";

        try {
            DateFormat curFormater = new SimpleDateFormat(currentFormat, Locale.ENGLISH);
            // Parsing is fixed to English but output uses the device's default locale, so month or
            // day names can change language.
            DateFormat postFormater = new SimpleDateFormat(requiredFormat);
            Date newDate = null;

            try {
                newDate = curFormater.parse(strDate);
            } catch (Exception e) {
                TCILogger.error(e);
            }
            // If parsing failed, newDate is still null and formatting it throws, which the outer
            // catch turns into an empty result.
            return postFormater.format(newDate);
        } catch (Exception e) {
            TCILogger.error(e);
            return "";
        }
    }
}
