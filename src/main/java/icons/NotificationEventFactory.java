package icons;

/**
 * Makes the page requests of a notification list (see NotificationContext.getEventFactory).
 */
public class NotificationEventFactory {
    /**
     * Each method only fixes the direction flag and passes its arguments through unchanged.
     */
    public NotificationEvent createNewerEvent(String filter, int fromId, int count) {
        return new NotificationEvent(true, filter, fromId, count);
    }

    public NotificationEvent createOlderEvent(String filter, int fromId, int count) {
        return new NotificationEvent(false, filter, fromId, count);
    }
}
