/*
 * XML exporter for ShapeItem: the item's own ShapeDocumenter renders into a ShapeExportContext
 * that wraps the target element and the anchor names.
 */
package icons;

import com.vp.plugin.diagram.IShapeUIModel;
import com.vp.plugin.model.IModelElement;

public class ShapeElementExporter implements ItemExporter {

    public void export(ContentItem source,
                       XmlElement target,
                       AnchorContext names,
                       ExportContext context) {

        ShapeItem item = (ShapeItem) source;
        ShapeDocumenter renderer = item.getDocumenter();
        IModelElement modelElement = item.getElement();
        IShapeUIModel shape = item.getShape();
        // A shape on the item is rendered as that shape; the model element is used only when there
        // is no shape.
        if (shape != null)
            renderer.renderShape(new ShapeExportContext(target, names), shape, context);
        else
            renderer.renderElement(new ShapeExportContext(target, names), modelElement, context);
    }
}
