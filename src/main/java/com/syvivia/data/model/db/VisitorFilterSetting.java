/*
 * Holds one visitor filter entry that Gson maps from the master_filter_type_id, title and value
 * keys, plus a local pk_id with no JSON key mapping.
 */
package com.syvivia.data.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.syvivia.data.adapter.JsonToStringTypeAdapter;

public class VisitorFilterSetting {

    @Expose @SerializedName("master_filter_type_id") private String master_filter_type_id;

    private int pk_id = 0;

    @Expose @SerializedName("title") private String title;

    @Expose @JsonAdapter(JsonToStringTypeAdapter.class) @SerializedName("value") private String value = "";

    public VisitorFilterSetting() {
    }

    public String getMasterFilterTypeId() {
        return this.master_filter_type_id;
    }

    public int getPkId() {
        return this.pk_id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getValue() {
        return this.value;
    }

    public void setMasterFilterTypeId(String master_filter_type_id) {
        this.master_filter_type_id = master_filter_type_id;
    }

    public void setPkId(int pk_id) {
        this.pk_id = pk_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
