/*
 * XML exporter for NoteItem: the note's text is written as plain content directly into the target
 * element.
 */
package icons;

public class PlainTextExporter implements ItemExporter {
    // export text content
    public void export(ContentItem source,
                       XmlElement target,
                       AnchorContext names,
                       ExportContext context) {
        String text = ((NoteItem) source).getText();
        ExportUtil.writePlain(target, text);
    }
}
