/*
 * Handle on one position of a registry; it is tied to an index rather than a name, so it keeps
 * pointing at that slot.
 */
package v;

/** An entry of a {@link NamedEntryRegistry}: setting its name stores it, trimmed, in the registry. */
public class NamedEntry {
    private final NamedEntryRegistry registry;
    private final int index;
    private String name;

    NamedEntry(NamedEntryRegistry registry, int index, String name) {
        this.registry = registry;
        this.index = index;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name.trim();
        // The registry ignores an index past its current end, and in that case only this object's
        // name changes.
        registry.store(index, this.name);
    }
}
