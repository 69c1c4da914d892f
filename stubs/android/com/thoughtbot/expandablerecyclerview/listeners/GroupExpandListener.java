package com.thoughtbot.expandablerecyclerview.listeners;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

/**
 * Stand-in for the expandable-recyclerview library (not served): told when a group opens or closes.
 */
public interface GroupExpandListener {
    void onGroupExpanded(ExpandableGroup group);

    void onGroupCollapsed(ExpandableGroup group);
}
