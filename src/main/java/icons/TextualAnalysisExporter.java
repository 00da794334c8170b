/*
 * XML exporter for TextualAnalysisItem: a DiagramExportWriter writes the item's textual analysis
 * model into the target as a diagram, passing along the anchor names.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.diagram.ITextualAnalysisUIModel;

public class TextualAnalysisExporter implements ItemExporter {

    public void export(ContentItem source,
                       XmlElement target,
                       AnchorContext names,
                       ExportContext context) {

        ITextualAnalysisUIModel model = ((TextualAnalysisItem) source).getModel();
        DiagramExportWriter diagramWriter = new DiagramExportWriter();
        // The cast to IDiagramUIModel is what lets the general diagram writer accept the model.
        diagramWriter.writeDiagram(target, names, (IDiagramUIModel) model, context);
    }
}
