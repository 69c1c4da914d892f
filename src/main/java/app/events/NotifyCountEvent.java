/*
 * Groups a session id, its unread flag as text and a count in final fields; the constructor stores
 * them unchecked, including null or negative values.
 */
package app.events;

/**
 * Posted when a visitor's unread-notification count changed.
 */
public class NotifyCountEvent {

    public final String sessionId;
    public final String isUnreadNotify;
    public final int count;

    public NotifyCountEvent(String sessionId, String isUnreadNotify, int count) {
        this.sessionId = sessionId;
        this.isUnreadNotify = isUnreadNotify;
        this.count = count;
    }
}
