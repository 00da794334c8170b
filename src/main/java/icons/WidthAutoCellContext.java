/*
 * Document writer whose tables get width "auto", no header and no centering, used for matrix
 * output.
 */
package icons;

/*package*/
final class WidthAutoCellContext extends DocumentHtmlWriter {

    public WidthAutoCellContext(HtmlTable2 output) {
        super(null, output);
    }

    @Override
    public TableCellWriter createTable(int columnCount, ReportContext reportContext) {
        // The cast requires super.createTable to return an AutoTableWriter; any other type throws
        // ClassCastException.
        AutoTableWriter table = (AutoTableWriter) super.createTable(columnCount,
                                                                    reportContext);
        table.getOptions().setAttribute("width", "auto");
        table.getOptions().setHeader(false);
        table.setCentered(false);

        return table;
    }
}
