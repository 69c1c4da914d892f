package app.events;

/**
 * Posted when the server ends the session; open screens log out.
 */
public class LogoutEvent {
}
