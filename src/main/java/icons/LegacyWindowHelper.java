/*
 * Tracks TopComponents in one static map keyed by id, and every access synchronizes on that map.
 * closeWindow and restore record windows, and release closes them all and empties the map. Only
 * restore and release close an entry that was already recorded.
 */
package icons;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.openide.windows.TopComponent;

/**
 * Window handling on legacy platforms, whose window system has no modes to dock into: windows are
 * only closed and reopened. Keeps the windows it handled under their ids until released.
 */
public final class LegacyWindowHelper {

    private static final Map<String, TopComponent> windows = new HashMap<String, TopComponent>();

    private LegacyWindowHelper() {
    }

    /** Closes the window if it is open, so that the next open shows it afresh. */
    public static void closeWindow(TopComponent component) {
        if (component.isOpened()) {
            component.close();
        }
        synchronized (windows) {
            // The entry is keyed by idOf, so a window recorded earlier under the same name is
            // overwritten here without being closed.
            windows.put(idOf(component), component);
        }
    }

    /** Registers the window under the id; a window registered earlier under it is closed. */
    public static void restore(TopComponent component, String id) {
        TopComponent old;
        synchronized (windows) {
            old = windows.put(id, component);
        }
        // Re-registering the same window, or replacing one that is already closed, closes nothing.
        if (old != null && old != component && old.isOpened()) {
            old.close();
        }
    }

    /** Closes the handled windows and forgets their ids. */
    public static void release() {
        synchronized (windows) {
            for (Iterator<TopComponent> it = windows.values().iterator(); it.hasNext();) {
                TopComponent component = it.next();
                if (component.isOpened()) {
                    component.close();
                }
            }
            windows.clear();
        }
    }

    static String idOf(TopComponent component) {
        // Unnamed windows fall back to their identity hash, so two windows with the same name
        // share one id.
        return component.getName() != null ? component.getName() : String.valueOf(System.identityHashCode(component));
    }
}
