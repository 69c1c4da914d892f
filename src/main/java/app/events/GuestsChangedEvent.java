package app.events;

/**
 * Posted when the stored guests changed, so the sign-out search reloads.
 */
public class GuestsChangedEvent {
}
