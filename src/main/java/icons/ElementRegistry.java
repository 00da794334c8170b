/*
 * Keeps resolve entries in a Hashtable indexed by element key, so an entry registered once can be
 * found again by key or listed in full.
 */
package icons;

import java.util.Hashtable;
import java.util.Map;

public class ElementRegistry {
    
    private Map entries;

    public ElementRegistry() {
        initialize();
    }

    private void initialize() {
        setEntries(new Hashtable());
    }

    private void setEntries(Map entries) {
        this.entries = entries;
    }

    private Map getEntries() {
        return entries;
    }

    public void register(ResolveEntry entry) {
        // A second entry with an equal key replaces the first, and Hashtable throws
        // NullPointerException on a null key or entry.
        getEntries().put(entry.getKey(), entry);
    }

    public ResolveEntry find(ElementKey key) {
        // A null key returns null here instead of reaching Hashtable.get, which would throw.
        if (key != null) {
            return (ResolveEntry)getEntries().get(key);
        } else {
            return null;
        }
    }

    public ResolveEntry[] getAll() {
        Map entries = this.getEntries();
        return (ResolveEntry[])entries.values().toArray(new ResolveEntry[entries.size()]);
    }
}
