package app.events;

/**
 * Posted when visitor data changed, so listings reload.
 */
public class RefreshEvent {
}
