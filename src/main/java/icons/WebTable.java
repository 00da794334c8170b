/*
 * Canvas node for a web table that also holds the table's structure in memory: an ordered list of
 * column keys, an ordered list of rows and a header visibility flag. Every change goes through the
 * add, remove or setHeaderVisible methods. Each of them fires a property change on the node only
 * when something actually changed, so views can follow the table one step at a time. The iterators
 * return snapshots, so callers may add or remove entries while iterating.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Canvas node for a table of a web page: rows of cells under a header row. It shows text, so it has a font, shows a list of items, has a header, has a background colour, has a border colour.
 */
public class WebTable extends ComponentNode implements TableModel {
    /**
     * Column keys in display order; they are kept in this node, and no method here writes them to
     * the model element.
     */
    private final List<SeriesKey> columns = new ArrayList<SeriesKey>();
    private final List<SeriesTable> rows = new ArrayList<SeriesTable>();
    private boolean headerVisible = true;

    public WebTable(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
    }

    @Override
    public final boolean isTextBearing() {
        return true;
    }

    @Override
    public final boolean hasItems() {
        return true;
    }

    @Override
    public final boolean hasHeader() {
        return true;
    }

    @Override
    public final boolean hasBackgroundColor() {
        return true;
    }

    @Override
    public final boolean hasBorderColor() {
        return true;
    }

    public boolean isHeaderVisible() {
        return headerVisible;
    }

    public void setHeaderVisible(boolean headerVisible) {
        // An unchanged value is ignored, so listeners never receive a headerVisible change unless
        // the flag really changed.
        if (this.headerVisible != headerVisible) {
            this.headerVisible = headerVisible;
            firePropertyChanged("headerVisible");
        }
    }

    /** The columns (SeriesKey), in order. */
    public Iterator columns() {
        // Returns an iterator over a copy, so adding or removing a column during the iteration
        // does not throw ConcurrentModificationException.
        return new ArrayList<SeriesKey>(columns).iterator();
    }

    /** Adds a column with an empty title at the end; listeners get "addedColumn" with it. */
    public SeriesKey addColumn() {
        SeriesKey column = new SeriesKey("");
        columns.add(column);
        firePropertyChanged("addedColumn", column);
        return column;
    }

    public void removeColumn(SeriesKey column) {
        // A column that is not in the table, or was removed already, is ignored and fires nothing;
        // List.remove matches it by equals.
        if (columns.remove(column)) {
            firePropertyChanged("removedColumn", column);
        }
    }

    /** The rows (SeriesTable), in order. */
    public Iterator rows() {
        return new ArrayList<SeriesTable>(rows).iterator();
    }

    /** Adds a row of the default height at the end; listeners get "addedRow" with it. */
    public SeriesTable addRow() {
        SeriesTable row = new SeriesTable();
        rows.add(row);
        firePropertyChanged("addedRow", row);
        return row;
    }

    public void removeRow(SeriesTable row) {
        // As in removeColumn, only a row that is actually present fires removedRow.
        if (rows.remove(row)) {
            firePropertyChanged("removedRow", row);
        }
    }
}
