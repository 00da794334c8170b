/*
 * Lazily created singleton that reads the keep-detached-window-open option from a per-user
 * preferences node named windows, under this class's package.
 */
package icons;

import java.util.prefs.Preferences;

/**
 * User option for detached diagram windows: when enabled, a window keeps its own diagram open
 * when the user opens a diagram that is already shown in another window.
 */
public class WindowOptions {

    private static final String KEY = "keepDetachedWindowOpen";
    private static WindowOptions instance;

    private final Preferences preferences;

    /**
     * Takes the node to read from; getInstance passes the per-user windows node.
     */
    WindowOptions(final Preferences preferences) {
        this.preferences = preferences;
    }

    public static synchronized WindowOptions getInstance() {
        if (instance == null) {
            instance = new WindowOptions(Preferences.userNodeForPackage(WindowOptions.class).node("windows"));
        }
        return instance;
    }

    public boolean isEnabled() {
        // A missing key counts as enabled.
        return preferences.getBoolean(KEY, true);
    }
}
