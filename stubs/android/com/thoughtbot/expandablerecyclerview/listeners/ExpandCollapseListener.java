package com.thoughtbot.expandablerecyclerview.listeners;

/**
 * Stand-in for the expandable-recyclerview library (not served): told which flat rows a group's
 * expansion inserted or its collapse removed.
 */
public interface ExpandCollapseListener {
    void onChildrenInserted(int positionStart, int itemCount);

    void onChildrenRemoved(int positionStart, int itemCount);
}
