/*
 * Content item for document export. Its text and position are fixed at construction, while the
 * model element and the link are optional and can be set later.
 */
package icons;

import com.vp.plugin.model.IModelElement;

/**
 * A label in the content of an exported document: a text at a position (its indent level or
 * style), optionally standing for a model element and carrying a link target.
 */
public class LabelItem implements ContentItem {
	private final String text;
	private final int position;
	private IModelElement element;
	private String link;

	public LabelItem(String text, int position) {
		this.text = text;
		this.position = position;
	}

	/** A label for a model element, named by the element. */
	public LabelItem(IModelElement element, int position) {
		// The text is copied from the element's name once; renaming the element later does not
		// change the label.
		this(element.getName(), position);
		this.element = element;
	}

	public String getText() {
		return text;
	}

	/** The indent level or style id the label is written with. */
	public int getPosition() {
		return position;
	}

	/** The model element the label stands for, or null. */
	public IModelElement getElement() {
		return element;
	}

	public void setElement(IModelElement element) {
		this.element = element;
	}

	/** The link target (a URL or anchor id), or null. */
	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	@Override
	public String toString() {
		// Gives only the text, so the item appears as its text in lists and joined strings.
		return text;
	}
}
