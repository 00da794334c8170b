/*
 * Mutable record of one group's identity and its counters. Name, project id and group id are fixed
 * at construction, and the four counts are set afterwards. NotificationHeader sums the unread and
 * total counts over the groups and uses the name as the current filter. The setters store any int
 * as given; nothing here clamps them or ties the unread counts to each other.
 */
package icons;

/**
 * A group of notifications shown together (a project's, or a group's inside a project), with its
 * counters of unread and total notifications.
 */
public class NotificationGroup {
    private final String name;
    private final int projectId;
    private final int groupId;
    private int unreadCount;
    private int unreadMessageCount;
    private int unreadActionCount;
    private int totalCount;

    /** groupId 0 or less: the group is the project's, matched by projectId. */
    public NotificationGroup(String name, int projectId, int groupId) {
        this.name = name;
        this.projectId = projectId;
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public int getProjectId() {
        return projectId;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public int getUnreadActionCount() {
        return unreadActionCount;
    }

    public void setUnreadActionCount(int unreadActionCount) {
        this.unreadActionCount = unreadActionCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
