/*
 * Writes model nodes as tables in which each sheet has one shared column set. Diagrams get a sheet
 * each, and all models go to a single Models sheet. collectColumns gathers the distinct column
 * names of a whole subtree in first-seen order and fixed names are appended after them.
 * writeModelRows then writes each node depth first, putting each of its values under the matching
 * column and leaving blanks where the node lacks a column.
 */
package icons;

import java.util.ArrayList;

public class ModelTableBuilder extends BaseTableWriter {
    public void writeDiagrams(ReportContext2 context, DiagramEntry[] diagrams, ExportOptions opts) {
        initStyles();

        for (int i = 0, D = diagrams.length; i < D; i++) {
            DiagramEntry d = diagrams[i];
            ReportSheet sheet = super.createSheet(context, d.getName2(), i);
            writeDiagramTable(d, sheet, opts);
        }
    }

    public void writeModels(ReportContext2 context, ModelNode5[] models, ExportOptions opts) {
        initStyles();

        ReportSheet sheet = super.createSheet(context, "Models", 0);

        ArrayList colList = new ArrayList();
        for (int i = 0, E = models.length; i < E; i++) {
            collectColumns(colList, models[i]);
        }

        // These names get a value only when a node's own column list contains them after the
        // append calls in writeModelRows.
        colList.add("Parent ID");
        colList.add("Parent Name");

        String[] columns = (String[]) colList.toArray(new String[colList.size()]);

        int col = 0;
        int row = 0;
        // Row 0 is the header: an empty cell above the name column, then the column names from
        // column 1.
        writeStrings(sheet, col, row, new String[] {""}, false);
        writeStrings(sheet, col + 1, row, columns, true);
        row++;

        for (int i = 0, E = models.length; i < E; i++) {
            row = writeModelRows(models[i], sheet, col, row, opts, colList);
        }

        writeHeader(sheet);
    }

    /**
     * Each diagram gets its own column set: the names found in its subtree, then the diagram and
     * parent id and name columns.
     */
    private void writeDiagramTable(DiagramEntry d, ReportSheet sheet, ExportOptions opts) {
        ArrayList colList = new ArrayList();
        collectColumns(colList, d);

        colList.add("Diagram ID");
        colList.add("Diagram Name");
        colList.add("Parent ID");
        colList.add("Parent Name");

        String[] columns = (String[]) colList.toArray(new String[colList.size()]);

        int col = 0;
        int row = 0;
        writeStrings(sheet, col, row, new String[] {""}, false);
        writeStrings(sheet, col + 1, row, columns, true);
        row++;

        writeModelRows(d, sheet, col, row, opts, colList);

        writeHeader(sheet);
    }

    /**
     * Collects depth first, and a name already in colList keeps its first position. Example: a
     * node with A, B and a child with B, C yield A, B, C.
     */
    private void collectColumns(ArrayList colList, ModelNode5 n) {
        String[] colNames = n.getColumnNames();
        for (int i = 0, C = colNames.length; i < C; i++) {
            String col = colNames[i];
            if (colList.contains(col)) {
                continue;
            }
            colList.add(col);
        }
        ModelNode5[] items = n.getChildren();
        if (items != null) {
            for (int i = 0, D = items.length; i < D; i++) {
                ModelNode5 c = items[i];
                collectColumns(colList, c);
            }
        }
    }

    private int writeModelRows(ModelNode5 n, ReportSheet sheet, int col, int row, ExportOptions opts,
        ArrayList colList) {
        // Flat layout skips the diagram columns and interface info; parent columns and operation
        // info are appended in both layouts.
        boolean flatLayout = opts.isFlatLayout();
        String[] colNames = n.getColumnNames();
        if (!flatLayout) {
            colNames = super.appendDiagramColumns(colNames);
        }
        colNames = super.appendParentColumns(colNames);
        Object[] values = n.getValues();
        if (!flatLayout) {
            values = super.appendInterfaceInfo(n, values);
        }

        values = super.appendOperationInfo(n, values);
        boolean[] editable = n.getEditable();

        ColumnHint[] columnHints = n.getColumnHints();

        // collect values in column order
        ArrayList values2 = new ArrayList();
        ArrayList editable2 = new ArrayList();
        ArrayList hints2 = new ArrayList();
        for (int i = 0, D = colList.size(); i < D; i++) {
            String colName = (String) colList.get(i);
            int ix = -1;
            // The loop has no break, so if a name appears twice in colNames the last index wins.
            for (int j = 0, C = colNames.length; j < C; j++) {
                if (colName.equals(colNames[j])) {
                    ix = j;
                }
            }
            if (ix != -1) {
                Object value = values[ix];
                values2.add(value);
                // A missing or short editable array makes the cell editable, while a column the
                // node lacks gets a null value, no hint and a read-only cell.
                if (editable != null && ix < editable.length) {
                    editable2.add(new Boolean(editable[ix]));
                } else {
                    editable2.add(Boolean.TRUE);
                }
                if (columnHints != null && ix < columnHints.length) {
                    ColumnHint h = columnHints[ix];
                    hints2.add(h);
                } else {
                    hints2.add(null);
                }
            } else {
                values2.add(null);
                editable2.add(Boolean.FALSE);
                hints2.add(null);
            }
        }
        Object[] v2 = values2.toArray();
        boolean[] e2 = new boolean[editable2.size()];
        for (int i = 0, D = editable2.size(); i < D; i++) {
            Boolean b = (Boolean) editable2.get(i);
            boolean isEditable = true;
            if (b != null) {
                isEditable = b.booleanValue();
            }
            e2[i] = isEditable;
        }
        ColumnHint[] h2 = (ColumnHint[]) hints2.toArray(new ColumnHint[hints2.size()]);
        // The name cell goes in column col, read-only, with false for the visible argument and a
        // renderer from RendererFactory; the values start at col + 1.
        super.writeCells(sheet, col, row, new Object[] {n.getName()}, new boolean[] {false}, false,
            new CellRenderer[] {RendererFactory.createRenderer()});
        super.writeCells(sheet, col + 1, row, v2, e2, true, h2);
        row++;
        ModelNode5[] items = n.getChildren();
        if (items != null) {
            for (int i = 0, D = items.length; i < D; i++) {
                ModelNode5 child = items[i];
                row = writeModelRows(child, sheet, col, row, opts, colList);
            }
        }
        // Returns the next free row after the node and all its descendants, and each caller passes
        // it on to the next call.
        return row;
    }
}
