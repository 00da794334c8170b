/*
 * Documents a shape item through the item's own documenter. It uses the item's diagram shape when
 * there is one and falls back to its model element otherwise.
 */
package icons;

import com.vp.plugin.diagram.IShapeUIModel;
import com.vp.plugin.model.IModelElement;

public class ShapeRenderer implements ElementRenderer {
    public void render(ContentItem item, DocWriter writer, ExportContext exportContext) {
        ShapeItem shapeItem = (ShapeItem)item;
        ShapeDocumenter shapeRenderer = shapeItem.getDocumenter();
        IModelElement modelElement = shapeItem.getModelElement();
        IShapeUIModel shapeUIModel = shapeItem.getShape();
        // A writer that is not an HtmlBlockWriter is passed on as null.
        HtmlBlockWriter htmlWriter = (writer instanceof HtmlBlockWriter) ? (HtmlBlockWriter)writer : null;
        // When the shape is null, the model element is written instead. Each branch builds its own
        // new DocumentHtmlWriter.
        if (shapeUIModel != null) {
            shapeRenderer.writeShape(new DocumentHtmlWriter(htmlWriter, exportContext), shapeUIModel, exportContext);
        } else {
            shapeRenderer.writeElement(new DocumentHtmlWriter(htmlWriter, exportContext), modelElement, exportContext);
        }
    }
}
