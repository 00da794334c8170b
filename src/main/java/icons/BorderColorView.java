/*
 * Font state of a component that also keeps a background colour for its empty text area. The
 * colour is read from the element when the view is built, then changed only through the setter.
 */
package icons;

import java.awt.Color;

/**
 * The font format of a component whose text area has a background colour of its own while it
 * is empty (e.g. a web label). Each setter records an undo binding in the change set and
 * notifies the component.
 */
public class BorderColorView extends FontState implements ColorView {
	private Color emptyTextBackgroundColor;

	public BorderColorView(ComponentNode element) {
		super(element);
		emptyTextBackgroundColor = FontState.readEmptyTextBackgroundColor(element);
	}

	public Color getEmptyTextBackgroundColor() {
		return emptyTextBackgroundColor;
	}

	/**
	 * The undo binding is added before the field changes, so it is made while the old colour is
	 * still held; the owner is then told of "fontEmptyTextBackgroundColor".
	 */
	public void setEmptyTextBackgroundColor(Color color, ChangeSet changeSet) {
		changeSet.addUndo(new BorderColorBinding(this));
		this.emptyTextBackgroundColor = color;
		getElement().propertyChanged("fontEmptyTextBackgroundColor");
	}

	/** Same as {@link #getEmptyTextBackgroundColor()}. */
	public Color getColor() {
		return getEmptyTextBackgroundColor();
	}

	/** Same as {@link #setEmptyTextBackgroundColor(Color, ChangeSet)}. */
	public void setColor(Color color, ChangeSet changeSet) {
		setEmptyTextBackgroundColor(color, changeSet);
	}
}
