/*
 * Moves NetBeans windows into a named mode by closing and docking them. It remembers each window
 * it handled under its id in one shared static map, so release can later close them all. The map
 * is guarded by its own lock, and a later window with the same id replaces the earlier entry.
 */
package icons;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.openide.windows.Mode;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window handling on modern platforms: a window is taken out of wherever it stands and docked into
 * a named mode (e.g. "editor"), so that opening it shows it there. Keeps the windows it docked
 * under their ids until released.
 */
public final class ModernWindowHelper {

    private static final Map<String, TopComponent> windows = new HashMap<String, TopComponent>();

    private ModernWindowHelper() {
    }

    /**
     * Closes the window where it stands and docks it into the mode of the given name; an unknown
     * mode only closes it.
     */
    public static void closeWindow(TopComponent component, String modeName) {
        Mode mode = WindowManager.getDefault().findMode(modeName);
        // A window already in the target mode is left open, untouched and unrecorded.
        if (mode != null && mode == WindowManager.getDefault().findMode(component)) {
            return;
        }
        // The window is closed before docking, so it appears in the new mode only when it is
        // opened again.
        if (component.isOpened()) {
            component.close();
        }
        if (mode != null) {
            mode.dockInto(component);
        }
        synchronized (windows) {
            // Recorded even when the mode was unknown and the window was only closed.
            windows.put(LegacyWindowHelper.idOf(component), component);
        }
    }

    /** Closes the docked windows and forgets their ids. */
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
}
