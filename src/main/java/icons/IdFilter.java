/*
 * Collects report target ids in three separate sets, so the same id can be present as a diagram,
 * an element or a table independently. Callers add ids while writing, test them while linking, and
 * clear the filter before the next report.
 */
package icons;

import java.util.HashSet;
import java.util.Set;

/**
 * The ids of the diagrams, elements and tables that a report writes, so that links and bookmarks
 * are kept only for targets the report really contains.
 */
public class IdFilter {
    private final Set<String> diagrams = new HashSet<String>();
    private final Set<String> elements = new HashSet<String>();
    private final Set<String> tables = new HashSet<String>();

    public void addDiagram(String id) {
        diagrams.add(id);
    }

    public void addElement(String id) {
        elements.add(id);
    }

    public void addTable(String id) {
        tables.add(id);
    }

    public boolean containsDiagram(String id) {
        return diagrams.contains(id);
    }

    public boolean containsElement(String id) {
        return elements.contains(id);
    }

    public boolean containsTable(String id) {
        return tables.contains(id);
    }

    /**
     * Empties all three sets so the instance can be reused for another report.
     */
    public void clear() {
        diagrams.clear();
        elements.clear();
        tables.clear();
    }
}
