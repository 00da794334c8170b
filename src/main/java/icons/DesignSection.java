/*
 * Report section that lists the diagrams referencing an element. writeCategory resolves the
 * element's stored diagram ids against the report's project through diagramsOf, and writes nothing
 * when none resolve. Otherwise it writes, in order: a paragraph, an escaped heading, a two-column
 * table of type and diagram name with one row per diagram, an empty line and a closing paragraph.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IProject;

/**
 * Writes the "Design" part of an element's page: a titled table of the diagrams that refer to
 * the element (its "referencedByDiagramIds"), a row each with the diagram's type and name.
 * Elements no diagram refers to get no section.
 */
public class DesignSection extends ReportSection {
    private final String title;
    private final String headingStyle;

    public DesignSection() {
        // The default title is the "Design" entry of the message bundle, with no heading style.
        this(Messages.getInstance().getString("Design"), null);
    }

    public DesignSection(String title, String headingStyle) {
        super(29);
        this.title = title;
        this.headingStyle = headingStyle;
    }

    @Override
    public void writeCategory(HtmlDocument document, ModelElement2 element, ReportContext context) {
        IDiagramUIModel[] diagrams = diagramsOf(element.getModelPropertyAsStringArray(References.DIAGRAM_IDS), context);
        // Ids that name no diagram do not count. An element whose ids all fail to resolve
        // therefore also gets no section.
        if (diagrams.length == 0) {
            return;
        }
        document.add(new HtmlParagraph());
        document.add(new HtmlHeading(HtmlEscaper.escape(title), headingStyle, 0));
        PropertyTable table = new PropertyTable(context.labels.typeLabel, context.labels.diagramLabel);
        for (int i = 0; i < diagrams.length; ++i) {
            // Rows follow the order of the stored ids. The type goes through
            // DiagramUtil.typeLabel, and the diagram's nickname is used as its name.
            table.addValueRow(HtmlEscaper.escape(DiagramUtil.typeLabel(diagrams[i].getType())), HtmlEscaper.escape(diagrams[i].getNickname()), false);
        }
        document.add(table);
        document.add(new HtmlEmptyLine());
        document.add(new HtmlParagraph());
    }

    /** The diagrams of the report's project with the given ids; unknown ids are left out. */
    static IDiagramUIModel[] diagramsOf(String[] ids, ReportContext context) {
        IProject project = context.getProject();
        java.util.List<IDiagramUIModel> diagrams = new java.util.ArrayList<IDiagramUIModel>();
        // A null id array or a missing project makes the loop run zero times, which yields an
        // empty array rather than an exception.
        for (int i = 0; ids != null && project != null && i < ids.length; ++i) {
            IDiagramUIModel diagram = project.getDiagramById(ids[i]);
            if (diagram != null) {
                diagrams.add(diagram);
            }
        }
        // Sizing the array to the list lets toArray fill and return that same array.
        return diagrams.toArray(new IDiagramUIModel[diagrams.size()]);
    }
}
