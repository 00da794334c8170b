/*
 * Holds the listeners of one session and calls each of them, in the order they were added, on
 * every item count change.
 */
package icons;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes notification activity of one session (see EventBus.getDispatcher) to its ActivityListeners.
 */
public final class ActivityDispatcher {
    /**
     * The copy-on-write list lets a listener add or remove listeners during a firing; that firing
     * still reaches the listeners present when it started.
     */
    private final List<ActivityListener> listeners = new CopyOnWriteArrayList<ActivityListener>();

    /** A listener added twice is told once. */
    public void addListener(ActivityListener listener) {
        // A null listener is ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ActivityListener listener) {
        listeners.remove(listener);
    }

    public void fireItemCountChanged(int projectId, int groupId, int type, int itemId) {
        for (ActivityListener listener : listeners) {
            listener.updateItemCount(projectId, groupId, type, itemId);
        }
    }
}
