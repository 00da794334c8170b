package icons;

/**
 * Told, through the ActivityDispatcher of a session's EventBus, when a notification's state changes
 * the counters of its group (e.g. it was read).
 */
public interface ActivityListener {
    /**
     * type: 1 unread, 2 unread messages, 3 unread actions, 5 total; the counter of that type lost
     * the notification itemId.
     */
    void updateItemCount(int projectId, int groupId, int type, int itemId);
}
