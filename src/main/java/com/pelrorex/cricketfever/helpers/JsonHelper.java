package com.pelrorex.cricketfever.helpers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelrorex.cricketfever.gson.ArrayAdapterFactory;
import com.pelrorex.cricketfever.utility.TCILogger;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.json.JSONObject;

/**
 * This class helps to write response json and parse json.
 */

public final class JsonHelper {


    /**
     * This method creates JSONObject of given parameter.
     * <p>
     * Returns JSONObject
     *
     * @param entity for which you want to new JSONObject.
     */
    public static JSONObject buildJson(Object entity) {
        // Both a null entity and any conversion failure yield null, so callers must null-check.
        JSONObject resultJson = null;
        if (entity == null) {
            return resultJson;
        }
        try {
            Gson gson = new Gson();
            // The org.json constructor accepts only an object, so an entity that serializes to an
            // array or primitive throws and ends as null.
            String gson_json = gson.toJson(entity);
            resultJson = new JSONObject(gson_json);
        } catch (Exception e) {
            TCILogger.error(e);
        }
        return resultJson;
    }


    /**
     * This method parses entity according to the response that you received form backend side.
     *
     * @param responseJSON json type.
     * @param clazz        which you want to parse json with.
     *                     <p>
     *                     Returns parsedObject which is parsed according to responseJSON and is cast to clazz's type.
     */
    @SuppressWarnings("unchecked")
    public static <T> Object parseJson(Object responseJSON, Class<T> clazz) {

        Gson gson = new Gson();
        Object parsedObject = null;

        Reader dataStream = null;

        try {
            // A null responseJSON throws here. The exception is logged, dataStream stays null, and
            // null is returned.
            dataStream = getInputStream(responseJSON.toString());
        } catch (Exception e) {
            TCILogger.error(e);
        }

        if (dataStream != null) {
            try {
                // Malformed JSON or a type mismatch is logged and turns into a null result rather
                // than an exception.
                parsedObject = gson.fromJson(dataStream, clazz);
            } catch (Exception e) {
                TCILogger.error(e);
            }
        }
        return parsedObject;


    }

    /**
     * Same contract as parseJson, except that List-typed values go through ArrayAdapterFactory
     * instead of Gson's default collection handling.
     */
    @SuppressWarnings("unchecked")
    public static <T> Object parseJsonWithAdapter(Object responseJSON, Class<T> clazz) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapterFactory(new ArrayAdapterFactory());
        Gson gson = gsonBuilder.create();
        Object parsedObject = null;

        Reader dataStream = null;

        try {
            dataStream = getInputStream(responseJSON.toString());
        } catch (Exception e) {
            TCILogger.error(e);
        }

        if (dataStream != null) {
            try {
                parsedObject = gson.fromJson(dataStream, clazz);
            } catch (Exception e) {
                TCILogger.error(e);
            }
        }
        return parsedObject;


    }

    /**
     * Returns a reader over the UTF-8 bytes of the given string.
     *
     * @param responseJSON String type.
     */
    private static Reader getInputStream(String responseJSON) {
        ByteArrayInputStream byteInputStream = null;
        try {
            // getBytes with a charset name declares a checked encoding exception, hence the try
            // block.
            byteInputStream = new ByteArrayInputStream(responseJSON.getBytes("UTF-8"));
        } catch (Exception e) {
            TCILogger.error(e);
        }
        // If encoding failed, the stream is null and this constructor throws. The caller's try
        // block catches that.
        return new InputStreamReader(byteInputStream);
    }
}
