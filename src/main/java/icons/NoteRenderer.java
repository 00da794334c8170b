/*
 * Writes a note item's text as one HTML paragraph.
 */
package icons;

public class NoteRenderer implements ElementRenderer {
    public void render(ContentItem item, DocWriter writer, ExportContext exportContext) {
        NoteItem noteItem = (NoteItem)item;
        String note = noteItem.getText();
        // Escaping comes before formatting, so any markup that format adds is not escaped.
        note = HtmlUtils.escape(note);
        note = TextUtils4.format(note);
        writer.writeHtml("<p>" + note + "</p>");
    }
}
