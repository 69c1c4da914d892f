package com.epson.epos2.discovery;

/**
 * Stand-in for the Epson ePOS2 SDK (a device vendor's library, not served): a printer found by
 * discovery, with the target to connect to.
 */
public class DeviceInfo {
    private final String deviceName;
    private final String target;

    public DeviceInfo(String deviceName, String target) {
        this.deviceName = deviceName;
        this.target = target;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getTarget() {
        return target;
    }
}
