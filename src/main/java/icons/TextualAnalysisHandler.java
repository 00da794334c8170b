/*
 * Model handler for TextualAnalysisItem: the item's analysis model is cast to IDiagramUIModel and
 * passed to a TextualAnalysisWriter, which receives only the model and the context.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.diagram.ITextualAnalysisUIModel;

public class TextualAnalysisHandler implements ModelExportHandler {

    public void handleModel(ContentItem source,
                            ModelNode target,
                            ModelSink sink,
                            ModelContext context) {

        ITextualAnalysisUIModel model = ((TextualAnalysisItem) source).getModel();
        TextualAnalysisWriter writer = new TextualAnalysisWriter();
        writer.write((IDiagramUIModel) model, context);
    }
}
