/*
 * Holds, in final fields, an optional shape, its model element and the documenter that writes it.
 * All three are stored as given, with no null checks.
 */
package icons;

import com.vp.plugin.diagram.IShapeUIModel;
import com.vp.plugin.model.IModelElement;

/**
 * A shape in the content of an exported document, with the documenter that writes it in each
 * output. Without a shape, the item stands for its model element alone.
 */
public class ShapeItem implements ContentItem {
	private final IShapeUIModel shape;
	private final IModelElement element;
	private final ShapeDocumenter documenter;

	/**
	 * The element is passed separately from the shape, so nothing here checks that it is the
	 * shape's own meta model element.
	 */
	public ShapeItem(IShapeUIModel shape, IModelElement element, ShapeDocumenter documenter) {
		this.shape = shape;
		this.element = element;
		this.documenter = documenter;
	}

	/** The shape, or null when only the model element is written. */
	public IShapeUIModel getShape() {
		return shape;
	}

	public IModelElement getElement() {
		return element;
	}

	/** Same as {@link #getElement()}. */
	public IModelElement getModelElement() {
		return element;
	}

	public ShapeDocumenter getDocumenter() {
		return documenter;
	}
}
