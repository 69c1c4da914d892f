package com.syvivia.data.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class JsonStringTypeAdapter extends TypeAdapter<String> {
    private final Gson gson;

    JsonStringTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, String value) {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public String read(JsonReader in) throws IOException {
        // Objects and arrays come back as their compact JSON text. Strings come back as their
        // value and nulls become an empty string. Any other token, such as a number or boolean,
        // throws.
        switch (in.peek()) {
            case STRING:
                return in.nextString();
            case NULL:
                // Consume the token so the enclosing reader stays in step
                in.skipValue();
                return "";
            case BEGIN_OBJECT:
                JsonElement jsonObject = gson.fromJson(in, JsonObject.class);
                if (jsonObject != null) {
                    return jsonObject.toString();
                }
                break;

            case BEGIN_ARRAY:
                JsonElement jsonArray = gson.fromJson(in, JsonArray.class);
                if (jsonArray != null) {
                    return jsonArray.toString();
                }
                break;

            default:
                throw new RuntimeException("Expected object or string, not " + in.peek());
        }

        // Reached only when parsing an object or array yields null.
        return "";
    }
}
