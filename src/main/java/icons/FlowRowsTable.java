/*
 * Builds a table of flow rows. For inflows, each entry shows its element followed by one indented
 * row per relationship. For outflows, each entry shows one row per relationship followed by its
 * element, indented when relationships exist. The constructor picks the row builder once from
 * flowKind, treating every kind other than IN_FLOW as outflow, and walks the entries in order. All
 * rows share the inherited rowCount, so TableRow1 and TableRow2 keep alternating across entries
 * rather than restarting for each entry.
 */
package icons;

class FlowRowsTable
extends BaseTable {
    public FlowRowsTable(FlowKind flowKind, FlowEntry[] entries, DiagramContext context) {
        super((String)null, (String)null);
        switch (flowKind) {
            case IN_FLOW: {
                int n = entries.length;
                int n2 = 0;
                while (n2 < n) {
                    FlowEntry entry = entries[n2];
                    this.addInflowRows(flowKind, entry, context);
                    ++n2;
                }
                break;
            }
            default: {
                int n = entries.length;
                int n3 = 0;
                while (n3 < n) {
                    FlowEntry entry = entries[n3];
                    this.addOutflowRows(flowKind, entry, context);
                    ++n3;
                }
            }
        }
    }

    @Override
    protected void addRow(String label, String value, float indent) {
    }

    private void addInflowRows(FlowKind flowKind, FlowEntry entry, DiagramContext context) {
        // Even counts give TableRow1 and odd counts TableRow2; rowCount is incremented after each
        // added row, so consecutive rows alternate.
        String rowStyle = rowCount % 2 == 0 ? "TableRow1" : "TableRow2";
        HtmlTableRow sourceRow = new HtmlTableRow(rowStyle);
        HtmlTableCell emptySpace = new HtmlTableCell("TableCellSpaceHolder10Px");
        sourceRow.addCell(emptySpace);
        HtmlTableCell sourceCell = this.createElementCell(entry.getElement(), context);
        // Spanning three columns lets the element cell cover the 10% column, the 20px spacer and
        // the content column used by the relationship rows below it.
        sourceCell.setColSpan(3);
        sourceRow.addCell(sourceCell);
        this.addTableRow(sourceRow);
        ++rowCount;
        if (entry.getRelationships().length > 0) {
            String targetPath = null;
            String urlAddr = this.getElementUrl(entry.getElement(), context);
            if (urlAddr != null) {
                // Relationship cells are built against the element's page path, which is the URL
                // cut at its last '#', so "a.html#x" gives "a.html"; with no '#' or no URL the
                // path stays null.
                int poundIndex = urlAddr.lastIndexOf("#");
                if (poundIndex > -1) {
                    targetPath = urlAddr.substring(0, poundIndex);
                }
            }
            Relationship[] arrrelationship = entry.getRelationships();
            int n = arrrelationship.length;
            int n2 = 0;
            while (n2 < n) {
                String targetRowStyle;
                Relationship relationship = arrrelationship[n2];
                targetRowStyle = rowCount % 2 == 0 ? "TableRow1" : "TableRow2";
                HtmlTableRow targetRow = new HtmlTableRow(targetRowStyle);
                HtmlTableCell emptySpace2 = new HtmlTableCell("TableCellSpaceHolder10Px");
                targetRow.addCell(emptySpace2);
                // Relationship rows are indented by an empty cell at 10% width and a 20px spacer
                // before the relationship cell.
                emptySpace2 = new HtmlTableCell();
                emptySpace2.setWidth(this.percentWidth(0.1f));
                targetRow.addCell(emptySpace2);
                emptySpace2 = new HtmlTableCell("TableCellSpaceHolder20Px");
                targetRow.addCell(emptySpace2);
                emptySpace2 = this.createRelationshipCell(relationship, targetPath, context);
                targetRow.addCell(emptySpace2);
                this.addTableRow(targetRow);
                ++rowCount;
                ++n2;
            }
        }
    }

    private void addOutflowRows(FlowKind flowKind, FlowEntry entry, DiagramContext context) {
        // Here the relationship rows come before the element row, the reverse of the inflow order.
        if (entry.getRelationships().length > 0) {
            Relationship[] arrrelationship;
            String rowStyle;
            String sourcePath = null;
            String urlAddr = this.getElementUrl(entry.getElement(), context);
            if (urlAddr != null) {
                int poundIndex = urlAddr.lastIndexOf("#");
                if (poundIndex > -1) {
                    sourcePath = urlAddr.substring(0, poundIndex);
                }
            }
            int n = (arrrelationship = entry.getRelationships()).length;
            int n2 = 0;
            while (n2 < n) {
                Relationship relationship = arrrelationship[n2];
                rowStyle = rowCount % 2 == 0 ? "TableRow1" : "TableRow2";
                HtmlTableRow sourceRow = new HtmlTableRow(rowStyle);
                HtmlTableCell emptySpace = new HtmlTableCell("TableCellSpaceHolder10Px");
                sourceRow.addCell(emptySpace);
                HtmlTableCell sourceCell = this.createRelationshipCell(relationship, sourcePath, context);
                sourceCell.setColSpan(3);
                sourceRow.addCell(sourceCell);
                this.addTableRow(sourceRow);
                ++rowCount;
                ++n2;
            }
        }
        // The element row is always added, even when the entry has no relationships.
        String rowStyle = rowCount % 2 == 0 ? "TableRow1" : "TableRow2";
        HtmlTableRow targetRow = new HtmlTableRow(rowStyle);
        HtmlTableCell cell = new HtmlTableCell("TableCellSpaceHolder10Px");
        targetRow.addCell(cell);
        // Without relationships the element spans three columns like an inflow source row;
        // otherwise it is indented to sit under the relationship rows above it.
        if (entry.getRelationships().length == 0) {
            cell = this.createElementCell(entry.getElement(), context);
            cell.setColSpan(3);
            targetRow.addCell(cell);
        } else {
            cell = new HtmlTableCell();
            cell.setWidth(this.percentWidth(0.1f));
            targetRow.addCell(cell);
            cell = new HtmlTableCell("TableCellSpaceHolder20Px");
            targetRow.addCell(cell);
            cell = this.createElementCell(entry.getElement(), context);
            targetRow.addCell(cell);
        }
        this.addTableRow(targetRow);
        ++rowCount;
    }

}
