package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

/**
 * Stand-in for the expandable-recyclerview library (not served): the groups, which of them are
 * expanded, and the mapping between flat list positions and group/child positions. A group takes
 * one row, and its children follow it while it is expanded.
 */
public class ExpandableList {
    public List<? extends ExpandableGroup> groups;
    public boolean[] expandedGroupIndexes;

    public ExpandableList(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        expandedGroupIndexes = new boolean[groups.size()];
    }

    private int visibleRowsOfGroup(int group) {
        return expandedGroupIndexes[group] ? groups.get(group).getItemCount() + 1 : 1;
    }

    public int getVisibleItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += visibleRowsOfGroup(i);
        }
        return count;
    }

    public ExpandableListPosition getUnflattenedPosition(int flatPos) {
        int offset = flatPos;
        for (int i = 0; i < groups.size(); i++) {
            int rows = visibleRowsOfGroup(i);
            if (offset == 0) {
                return new ExpandableListPosition(ExpandableListPosition.GROUP, i, -1);
            } else if (offset < rows) {
                return new ExpandableListPosition(ExpandableListPosition.CHILD, i, offset - 1);
            }
            offset -= rows;
        }
        throw new IndexOutOfBoundsException("No row at flat position " + flatPos);
    }

    public int getFlattenedGroupIndex(ExpandableListPosition listPosition) {
        int flatPos = 0;
        for (int i = 0; i < listPosition.groupPos; i++) {
            flatPos += visibleRowsOfGroup(i);
        }
        return flatPos;
    }

    public ExpandableGroup getExpandableGroup(ExpandableListPosition listPosition) {
        return groups.get(listPosition.groupPos);
    }
}
