/*
 * Collects log entries in insertion order; getEntryArray returns a fresh array, so callers can
 * keep it while entries are added or removed.
 */
package icons;

import java.util.Vector;

public class LogBuffer {

    private final Vector entries;

    public LogBuffer() {
        this.entries = new Vector();
    }

    public void addEntry(LogEntry entry) {
        this.entries.add(entry);
    }

    public void removeEntry(LogEntry entry) {
        // Removes the first entry equal to the given one and does nothing if it is absent.
        entries.remove(entry);
    }

    public LogEntry[] getEntryArray() {
        LogEntry result[] = new LogEntry[entries.size()];
        this.entries.toArray(result);
        return result;
    }
    
    public int getCount() {
        return this.entries.size();
    }
}
