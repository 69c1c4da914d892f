package com.thoughtbot.expandablerecyclerview.listeners;

/**
 * Stand-in for the expandable-recyclerview library (not served): a tap on a group row at a flat
 * position; returns true when the group was expanded before the tap.
 */
public interface OnGroupClickListener {
    boolean onGroupClick(int flatPos);
}
