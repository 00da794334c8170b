/*
 * Two byte-sized options stored as ints through the settings group built with the "general."
 * prefix, each read with a default of 0.
 */
package v;

import icons.SettingsStore;

/** General settings: the code mode and the kind of editor opened for elements. */
public class GeneralSettings extends SettingsGroup {

    public GeneralSettings(SettingsStore store) {
        super(store, "general.");
    }

    public byte getCodeMode() {
        // The cast keeps only the low eight bits, so a stored 300 reads back as 44.
        return (byte) getInt("codeMode", 0);
    }

    public void setCodeMode(byte mode) {
        setInt("codeMode", mode);
    }

    public byte getEditorKind() {
        return (byte) getInt("editorKind", 0);
    }

    public void setEditorKind(byte kind) {
        setInt("editorKind", kind);
    }
}
