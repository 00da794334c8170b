/*
 * Renders a table builder item as an HTML grid. It gives the base class HTML cell writers,
 * empty-cell markup and per-cell item rendering.
 */
package icons;

public class GridRenderer extends GridRendererBase implements ElementRenderer {
    @Override
    public void render(ContentItem item, DocWriter writer, ExportContext exportContext) {
        TableBuilder2 builder = (TableBuilder2)item;
        TableCellHtmlWriter cellWriter = new TableCellHtmlWriter(builder.getDefinition(), writer, exportContext);
        // A table break follows only when the base class reports that it wrote a table.
        boolean table = super.writeTable(builder, cellWriter, exportContext);
        if (table) {
            writer.addTableBreak();
        }
    }

    @Override
    protected TableCellWriter createCellWriter(TableBuilder2 builder, TableCellWriter writer, int row, int column, ReportContext context) {
        // Each cell gets its own writer aimed at that cell of the parent writer's grid, so the
        // parent writer must be a TableCellHtmlWriter.
        HtmlBlockWriter cell = ((TableCellHtmlWriter)writer).getGrid().getRow(row).getCell(column);
        return new TableCellHtmlWriter(builder.getDefinition(), cell, (ExportContext) context);
    }

    /**
     * An empty cell gets an HtmlTag "p" added to it instead of staying bare.
     */
    @Override
    protected void writeEmptyCell(TableCellWriter writer, int row, int column, ReportContext context) {
        ((TableCellHtmlWriter)writer).getGrid().getRow(row).getCell(column).add(new HtmlTag("p", 2));
    }

    @Override
    protected void renderCellItem(ContentItem item, TableCellWriter cellWriter, int row, int column, ReportContext context) {
        // Cell items use the same registry as top-level items, so an item class renders the same
        // inside and outside tables. Items with no registered renderer are skipped.
        final ElementRenderer renderer = RendererRegistry.getInstance().createRenderer(item);
        if (renderer != null) {
            renderer.render(item, ((TableCellHtmlWriter)cellWriter).getGrid().getRow(row).getCell(column), (ExportContext)context);
        }
    }
}
