/*
 * Adds to an element's report page a heading and a two-column table, labelled type and diagram,
 * that lists each sub-diagram's type label and nickname. The table is framed by paragraphs and an
 * empty line, and a null or empty sub-diagram array adds nothing.
 */
package icons;

/**
 * Writes the "Overview" part of an element's page: a table of the element's sub-diagrams (the
 * diagrams that detail it), a row each with the diagram's type and name. Elements without
 * sub-diagrams get no section.
 */
public class OverviewSection extends ReportSection {
    public OverviewSection() {
        super(30);
    }

    @Override
    public void writeCategory(HtmlDocument document, ModelElement2 element, ReportContext context) {
        DiagramElement3[] diagrams = element.toSubDiagramArray();
        if (diagrams == null || diagrams.length == 0) {
            return;
        }
        document.add(new HtmlParagraph());
        document.add(new HtmlHeading(HtmlEscaper.escape(Messages.getInstance().getString("Overview"))));
        PropertyTable table = new PropertyTable(context.labels.typeLabel, context.labels.diagramLabel);
        for (int i = 0; i < diagrams.length; ++i) {
            // Both cells are HTML-escaped, as is the heading, so names with markup characters show
            // as text.
            table.addValueRow(HtmlEscaper.escape(DiagramUtil.typeLabel(diagrams[i].getDiagramType())), HtmlEscaper.escape(diagrams[i].getNickname()), false);
        }
        document.add(table);
        document.add(new HtmlEmptyLine());
        document.add(new HtmlParagraph());
    }
}
