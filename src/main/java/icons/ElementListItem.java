package icons;

import com.vp.plugin.model.IModelElement;

/**
 * A model element listed in the content of an exported document, written with a list style.
 */
public class ElementListItem implements ContentItem {

	private final IModelElement element;

	private final int position;

	public ElementListItem(IModelElement element, int position) {
		this.element = element;
		this.position = position;
	}

	public IModelElement getElement() {
		return element;
	}

	/** The style id (list level) the element is written with. */
	public int getPosition() {
		return position;
	}

	public String toString() {
		return element.getName();
	}
}
