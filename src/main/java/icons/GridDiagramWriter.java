package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IProject;

public class GridDiagramWriter extends BaseGridDiagramWriter implements DiagramSectionWriter {

    /**
     * The header gets no secondary anchor, and the body is written with no diagram item.
     */
    public boolean writeDiagram(IDiagramUIModel diagram, HtmlTable2 context, IProject project) {
        new DiagramHeaderWriter().writeHeaderWithLabel(diagram, context, null);
        writeBody(diagram, null, context, project);
        return true;
    }

    /**
     * Writes the grid into the report model of the context (see {@link DiagramModelWriter}): the
     * diagram the item shows, or the given diagram when there is no item.
     */
    public void write(IDiagramUIModel diagram, DiagramItem item, ModelContext context, IProject project) {
        IDiagramUIModel shown = item != null && item.getDiagram() != null ? item.getDiagram() : diagram;
        new DiagramModelWriter().write(shown, context);
    }

    /**
     * Each call writes through a new DocumentHtmlWriter with a null first argument.
     */
    public void writeBody(IDiagramUIModel container, DiagramItem item, HtmlTable2 context,
                          IProject project) {
        final DocumentHtmlWriter output;
        output = new DocumentHtmlWriter(null, context);
        super.writeBody(container, item, context, project, output);
    }

}
