/*
 * Builds the appendix of an element's report page as one HTML table. It reads the element's
 * "references" collection and keeps only the file references, those whose "type" is 0. Each kept
 * reference becomes a row of its escaped URL and a label. The heading, table and spacing are added
 * to the document only when at least one row was made.
 */
package icons;

/**
 * Writes the "Appendix" of an element's page: the files attached to the element (its references
 * of type file, type 0), a row each with the file's path and its description (else its name). Elements without
 * attached files get no section.
 */
public class AppendixSection extends ReportSection {
    /** The reference type of a file reference. */
    private static final int FILE_TYPE = 0;

    public AppendixSection() {
        // The number is passed unchanged to ReportSection.
        super(31);
    }

    @Override
    public void writeCategory(HtmlDocument document, ModelElement2 element, ReportContext context) {
        ModelElementList references = element.getModelPropertyAsCompositeMetaModelElementCollection("references");
        // A missing or empty collection ends the section before any table or heading is built.
        if (references == null || references.metaModelElementCount() == 0) {
            return;
        }
        PropertyTable table = new PropertyTable(Messages.getInstance().getString("Attachment"), context.labels.descriptionHeader);
        ModelElement2[] referenceArray = references.toMetaModelElementArray();
        for (int i = 0; i < referenceArray.length; ++i) {
            ModelElement2 reference = referenceArray[i];
            // Only type 0 counts. With two references, one of type 0 and one of another type, the
            // table gets a single row.
            if (reference.getModelPropertyAsInt("type") == FILE_TYPE) {
                String description = reference.getModelPropertyAsString("description");
                // Only the URL is escaped here; the label (the description, else the reference's
                // name) is passed as it stands.
                table.addText(HtmlEscaper.escape(reference.getModelPropertyAsString("url")),
                        description != null ? description : reference.getName(), true);
            }
        }
        // This is checked after the loop because references may exist while none is a file, and
        // then the heading must not appear on its own.
        if (!table.hasContent()) {
            return;
        }
        // The order of these steps is the page layout: paragraph break, escaped "Appendix"
        // heading, table, empty line, paragraph break.
        document.add(new HtmlParagraph());
        document.add(new HtmlHeading(HtmlEscaper.escape(Messages.getInstance().getString("Appendix"))));
        document.add(table);
        document.add(new HtmlEmptyLine());
        document.add(new HtmlParagraph());
    }
}
