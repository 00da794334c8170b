/*
 * Writes an element list item's model element at its stored position through a new
 * DocumentHtmlWriter.
 */
package icons;

public class ElementListRenderer implements ElementRenderer {
    public void render(ContentItem item, DocWriter writer, ExportContext exportContext) {
        ElementListItem listItem = (ElementListItem)item;
        // A writer that is not an HtmlBlockWriter is passed on as null.
        HtmlBlockWriter htmlWriter = (writer instanceof HtmlBlockWriter) ? (HtmlBlockWriter)writer : null;
        DocumentHtmlWriter elementWriter = new DocumentHtmlWriter(htmlWriter, exportContext);
        elementWriter.writeModelElementAt(listItem.getElement(), exportContext, listItem.getPosition());
    }
}
