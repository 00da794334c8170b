/*
 * Pairs a plug-in model element with its render options as one entry of exported content, and
 * neither can change after construction. toString gives the element's name through DiagramUtil, or
 * an empty string when there is no element, so a list of items shows readable names.
 */
package icons;

import com.vp.plugin.model.IModelElement;

/**
 * A model element in the content of an exported document, with the options it is written with
 * (ModelObjectHandler writes it into the report model).
 */
public class ModelObjectItem implements ContentItem {
	private final IModelElement element;
	private final ElementRenderOptions options;

	public ModelObjectItem(IModelElement element, ElementRenderOptions options) {
		this.element = element;
		this.options = options;
	}

	public IModelElement getElement() {
		return element;
	}

	/** How the element is written; null for the plain name. */
	public ElementRenderOptions getOptions() {
		return options;
	}

	public String toString() {
		return element == null ? "" : DiagramUtil.nameOf(element);
	}
}
