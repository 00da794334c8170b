package icons;

/**
 * Renders a TableBuilder2 through GridRendererBase. Every cell writer it creates or receives is an
 * XmlTableCell.
 */
public class TableExporter extends GridRendererBase implements ItemExporter {
    // export table content
    public void export(ContentItem source,
                       XmlElement target,
                       AnchorContext names,
                       ExportContext context) {
        TableBuilder2 grid = (TableBuilder2) source;
        // if the grid was rendered
        if (super.renderGrid(grid, new XmlTableCell(target, grid.getTable(), context), context)) {
            // then add spacing to the target
            ExportUtil.setSpacing(target, "10");
        }
    }

    // base class override to construct a TableCell wrapper for handling
    // the processing of a single cell inside the table
    @Override
    protected TableCellWriter createTableCell(TableBuilder2 grid,
                                              TableCellWriter cellWriter,
                                              int row,
                                              int col,
                                              ReportContext reportContext) {
        // Assumes cellWriter is one of this exporter's XmlTableCell instances. Any other writer
        // throws ClassCastException.
        XmlTableCell xmlTableCell = (XmlTableCell) cellWriter;
        XmlElement target = xmlTableCell.elementAt(row, col);
        // The nested table gets its own XmlTableCell rooted at the cell's element, so its grid is
        // written inside that cell.
        return new XmlTableCell(target, grid.getTable(), (ExportContext) reportContext);
    }

    // add spacing to a cell
    @Override
    protected void markTableCell(TableCellWriter cellWriter,
                                 int row,
                                 int column,
                                 ReportContext reportContext) {
        XmlTableCell xmlTableCell = (XmlTableCell) cellWriter;
        XmlElement target = xmlTableCell.elementAt(row, column);
        ExportUtil.setSpacing(target, "10");
    }

    /**
     * Nested exporters receive null anchors. Labels inside table cells therefore register no
     * document anchors.
     */
    @Override
    protected void exportTableCell(ContentItem source,
                                   TableCellWriter cellWriter,
                                   int row,
                                   int column,
                                   ReportContext reportContext) {
        // using the ContentItem that represents the content to be placed
        // inside the table find an ItemExporter instance to handle it and
        // then call it to export in to the table, noting that we have to
        // get the XML element corresponding the TableCellWriter row and column
        ItemExporter exporter = ExporterRegistry.getInstance().createHandler(source);
        if (exporter != null) {
            XmlTableCell xmlTableCell = (XmlTableCell) cellWriter;
            XmlElement target = xmlTableCell.elementAt(row, column);
            if (exporter instanceof TableContentExporter) {
                // The width handed on is the measured span less 6. A span measuring 120 gives 114.
                // Only TableContentExporter and TextShapeExporter are given a width; all others
                // export unscaled.
                double cellSpan = xmlTableCell.measure(column, xmlTableCell.spanAt(row, column), reportContext);
                ((TableContentExporter) exporter).exportTableContentScaled(source, target, cellSpan - 6, null, (ExportContext) reportContext);
            } else if (exporter instanceof TextShapeExporter) {
                double cellSpan = xmlTableCell.measure(column, xmlTableCell.spanAt(row, column), reportContext);
                ((TextShapeExporter) exporter).exportTextScaled(source, target, cellSpan - 6, null, (ExportContext) reportContext);
            } else
                exporter.export(source, target, null, (ExportContext) reportContext);
        }
    }
}
