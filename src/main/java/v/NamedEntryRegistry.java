/*
 * Keeps the names as one string array under "names". Entries are rebuilt from that array on each
 * request and write back through store(index, name).
 */
package v;

import icons.SettingsStore;

/** Names registered with the settings, in order. */
public class NamedEntryRegistry extends SettingsGroup {

    public NamedEntryRegistry(SettingsStore store) {
        super(store, "entries.");
    }

    private String[] getNames() {
        String[] names = getStrings("names");
        // A missing list is treated as empty, so getCount gives 0 and add starts at index 0.
        return names == null ? new String[0] : names;
    }

    public int getCount() {
        return getNames().length;
    }

    public NamedEntry getEntry(int index) {
        // An index past the end throws ArrayIndexOutOfBoundsException.
        return new NamedEntry(this, index, getNames()[index]);
    }

    /** Adds a name at the end. */
    public NamedEntry add(String name) {
        String[] names = getNames();
        String[] newNames = new String[names.length + 1];
        System.arraycopy(names, 0, newNames, 0, names.length);
        // A null name is stored as "", and "  a " is stored as "a".
        newNames[names.length] = name == null ? "" : name.trim();
        setStrings("names", newNames);
        return new NamedEntry(this, names.length, newNames[names.length]);
    }

    void store(int index, String name) {
        String[] names = getNames();
        // An index past the end is ignored rather than growing the list.
        if (index < names.length) {
            names[index] = name;
            setStrings("names", names);
        }
    }
}
