/*
 * Hands each content shape to the writer for one output. HTML gets the shape and its element, the
 * XML export gets the element plus the shape id, and the report model gets the element with its
 * context. Shape variants read the element from the shape, while Element variants take it as
 * given.
 */
package icons;

import com.vp.plugin.diagram.IShapeUIModel;
import com.vp.plugin.model.IModelElement;

/**
 * Documents a shape of the content ({@link ShapeItem}) in each form of output: the HTML report,
 * the XML export and the report model. A shape is written as its model element, anchored under
 * the shape's id as well; an item without a shape writes its model element alone.
 */
public class ShapeDocumenter {

	/** Writes the shape's model element into the HTML report. */
	public void writeShape(DocumentHtmlWriter writer, IShapeUIModel shape, ExportContext context) {
		IModelElement element = shape.getMetaModelElement();
		if (element != null) {
			writer.writeShape(shape, element, context);
		}
	}

	public void writeElement(DocumentHtmlWriter writer, IModelElement element, ExportContext context) {
		if (element != null) {
			writer.writeModelElement(element, context);
		}
	}

	/** Writes the shape's model element into the XML export. */
	public void renderShape(ShapeExportContext target, IShapeUIModel shape, ExportContext context) {
		// Passing the shape id makes ShapeExportContext add a second anchor; a null model element
		// writes nothing there.
		target.write(shape.getMetaModelElement(), shape.getId());
	}

	public void renderElement(ShapeExportContext target, IModelElement element, ExportContext context) {
		// A null shape id means only the element's own anchor is written.
		target.write(element, null);
	}

	/** Writes the shape's model element, linked to its anchor, into the report model. */
	public void renderShape(ModelNodeWriter writer, IShapeUIModel shape, ModelContext context) {
		writer.write(shape.getMetaModelElement(), context);
	}

	public void renderElement(ModelNodeWriter writer, IModelElement element, ModelContext context) {
		writer.write(element, context);
	}
}
