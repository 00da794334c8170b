/*
 * Keeps boolean flags and a string list under the "display." prefix. Each getter gives its own
 * default while nothing is stored: details and badges on, shadows off. The names list has no
 * default, so getNames gives null until it is set.
 */
package v;

import icons.SettingsStore;

/** How the model is displayed: details, shadows, badges, the display mode and the shape names shown. */
public class DisplaySettings extends SettingsGroup {

    public DisplaySettings(SettingsStore store) {
        super(store, "display.");
    }

    public boolean isShowDetails() {
        return getBoolean("showDetails", true);
    }

    public void setShowDetails(boolean value) {
        setBoolean("showDetails", value);
    }

    public boolean isShowShadows() {
        return getBoolean("showShadows", false);
    }

    public void setShowShadows(boolean value) {
        setBoolean("showShadows", value);
    }

    public boolean isShowBadges() {
        return getBoolean("showBadges", true);
    }

    public void setShowBadges(boolean value) {
        setBoolean("showBadges", value);
    }

    /** The names of the shapes offered; null when none are kept. */
    public String[] getNames() {
        return getStrings("names");
    }

    public void setNames(String[] names) {
        setStrings("names", names);
    }
}
