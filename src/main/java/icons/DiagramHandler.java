package icons;

import com.vp.plugin.diagram.IDiagramUIModel;

public class DiagramHandler extends DiagramRendererBase implements ModelExportHandler {

    public void handleModel(ContentItem source,
                            ModelNode target,
                            ModelSink sink,
                            ModelContext context) {
        // extract the IDiagramUIModel instance from the source and then
        // call the other version of this method with the identified diagram
        DiagramItem item = (DiagramItem) source;
        // target is not passed on. The diagram writers work through the context.
        handleDiagramModel(item.getDiagram(), item, sink, context);
    }

    // generic method that can be called either directly with a known diagram
    // or which will be called by the above method where the diagram is
    // extracted from the ContentItem source
    public void handleDiagramModel(IDiagramUIModel model,
                                   DiagramItem item,
                                   ModelSink sink,
                                   ModelContext context) {
        // A null diagram writes nothing. handleDiagramModel is public and can be called directly,
        // so item may be any DiagramItem the caller supplies.
        if (model != null) {
            // Type names are compared exactly, and any unmatched type goes to
            // DefaultDiagramWriter. Only GridDiagramWriter receives the DiagramItem, and sink is
            // not used on any path.
            final String type = model.getType();
            // all diagram types that need a specific renderer are listed here
            if ("MatrixDiagram".equals(type)) {
                MatrixDiagramWriter matrixDiagramWriter = new MatrixDiagramWriter();
                matrixDiagramWriter.write(model, context, model.getProject());
            } else if ("ChartDiagram".equals(type)) {
                ChartDiagramWriter chartDiagramWriter = new ChartDiagramWriter();
                chartDiagramWriter.write(model, context, model.getProject());
            } else if ("GridDiagram".equals(type)) {
                GridDiagramWriter gridDiagramWriter = new GridDiagramWriter();
                gridDiagramWriter.write(model, item, context, model.getProject());
            } else if ("DTBDecisionTableEditorDiagram".equals(type)) {
                DecisionTableWriter decisionTableWriter = new DecisionTableWriter();
                decisionTableWriter.write(model, context, model.getProject());
            } else { // default renderer
                DefaultDiagramWriter diagramWriter = new DefaultDiagramWriter();
                diagramWriter.write(model, context);
            }
        }
    }
}
