/*
 * Writes a textual analysis item's model through a new TextualAnalysisWriter, passing it on as a
 * diagram UI model.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.diagram.ITextualAnalysisUIModel;

public class TextualAnalysisRenderer implements ElementRenderer {
    public void render(ContentItem item, DocWriter writer, ExportContext exportContext) {
        TextualAnalysisItem analysisItem = (TextualAnalysisItem)item;
        ITextualAnalysisUIModel textualAnalysisDiagram = analysisItem.getModel();
        TextualAnalysisWriter textualAnalysisRenderer = new TextualAnalysisWriter();
        // The cast needs the model to be an IDiagramUIModel at run time as well, or it throws
        // ClassCastException.
        textualAnalysisRenderer.write((IDiagramUIModel) textualAnalysisDiagram, exportContext);
    }
}
