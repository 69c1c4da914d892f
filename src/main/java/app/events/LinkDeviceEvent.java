/*
 * Carries the link result to subscribers in a final field set once by the constructor; a null
 * result is not rejected.
 */
package app.events;

import com.syvivia.data.model.others.LinkDeviceResult;

/**
 * Posted when the console's admin confirmed the device link.
 */
public class LinkDeviceEvent {

    public final LinkDeviceResult linkDeviceResult;

    public LinkDeviceEvent(LinkDeviceResult linkDeviceResult) {
        this.linkDeviceResult = linkDeviceResult;
    }
}
