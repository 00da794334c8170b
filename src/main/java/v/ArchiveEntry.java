/*
 * Holds an entry path and its bytes. The caller's array is stored and returned as it is, not
 * copied.
 */
package v;

/** One file read from an archive: its path and its content. */
public class ArchiveEntry {
    private final String name;
    private final byte[] bytes;

    public ArchiveEntry(String name, byte[] bytes) {
        this.name = name;
        this.bytes = bytes;
    }

    public String getName() {
        return name;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
