/*
 * Two settings under the "editor." prefix: kind, stored as an int, read as a byte and defaulting
 * to 4; and useGrid, defaulting to false.
 */
package v;

import icons.SettingsStore;

/** The editor's settings: which kind of editor is used and whether it snaps to the grid. */
public class EditorSettings extends SettingsGroup {

    public EditorSettings(SettingsStore store) {
        super(store, "editor.");
    }

    public byte getKind() {
        // A stored value outside the byte range wraps around, so 300 reads back as 44.
        return (byte) getInt("kind", 4);
    }

    public void setKind(byte kind) {
        setInt("kind", kind);
    }

    public boolean isUseGrid() {
        return getBoolean("useGrid", false);
    }

    public void setUseGrid(boolean value) {
        setBoolean("useGrid", value);
    }
}
