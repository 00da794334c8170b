/*
 * Ordered container of one geometry section's rows, filled by appending rows one at a time and
 * read back as a list.
 */
package v;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A geometry section (Geom) of a Visio shape: its index and its rows in file order, the flag
 * cells first as the file lists them.
 */
public class Geometry {

    private final int index;
    private final List<GeometryRow> rows = new ArrayList<GeometryRow>();

    public Geometry(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void addRow(GeometryRow row) {
        rows.add(row);
    }

    public List<GeometryRow> getRows() {
        // A read-only view, not a copy, so rows added later also show up in a list already handed
        // out.
        return Collections.unmodifiableList(rows);
    }
}
