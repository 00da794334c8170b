/*
 * Immutable array of groups; it is copied both in and out, so callers cannot change it.
 */
package icons;

/**
 * The notification groups the server reported for the user, in the server's order.
 */
public class NotificationGroupList {
    private final NotificationGroup[] groups;

    public NotificationGroupList(NotificationGroup[] groups) {
        // A null array becomes an empty one, so getGroups never returns null.
        this.groups = groups == null ? new NotificationGroup[0] : groups.clone();
    }

    public NotificationGroup[] getGroups() {
        return groups.clone();
    }
}
