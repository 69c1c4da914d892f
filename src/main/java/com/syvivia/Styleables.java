/*
 * Attribute-id arrays passed to styled-attribute lookups. An attribute's position in its array is
 * the index to read from the resulting TypedArray, so inserting an id shifts every later index.
 */
package com.syvivia;

/**
 * Fixed attribute id arrays, each kept in ascending order as Android's styled-attribute lookup
 * expects; keep them sorted when adding ids.
 */
public final class Styleables {
    public static final int[] VIEW_ATTRS = {2130968578, 2130968579, 2130968580, 2130968996, 2130968997, 2130968998,
            2130968999, 2130969000, 2130969001, 2130969002, 2130969336, 2130969453, 2130969493, 2130969494};
    /**
     * Each of these holds a single id, so its attribute is read at index 0.
     */
    public static final int[] GRAVITY_ATTRS = {16842927};
    public static final int[] LAYOUT_GRAVITY_ATTRS = {16842931};
    public static final int[] WIDGET_ATTRS = {2130968810, 2130968812, 2130968820, 2130968823, 2130968824, 2130968825,
            2130968826, 2130968827, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968989, 2130969150,
            2130969154, 2130969188, 2130969192, 2130969227, 2130969583, 2130969588, 2130969727, 2130969743};

    /**
     * Holds constants only; no instances.
     */
    private Styleables() {
    }
}
