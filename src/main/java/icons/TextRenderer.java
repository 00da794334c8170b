/*
 * Converts a text item's text to HTML through the export context and wraps it in one paragraph.
 */
package icons;

public class TextRenderer implements ElementRenderer {
    public void render(ContentItem item, DocWriter writer, ExportContext exportContext) {
        TextContentItem textItem = (TextContentItem)item;
        String text = exportContext.toHtml(textItem.getText(), false);
        writer.writeHtml("<p>" + text + "</p>");
    }
}
