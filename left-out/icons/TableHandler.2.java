package icons;

public class TableHandler extends GridRendererBase implements ModelExportHandler {

    public void handleModel(ContentItem source,
                            ModelNode target,
                            ModelSink sink,
                            ModelContext context) {
        // if the grid was rendered then add a break after it
        TableBuilder2 grid = (TableBuilder2) source;
        // The break of 10 is added only when renderGrid reports that the grid was rendered.
        if (super.renderGrid(grid, new ModelTableWriter(sink, grid.getTable(), context, false), context)) {
            ModelBreak modelBreak = new ModelBreak(10);
            sink.add(modelBreak);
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
        // Assumes cellWriter is one of this handler's ModelTableWriter instances.
        ModelTableWriter tableWriter = (ModelTableWriter) cellWriter;
        ModelCell modelCell = tableWriter.getCells().row(row).cell(col);
        // The nested table gets a writer over the cell, so its grid is written inside that cell.
        return new ModelTableWriter(modelCell, grid.getTable(), (ModelContext) reportContext, false);
    }

    // add a break to a cell
    @Override
    protected void markTableCell(TableCellWriter cellWriter,
                                 int row,
                                 int column,
                                 ReportContext reportContext) {
        ModelTableWriter tableWriter = (ModelTableWriter) cellWriter;
        ModelCell modelCell = tableWriter.getCells().row(row).cell(column);
        modelCell.add(new ModelBreak(10));
    }

    @Override
    protected void exportTableCell(ContentItem source,
                                   TableCellWriter cellWriter,
                                   int row,
                                   int column,
                                   ReportContext reportContext) {
        // for a given item in the table analyze it and determine the
        // mechanism for outputting it and then call out to generate the content
        ModelExportHandler exporter = ModelHandlerRegistry.getInstance().createHandler(source);
        if (exporter != null) {
            ModelTableWriter tableWriter = (ModelTableWriter) cellWriter;
            ModelCell modelCell = tableWriter.getCells().row(row).cell(column);
            // The cell is set inline before the handler runs. The handler gets a null target and
            // the cell as its sink.
            modelCell.setInline(true);
            exporter.handleModel(source, null, modelCell, (ModelContext) reportContext);
        }
    }

}
