package icons;

/**
 * Marks an item placed in exported content to flag a position (it writes nothing itself).
 */
public interface ExportMarker {
}
