package com.thoughtbot.expandablerecyclerview.models;

import android.os.Parcelable;

import java.util.List;

/**
 * Stand-in for the expandable-recyclerview library's group model (the library is not served):
 * a title and the child items shown under it.
 */
public class ExpandableGroup<T extends Parcelable> {
    private String title;
    private List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    protected ExpandableGroup(List<T> items) {
        this(null, items);
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
