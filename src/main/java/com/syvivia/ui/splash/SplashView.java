/*
 * The navigation targets the splash presenter can send the screen to once the login mode is known.
 */
package com.syvivia.ui.splash;

public interface SplashView {

    void openLocationManager();

    void openVisitorListing();

    void openLogin();
}
