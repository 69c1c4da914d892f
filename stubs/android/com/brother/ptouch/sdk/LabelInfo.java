package com.brother.ptouch.sdk;

/**
 * Stand-in for the Brother label printer SDK (a device vendor's library, not served): the QL label
 * sizes, whose ordinals are the printer's label index.
 */
public class LabelInfo {

    public enum QL700 {
        W29, W50, W62, W62RB, W29H42, W29H90, W62H29
    }
}
