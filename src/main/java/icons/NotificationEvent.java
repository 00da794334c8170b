/*
 * Immutable request for one page of notifications; its fields are read directly within the
 * package.
 */
package icons;

/**
 * A request for a page of notifications: newer or older than fromId (0 for the newest), at most
 * count of them, limited to the groups named by the filter (null for all).
 */
public class NotificationEvent {
    final boolean newer;
    final String filter;
    final int fromId;
    final int count;

    NotificationEvent(boolean newer, String filter, int fromId, int count) {
        this.newer = newer;
        this.filter = filter;
        this.fromId = fromId;
        this.count = count;
    }
}
