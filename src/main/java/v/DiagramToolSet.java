/*
 * Reads and writes two comma-joined lists in a SettingsStore, each keyed by the diagram type name.
 */
package v;

import icons.SettingsStore;

/**
 * The palettes and tools offered on a diagram type, kept in the diagram settings. Both start with
 * the diagram type's own name.
 */
public class DiagramToolSet {
    private final SettingsStore store;
    private final String name;

    public DiagramToolSet(SettingsStore store, String name) {
        this.store = store;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    private String[] get(String key) {
        String value = store.getValue("diagram.type." + name + "." + key);
        // No stored value gives a one-item list holding the type's own name. An empty value gives
        // an empty list. "A,B" gives {"A", "B"}.
        if (value == null) {
            return new String[] {name};
        }
        return value.length() == 0 ? new String[0] : value.split(",");
    }

    private void set(String key, String[] values) {
        // A null list is stored as "", so it reads back empty rather than as the default. Values
        // must contain no comma, because reading splits on commas.
        store.setValue("diagram.type." + name + "." + key, values == null ? "" : String.join(",", values));
    }

    public String[] getPalettes() {
        return get("palettes");
    }

    public void setPalettes(String[] palettes) {
        set("palettes", palettes);
    }

    public String[] getTools() {
        return get("tools");
    }

    public void setTools(String[] tools) {
        set("tools", tools);
    }
}
