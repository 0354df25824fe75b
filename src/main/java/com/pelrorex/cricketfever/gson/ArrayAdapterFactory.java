/*
 * Gson factory that gives List types an ArrayAdapter built for their element class and returns
 * null for every other type, which leaves those types to Gson's other adapters.
 */
package com.pelrorex.cricketfever.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.pelrorex.cricketfever.utility.TCILogger;

import java.lang.reflect.ParameterizedType;
import java.util.List;

@SuppressWarnings("unused")
public class ArrayAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        try {

        final Class<T> rawType = (Class<T>) type.getRawType();

        if (rawType == List.class) {
            // A raw List, or a nested generic argument such as List<List<X>>, fails these casts
            // and goes to the catch.
            Class<?> elementType = (Class<?>) ((ParameterizedType) type.getType()).getActualTypeArguments()[0];
            return (TypeAdapter<T>) new ArrayAdapter(elementType);
        }
        return null;

        }catch (Exception e){
            // The error is logged and null is returned, so Gson falls back to its other adapters.
            TCILogger.error(e);
        }

        return null;
    }
}
