/*
 * Writes a references section only for elements that have references: a paragraph, a heading built
 * from the references title and className (Category by default), the ReferencesSection table, then
 * a section end.
 */
package icons;

public class CategoryTable
extends SectionWriter {
    private final String className;

    public CategoryTable() {
        this("Category");
    }

    public CategoryTable(String className) {
        super(27);
        this.className = className;
    }

    @Override
    public void write(HtmlDocument doc, ModelElement2 element, DiagramContext context) {
        if (!ReferenceChecks.hasReferences(element)) {
            return;
        }
        doc.add(new HtmlParagraph());
        doc.add(new SectionTitle(context.labels.referencesTitle, this.className, 0));
        doc.add(new ReferencesSection(element, context));
        doc.add(new SectionEnd());
    }
}
