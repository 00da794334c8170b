/*
 * Per-palette settings whose keys carry the palette name, for example "palette.Shapes.expanded";
 * the expanded flag is read with a default of true.
 */
package v;

import icons.SettingsStore;

/** One palette of tools: whether it is shown expanded. */
public class PaletteSettings extends SettingsGroup {

    public PaletteSettings(SettingsStore store, String name) {
        super(store, "palette." + name + ".");
    }

    public boolean isExpanded() {
        return getBoolean("expanded", true);
    }

    public void setExpanded(boolean expanded) {
        setBoolean("expanded", expanded);
    }
}
