/*
 * Navigation targets the link presenter chooses once linking data is saved.
 */
package com.syvivia.ui.linkDevice;

public interface LinkDeviceNavigator {
    void openLocationManager();

    void openVisitorListing();
}
