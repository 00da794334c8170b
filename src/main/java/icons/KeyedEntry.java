/*
 * Immutable holder for a key, stored in name, a display label and an index.
 */
package icons;

class KeyedEntry {

    public final String name;

    public final int index;

    public final String label;

    public KeyedEntry(final String key, final String label, final int index) {
        super();
        this.name = key;
        this.label = label;
        this.index = index;
    }
}
