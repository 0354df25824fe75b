package com.pelrorex.cricketfever.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a feed list that comes either as an array or, when it holds one item, as a single object:
 * both give a List. A JSON null gives null. Elements are read with ArrayAdapterFactory too, so
 * their own lists get the same treatment.
 */
public class ArrayAdapter<T> extends TypeAdapter<List<T>> {

    private final Class<T> adapterClass;
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new ArrayAdapterFactory()).create();

    public ArrayAdapter(Class<T> adapterClass) {
        this.adapterClass = adapterClass;
    }

    @Override
    public List<T> read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        List<T> list = new ArrayList<>();
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                list.add(gson.<T>fromJson(reader, adapterClass));
            }
            reader.endArray();
        } else {
            list.add(gson.<T>fromJson(reader, adapterClass));
        }
        return list;
    }

    @Override
    public void write(JsonWriter writer, List<T> list) throws IOException {
        gson.toJson(list, List.class, writer);
    }
}
