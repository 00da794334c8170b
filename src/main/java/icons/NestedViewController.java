/*
 * Wraps a DefaultTableModel in its own JTable with single-cell selection and performs edits
 * through that table. Row moves change the model. Column moves change only the JTable's column
 * model. The swap rebuilds the model's data vector from what the table shows. The two "By"
 * constants and nameOf supply the labels for the view's source choice. isEditingAllowed only
 * reports the view's state: the move and swap methods do not check it, so callers must.
 */
package icons;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * Controls the table of a nested view shown on a diagram: the rows and columns it lists, their
 * order (rows move up and down, columns left and right) and the swap of rows and columns. Changes
 * are allowed only while the diagram view showing the nested view is editable. The options panel
 * (ViewOptionsPanel) builds its widgets from this controller.
 */
public class NestedViewController {
    /** The nested view lists the elements linked by the chosen relationship. */
    public static final byte BY_RELATIONSHIP = 0;
    /** The nested view lists the children of the elements. */
    public static final byte BY_CHILDREN = 1;
    /** Options of the type and stereotype renderers of the options panel: show the type icons. */
    public static final int RENDERER_OPTIONS = ElementTypeRenderer.SHOW_ICON;

    private final DiagramView view;
    private final DefaultTableModel model;
    private final JTable table;

    public NestedViewController(DiagramView view, DefaultTableModel model) {
        this.view = view;
        this.model = model;
        this.table = new JTable(model);
        // With single cell selection, one selected cell gives both the row for moveUp and moveDown
        // and the column for moveLeft and moveRight.
        table.setCellSelectionEnabled(true);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /** The display name of a "By" choice (BY_RELATIONSHIP, BY_CHILDREN). */
    public static String nameOf(byte by) {
        switch (by) {
        case BY_RELATIONSHIP:
            return Messages.getInstance().translate("Relationship");
        case BY_CHILDREN:
            return Messages.getInstance().translate("Children");
        default:
            // An unknown code shows its number, so 5 shows "5".
            return String.valueOf(by);
        }
    }

    public JTable getTable() {
        return table;
    }

    /** The component whose font and colours the options widgets follow. */
    public JTable getDisplayContext() {
        return table;
    }

    /** The diagram view showing the nested view; it tells whether changes are allowed. */
    public DiagramView getEditState() {
        return view;
    }

    public boolean isEditingAllowed() {
        return view.isEditable();
    }

    /** Moves the selected row one place up and keeps it selected. */
    public void moveUp() {
        int row = table.getSelectedRow();
        // getSelectedRow is -1 when nothing is selected, so this test also rules out no selection.
        if (row > 0) {
            // Moves the single row to row - 1. The re-selection keeps the moved row selected, and
            // when no column is selected (-1) it falls back to column 0.
            model.moveRow(row, row, row - 1);
            table.changeSelection(row - 1, Math.max(0, table.getSelectedColumn()), false, false);
        }
    }

    /** Moves the selected row one place down and keeps it selected. */
    public void moveDown() {
        int row = table.getSelectedRow();
        // Needs a selection and leaves the last row in place: with 4 rows, only rows 0 to 2 can
        // move down.
        if (row >= 0 && row < model.getRowCount() - 1) {
            model.moveRow(row, row, row + 1);
            table.changeSelection(row + 1, Math.max(0, table.getSelectedColumn()), false, false);
        }
    }

    /** Moves the selected column one place left. */
    public void moveLeft() {
        int column = table.getSelectedColumn();
        if (column > 0) {
            // Only the view order changes and model column indices stay put, which is why
            // swapRowsAndColumns reads through the table and not the model.
            table.getColumnModel().moveColumn(column, column - 1);
        }
    }

    /** Moves the selected column one place right. */
    public void moveRight() {
        int column = table.getSelectedColumn();
        if (column >= 0 && column < table.getColumnCount() - 1) {
            table.getColumnModel().moveColumn(column, column + 1);
        }
    }

    /** Rows become columns and columns rows (in the order the table shows them). */
    public void swapRowsAndColumns() {
        // Column 0 holds the row names. They become the new header after column 0's own name, and
        // every other column becomes a row led by its old header.
        int rows = table.getRowCount();
        int columns = table.getColumnCount();
        Vector<Object> names = new Vector<Object>();
        for (int r = 0; r < rows; r++) {
            names.add(table.getValueAt(r, 0));
        }
        Vector<Vector<Object>> data = new Vector<Vector<Object>>();
        for (int c = 1; c < columns; c++) {
            Vector<Object> line = new Vector<Object>();
            line.add(table.getColumnName(c));
            for (int r = 0; r < rows; r++) {
                line.add(table.getValueAt(r, c));
            }
            data.add(line);
        }
        Vector<Object> header = new Vector<Object>();
        header.add(table.getColumnName(0));
        header.addAll(names);
        // For example, header Name,X,Y with rows (a,1,2),(b,3,4) becomes header Name,a,b with rows
        // (X,1,3),(Y,2,4). A table with only column 0 ends with no rows.
        model.setDataVector(data, header);
    }
}
