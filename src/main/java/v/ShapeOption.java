/*
 * Keeps one visibility flag per shape name in the store, under "diagram.shape.<name>.visible".
 */
package v;

import icons.SettingsStore;

/** A shape of the diagram settings that can be shown or hidden in the palette. */
public class ShapeOption {
    private final SettingsStore store;
    private final String name;

    public ShapeOption(SettingsStore store, String name) {
        this.store = store;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isVisible() {
        String value = store.getValue("diagram.shape." + name + ".visible");
        // A shape with no stored flag counts as visible; any stored text other than "true" in any
        // letter case hides it.
        return value == null || Boolean.parseBoolean(value);
    }

    public void setVisible(boolean visible) {
        store.setValue("diagram.shape." + name + ".visible", String.valueOf(visible));
    }
}
