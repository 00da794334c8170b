/*
 * Typed access to the items kept by EntryList.
 */
package icons;

public class MenuEntryList extends EntryList {
    /**
     * Returns null rather than an empty array when there are no items; each item is cast, so an
     * item that is not a MenuEntry throws ClassCastException.
     */
    public MenuEntry[] getEntries() {
        Object[] objs = getItems();
        MenuEntry[] entries = null;

        if (objs != null && objs.length > 0) {
            int len = objs.length;
            entries = new MenuEntry[len];
            for (int i = 0; i < len; i++) {
                entries[i] = (MenuEntry) objs[i];
            }
        }

        return entries;
    }
}
