/*
 * Lazily builds and caches two Retrofit instances on the same base URL, one converting with Gson
 * and one with Simple XML, so callers pick the client matching the endpoint's format.
 */
package com.pelrorex.cricketfever.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class ApiClient {

    public static final String BASE_URL="http://www.cricketscores.example/";

    /**
     * Each instance is created on the first call to its getter and reused afterwards.
     */
    private static Retrofit jsonRetrofit = null,xmlRetrofit=null;

    public static Retrofit getJsonClient() {
        if (jsonRetrofit==null) {
            jsonRetrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return jsonRetrofit;
    }

    public static Retrofit getXmlClient() {
        if (xmlRetrofit==null) {
            xmlRetrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(SimpleXmlConverterFactory.create())
                    .build();
        }
        return xmlRetrofit;
    }
}
