/*
 * Gets a table content item's text from the base class, formats it through the export context and
 * adds it as one documentation text block. Null text writes nothing.
 */
package icons;

public class TableContentRenderer extends TableContentRendererBase implements ElementRenderer {
    public void render(ContentItem item, DocWriter writer, ExportContext exportContext) {
        String text = super.getText(item);
        if (text != null) {
            text = exportContext.formatText(text);
            TableContentText detailText = new TableContentText(text, "TableContentText Documentation");
            writer.add(detailText);
        }
    }
}
