/*
 * Keeps the primary and secondary view names, the view mode and an enabled flag under the "views."
 * prefix.
 */
package v;

import icons.SettingsStore;

/** The views shown side by side (primary and secondary) and how they are arranged. */
public class ViewModeSettings extends SettingsGroup {

    public ViewModeSettings(SettingsStore store) {
        super(store, "views.");
    }

    public String getPrimaryView() {
        // Null when no primary view has been stored.
        return getString("primary", null);
    }

    public void setPrimaryView(String view) {
        setString("primary", view);
    }

    public String getSecondaryView() {
        return getString("secondary", null);
    }

    public void setSecondaryView(String view) {
        setString("secondary", view);
    }

    public byte getViewMode() {
        // Gives mode 1 when nothing is stored; as with getMode, the stored int is cut down to a
        // byte.
        return (byte) getInt("viewMode", 1);
    }

    public void setViewMode(byte mode) {
        setInt("viewMode", mode);
    }

    /** The view setting that the diagram menus switch on and off for every diagram. */
    public void setEnabled(boolean enabled) {
        setBoolean("enabled", enabled);
    }
}
