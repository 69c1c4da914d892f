/*
 * Gson calls create with the annotated field's type. The type token is ignored and the String
 * adapter is returned under an unchecked cast, so the annotation fits only String fields.
 */
package com.syvivia.data.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Named in @JsonAdapter on String fields whose server value is a JSON object or array: Gson builds
 * this factory, which hands the field a JsonStringTypeAdapter bound to the reading Gson.
 */
public class JsonToStringTypeAdapter implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return (TypeAdapter<T>) new JsonStringTypeAdapter(gson);
    }
}
