/*
 * Model handler for ItemTerminator items; the source is cast without a check, so any other
 * ContentItem type fails with a ClassCastException.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;

public class DiagramTypeHandler2 implements ModelExportHandler {

    public void handleModel(ContentItem source,
                            ModelNode target,
                            ModelSink sink,
                            ModelContext context) {
        // this is always going to be an ItemTerminator
        ItemTerminator terminator = (ItemTerminator) source;
        // A stopped terminator ends handling before its node is inspected.
        if (terminator.isStopped()) return;
        if (terminator.getNode() instanceof IDiagramUIModel) {
        }
    }
}
