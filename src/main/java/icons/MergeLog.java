/*
 * Collects a merge's log lines in order and echoes each one to ErrorLogger. The log method builds
 * a line from a message, a subject and an element, then hands it to info.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The log of a merge: keeps its lines, in order, and writes each to the program's log.
 */
public class MergeLog {

    /**
     * Guarded by this object's lock through info and getLines.
     */
    private final List<String> lines = new ArrayList<String>();

    /**
     * Synchronized so that lines from concurrent log calls are each added and echoed whole.
     */
    public synchronized void info(String message) {
        lines.add(message);
        ErrorLogger.info(message);
    }

    /** Logs the message followed by the subject and the element's type and name. */
    public void log(String message, String subject, ModelElement2 element) {
        // The subject is appended with no separator and the element after a space: "Moved " plus
        // "Order" plus a type Class named X gives Moved Order Class "X".
        StringBuilder line = new StringBuilder(message);
        if (subject != null) {
            line.append(subject);
        }
        if (element != null) {
            line.append(' ').append(element.getModelType()).append(" \"").append(element.getName()).append('"'); //$NON-NLS-1$
        }
        info(line.toString());
    }

    /** The lines logged so far. */
    public synchronized String[] getLines() {
        // Returns a copy, so later lines do not change an array already handed out.
        return lines.toArray(new String[lines.size()]);
    }
}
