/*
 * Keeps the drawn label text. The element type gives the name, or "EndName" when no type is given,
 * and no repository is passed on.
 */
package icons;

/**
 * An end name read from an imported drawing: the text of the label shape next to a connector
 * end. Its label is the text as drawn.
 */
public class ViewEndName extends ModelElement {
	private String text;

	public ViewEndName(ElementType type) {
		super(type != null ? type.getName() : "EndName", null);
	}

	public void setText(String text) {
		this.text = text;
	}

	/** The text as drawn, or the element's name when no text was read. */
	public String getLabel() {
		return text != null ? text : getName();
	}
}
