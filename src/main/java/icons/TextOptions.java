/*
 * Holds fixed switches set at construction, plus a list of accepted model types that only grows.
 * accepts combines the element link switch with that list, and an empty list lets every type
 * through.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * What the text editors of a panel allow in their texts: styled text (bold and italic), colours,
 * links to web pages, links to images, links to model elements, and of which model types the
 * elements may be that a text links to (any type while none is added).
 */
public class TextOptions {
	private final boolean styles;
	private final boolean colors;
	private final boolean hyperlinks;
	private final boolean images;
	private final boolean elementLinks;
	/**
	 * Only grows through addType, which never adds null or a duplicate.
	 */
	private final List<String> types = new ArrayList<String>();

	public TextOptions(boolean styles, boolean colors, boolean hyperlinks, boolean images, boolean elementLinks) {
		this.styles = styles;
		this.colors = colors;
		this.hyperlinks = hyperlinks;
		this.images = images;
		this.elementLinks = elementLinks;
	}

	/** Lets the texts link to elements of the model type. */
	public void addType(String modelType) {
		// Adding the same type twice has no effect.
		if (modelType != null && !types.contains(modelType)) {
			types.add(modelType);
		}
	}

	public boolean allowsStyles() {
		return styles;
	}

	public boolean allowsColors() {
		return colors;
	}

	public boolean allowsHyperlinks() {
		return hyperlinks;
	}

	public boolean allowsImages() {
		return images;
	}

	public boolean allowsElementLinks() {
		return elementLinks;
	}

	/** Whether a text may link to the element: element links are allowed and its type is one added. */
	public boolean accepts(ModelElement2 element) {
		// Once a type such as "UseCase" has been added, only elements whose getModelType equals
		// one of the added names pass. A null element, or element links being disabled, always
		// gives false.
		return elementLinks && element != null && (types.isEmpty() || types.contains(element.getModelType()));
	}
}
