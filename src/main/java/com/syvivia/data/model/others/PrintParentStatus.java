/*
 * Represents a print status group for an expandable list: a status name, a template id and type,
 * and its child statuses, which Gson reads from print_apply_list.
 */
package com.syvivia.data.model.others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.ArrayList;

public class PrintParentStatus extends ExpandableGroup<PrintChildStatus> {

    @Expose
    @SerializedName("status_name")
    private String status_name;

    @Expose
    @SerializedName("form_work_order_template_id")
    private String form_work_order_template_id;

    @Expose
    @SerializedName("print_apply_list")
    private ArrayList<PrintChildStatus> childStatusList;

    @Expose
    @SerializedName("type_of_template")
    private String type_of_template;

    /**
     * Selection flag with no JSON key, so it lives only in memory and defaults to false.
     */
    private boolean is_selected;

    protected PrintParentStatus() {
        super(null);
    }
}
