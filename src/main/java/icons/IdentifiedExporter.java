package icons;

public class IdentifiedExporter implements ItemExporter {
    /* this renders a label in a way where it can be used as an
       anchor target if referenced by a hyperlink
     */
    public void export(ContentItem source, XmlElement target,
                       AnchorContext names, ExportContext context) {
        String text = ((LabelItem) source).getText();
        // The id may be null. The child element is added either way, but it gets no id attribute
        // and no anchor.
        String id = IdGenerator.nextId();
        XmlElement element = ExportUtil.addChild(target, true);
        // names is null when this runs inside a table cell. The label is still written, but no
        // anchor is added.
        if (id != null)
            element.setAttribute("id", id);
        // NOTE: it seems ok to mix and match and do different things if text vs
        // rtf since a name should be usually be simple text
        if (context.getOptions().isPlainText())
            element.appendText(text); // just texte
        else
            ExportUtil.writePlain(element, text); // render as rtf
        // add a new document anchor content if we got an id for the paragraph
        if (id != null && names != null)
            names.add(new AnchorContext(text, id));
    }
}
