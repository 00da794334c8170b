/*
 * Renders a diagram item by dispatching on the diagram's type string to a type-specific writer.
 * Matrix, chart, grid and decision table diagrams each have their own writer, and every other type
 * goes to an ImageMapExporter.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;

public class DiagramRenderer extends DiagramRendererBase implements ElementRenderer {
    public void render(ContentItem item, DocWriter writer, ExportContext exportContext) {
        DiagramItem diagramItem = (DiagramItem)item;
        renderDiagram(diagramItem.getDiagram(), diagramItem, writer, exportContext);
    }

    /**
     * RenderDiagram delegates to another handler class to handle types like matrix...
     */
    public void renderDiagram(IDiagramUIModel diagram, DiagramItem element, DocWriter writer, ExportContext context) {
            // A null diagram writes nothing.
            if (diagram != null) {
                String type = diagram.getType();
                // Each matched type gets a new writer that receives the context and the diagram's
                // project. Only the grid writer also receives the diagram item.
                if ("MatrixDiagram".equals(type)) {
                    new MatrixDiagramWriter().writeMatrix(diagram, context, diagram.getProject());
                } else {
                    if ("ChartDiagram".equals(type)) {
                        new DiagramDocumentGenerator().writeBody(diagram, context, diagram.getProject());
                    } else {
                        if ("GridDiagram".equals(type)) {
                            new GridDiagramWriter().writeBody(diagram, element, context, diagram.getProject());
                        } else {
                            if ("DTBDecisionTableEditorDiagram".equals(type)) {
                                new ModelDocumentGenerator().writeBody(diagram, context, diagram.getProject());
                            } else {
                                // Any type not matched above, including unknown or null types, is
                                // exported by a new ImageMapExporter.
                                new ImageMapExporter().exportDiagram(context, diagram);
                            }
                        }
                    }
                }
            }
        }
}
