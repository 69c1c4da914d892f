/*
 * Gson target for a response that pairs field-setting key/value entries with the app version
 * block. A key missing from the JSON leaves its getter returning null.
 */
package com.syvivia.data.model.others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvivia.data.model.db.KeySearch;

import java.util.List;

public class KeySearchResult {
    @Expose
    @SerializedName("field_setting_key_value")
    private List<KeySearch> fieldSettingKeyValue;

    @Expose
    @SerializedName("app_version")
    private AppVersion appVersion;

    public AppVersion getAppVersion() {
        return appVersion;
    }

    public List<KeySearch> getFieldSettingKeyValue() {
        return fieldSettingKeyValue;
    }
}
