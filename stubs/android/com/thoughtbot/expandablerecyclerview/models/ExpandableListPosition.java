package com.thoughtbot.expandablerecyclerview.models;

/**
 * Stand-in for the expandable-recyclerview library (not served): where a flat list position
 * falls, as a group index, a child index within it (-1 for the group row) and a row type.
 */
public class ExpandableListPosition {
    public static final int CHILD = 1;
    public static final int GROUP = 2;

    public int groupPos;
    public int childPos;
    public int type;

    ExpandableListPosition(int type, int groupPos, int childPos) {
        this.type = type;
        this.groupPos = groupPos;
        this.childPos = childPos;
    }
}
