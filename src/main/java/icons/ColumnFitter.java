/*
 * Sizes JTable columns to their content. For a view it collects every table below the view's
 * content and fits each one. For a table it measures each column's header and every row's rendered
 * cell and takes the widest. It then adds an 8-pixel margin, keeps the result within the column's
 * minimum and maximum, and sets it as the preferred width.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Sizes the columns of the grids of a view to their content: each column gets the width of its
 * widest cell or header, plus a small margin.
 */
final class ColumnFitter {

    /**
     * Extra pixels added after measuring the widest content.
     */
    private static final int MARGIN = 8;

    private ColumnFitter() {
    }

    /** Fits the columns of every table in the view's content. */
    static void fitColumns(SpecView view) {
        if (view == null) {
            return;
        }
        for (JTable table : tablesIn(view.getContent())) {
            fitColumns(table);
        }
    }

    /** Fits every visible column of the table. */
    static void fitColumns(JTable table) {
        TableColumnModel columns = table.getColumnModel();
        JTableHeader header = table.getTableHeader();
        // c counts view columns, which is the index the renderers and prepareRenderer expect.
        for (int c = 0; c < columns.getColumnCount(); c++) {
            TableColumn column = columns.getColumn(c);
            int width = 0;
            TableCellRenderer headerRenderer = column.getHeaderRenderer();
            // With no renderer of its own, a column's title is measured with the header's default
            // renderer; with no header either, only the cells count.
            if (headerRenderer == null && header != null) {
                headerRenderer = header.getDefaultRenderer();
            }
            if (headerRenderer != null) {
                // Row -1 tells the renderer this is a header cell.
                Component cell = headerRenderer.getTableCellRendererComponent(table, column.getHeaderValue(), false,
                        false, -1, c);
                width = cell.getPreferredSize().width;
            }
            for (int r = 0; r < table.getRowCount(); r++) {
                // prepareRenderer loads the real cell value into the renderer, so its preferred
                // size matches the content; every row is visited, so the cost grows with the
                // table.
                Component cell = table.prepareRenderer(table.getCellRenderer(r, c), r, c);
                width = Math.max(width, cell.getPreferredSize().width);
            }
            width += MARGIN;
            // Keeps the width within the column's own limits, e.g. a 500-pixel measurement against
            // a maximum of 300 gives 300.
            width = Math.max(column.getMinWidth(), Math.min(column.getMaxWidth(), width));
            column.setPreferredWidth(width);
        }
        // Revalidate so the header and viewport take up the new preferred widths.
        table.revalidate();
        table.repaint();
    }

    /** The tables in the container and its descendants, in component order. */
    static List<JTable> tablesIn(Container container) {
        List<JTable> tables = new ArrayList<JTable>();
        collect(container, tables);
        return tables;
    }

    private static void collect(Component component, List<JTable> tables) {
        if (component instanceof JTable) {
            tables.add((JTable) component);
            // Stops at a table, so components inside a JTable, such as an active cell editor, are
            // not searched.
            return;
        }
        // Every other Container, such as a scroll pane or viewport, is searched in child order,
        // depth first.
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                collect(child, tables);
            }
        }
    }
}
