/*
 * Model handler for ShapeItem: the item's ShapeDocumenter renders into a new ModelNodeWriter built
 * over the sink, the target node and the context.
 */
package icons;

import com.vp.plugin.diagram.IShapeUIModel;
import com.vp.plugin.model.IModelElement;

public class ShapeElementHandler implements ModelExportHandler {

    public void handleModel(ContentItem source,
                            ModelNode target,
                            ModelSink sink,
                            ModelContext context) {

        ShapeItem item = (ShapeItem) source;
        ShapeDocumenter renderer = item.getDocumenter();
        IModelElement modelElement = item.getElement();
        IShapeUIModel shape = item.getShape();
        // The shape takes precedence, and the model element is rendered only when the item has no
        // shape.
        if (shape != null)
            renderer.renderShape(new ModelNodeWriter(sink, target, context), shape, context);
        else
            renderer.renderElement(new ModelNodeWriter(sink, target, context), modelElement, context);
    }
}
