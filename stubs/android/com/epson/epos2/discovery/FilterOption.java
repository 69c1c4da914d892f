package com.epson.epos2.discovery;

/**
 * Stand-in for the Epson ePOS2 SDK (a device vendor's library, not served): what discovery looks
 * for.
 */
public class FilterOption {
    private int deviceType;
    private int epsonFilter;
    private int portType;

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setEpsonFilter(int epsonFilter) {
        this.epsonFilter = epsonFilter;
    }

    public void setPortType(int portType) {
        this.portType = portType;
    }
}
