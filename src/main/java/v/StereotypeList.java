/*
 * Keeps the stereotype list in the settings under "stereotypes.": the older plain names under
 * "names", the entries' names under "entries" and the state under "state". The add method appends
 * one entry name and sets the state to 1.
 */
package v;

import icons.ListEntry;
import icons.SettingsStore;

/**
 * The stereotypes offered for elements. Older settings kept them as plain names (state 0); once
 * they are copied into entries the list is in state 1.
 */
public class StereotypeList extends SettingsGroup {

    public StereotypeList(SettingsStore store) {
        super(store, "stereotypes.");
    }

    /** How many names the list holds. */
    public int size() {
        String[] names = getStrings("names");
        return names == null ? 0 : names.length;
    }

    public String[] getNames() {
        String[] names = getStrings("names");
        return names == null ? new String[0] : names;
    }

    public int getState() {
        return getInt("state", 0);
    }

    public void setState(int state) {
        setInt("state", state);
    }

    public String[] getEntryNames() {
        String[] names = getStrings("entries");
        return names == null ? new String[0] : names;
    }

    /** Adds the entry (by its name) and marks the list as holding entries. */
    public void add(ListEntry entry) {
        // Copies the stored names into an array one longer and puts the new name last, so the
        // order of adding is kept and duplicates are not checked.
        String[] names = getEntryNames();
        String[] newNames = new String[names.length + 1];
        System.arraycopy(names, 0, newNames, 0, names.length);
        newNames[names.length] = entry.getName();
        setStrings("entries", newNames);
        setState(1);
    }
}
