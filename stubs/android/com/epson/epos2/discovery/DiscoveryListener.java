package com.epson.epos2.discovery;

/**
 * Stand-in for the Epson ePOS2 SDK (a device vendor's library, not served): told of each printer
 * found.
 */
public interface DiscoveryListener {
    void onDiscovery(DeviceInfo deviceInfo);
}
