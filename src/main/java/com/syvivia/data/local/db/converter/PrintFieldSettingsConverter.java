/*
 * Turns a PrintFieldSettings object into JSON text and back with Gson, building a new Gson on
 * every call; both methods are static and keep no state.
 */
package com.syvivia.data.local.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvivia.data.model.others.PrintFieldSettings;

public class PrintFieldSettingsConverter {

    public static String toJson2(PrintFieldSettings list) {
        return new Gson().toJson(list);
    }

    public static PrintFieldSettings fromJson2(String list) {
        return new Gson().fromJson(list, new TypeToken<PrintFieldSettings>() {
        }.getType());
    }
}
