/*
 * Gson target for one option entry, holding an id, a title and a default-selection flag, each read
 * as a string.
 */
package com.syvivia.data.model.others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DropdownOrRadioList {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("is_default_selection")
    private String isDefaultSelection;

}
