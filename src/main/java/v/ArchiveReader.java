/*
 * Reads every file entry of a zip stream into memory once, in the constructor. After that, find
 * and getEntries only consult the map.
 */
package v;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Reads all files of a zip archive from a stream, so they can be found by their path. */
public class ArchiveReader {
    /**
     * A LinkedHashMap keeps archive order for getEntries. A repeated name replaces the earlier
     * bytes but keeps the first position.
     */
    private final Map<String, ArchiveEntry> entries = new LinkedHashMap<String, ArchiveEntry>();

    /** Reads the whole archive and closes the stream. */
    public ArchiveReader(InputStream in) throws IOException {
        if (in == null) {
            throw new IOException("No archive to read");
        }
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // Directory entries are skipped, so only files can be found.
                if (!entry.isDirectory()) {
                    // readAllBytes reads the current entry to its end before getNextEntry moves on
                    // to the next one.
                    entries.put(entry.getName(), new ArchiveEntry(entry.getName(), zip.readAllBytes()));
                }
            }
        }
    }

    /** The file at the path inside the archive, or null when there is none. */
    public ArchiveEntry find(String path) {
        return entries.get(path);
    }

    public ArchiveEntry[] getEntries() {
        return entries.values().toArray(new ArchiveEntry[entries.size()]);
    }
}
