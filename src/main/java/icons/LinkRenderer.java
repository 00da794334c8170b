/*
 * Writes a label item's model element at its stored position through a new DocumentHtmlWriter, the
 * same path the element list renderer takes.
 */
package icons;

public class LinkRenderer implements ElementRenderer {
    public void render(ContentItem item, DocWriter writer, ExportContext exportContext) {
        LabelItem link = (LabelItem)item;
        // A writer that is not an HtmlBlockWriter is passed on as null.
        HtmlBlockWriter htmlWriter = (writer instanceof HtmlBlockWriter) ? (HtmlBlockWriter)writer : null;
        DocumentHtmlWriter elementWriter = new DocumentHtmlWriter(htmlWriter, exportContext);
        elementWriter.writeModelElementAt(link.getElement(), exportContext, link.getPosition());
    }
}
